/*
 * Declares the accessor pairs for a journey form: int id, uuid, links to Company, Worker and
 * Facility, sheet number and region name, start and stop times, total planned mileage, start and
 * stop odometer readings each with its own timestamp, driver notes, an active flag, and deleted,
 * archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_JourneyFormRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public Facility realmGet$facility();
    public void realmSet$facility(Facility value);
    public String realmGet$sheet_number();
    public void realmSet$sheet_number(String value);
    public String realmGet$region_name();
    public void realmSet$region_name(String value);
    public int realmGet$start_timestamp();
    public void realmSet$start_timestamp(int value);
    public int realmGet$stop_timestamp();
    public void realmSet$stop_timestamp(int value);
    /**
     * Stored on its own; nothing here sums it from the items' planned_mileage, so the two can
     * differ.
     */
    public Double realmGet$total_planned_mileage();
    public void realmSet$total_planned_mileage(Double value);
    /**
     * Odometer readings are boxed Double and may be null while their int timestamps cannot be, so
     * a form can hold a time with no reading.
     */
    public Double realmGet$start_odometer();
    public void realmSet$start_odometer(Double value);
    public int realmGet$start_odometer_timestamp();
    public void realmSet$start_odometer_timestamp(int value);
    public Double realmGet$stop_odometer();
    public void realmSet$stop_odometer(Double value);
    public int realmGet$stop_odometer_timestamp();
    public void realmSet$stop_odometer_timestamp(int value);
    public String realmGet$driver_notes();
    public void realmSet$driver_notes(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
