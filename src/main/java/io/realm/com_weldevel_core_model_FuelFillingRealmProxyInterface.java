/*
 * Declares the accessor pairs for a fuel filling: int id, uuid, links to a JourneyForm, Worker,
 * Facility and Fuel, the filling time, amount, engine-hour and kilometre readings, latitude and
 * longitude, a remaining balance, a draft flag, and deleted, archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_FuelFillingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public JourneyForm realmGet$journey_form();
    public void realmSet$journey_form(JourneyForm value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public int realmGet$filling_time_timestamp();
    public void realmSet$filling_time_timestamp(int value);
    public Facility realmGet$facility();
    public void realmSet$facility(Facility value);
    public Fuel realmGet$fuel();
    public void realmSet$fuel(Fuel value);
    /**
     * Amount is a primitive double and always holds a value, while the balance and coordinates are
     * boxed Double and may be null.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * Hours and kilometres are whole ints here, while Facility keeps its last readings as Double,
     * so copying between them needs an explicit conversion.
     */
    public int realmGet$motohours();
    public void realmSet$motohours(int value);
    public int realmGet$kilometers();
    public void realmSet$kilometers(int value);
    public Double realmGet$filling_latitude();
    public void realmSet$filling_latitude(Double value);
    public Double realmGet$filling_longitude();
    public void realmSet$filling_longitude(Double value);
    public Double realmGet$balance_amount();
    public void realmSet$balance_amount(Double value);
    public boolean realmGet$is_draft();
    public void realmSet$is_draft(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
