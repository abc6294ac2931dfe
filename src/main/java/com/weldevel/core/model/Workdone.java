/*
 * Holds one Realm-persisted record with start and stop times, positions, distances, linked objects
 * and a log of pauses. Pauses live in pause_str as a semicolon-joined list of epoch-second
 * timestamps that alternate pause start and pause stop. startPause appends a start only when the
 * count is even. stopPause appends a stop only when the count is odd, then recomputes
 * pause_total_duration from every pair, and is_paused follows these two calls. getDuration,
 * getLastPauseDuration and getCalculatedTotalPauseDuration read this state, treating a
 * stop_timestamp of 0 and an odd timestamp count as still running.
 */
package com.weldevel.core.model;

import com.weldevel.core.helper.TimeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkdoneRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds getX/setX methods for the public fields, next to the realmGet$/realmSet$ accessors
 * written out below.
 */
@Getter
@Setter
public class Workdone extends RealmObject implements ParameterSource, com_weldevel_core_model_WorkdoneRealmProxyInterface {

    /**
     * The primary key; the constructor does not set it.
     */
    @PrimaryKey
    public String uuid;

    /**
     * id, updated_at_timestamp and the two flags below are indexed and start at 0 or false from
     * the constructor.
     */
    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /**
     * cloneParameters overwrites seven of these links, all but company, worker and planitem, plus
     * maintenance_unit.
     */
    public Company company;
    public Customer customer;
    public Workobject workobject;
    public Worker worker;
    public Worktype worktype;
    public CostAccount cost_account;
    public Project project;
    public Facility main_facility;
    public Facility secondary_facility;
    public Planitem planitem;

    @Index
    public int start_timestamp;
    /**
     * Epoch seconds like start_timestamp; 0 means the record is still running, so getDuration and
     * getDurationWithoutPauses measure up to the current time instead.
     */
    public int stop_timestamp;

    /**
     * Boxed fields like this one can hold null and start as null unless the constructor sets them;
     * primitive fields such as stop_timestamp or the odometers cannot be null and start at 0.
     */
    public Double hectares_served;
    public Double cost;
    public String description;
    public String description_extended;

    public RealmList<WorkdonePicture> workdone_pictures;

    /**
     * Set true by startPause and false by stopPause, so it stays in step with an odd or even count
     * in pause_str.
     */
    public boolean is_paused;
    /**
     * Semicolon-separated epoch-second timestamps alternating pause start and pause stop, e.g.
     * "1000;1300;2000" holds one closed pause and one still open.
     */
    public String pause_str;

    /**
     * Sum of closed pauses only; stopPause recomputes it, and a running pause is added on the fly
     * by getCalculatedTotalPauseDuration.
     */
    public int pause_total_duration;


    public Boolean is_agrifield_finished;

    public Double start_latitude;
    public Double start_longitude;
    public Double stop_latitude;
    public Double stop_longitude;

    public String device_uuid;

    public Boolean is_unfinished;

    public int notification_long_work_created_at;
    public int notification_long_pause_created_at;

    public double start_device_odometer;
    public double stop_device_odometer;

    public Double kilometer_start;
    public Double kilometer_stop;
    public Integer distance_reported;

    public Integer fuel_consumption;

    public Double main_facility_start_hour;
    public Double main_facility_stop_hour;

    public String started_from_uuid;

    /**
     * Scanned by hasMaterialInbountRecords and hasMaterialOutbountRecords, which treat null as
     * having no entries.
     */
    public RealmList<MaterialUsage> material_usages;

    public MaintenanceUnit maintenance_unit;

    public Boolean is_manual_entry;
    public Boolean is_approved;

    public Workdone() {
        // When the instance is a RealmObjectProxy, its object context is injected first, so the
        // realmSet$ calls below go through that proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$start_timestamp(0);
        realmSet$stop_timestamp(0);

        realmSet$is_paused(false);
        realmSet$pause_total_duration(0);

        // Unlike the other flags, this one defaults to true.
        realmSet$is_agrifield_finished(true);
        realmSet$is_unfinished(false);

        realmSet$start_device_odometer(0.0);
        realmSet$stop_device_odometer(0.0);


        realmSet$notification_long_work_created_at(0);
        realmSet$notification_long_pause_created_at(0);

        realmSet$is_approved(false);

        realmSet$is_manual_entry(false);

    }

    /**
     * Span from start to stop, or to now while stop_timestamp is 0, minus the stored pause total;
     * a pause still running is not subtracted.
     */
    public int getDuration(){

        int duration;
        if(realmGet$stop_timestamp() == 0){
            duration = TimeUtils.getCurrentTimestamp() - realmGet$start_timestamp();
        }else{
            duration = realmGet$stop_timestamp() - realmGet$start_timestamp();
        }

        // The pause total is taken out only when it is positive and smaller than the span.
        // Example: start 1000, stop 4600, pauses 600 gives 3000, but pauses 4000 leaves 3600
        // unchanged.
        if(realmGet$pause_total_duration() > 0){
            if(realmGet$pause_total_duration() < duration){
                duration -= realmGet$pause_total_duration();
            }
        }

        return duration;
    }

    /**
     * Example: start 1000, stop 4600 gives 3600 whatever pause_total_duration holds.
     */
    public int getDurationWithoutPauses(){
        // the whole span from start to stop (or now), pauses not taken out
        return (realmGet$stop_timestamp() == 0 ? TimeUtils.getCurrentTimestamp() : realmGet$stop_timestamp()) - realmGet$start_timestamp();
    }

    /**
     * These getters are what cloneParameters reads from its source, so one Workdone can copy
     * another's links.
     */
    public Worktype getWorktytpe() {
        return realmGet$worktype();
    }

    public Facility getMainFacility() {
        return realmGet$main_facility();
    }

    public Facility getSecondaryFacility() {
        return realmGet$secondary_facility();
    }

    public Customer getCustomer() {
        return realmGet$customer();
    }

    public MaintenanceUnit getMaintenanceUnit() {
        return realmGet$maintenance_unit();
    }

    public Workobject getWorkobject() {
        return realmGet$workobject();
    }
    public CostAccount getCostAccount() {
        return realmGet$cost_account();
    }

    public Project getProject() {
        return realmGet$project();
    }

    //NOTE: Copies only the parameter references from the source.
    public void cloneParameters(ParameterSource source){

        // Each link is overwritten even when the source returns null, which clears it here. A null
        // source throws NullPointerException on this first call.
        realmSet$worktype(source.getWorktytpe());
        realmSet$main_facility(source.getMainFacility());
        realmSet$secondary_facility(source.getSecondaryFacility());
        realmSet$project(source.getProject());
        realmSet$cost_account(source.getCostAccount());
        realmSet$workobject(source.getWorkobject());
        realmSet$customer(source.getCustomer());
        realmSet$maintenance_unit(source.getMaintenanceUnit());


    }

    /**
     * Stops at the current time in epoch seconds.
     */
    public void stopWorkdone(){
        Long tsLong = new Date().getTime()/1000;
        // Milliseconds divided by 1000 and narrowed to int, matching the int timestamp fields.
        int timestamp = tsLong.intValue();
        stopWorkdone(timestamp);
    }
    /**
     * Closes any open pause and sets stop_timestamp, both with the same timestamp.
     */
    public void stopWorkdone(int timestamp){

        // Runs first so an open pause ends exactly at the stop time; without it pause_str would
        // keep an odd count and is_paused would stay true on a stopped record.
        stopPause(timestamp);

        realmSet$stop_timestamp(timestamp);
    }


    /**
     * Parses pause_str into an int array, one element per timestamp, in stored order.
     */
    public int[] getPauseStringAsTimestampArray(){

        // A null or literal "null" value is replaced by "" and written back to the field, so
        // callers that append to pause_str afterwards never build on null.
        if(realmGet$pause_str()== null){

            realmSet$pause_str("");
        }

        if(realmGet$pause_str().equals("null")){

            realmSet$pause_str("");
        }

        ArrayList<Integer> items = new ArrayList<>();
        // Splitting "" yields one empty piece, which fails to parse below, so an empty log gives
        // an empty array.
        String[] values = realmGet$pause_str().split(";");
        for (String item : values) {
            if (item != null) {
                try {
                    // Pieces that are not integers are skipped, so the result holds only the
                    // numeric entries.
                    items.add(Integer.parseInt(item));
                } catch (NumberFormatException nfe) { }
            }
        }
        // Copies the boxed list into a primitive array of the same length.
        int[] numbers = new int[items.size()];
        Iterator<Integer> iterator = items.iterator();
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = iterator.next();
        }
        return numbers;
    }

    /**
     * Opens a pause at the current time, only if none is open.
     */
    public void startPause(){

        int[] timestamps = getPauseStringAsTimestampArray();

        // An even count means every pause is closed; with an odd count the call does nothing.
        if( (timestamps.length)%2 == 0){
            Long tsLong = new Date().getTime()/1000;
            int timestamp = tsLong.intValue();

            // The separator goes in only between entries, so "" becomes "2000" and "1000;1300"
            // becomes "1000;1300;2000".
            if (timestamps.length > 0) {
                realmSet$pause_str(realmGet$pause_str() + ";");
            }
            realmSet$pause_str(realmGet$pause_str()+timestamp);

            realmSet$is_paused(true);
        }
    }

    /**
     * Seconds the open pause has run so far, or 0 when not paused or when the count is even.
     */
    public int getLastPauseDuration(){
        if(realmGet$is_paused()){
            int[] timestamps = getPauseStringAsTimestampArray();
            if((timestamps.length)%2 != 0){
                return TimeUtils.getCurrentTimestamp() - timestamps[(timestamps.length)-1];
            }
        }
        return 0;
    }


    /**
     * Closes the open pause at the current time.
     */
    public void stopPause(){
        Long tsLong = new Date().getTime() / 1000;
        stopPause(tsLong.intValue());
    }

    /**
     * Appends a stop only when the count is odd, so repeated calls add nothing.
     */
    private void stopPause(int timestamp){

        int[] timestamps = getPauseStringAsTimestampArray();

        if( (timestamps.length)%2 != 0 ) {
            // Appending makes the count even, which the pair loop below relies on when it reads
            // total[i + 1].
            realmSet$pause_str(realmGet$pause_str() + ";" + timestamp);
            realmSet$is_paused(false);
            //Recalculate pause_total_duration from all start/stop pairs.

            int[] total = getPauseStringAsTimestampArray();
            int duration = 0;
            // Every call sums all pairs again rather than adding just the newest one. Example:
            // "1000;1300;2000;2600" gives 300 + 600 = 900.
            for (int i = 0; i < total.length; i = i + 2) {
                int start = total[i];
                int stop = total[i + 1];

                // A pair whose stop is not after its start adds nothing, so the total never goes
                // negative from such a pair.
                if (stop > start) {
                    duration += stop - start;
                }
            }
            realmSet$pause_total_duration(duration);

        }
    }


    /**
     * Stored total of closed pauses plus the running time of an open one.
     */
    public int getCalculatedTotalPauseDuration(){
        int duration = realmGet$pause_total_duration();

        if(realmGet$is_paused()){

            int[] timestamps = getPauseStringAsTimestampArray();

            // Both is_paused and an odd count are needed. Example: total 900, last start 2000, now
            // 2300 gives 1200.
            if ((timestamps.length) > 0 && (timestamps.length)%2 != 0) {
                //There is a pause that is not stopped.
                //Add the running time of the last pause start to the duration.

                Long tsLong = new Date().getTime() / 1000;
                int timestamp = tsLong.intValue();

                int startTimestamp = timestamps[(timestamps.length)-1];
                int pauseDuration = timestamp - startTimestamp;
                duration+=pauseDuration;
            }

        }


        return duration;
    }

    /**
     * True as soon as one usage has is_inbound set; false for a null or empty list.
     */
    public boolean hasMaterialInbountRecords(){

        if(realmGet$material_usages() != null){

            for(MaterialUsage materialUsage : realmGet$material_usages()){
                if(materialUsage.realmGet$is_inbound()){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirror of the inbound check: true as soon as one usage has is_inbound unset.
     */
    public boolean hasMaterialOutbountRecords(){

        if(realmGet$material_usages() != null){

            for(MaterialUsage materialUsage : realmGet$material_usages()){
                if(!materialUsage.realmGet$is_inbound()){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The realmGet$/realmSet$ pairs from here on read and write the public fields directly. The
     * constructor and the pause and duration methods above go through them rather than touching
     * the fields.
     */
    public Company realmGet$company() {
        return company;

    }

    public Double realmGet$cost() {
        return cost;

    }

    public CostAccount realmGet$cost_account() {
        return cost_account;

    }

    public Customer realmGet$customer() {
        return customer;

    }

    public String realmGet$description() {
        return description;

    }

    public String realmGet$description_extended() {
        return description_extended;

    }

    public String realmGet$device_uuid() {
        return device_uuid;

    }

    public Integer realmGet$distance_reported() {
        return distance_reported;

    }

    public Integer realmGet$fuel_consumption() {
        return fuel_consumption;

    }

    public Double realmGet$hectares_served() {
        return hectares_served;

    }

    public int realmGet$id() {
        return id;

    }

    public Boolean realmGet$is_agrifield_finished() {
        return is_agrifield_finished;

    }

    public Boolean realmGet$is_approved() {
        return is_approved;

    }

    public boolean realmGet$is_archived() {
        return is_archived;

    }

    public boolean realmGet$is_deleted() {
        return is_deleted;

    }

    public Boolean realmGet$is_manual_entry() {
        return is_manual_entry;

    }

    public boolean realmGet$is_paused() {
        return is_paused;

    }

    public Boolean realmGet$is_unfinished() {
        return is_unfinished;

    }

    public Double realmGet$kilometer_start() {
        return kilometer_start;

    }

    public Double realmGet$kilometer_stop() {
        return kilometer_stop;

    }

    public Facility realmGet$main_facility() {
        return main_facility;

    }

    public Double realmGet$main_facility_start_hour() {
        return main_facility_start_hour;

    }

    public Double realmGet$main_facility_stop_hour() {
        return main_facility_stop_hour;

    }

    public MaintenanceUnit realmGet$maintenance_unit() {
        return maintenance_unit;

    }

    public RealmList<MaterialUsage> realmGet$material_usages() {
        return material_usages;

    }

    public int realmGet$notification_long_pause_created_at() {
        return notification_long_pause_created_at;

    }

    public int realmGet$notification_long_work_created_at() {
        return notification_long_work_created_at;

    }

    public String realmGet$pause_str() {
        return pause_str;

    }

    public int realmGet$pause_total_duration() {
        return pause_total_duration;

    }

    public Planitem realmGet$planitem() {
        return planitem;

    }

    public Project realmGet$project() {
        return project;

    }

    public Facility realmGet$secondary_facility() {
        return secondary_facility;

    }

    public double realmGet$start_device_odometer() {
        return start_device_odometer;

    }

    public Double realmGet$start_latitude() {
        return start_latitude;

    }

    public Double realmGet$start_longitude() {
        return start_longitude;

    }

    public int realmGet$start_timestamp() {
        return start_timestamp;

    }

    public String realmGet$started_from_uuid() {
        return started_from_uuid;

    }

    public double realmGet$stop_device_odometer() {
        return stop_device_odometer;

    }

    public Double realmGet$stop_latitude() {
        return stop_latitude;

    }

    public Double realmGet$stop_longitude() {
        return stop_longitude;

    }

    public int realmGet$stop_timestamp() {
        return stop_timestamp;

    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;

    }

    public String realmGet$uuid() {
        return uuid;

    }

    public RealmList<WorkdonePicture> realmGet$workdone_pictures() {
        return workdone_pictures;

    }

    public Worker realmGet$worker() {
        return worker;

    }

    public Workobject realmGet$workobject() {
        return workobject;

    }

    public Worktype realmGet$worktype() {
        return worktype;

    }

    public void realmSet$company(Company company) {
        this.company = company;

    }

    public void realmSet$cost(Double cost) {
        this.cost = cost;

    }

    public void realmSet$cost_account(CostAccount cost_account) {
        this.cost_account = cost_account;

    }

    public void realmSet$customer(Customer customer) {
        this.customer = customer;

    }

    public void realmSet$description(String description) {
        this.description = description;

    }

    public void realmSet$description_extended(String description_extended) {
        this.description_extended = description_extended;

    }

    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;

    }

    public void realmSet$distance_reported(Integer distance_reported) {
        this.distance_reported = distance_reported;

    }

    public void realmSet$fuel_consumption(Integer fuel_consumption) {
        this.fuel_consumption = fuel_consumption;

    }

    public void realmSet$hectares_served(Double hectares_served) {
        this.hectares_served = hectares_served;

    }

    public void realmSet$id(int id) {
        this.id = id;

    }

    public void realmSet$is_agrifield_finished(Boolean is_agrifield_finished) {
        this.is_agrifield_finished = is_agrifield_finished;

    }

    public void realmSet$is_approved(Boolean is_approved) {
        this.is_approved = is_approved;

    }

    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;

    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;

    }

    public void realmSet$is_manual_entry(Boolean is_manual_entry) {
        this.is_manual_entry = is_manual_entry;

    }

    public void realmSet$is_paused(boolean is_paused) {
        this.is_paused = is_paused;

    }

    public void realmSet$is_unfinished(Boolean is_unfinished) {
        this.is_unfinished = is_unfinished;

    }

    public void realmSet$kilometer_start(Double kilometer_start) {
        this.kilometer_start = kilometer_start;

    }

    public void realmSet$kilometer_stop(Double kilometer_stop) {
        this.kilometer_stop = kilometer_stop;

    }

    public void realmSet$main_facility(Facility main_facility) {
        this.main_facility = main_facility;

    }

    public void realmSet$main_facility_start_hour(Double main_facility_start_hour) {
        this.main_facility_start_hour = main_facility_start_hour;

    }

    public void realmSet$main_facility_stop_hour(Double main_facility_stop_hour) {
        this.main_facility_stop_hour = main_facility_stop_hour;

    }

    public void realmSet$maintenance_unit(MaintenanceUnit maintenance_unit) {
        this.maintenance_unit = maintenance_unit;

    }

    /**
     * Takes a raw RealmList, so the element type is not checked when this is called.
     */
    public void realmSet$material_usages(RealmList material_usages) {
        this.material_usages = material_usages;

    }

    public void realmSet$notification_long_pause_created_at(int notification_long_pause_created_at) {
        this.notification_long_pause_created_at = notification_long_pause_created_at;

    }

    public void realmSet$notification_long_work_created_at(int notification_long_work_created_at) {
        this.notification_long_work_created_at = notification_long_work_created_at;

    }

    public void realmSet$pause_str(String pause_str) {
        this.pause_str = pause_str;

    }

    public void realmSet$pause_total_duration(int pause_total_duration) {
        this.pause_total_duration = pause_total_duration;

    }

    public void realmSet$planitem(Planitem planitem) {
        this.planitem = planitem;

    }

    public void realmSet$project(Project project) {
        this.project = project;

    }

    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;

    }

    public void realmSet$start_device_odometer(double start_device_odometer) {
        this.start_device_odometer = start_device_odometer;

    }

    public void realmSet$start_latitude(Double start_latitude) {
        this.start_latitude = start_latitude;

    }

    public void realmSet$start_longitude(Double start_longitude) {
        this.start_longitude = start_longitude;

    }

    public void realmSet$start_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;

    }

    public void realmSet$started_from_uuid(String started_from_uuid) {
        this.started_from_uuid = started_from_uuid;

    }

    public void realmSet$stop_device_odometer(double stop_device_odometer) {
        this.stop_device_odometer = stop_device_odometer;

    }

    public void realmSet$stop_latitude(Double stop_latitude) {
        this.stop_latitude = stop_latitude;

    }

    public void realmSet$stop_longitude(Double stop_longitude) {
        this.stop_longitude = stop_longitude;

    }

    public void realmSet$stop_timestamp(int stop_timestamp) {
        this.stop_timestamp = stop_timestamp;

    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;

    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;

    }

    public void realmSet$workdone_pictures(RealmList workdone_pictures) {
        this.workdone_pictures = workdone_pictures;

    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;

    }

    public void realmSet$workobject(Workobject workobject) {
        this.workobject = workobject;

    }

    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;

    }

    /**
     * Returns the field itself, the same list the material checks above iterate, so changes
     * through it affect this record.
     */
    public RealmList<MaterialUsage> getMaterialUsages() {
        return material_usages;
    }

    public RealmList<WorkdonePicture> getWorkdonePictures() {
        return workdone_pictures;
    }

}
