/*
 * Creates the presenter and both fragments once, links each fragment and this activity to the
 * presenter and the presenter back to them, then shows one fragment in fragment_placeholder. Each
 * screen switch goes through setListViewActive or setFormViewActive, which reuse the same fragment
 * instances. A journey_form_uuid in the intent is resolved for the active worker and handed to the
 * presenter before the form opens.
 */
package com.weldevel.workfields.sections.fuelfilling;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.JourneyFormRepository;

/**
 * Fuel fillings of the logged worker: the list, and the form of the draft filling (opened by the
 * add button, or at once when a journey form screen passes its journey_form_uuid).
 */
public class FuelFillingActivity extends DrawerAwareActivity implements FuelFillingContract.MainView {

    public static final String TAG = FuelFillingActivity.class.getSimpleName();

    protected FuelFillingContract.Presenter presenter;
    protected FuelFillingListFragment listFragment;
    protected FuelFillingFormFragment formFragment;
    protected FloatingActionButton addFAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_simple_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initDrawer(toolbar);
        setTitle(R.string.menu_fuel_filling);

        // Each of the three views gets the same presenter instance, so the list, the form and
        // screen switching share one presenter.
        presenter = new FuelFillingPresenterImpl();
        presenter.setMainView(this);

        listFragment = new FuelFillingListFragment();
        listFragment.setPresenter(presenter);
        presenter.setListView(listFragment);

        formFragment = new FuelFillingFormFragment();
        formFragment.setPresenter(presenter);
        presenter.setFormView(formFragment);

        // the list layout's second button (list relations) has no use here
        findViewById(R.id.fab_relations).setVisibility(View.GONE);
        addFAB = (FloatingActionButton) findViewById(R.id.fab_add);
        addFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFormViewActive();
            }
        });

        String journeyFormUuid = getIntent().getStringExtra("journey_form_uuid");
        if (journeyFormUuid != null) {
            Worker worker = SessionManager.getInstance().getActiveWorker();
            presenter.setJourneyForm(new JourneyFormRepository(worker).getByUuid(journeyFormUuid));
            // Removed after use, so if onCreate reads this intent again the list is shown instead
            // of reopening the form for the same journey form.
            getIntent().removeExtra("journey_form_uuid");
            setFormViewActive();
        } else {
            setListViewActive();
        }
    }

    @Override
    public void setListViewActive() {
        LogHelper.d(TAG, "setListViewActive");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_placeholder, listFragment);
        transaction.commit();
        // The add button is visible only while the list is shown.
        addFAB.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFormViewActive() {
        LogHelper.d(TAG, "setFormViewActive");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_placeholder, formFragment);
        transaction.commit();
        addFAB.setVisibility(View.GONE);
    }
}
