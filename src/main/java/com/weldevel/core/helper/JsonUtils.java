/*
 * Serializes a Realm object to JSON with Gson and logs its contents as a step toward comparing two
 * objects; afterObject is never read and the method returns null.
 */
package com.weldevel.core.helper;

import com.google.gson.Gson;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;

import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtils {

    public static String TAG = "JsonUtils";

    public static String getJsonDiff(RealmObject beforeObject, RealmObject afterObject) {
        Gson gson = new Gson();
        String json;
        // Worker instances are serialized directly as Worker.class, with nothing logged beyond the
        // type.
        if (beforeObject instanceof Worker) {
            LogHelper.d(TAG, "is instance of Worker");
            json = gson.toJson(beforeObject, Worker.class);
        } else if (beforeObject instanceof LoggedUser) {
            LogHelper.d(TAG, "is instance of LoggedUser");
            // LoggedUser is first copied out of Realm into an unmanaged object before Gson
            // serializes it, and each top-level key's value is then logged as a string; any JSON
            // error is swallowed.
            json = gson.toJson(RealmForWeldevel.getRealm().copyFromRealm(beforeObject));
            LogHelper.d(TAG, "json=" + json + ", class=" + beforeObject.getClass().toString());
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iKeys = jsonObject.keys();
                String key;
                while (iKeys.hasNext()) {
                    key = iKeys.next();
                    LogHelper.d(TAG, "jsonObject.getString( key )=" + jsonObject.getString(key));
                }

            } catch (Exception e) {

            }
        }

        // If beforeObject is null, neither branch runs and getClass throws here, which the catch
        // absorbs, so the result is still null.
        try {
            for (Field field: beforeObject.getClass().getDeclaredFields()) {

            }
        } catch (Exception e) {

        }
        return null;
    }

}
