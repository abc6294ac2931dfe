/*
 * Declares the accessor pairs for a facility: int id and uuid, links to a FacilityType and a
 * Company, name, registration number and fuel-card text, main and secondary flags, last odometer
 * and engine-hour readings each with its own timestamp, a JSON params string, and deleted,
 * archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.FacilityType;

public interface com_weldevel_core_model_FacilityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public FacilityType realmGet$facility_type();
    public void realmSet$facility_type(FacilityType value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$reg_number();
    public void realmSet$reg_number(String value);
    public String realmGet$fuel_card_info();
    public void realmSet$fuel_card_info(String value);
    /**
     * The main and secondary flags are two independent booleans, so both can be true or both
     * false; nothing here keeps them exclusive.
     */
    public boolean realmGet$is_secondary_facility();
    public void realmSet$is_secondary_facility(boolean value);
    public boolean realmGet$is_main_facility();
    public void realmSet$is_main_facility(boolean value);
    /**
     * A boxed Double lets the reading be null while its int timestamp cannot be, so a reader must
     * check for null before unboxing.
     */
    public Double realmGet$odometer_last_value();
    public void realmSet$odometer_last_value(Double value);
    public int realmGet$odometer_timestamp();
    public void realmSet$odometer_timestamp(int value);
    public Double realmGet$enginehours_last_value();
    public void realmSet$enginehours_last_value(Double value);
    public int realmGet$enginehours_timestamp();
    public void realmSet$enginehours_timestamp(int value);
    public String realmGet$params_json();
    public void realmSet$params_json(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
