/*
 * Connects the fuel-filling list, form and main views to the logged-in worker's data in
 * FuelFillingRepository. Views register through the setters, and the presenter calls back into
 * them. initList asks the list view to render. saveFormData parses the form text, finalises the
 * draft in one Realm transaction, sends a create mutation request, reloads the list and switches
 * the main view to it. An optional journey form is held here and is attached to the draft on save.
 */
package com.weldevel.workfields.sections.fuelfilling;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.FuelFillingRepository;

import io.realm.Realm;

import java.util.List;

public class FuelFillingPresenterImpl implements FuelFillingContract.Presenter {
    public static final String TAG = FuelFillingPresenterImpl.class.getSimpleName();

    @Override
    public List<FuelFilling> getList(){

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository fuelFillingRepository = new FuelFillingRepository(worker);
        return fuelFillingRepository.getList();
    }

    @Override
    public FuelFilling getEditable() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repository = new FuelFillingRepository(worker);
        if ( journeyForm!=null ) {
            return repository.getOrCreateDraft(journeyForm);
        }
        return repository.getOrCreateDraft();
    }

    @Override
    public void saveFormData(String kilometers, String enginehours, String amount, String balance) {
        LogHelper.d(TAG, "saveFormData called ...");
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repository = new FuelFillingRepository(worker);
        FuelFilling fuelFilling = repository.getOrCreateDraft();

        Realm realm = WeldevelApp.getRealm();

        try {
            realm.beginTransaction();
            fuelFilling.realmSet$kilometers(Integer.parseInt(kilometers));
            fuelFilling.realmSet$motohours(Integer.parseInt(enginehours));
            fuelFilling.realmSet$amount(Double.parseDouble(amount));
            fuelFilling.realmSet$balance_amount(Double.parseDouble(balance));
            fuelFilling.realmSet$filling_time_timestamp(TimeUtils.getCurrentTimestamp());
            fuelFilling.realmSet$journey_form(journeyForm);
            // is_draft is cleared in the same transaction, so the record becomes final together
            // with its values.
            fuelFilling.realmSet$is_draft(false);
            realm.commitTransaction();

            // Building JsonDiff for create
            JsonDiff jsonDiff = new JsonDiff("FuelFilling");
            // Only the after-object is set, so the diff describes a creation.
            jsonDiff.setObjectAfter(fuelFilling);
            // create a mutation request
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

            // listView and mainView must already be registered, or these calls throw a
            // NullPointerException.
            listView.reloadList();
            getMainView().setListViewActive();

        } catch(java.lang.NumberFormatException e) {
            LogHelper.d(TAG, "NumberFormatException ...");
            realm.cancelTransaction();
            Message.failure(WeldevelApp.getContext(), WeldevelApp.getContext().getString(R.string.error_msg_some_required_fields_empty));
        }
    }


    @Override
    public void initList() {
        // Requires a registered list view, which then pulls its rows back through getList.
        listView.setListData();
    }

    private FuelFillingContract.ListView listView;
    private FuelFillingContract.FormView formView;
    private FuelFillingContract.MainView mainView;
    /**
     * Optional journey form; null means drafts are not tied to one.
     */
    private JourneyForm journeyForm;

    public FuelFillingContract.ListView getListView() {
        return listView;
    }

    @Override
    public void setListView(FuelFillingContract.ListView listFragment){
        this.listView = listFragment;
    }

    public FuelFillingContract.FormView getFormView() {
        return formView;
    }

    @Override
    public void setFormView(FuelFillingContract.FormView formFragment){
        this.formView = formFragment;
    }

    public FuelFillingContract.MainView getMainView() {
        return mainView;
    }

    @Override
    public void setMainView(FuelFillingContract.MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public JourneyForm getJourneyForm() {
        return journeyForm;
    }

    @Override
    public void setJourneyForm(JourneyForm journeyForm) {
        this.journeyForm = journeyForm;
    }

}
