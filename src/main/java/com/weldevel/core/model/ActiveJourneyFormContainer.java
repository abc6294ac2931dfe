/*
 * Stores in Realm a record, keyed by a uuid string, that links one JourneyForm to one Worker. The
 * realmGet$ and realmSet$ accessors only read and write the three public fields, with no checks.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ActiveJourneyFormContainer extends RealmObject {

    @PrimaryKey
    public String uuid;

    public JourneyForm journey_form;

    public Worker worker;

    /***** GETTERS ******/

    public JourneyForm realmGet$journey_form() {
        return journey_form;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Worker realmGet$worker() {
        return worker;
    }

    /***** SETTERS ******/

    public void realmSet$journey_form(JourneyForm journey_form) {
        this.journey_form = journey_form;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

}
