/*
 * Declares the Realm proxy accessor pairs for a worker's factory credentials. It holds the common
 * identity and flag fields, three String credential fields and a link to one Worker object.
 */
package io.realm;

import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_WorkerFactoryCredentialsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public String realmGet$factory_nfc();
    public void realmSet$factory_nfc(String value);
    public String realmGet$factory_pin();
    public void realmSet$factory_pin(String value);
    public String realmGet$factory_rfid();
    public void realmSet$factory_rfid(String value);
    /**
     * Worker is the only object-typed accessor pair; the NFC, PIN and RFID values are all Strings.
     */
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
}
