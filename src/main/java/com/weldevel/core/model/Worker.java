/*
 * Holds a worker's stored record as a Realm object: sync fields (uuid, id, timestamp, deleted and
 * archived flags), name and login data, links to company, facility and department, a role string
 * and GPS settings. The constructor sets defaults through the realmSet$ accessors, and the logic
 * methods read fields through realmGet$ so they also work on a Realm proxy. hasRole splits a
 * comma-separated request and checks each name against rolestring through containsRole.
 * getFullname and toJson build a display name and a JSON string from the same accessors.
 */
package com.weldevel.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldevel.core.helper.LogHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Worker extends RealmObject implements RoleInfo, com_weldevel_core_model_WorkerRealmProxyInterface {

    /**
     * Realm primary key, so two workers cannot share a uuid in one Realm; the indexed id below is
     * not enforced as unique.
     */
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;


    public String firstname;
    public String lastname;
    public String username;
    public String password_md5;
    public Company company;
    public Facility facility;

    public String apikey;

    @Ignore
    public String factory_pin;
    @Ignore
    public String factory_nfc;
    @Ignore
    public String factory_rfid;

    /**
     * Role names that containsRole splits on any run of characters other than letters, digits,
     * underscore, dot and hyphen, so commas, spaces or brackets all act as separators.
     */
    public String rolestring;

    public Department department_obj;

    //GPS Tracking
    public int gps_tracking_interval;
    public boolean gps_required;


    public Worker() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are set through realmSet$ rather than by plain assignment so that a proxy
        // subclass, which overrides these accessors, receives them too.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$gps_tracking_interval(15);
        realmSet$gps_required(false);
    }

    /**
     * An argument exactly equal to ROLE_USER passes even without a role string. Any other argument
     * is split on commas, and each trimmed name is tested in order, returning true at the first
     * match. Example: rolestring "ROLE_ADMIN ROLE_DRIVER" with role "ROLE_X, ROLE_DRIVER" fails on
     * ROLE_X, then matches ROLE_DRIVER. A null role throws NullPointerException.
     */
    @Override
    public boolean hasRole(String role) {
        if (role.equals("ROLE_USER")) {
            return true;
        }

        String[] rstrs = role.split(",");
        for(String currentRole : rstrs) {
            // With a null rolestring every name is skipped and the method falls through to false.
            if (realmGet$rolestring() != null) {
                if (containsRole(realmGet$rolestring(), currentRole.trim())) {
                    LogHelper.d("ROLES", "currentRole " + currentRole + ", FOUND");
                    return true;
                } else {
                    LogHelper.d("ROLES", "currentRole " + currentRole + ", NOTFOUND");
                }
            }
        }
        LogHelper.d("ROLES", "currentRole on returning false");
        return false;
    }

    /**
     * Matches whole tokens only, so ROLE_ADMIN does not match inside ROLE_ADMINISTRATOR.
     */
    private static boolean containsRole(String roles, String wanted) {
        // split keeps a leading empty token when roles starts with a separator: "[ROLE_A]" yields
        // "" and "ROLE_A". An empty wanted name is therefore rejected here, before it could match
        // that token.
        if (wanted.isEmpty()) {
            return false;
        }
        for (String token : roles.split("[^\\w.\\-]+")) {
            if (token.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins first and last name with one space and drops a missing part. For example, firstname
     * "Ana" with lastname null gives "Ana", and both null give an empty string, so the result is
     * never null.
     */
    public String getFullname() {
        if(realmGet$firstname() == null && realmGet$lastname() == null) {
            return "";
        }
        if(realmGet$lastname() == null) {
            return realmGet$firstname();
        }
        if(realmGet$firstname() == null) {
            return realmGet$lastname();
        }
        return realmGet$firstname() + " " + realmGet$lastname();
    }

    /**
     * Writes only the identity, name, login and company values below; facility, department,
     * rolestring, GPS settings and the factory_* fields are left out. Null strings become JSON
     * nulls.
     */
    public String toJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("uuid", this.realmGet$uuid());
        obj.addProperty("id", this.realmGet$id());
        obj.addProperty("updated_at_timestamp", this.realmGet$updated_at_timestamp());
        obj.addProperty("is_deleted", this.realmGet$is_deleted());
        obj.addProperty("is_archived", this.realmGet$is_archived());
        obj.addProperty("firstname", this.realmGet$firstname());
        obj.addProperty("lastname", this.realmGet$lastname());
        obj.addProperty("username", this.realmGet$username());
        obj.addProperty("password_md5", this.realmGet$password_md5());
        obj.addProperty("apikey", this.realmGet$apikey());
        // Company is turned into a JSON tree by a default Gson instance, so its fields are
        // serialized by reflection.
        obj.add("company", new Gson().toJsonTree(this.realmGet$company()));
        return obj.toString();
    }

    /**
     * Getter and Setter
     */

    @Override
    public java.lang.String realmGet$password_md5() {
        // Plain field read. On a managed object, Realm's proxy subclass overrides this accessor to
        // read the stored value, which is why the methods above call realmGet$ instead of using
        // the field.
        return password_md5;
    }

    @Override
    public void realmSet$password_md5(java.lang.String password_md5) {
        this.password_md5 = password_md5;
    }

    @Override
    public java.lang.String realmGet$firstname() {
        return firstname;
    }

    @Override
    public void realmSet$firstname(java.lang.String firstname) {
        this.firstname = firstname;
    }

    @Override
    public java.lang.String realmGet$lastname() {
        return lastname;
    }

    @Override
    public void realmSet$lastname(java.lang.String lastname) {
        this.lastname = lastname;
    }

    @Override
    public java.lang.String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(java.lang.String username) {
        this.username = username;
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
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public Facility realmGet$facility() {
        return facility;
    }

    @Override
    public void realmSet$facility(Facility facility) {
        this.facility = facility;
    }

    @Override
    public java.lang.String realmGet$apikey() {
        return apikey;
    }

    @Override
    public void realmSet$apikey(java.lang.String apikey) {
        this.apikey = apikey;
    }

    @Override
    public java.lang.String realmGet$rolestring() {
        return rolestring;
    }

    @Override
    public void realmSet$rolestring(java.lang.String rolestring) {
        this.rolestring = rolestring;
    }

    @Override
    public Department realmGet$department_obj() {
        return department_obj;
    }

    @Override
    public void realmSet$department_obj(Department department_obj) {
        this.department_obj = department_obj;
    }

    @Override
    public int realmGet$gps_tracking_interval() {
        return gps_tracking_interval;
    }

    @Override
    public void realmSet$gps_tracking_interval(int gps_tracking_interval) {
        this.gps_tracking_interval = gps_tracking_interval;
    }

    @Override
    public boolean realmGet$gps_required() {
        return gps_required;
    }

    @Override
    public void realmSet$gps_required(boolean gps_required) {
        this.gps_required = gps_required;
    }
}
