/*
 * Supplies every material category that is neither deleted nor archived, sorted by name, and
 * reports the material-category attribute type.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class MaterialCategoryListBuilder extends EntityListBuilder {

    public MaterialCategoryListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        // Unlike the other builders, this query has no company filter, so the worker passed to the
        // constructor is not read here.
        collection = WeldevelApp.getRealm().where(MaterialCategory.class)
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");

        return collection;
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_MATERIAL_CATEGORY;
    }
}
