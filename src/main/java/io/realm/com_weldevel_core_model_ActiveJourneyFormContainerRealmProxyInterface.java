/*
 * Declares the accessors Realm uses for ActiveJourneyFormContainer: a uuid string plus links to
 * one JourneyForm and one Worker.
 */
package io.realm;

import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_ActiveJourneyFormContainerRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public JourneyForm realmGet$journey_form();
    public void realmSet$journey_form(JourneyForm value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
}
