/*
 * Holds the fuel-filling presenter for the form and list fragments, which call getPresenter() and
 * need it set beforehand.
 */
package com.weldevel.workfields.sections.fuelfilling;

import androidx.fragment.app.Fragment;

/**
 * Custom fragment class for MVP.
 */
public class PresenterAwareFragment extends Fragment {

    private FuelFillingContract.Presenter presenter;

    public FuelFillingContract.Presenter getPresenter() {
        return presenter;
    }

    public void setPresenter(FuelFillingContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
