/*
 * Tracks journey forms for the worker from the session: it finds the most recently started form
 * and reads or records which form is active. The active form is kept in one
 * ActiveJourneyFormContainer row per worker. Those two methods use the application's realm from
 * WeldevelApp, while the last-started lookup uses the manager's own lazily opened realm.
 */
package com.weldevel.workfields.manager;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveJourneyFormContainer;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.Sort;

import java.util.UUID;

public class JourneyManager {
    
    private static JourneyManager instance;
    private Realm realm;
    
    private JourneyManager()
    {
    }

    public static JourneyManager getInstance()
    {
        if(instance == null) instance = new JourneyManager();
        return instance;
    }
    
    public Realm getRealm()
    {
        if(realm==null){
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }


    public JourneyForm getLastStartedJourneyForm()
    {

        // Only forms started strictly before now count, newest first. Example: forms starting at
        // 100, 200 and 300 with now at 250 give the form at 200. If no form started before now,
        // the result is null.
        int nowTimestamp = TimeUtils.getCurrentTimestamp();

        Worker worker = SessionManager.getInstance().getActiveWorker();

        return getRealm().where(JourneyForm.class).
                equalTo("worker.uuid", worker.realmGet$uuid()).
                lessThan("start_timestamp",nowTimestamp).
                sort("start_timestamp", Sort.DESCENDING)
                .findFirst();
    }


    public JourneyForm getActiveJourneyForm()
    {

        Worker worker = SessionManager.getInstance().getActiveWorker();

        ActiveJourneyFormContainer activeJourneyFormContainer = WeldevelApp.getRealm().where(ActiveJourneyFormContainer.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();

        if(activeJourneyFormContainer==null)
        {
            return null;
        }

        return activeJourneyFormContainer.realmGet$journey_form();


    }

    public void setActiveJourneyForm(JourneyForm journeyForm)
    {
        Worker worker = SessionManager.getInstance().getActiveWorker();

        Realm realm = WeldevelApp.getRealm();

        ActiveJourneyFormContainer activeJourneyFormContainer = realm.where(ActiveJourneyFormContainer.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();

        // The container is looked up before the transaction and created inside it only when the
        // worker has none. Each worker therefore keeps a single container that every call
        // repoints.
        realm.beginTransaction();

        if(activeJourneyFormContainer==null)
        {
            activeJourneyFormContainer = realm.createObject(ActiveJourneyFormContainer.class, UUID.randomUUID().toString());
        }

        activeJourneyFormContainer.realmSet$worker(worker);
        activeJourneyFormContainer.realmSet$journey_form(journeyForm);


        realm.commitTransaction();


    }


}
