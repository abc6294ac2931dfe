/*
 * Persists a facility type record through Realm, linking it to a Company and an
 * InspectionMasterTemplate. Each persisted field is read and written only through the
 * realmGet$/realmSet$ accessors of the proxy interface, and the constructor sets its defaults
 * through those same accessors once any Realm context has been injected.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_FacilityTypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FacilityType extends RealmObject implements com_weldevel_core_model_FacilityTypeRealmProxyInterface {

    /**
     * Realm primary key, so each stored type needs its own distinct uuid.
     */
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    /**
     * Indexed flags used for query filtering; the constructor sets both to false.
     */
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public Company company;
    public String name;
    /**
     * Link to an InspectionMasterTemplate object; it is null until assigned.
     */
    public InspectionMasterTemplate inspection_master_template;

    // Timestamp object was last modified. Unix time.
    @Index
    public int updated_at_timestamp;

    /**
     * The context injection has to come before the setter calls below, because on a proxy subclass
     * those calls are dispatched to its overrides.
     */
    public FacilityType() {
        // Managed proxies need their Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    //GETTERS AND SETTERS
    @Override
    public Company realmGet$company() {
        // On an unmanaged instance these accessors touch only the Java fields.
        return company;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public InspectionMasterTemplate realmGet$inspection_master_template() {
        return inspection_master_template;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$inspection_master_template(InspectionMasterTemplate inspection_master_template) {
        this.inspection_master_template = inspection_master_template;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
