/*
 * Realm object pairing a uuid primary key with a Worker link. Lombok adds getters and setters
 * beside the realmGet$/realmSet$ pairs.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_LoggedUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoggedUser extends RealmObject implements com_weldevel_core_model_LoggedUserRealmProxyInterface {
    @PrimaryKey
    public String uuid;
    /**
     * The worker is null until it is assigned, and the constructor sets no defaults.
     */
    public Worker worker;

    public LoggedUser() {
        // Injects the proxy context when Realm builds a managed instance. A plain instance skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
