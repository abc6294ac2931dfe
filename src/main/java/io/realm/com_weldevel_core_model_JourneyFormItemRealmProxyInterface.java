/*
 * Declares the accessor pairs for one leg of a journey form: int id, uuid, a link to the parent
 * JourneyForm, a Worktype, start and stop times with device odometer readings, CharterJob and
 * TripRoute links, a route description, planned and reported mileage, pre-sold seats, a station
 * pole number, a display order, and deleted, archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.CharterJob;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.Worktype;

public interface com_weldevel_core_model_JourneyFormItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * The parent is a to-one link, and JourneyForm's accessors hold no item list, so items are
     * found from their own side.
     */
    public JourneyForm realmGet$journey_form();
    public void realmSet$journey_form(JourneyForm value);
    public Worktype realmGet$worktype();
    public void realmSet$worktype(Worktype value);
    public int realmGet$start_timestamp();
    public void realmSet$start_timestamp(int value);
    /**
     * Start and stop readings are primitive doubles, so an unset reading reads back as 0.0 rather
     * than null, unlike the boxed planned and reported mileage.
     */
    public double realmGet$device_odometer_start();
    public void realmSet$device_odometer_start(double value);
    public int realmGet$stop_timestamp();
    public void realmSet$stop_timestamp(int value);
    public double realmGet$device_odometer_stop();
    public void realmSet$device_odometer_stop(double value);
    public CharterJob realmGet$charter_job();
    public void realmSet$charter_job(CharterJob value);
    public TripRoute realmGet$trip_route();
    public void realmSet$trip_route(TripRoute value);
    public String realmGet$route_description();
    public void realmSet$route_description(String value);
    public Double realmGet$planned_mileage();
    public void realmSet$planned_mileage(Double value);
    public int realmGet$pre_sold_seats();
    public void realmSet$pre_sold_seats(int value);
    public String realmGet$station_pole_number();
    public void realmSet$station_pole_number(String value);
    public Double realmGet$reported_mileage();
    public void realmSet$reported_mileage(Double value);
    public int realmGet$display_order();
    public void realmSet$display_order(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
