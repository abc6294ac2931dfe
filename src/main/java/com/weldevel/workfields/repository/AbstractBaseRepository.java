/*
 * Base for per-entity Realm repositories: it keeps the worker passed to the constructor, which
 * some subclasses use to scope their queries.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Worker;

import io.realm.RealmObject;

public abstract class AbstractBaseRepository {
    protected Worker worker;

    public AbstractBaseRepository(Worker worker) {
        this.worker = worker;
    }

    public RealmObject getOrCreateDraft() {
        return null;
    }

    abstract RealmObject getByUuid(String uuid);

}
