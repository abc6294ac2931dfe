/*
 * Handles picks from a fuel list. It writes the chosen fuel into the logged-in worker's
 * fuel-filling draft and returns to FuelFillingActivity. A click stores the fuel and a long click
 * clears it. Both then start the activity from the application context, which is not an Activity
 * context and so needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.weldevel.workfields.sections.fuelfilling;

import android.content.Intent;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.FuelFillingRepository;

import io.realm.Realm;

public class FuelSelectionListenerImpl implements WeldevelEntitySelectionListener {

    private String editableUuid;

    public FuelSelectionListenerImpl(String uuid) {
        this.editableUuid = uuid;
    }

    @Override
    public void onEntityClick(WeldevelListableEntity entity) {
        // The cast assumes the list supplies only Fuel entities; any other type throws a
        // ClassCastException.
        setValue((Fuel)entity);
        redirect();
    }

    @Override
    public void onEntityLongClick(WeldevelListableEntity entity) {
        // A long click stores null, which removes the fuel from the draft.
        setValue(null);
        redirect();
    }

    public void redirect() {
        Intent intent = new Intent(WeldevelApp.getContext(), FuelFillingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeldevelApp.getContext().startActivity(intent);
    }


    /**
     * Fetches the draft without a journey form and sets the fuel, with null allowed.
     */
    public void setValue(Fuel fuel) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repository = new FuelFillingRepository(worker);
        final FuelFilling fuelFilling = repository.getOrCreateDraft();

        Realm realm = WeldevelApp.getRealm();
        // The draft is a managed Realm object, so the change must run inside a write transaction.
        realm.beginTransaction();
        fuelFilling.realmSet$fuel(fuel);
        realm.commitTransaction();
    }
}
