/*
 * Stores one worker's preferences as a Realm object linked to a Worker and a Device: dialog and
 * notification switches, geofencing options, folder and list layout values, and several int
 * timestamps. The constructor sets every default through the realmSet$ accessors. List sort order
 * is kept per attribute type in the JSON string list_sort_config_json. getListSortOrderMap decodes
 * it, getListSortOrderForAttributeType looks up one entry and falls back to list_sort_order, and
 * setListSortOrderForAttributeType decodes, updates and writes the whole string back. The other
 * methods are plain accessors that Realm's proxy subclass overrides.
 */
package com.weldevel.core.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;

/**
 * The settings which a worker has chosen
 */
@Getter
@Setter
public class WorkerProperties extends RealmObject implements com_weldevel_core_model_WorkerPropertiesRealmProxyInterface {

    /**
     * Realm primary key. Unlike Worker, this class has no is_archived field, only is_deleted.
     */
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;

    public Worker worker;

    public boolean show_motohour_dialog;
    public boolean show_kilometer_dialog;
    public boolean show_fuel_dialog;
    public boolean show_additional_dialog;

    /**
     * Unlike the four dialog flags above, this one defaults to false in the constructor.
     */
    public boolean show_distance_reported_dialog;

    public boolean allow_rosteritem_notification;
    public boolean allow_overduration_notification;
    public boolean allow_long_pause_notification;
    public boolean allow_plan_arrival_notification;

    public boolean geofencing_schedule_start_stop;
    public boolean geofencing_ask;

    //Objects
    public Device device;

    //General
    public int last_access_timestamp;
    public int last_device_login_timestamp;
    public int folder_size;

    //List
    public String list_sort_config_json;
    /**
     * list_sort_config_json above holds a JSON object from attribute type id to sort order, such
     * as {"3":1}. list_sort_order is the value used for any id missing from it.
     */
    public int list_sort_order;
    public int folder_column_count;
    public boolean use_personal_folder_layout;
    public boolean use_list_relations;

    //WorkerListView
    public int plan_and_schedule_display_order;

    //updates
    public int last_plan_and_roster_update_timestamp;

    public WorkerProperties() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ so that a proxy subclass receives them.
        // list_sort_config_json, device and worker are not set and stay null, so a new object
        // takes every attribute type's sort order from list_sort_order, which is 0.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);

        realmSet$last_access_timestamp(0);
        realmSet$last_device_login_timestamp(0);

        realmSet$list_sort_order(0);
        realmSet$folder_size(0);

        // Every dialog except the distance-reported one starts enabled.
        realmSet$show_motohour_dialog(true);
        realmSet$show_kilometer_dialog(true);
        realmSet$show_fuel_dialog(true);
        realmSet$show_additional_dialog(true);
        realmSet$show_distance_reported_dialog(false);

        // Every notification kind starts allowed, and both geofencing options start off.
        realmSet$allow_rosteritem_notification(true);
        realmSet$allow_overduration_notification(true);
        realmSet$allow_long_pause_notification(true);
        realmSet$allow_plan_arrival_notification(true);

        realmSet$geofencing_schedule_start_stop(false);
        realmSet$geofencing_ask(false);

        // Two folder columns, personal folder layout off and list relations on by default.
        realmSet$folder_column_count(2);
        realmSet$use_personal_folder_layout(false);
        realmSet$use_list_relations(true);    //default = true

        // plan_and_schedule_display_order starts at 1, while the other int fields start at 0 or 2.
        realmSet$plan_and_schedule_display_order(1);
        realmSet$last_plan_and_roster_update_timestamp(0);
    }


    /**
     * Decodes list_sort_config_json into a new map on each call. A null string, or any exception
     * thrown while parsing or casting, gives an empty HashMap. A returned map is its own object,
     * so changing it does not touch the stored JSON until setListSortOrderForAttributeType writes
     * it back.
     */
    public Map<Integer, Integer> getListSortOrderMap() {
        if (realmGet$list_sort_config_json() != null) {
            try {
                // The TypeToken carries the Integer key and value types, so Gson turns a JSON key
                // such as "3" back into the Integer 3 rather than leaving it as a string.
                Type type = new TypeToken<Map<Integer,Integer>>(){}.getType();
                return (HashMap<Integer, Integer>) new Gson().fromJson(realmGet$list_sort_config_json(), type);
            } catch (Exception ignored) {

            }
        }
        return new HashMap<>();
    }

    /**
     * Parses the JSON again on every call. Example: with stored {"3":1} and list_sort_order 0,
     * attribute type 3 gives 1 and attribute type 5 falls back to 0.
     */
    public int getListSortOrderForAttributeType(int attribute_type_id) {
        Map<Integer, Integer> sortMap = this.getListSortOrderMap();
        if (sortMap.containsKey(attribute_type_id)) {
            return sortMap.get(attribute_type_id);
        }
        return this.realmGet$list_sort_order();
    }

    /**
     * Read-modify-write: decodes the current map, puts the entry (replacing any old value for that
     * id) and stores the whole map re-encoded. Starting from null JSON, the call (3, 1) stores
     * {"3":1}. If the stored text cannot be parsed, it is replaced by a map that holds only this
     * entry. On a managed object this must run inside a Realm write transaction.
     */
    public void setListSortOrderForAttributeType(int attribute_type_id, int sort_order) {
        Map<Integer, Integer> sortMap = this.getListSortOrderMap();
        sortMap.put(attribute_type_id, sort_order);
        this.realmSet$list_sort_config_json( new GsonBuilder().create().toJson(sortMap) );
    }

    /**
     * Getter and Setter
     */


    @Override
    public Device realmGet$device() {
        // Plain field read; on a managed object, Realm's proxy subclass overrides this to read the
        // stored link.
        return device;
    }

    @Override
    public void realmSet$device(Device device) {
        this.device = device;
    }

    @Override
    public java.lang.String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public int realmGet$last_access_timestamp() {
        return last_access_timestamp;
    }

    @Override
    public void realmSet$last_access_timestamp(int last_access_timestamp) {
        this.last_access_timestamp = last_access_timestamp;
    }

    @Override
    public int realmGet$last_device_login_timestamp() {
        return last_device_login_timestamp;
    }

    @Override
    public void realmSet$last_device_login_timestamp(int last_device_login_timestamp) {
        this.last_device_login_timestamp = last_device_login_timestamp;
    }

    @Override
    public int realmGet$list_sort_order() {
        return list_sort_order;
    }

    @Override
    public void realmSet$list_sort_order(int list_sort_order) {
        this.list_sort_order = list_sort_order;
    }

    @Override
    public int realmGet$folder_size() {
        return folder_size;
    }

    @Override
    public void realmSet$folder_size(int folder_size) {
        this.folder_size = folder_size;
    }

    @Override
    public boolean realmGet$show_motohour_dialog() {
        return show_motohour_dialog;
    }

    @Override
    public void realmSet$show_motohour_dialog(boolean show_motohour_dialog) {
        this.show_motohour_dialog = show_motohour_dialog;
    }

    @Override
    public boolean realmGet$show_kilometer_dialog() {
        return show_kilometer_dialog;
    }

    @Override
    public void realmSet$show_kilometer_dialog(boolean show_kilometer_dialog) {
        this.show_kilometer_dialog = show_kilometer_dialog;
    }

    @Override
    public boolean realmGet$show_fuel_dialog() {
        return show_fuel_dialog;
    }

    @Override
    public void realmSet$show_fuel_dialog(boolean show_fuel_dialog) {
        this.show_fuel_dialog = show_fuel_dialog;
    }

    @Override
    public boolean realmGet$show_additional_dialog() {
        return show_additional_dialog;
    }

    @Override
    public void realmSet$show_additional_dialog(boolean show_additional_dialog) {
        this.show_additional_dialog = show_additional_dialog;
    }

    @Override
    public boolean realmGet$show_distance_reported_dialog() {
        return show_distance_reported_dialog;
    }

    @Override
    public void realmSet$show_distance_reported_dialog(boolean show_distance_reported_dialog) {
        this.show_distance_reported_dialog = show_distance_reported_dialog;
    }

    @Override
    public boolean realmGet$allow_rosteritem_notification() {
        return allow_rosteritem_notification;
    }

    @Override
    public void realmSet$allow_rosteritem_notification(boolean allow_rosteritem_notification) {
        this.allow_rosteritem_notification = allow_rosteritem_notification;
    }

    @Override
    public boolean realmGet$allow_overduration_notification() {
        return allow_overduration_notification;
    }

    @Override
    public void realmSet$allow_overduration_notification(boolean allow_overduration_notification) {
        this.allow_overduration_notification = allow_overduration_notification;
    }

    @Override
    public boolean realmGet$allow_long_pause_notification() {
        return allow_long_pause_notification;
    }

    @Override
    public void realmSet$allow_long_pause_notification(boolean allow_long_pause_notification) {
        this.allow_long_pause_notification = allow_long_pause_notification;
    }

    @Override
    public boolean realmGet$allow_plan_arrival_notification() {
        return allow_plan_arrival_notification;
    }

    @Override
    public void realmSet$allow_plan_arrival_notification(boolean allow_plan_arrival_notification) {
        this.allow_plan_arrival_notification = allow_plan_arrival_notification;
    }

    @Override
    public boolean realmGet$geofencing_schedule_start_stop() {
        return geofencing_schedule_start_stop;
    }

    @Override
    public void realmSet$geofencing_schedule_start_stop(boolean geofencing_schedule_start_stop) {
        this.geofencing_schedule_start_stop = geofencing_schedule_start_stop;
    }

    @Override
    public boolean realmGet$geofencing_ask() {
        return geofencing_ask;
    }

    @Override
    public void realmSet$geofencing_ask(boolean geofencing_ask) {
        this.geofencing_ask = geofencing_ask;
    }

    @Override
    public java.lang.String realmGet$list_sort_config_json() {
        return list_sort_config_json;
    }

    @Override
    public void realmSet$list_sort_config_json(java.lang.String list_sort_config_json) {
        this.list_sort_config_json = list_sort_config_json;
    }

    @Override
    public int realmGet$folder_column_count() {
        return folder_column_count;
    }

    @Override
    public void realmSet$folder_column_count(int folder_column_count) {
        this.folder_column_count = folder_column_count;
    }

    @Override
    public boolean realmGet$use_personal_folder_layout() {
        return use_personal_folder_layout;
    }

    @Override
    public void realmSet$use_personal_folder_layout(boolean use_personal_folder_layout) {
        this.use_personal_folder_layout = use_personal_folder_layout;
    }

    @Override
    public boolean realmGet$use_list_relations() {
        return use_list_relations;
    }

    @Override
    public void realmSet$use_list_relations(boolean use_list_relations) {
        this.use_list_relations = use_list_relations;
    }

    @Override
    public int realmGet$plan_and_schedule_display_order() {
        return plan_and_schedule_display_order;
    }

    @Override
    public void realmSet$plan_and_schedule_display_order(int plan_and_schedule_display_order) {
        this.plan_and_schedule_display_order = plan_and_schedule_display_order;
    }

    @Override
    public int realmGet$last_plan_and_roster_update_timestamp() {
        return last_plan_and_roster_update_timestamp;
    }

    @Override
    public void realmSet$last_plan_and_roster_update_timestamp(int last_plan_and_roster_update_timestamp) {
        this.last_plan_and_roster_update_timestamp = last_plan_and_roster_update_timestamp;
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
