/*
 * Finds what changed in a Realm object between two snapshots, each serialized to JSON by
 * MutationRequestManager. The caller sets the before state, either through the constructor or the
 * setter, then sets the after state, then calls getDiff. For a new object getDiff returns the full
 * after JSON. For an existing one it returns only the changed keys plus uuid, or null when nothing
 * changed or parsing fails. getDiff also records the uuid it finds, so getEntityUuid is meaningful
 * only after it runs.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.RealmObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDiff {

    private String jsonBefore;
    private String jsonAfter;
    private String entityUuid;
    private String entityName;

    public JsonDiff(String entityName) {
        this.setEntityName(entityName);
    }

    public JsonDiff(RealmObject objectBefore, String entityName) {
        this.setObjectBefore(objectBefore);
        this.setEntityName(entityName);
    }

    public void setObjectBefore(RealmObject objectBefore) {
        setJsonBefore(MutationRequestManager.getInstance().getJsonString(objectBefore));
    }

    public void setObjectAfter(RealmObject objectAfter) {
        setJsonAfter(MutationRequestManager.getInstance().getJsonString(objectAfter));
    }

    public String getDiff() {

        // With no before snapshot the whole after JSON is returned, even if it fails to parse; its
        // uuid is stored only when it parses and has one.
        if (getJsonBefore() == null) {
            // new object
            try {
                JSONObject jsonAfter = new JSONObject(getJsonAfter());
                if (jsonAfter.has("uuid")) {
                    this.setEntityUuid(jsonAfter.getString("uuid"));
                }
            } catch (JSONException e) {
                // nothing to parse
            }
            return getJsonAfter();
        }

        if (getJsonAfter() == null) {
            return null;
        }

        try {
            JSONObject jsonBefore = new JSONObject(getJsonBefore());
            JSONObject jsonAfter = new JSONObject(getJsonAfter());
            // The diff starts as a full copy of the after state and loses each key whose value
            // equals the before value. Keys absent from the before state stay in the diff, and
            // keys present only in the before state never appear.
            JSONObject diff = new JSONObject(getJsonAfter());
            Iterator<String> iter = jsonAfter.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // uuid is never removed, so the result stays tied to its entity. For example,
                // before {"uuid":"a","name":"x","note":"n"} and after
                // {"uuid":"a","name":"y","note":"n"} leave {"uuid":"a","name":"y"}.
                if (jsonBefore.has(key) && !key.equals("uuid")) {
                    if (jsonAfter.getString(key).equals(jsonBefore.getString(key))) {
                        diff.remove(key);
                    }
                }
            }
            LogHelper.d("JsonDiff", "length=" + diff.length());
            // A diff holding nothing but uuid means no field changed, which is reported as null.
            if (diff.length() == 1 && diff.has("uuid")) {
                return null;
            } else {
                if (diff.has("uuid")) {
                    setEntityUuid(diff.getString("uuid"));
                }
                return diff.toString();
            }
        } catch (JSONException e) {
            // A parse or read failure also yields null, so the caller sees it the same as no
            // change.
            return null;
        }
    }

    public String getJsonBefore() {
        return jsonBefore;
    }

    public void setJsonBefore(String jsonBefore) {
        this.jsonBefore = jsonBefore;
    }

    public String getJsonAfter() {
        return jsonAfter;
    }

    public void setJsonAfter(String jsonAfter) {
        this.jsonAfter = jsonAfter;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
