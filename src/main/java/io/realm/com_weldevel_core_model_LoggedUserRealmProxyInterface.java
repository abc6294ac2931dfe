/*
 * Declares the accessor pairs for the logged-in user: a uuid string and a linked Worker.
 */
package io.realm;

import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_LoggedUserRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
}
