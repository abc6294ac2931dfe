/*
 * Supplies the worker company's materials that are not deleted, archived or drafts, sorted by
 * name.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class MaterialListBuilder extends EntityListBuilder {

    public MaterialListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        // Requires worker and its company to be non-null. Besides deleted and archived entries,
        // drafts are excluded, so a material flagged as a draft never reaches the list.
        collection = WeldevelApp.getRealm().where(Material.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .findAll()
                .sort("name");

        return collection;
    }

    @Override
    public int getEntityAttributeType() {
        return 6;
    }
}
