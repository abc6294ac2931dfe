/*
 * Persists one facility record through Realm and also carries per-instance working values used
 * when facilities are listed, ranked or selected. Persisted fields are reached through the
 * realmGet$/realmSet$ accessors of the proxy interface, and getId, getUuid, toString and
 * getDisplayName all read through them, so a managed proxy subclass that overrides the accessors
 * serves stored values to those methods. The @Ignore fields are read and written directly and are
 * never stored. The constructor must inject the Realm context before setting defaults, because
 * each persisted default goes through an accessor. ListableEntityData is built lazily on first
 * read.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_FacilityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;

@Getter
public class Facility extends RealmObject implements WeldevelListableEntity,
        com_weldevel_core_model_FacilityRealmProxyInterface {

    /**
     * Realm primary key, so each stored Facility needs a distinct uuid; getUuid exposes it to the
     * listable interface.
     */
    @PrimaryKey
    public String uuid;
    /**
     * Indexed so queries can filter or sort on it cheaply; the constructor starts it at 0.
     */
    @Index
    public int id;
    /**
     * Both flags are indexed columns for query filtering and start as false.
     */
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    /**
     * Link to the owning Company object; it stays null until a caller assigns one.
     */
    public Company company;

    public String name;
    public String reg_number;
    public FacilityType facility_type;
    public String fuel_card_info;
    public boolean is_main_facility;
    public boolean is_secondary_facility;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    public String params_json;

    /**
     * Boxed Double so a missing reading stays null, distinct from a stored 0.0; the matching
     * timestamps are plain ints that default to 0.
     */
    public Double odometer_last_value;
    public int odometer_timestamp;
    public Double enginehours_last_value;
    public int enginehours_timestamp;

    // Timestamp object was last modified. Unix time.
    @Index
    public int updated_at_timestamp;

    // Non persistent fields. Used as temporary calculation placeholders.
    @Ignore public int last_used_timestamp;
    @Ignore public int times_used;
    @Ignore public boolean is_selected;
    @Ignore public double distance;

    /**
     * Runs for both plain instances and managed proxy subclasses; for a proxy the context
     * injection has to come first, or the accessor calls that follow would have no Realm to write
     * to.
     */
    public Facility() {
        // Managed proxies need their Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the setters instead of direct field writes, so by virtual dispatch a
        // proxy subclass that overrides them receives the values too.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_main_facility(false);
        realmSet$is_secondary_facility(false);
        realmSet$odometer_timestamp(0);
        realmSet$enginehours_timestamp(0);
        // Transient fields are assigned directly because they have no accessors and are never
        // persisted.
        last_used_timestamp = 0;
        times_used = 0;
        is_selected = false;
        // Starts at -1 rather than 0, so it differs from any non-negative distance later stored
        // through setDistance.
        distance = -1;
        // Left null so that getListableEntityData builds the object on demand.
        listableEntityData = null;
    }

    @Override
    public int getId() {
        // Reads through the accessor so that a managed proxy returns the stored id rather than the
        // Java field.
        return realmGet$id();
    }

    @Override
    public String toString() {
        // Returns the raw name, so the result is null when no name is set.
        return realmGet$name();
    }

    // Utility function presenting each facility with a name
    @Override
    public String getDisplayName() {
        // The registration number is appended only when it is non-null, non-empty and not already
        // part of the name: name "Truck" with reg "ABC123" gives "Truck, ABC123".
        if(realmGet$reg_number()!=null && !realmGet$reg_number().equals("")) {
            if(realmGet$name()==null) {
                // With no name but a registration number, the number alone is shown.
                return realmGet$reg_number();
            }
            // The check ignores case, so name "Truck abc123" with reg "ABC123" returns the name
            // unchanged.
            if (!realmGet$name().toLowerCase().contains(realmGet$reg_number().toLowerCase())) {
                return realmGet$name() + ", " + realmGet$reg_number();
            }
        }
        // Reached when the registration number is null or empty, or already in the name; the
        // result is null if the name is also null.
        return realmGet$name();
    }

    public int getLastUsedTimestamp() {
        // Transient values are read from the field directly, since they have no persisted
        // accessor.
        return last_used_timestamp;
    }

    public int getTimesUsed() {
        return times_used;
    }

    @Override
    public boolean isSelected() {
        return is_selected;
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    // This is the transient placeholder for distance.
    public double getDistance() {
        // Holds -1 until setDistance is called on this instance.
        return distance;
    }

    public void setLastUsedTimestamp(int last_used_timestamp){
        this.last_used_timestamp = last_used_timestamp;
    }

    public void setTimesUsed(int times_used){
        this.times_used = times_used;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }


    //ListableEntity interface
    @Ignore private ListableEntityData listableEntityData;

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Builds the object lazily, so after setListableEntityData(null) the next call returns a
        // new, empty instance and any earlier data is gone.
        if(listableEntityData==null) listableEntityData=new ListableEntityData();
        return listableEntityData;
    }

    //GETTERS AND SETTERS
    @Override
    public Company realmGet$company() {
        // These accessors read and write the Java fields on an unmanaged instance; every getter
        // above that reports persisted state passes through them.
        return company;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$reg_number() {
        return reg_number;
    }

    @Override
    public FacilityType realmGet$facility_type() {
        return facility_type;
    }

    @Override
    public String realmGet$fuel_card_info() {
        return fuel_card_info;
    }

    @Override
    public boolean realmGet$is_main_facility() {
        return is_main_facility;
    }

    @Override
    public boolean realmGet$is_secondary_facility() {
        return is_secondary_facility;
    }

    @Override
    public String realmGet$params_json() {
        return params_json;
    }

    @Override
    public Double realmGet$odometer_last_value() {
        return odometer_last_value;
    }

    @Override
    public int realmGet$odometer_timestamp() {
        return odometer_timestamp;
    }

    @Override
    public Double realmGet$enginehours_last_value() {
        return enginehours_last_value;
    }

    @Override
    public int realmGet$enginehours_timestamp() {
        return enginehours_timestamp;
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
    public void realmSet$reg_number(String reg_number) {
        this.reg_number = reg_number;
    }

    @Override
    public void realmSet$facility_type(FacilityType facility_type) {
        this.facility_type = facility_type;
    }

    @Override
    public void realmSet$fuel_card_info(String fuel_card_info) {
        this.fuel_card_info = fuel_card_info;
    }

    @Override
    public void realmSet$is_main_facility(boolean is_main_facility) {
        this.is_main_facility = is_main_facility;
    }

    @Override
    public void realmSet$is_secondary_facility(boolean is_secondary_facility) {
        this.is_secondary_facility = is_secondary_facility;
    }

    @Override
    public void realmSet$params_json(String params_json) {
        this.params_json = params_json;
    }

    @Override
    public void realmSet$odometer_last_value(Double odometer_last_value) {
        this.odometer_last_value = odometer_last_value;
    }

    @Override
    public void realmSet$odometer_timestamp(int odometer_timestamp) {
        this.odometer_timestamp = odometer_timestamp;
    }

    @Override
    public void realmSet$enginehours_last_value(Double enginehours_last_value) {
        this.enginehours_last_value = enginehours_last_value;
    }

    @Override
    public void realmSet$enginehours_timestamp(int enginehours_timestamp) {
        this.enginehours_timestamp = enginehours_timestamp;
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
