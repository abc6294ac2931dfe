/*
 * Reads and sets the worker's active journey form. The link is kept in an
 * ActiveJourneyFormContainer row found by the worker's uuid, and that row is created the first
 * time a form is set. getByUuid returns null for a null uuid or when no form matches.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.ActiveJourneyFormContainer;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;

import java.util.UUID;

public class JourneyFormRepository extends AbstractBaseRepository {
    public static final String TAG = "FuelRepository";

    public JourneyFormRepository(Worker worker) {
        super(worker);
    }

    public JourneyForm getByUuid(String uuid) {
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(JourneyForm.class).equalTo("uuid", uuid).findFirst();
    }

    public JourneyForm getActiveJourneyForm() {
        // Reads outside a transaction; with no container yet for this worker, the method returns
        // null.
        ActiveJourneyFormContainer formContainer = WeldevelApp.getRealm()
                .where(ActiveJourneyFormContainer.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();

        if (formContainer == null)
            return null;

        return formContainer.realmGet$journey_form();
    }

    public void setActiveJourneyForm(JourneyForm journeyForm) {
        Realm realm = WeldevelApp.getRealm();
        // The lookup runs before the transaction starts; only the create and the setters need the
        // write transaction.
        ActiveJourneyFormContainer formContainer = realm.where(ActiveJourneyFormContainer.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
        realm.beginTransaction();
        // The first call for a worker creates the container with a random UUID key; later calls
        // reuse it.
        if (formContainer == null) {
            formContainer = realm.createObject(ActiveJourneyFormContainer.class, UUID.randomUUID().toString());
        }
        // The worker is written on every call. Passing null as journeyForm clears the active form
        // but keeps the container.
        formContainer.realmSet$worker(worker);
        formContainer.realmSet$journey_form(journeyForm);

        realm.commitTransaction();
    }
}
