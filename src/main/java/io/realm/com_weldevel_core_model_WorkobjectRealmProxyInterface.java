package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Crop;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.WorkobjectCategory;

/**
 * Declares the accessor pairs for the Realm proxy of a work object.
 */
public interface com_weldevel_core_model_WorkobjectRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The coordinates are primitive doubles and always hold a number.
     */
    public double realmGet$pos_lat();
    public void realmSet$pos_lat(double value);
    public double realmGet$pos_lng();
    public void realmSet$pos_lng(double value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    /**
     * The category link takes a WorkobjectCategory object, the same type whose accessors are
     * declared in their own interface.
     */
    public WorkobjectCategory realmGet$workobject_category();
    public void realmSet$workobject_category(WorkobjectCategory value);
    public String realmGet$location_address();
    public void realmSet$location_address(String value);
    public String realmGet$geostring();
    public void realmSet$geostring(String value);
    /**
     * field_size uses the boxed Double type, so unlike pos_lat and pos_lng it can be null.
     */
    public Double realmGet$field_size();
    public void realmSet$field_size(Double value);
    public Crop realmGet$crop();
    public void realmSet$crop(Crop value);
    /**
     * is_agrifield is a primitive boolean and cannot be null.
     */
    public boolean realmGet$is_agrifield();
    public void realmSet$is_agrifield(boolean value);
    public String realmGet$field_number();
    public void realmSet$field_number(String value);
    public String realmGet$massive_number();
    public void realmSet$massive_number(String value);
    /**
     * Customer is the last of the four object-typed pairs, after company, workobject_category and
     * crop.
     */
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    /**
     * crop_name is a separate String field alongside the crop object link.
     */
    public String realmGet$crop_name();
    public void realmSet$crop_name(String value);
}
