/*
 * Declares the accessors Realm uses for CharterJob: the shared header fields, four free-text
 * strings for the route description, additional notes and the from and to places, and links to a
 * Customer, a ClientManager and a Company.
 */
package io.realm;

import com.weldevel.core.model.ClientManager;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Customer;

public interface com_weldevel_core_model_CharterJobRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public String realmGet$route_description();
    public void realmSet$route_description(String value);
    public String realmGet$additional();
    public void realmSet$additional(String value);
    /**
     * The from and to place info are plain strings, not links to another model.
     */
    public String realmGet$from_place_info();
    public void realmSet$from_place_info(String value);
    public String realmGet$to_place_info();
    public void realmSet$to_place_info(String value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    public ClientManager realmGet$client_manager();
    public void realmSet$client_manager(ClientManager value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
}
