/*
 * Views call the Presenter for data and saving; the Presenter answers through ListView's two list
 * methods and MainView's two screen switches, and FormView declares nothing, so a form fragment
 * needs only the presenter.
 */
package com.weldevel.workfields.sections.fuelfilling;

import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyForm;

import java.util.List;

/**
 * MVP contract of the fuel filling section: FuelFillingActivity (MainView) hosts
 * FuelFillingListFragment (ListView) and FuelFillingFormFragment (FormView), both driven by
 * FuelFillingPresenterImpl (Presenter).
 */
public interface FuelFillingContract {

    interface Presenter {
        List<FuelFilling> getList();

        FuelFilling getEditable();

        /**
         * Takes the four form fields as raw text; turning them into numbers is left to the
         * implementation.
         */
        void saveFormData(String kilometers, String enginehours, String amount, String balance);

        void initList();

        void setListView(ListView listView);

        void setFormView(FormView formView);

        void setMainView(MainView mainView);

        JourneyForm getJourneyForm();

        void setJourneyForm(JourneyForm journeyForm);
    }

    interface ListView {
        void setListData();

        void reloadList();
    }

    interface FormView {
    }

    interface MainView {
        void setListViewActive();

        void setFormViewActive();
    }
}
