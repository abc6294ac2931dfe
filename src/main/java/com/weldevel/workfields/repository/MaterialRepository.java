/*
 * Finds Material records by uuid, and finds or creates the single draft Material for the worker's
 * company.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;

import java.util.UUID;

public class MaterialRepository extends AbstractBaseRepository {
    public static String TAG = "MaterialRepository";

    public MaterialRepository(Worker worker) {
        super(worker);
    }

    public Material getByUuid(String uuid) {
        // A null uuid returns null early; findFirst returns null when nothing matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Material.class).equalTo("uuid", uuid).findFirst();
    }

    public Material getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");

        Realm realm = WeldevelApp.getRealm();
        // Drafts are scoped by company, not by worker, so all workers of one company share the
        // same draft Material.
        Material dra = realm.where(Material.class)
                .equalTo("is_draft", true)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .findFirst();

        if (dra == null) {
            realm.beginTransaction();
            // A new draft gets a random UUID key and the worker's company; it is created in its
            // own transaction and committed before it is returned.
            dra = realm.createObject(Material.class, UUID.randomUUID().toString());
            dra.realmSet$company(worker.realmGet$company());
            dra.realmSet$is_draft(true);
            realm.commitTransaction();
        }
        LogHelper.d(TAG, "getOrCreateDraft(), fuel material UUID=" + dra.realmGet$uuid());
        return dra;
    }
}
