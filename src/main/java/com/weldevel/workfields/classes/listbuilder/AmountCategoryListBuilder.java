/*
 * Lists every amount category that is neither deleted nor archived, sorted by name.
 * EntityListBuilder then filters, annotates and orders the list under ATTRIBUTE_AMOUNT_CATEGORY.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class AmountCategoryListBuilder extends EntityListBuilder {

    public static final String TAG = "AmountCategoryListBuilder";


    public AmountCategoryListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // Unlike the company-bound builders, this query has no company filter. The worker is used
        // only by the base class, for stats and sorting.
        RealmResults<AmountCategory> collection = WeldevelApp.getRealm().where(AmountCategory.class)
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll();
        return collection.sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_AMOUNT_CATEGORY;
    }
}
