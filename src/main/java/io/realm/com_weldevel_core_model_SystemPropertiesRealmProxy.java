/*
 * Maps the SystemProperties model onto one row of a Realm table: a subclass whose
 * realmGet$/realmSet$ accessors read and write columns of the bound row through a ProxyState, plus
 * static helpers that build the schema, copy or update objects into a Realm, bulk insert, import
 * from JSON and make unmanaged copies. Column positions are resolved once per schema into
 * SystemPropertiesColumnInfo and every accessor and helper reads its indexes from there. Each
 * place that constructs a proxy first fills the thread-local BaseRealm.objectContext, constructs,
 * then clears it, because the proxy takes its Realm, row and column info from that context rather
 * than from constructor arguments. Copy and insert paths locate or create the row by the uuid
 * primary key, write scalar columns, record the object in a shared cache, and only then follow the
 * lastLocation link into the DeviceLocation proxy so that repeated or cyclic references reuse the
 * cached result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.weldevel.core.model.SystemProperties;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_weldevel_core_model_SystemPropertiesRealmProxy extends SystemProperties
        implements RealmObjectProxy,com_weldevel_core_model_SystemPropertiesRealmProxyInterface {

    /**
     * Column index table for SystemProperties; accessors use these longs directly so no column
     * name is looked up per read or write.
     */
    static final class SystemPropertiesColumnInfo extends ColumnInfo {
        /**
         * Each *Index field holds the position of the column with the matching name, filled by
         * addColumnDetails from the live schema and copied field by field in copy(ColumnInfo,
         * ColumnInfo).
         */
        long uuidIndex;
        long last_gps_timestampIndex;
        long last_gpssync_timestampIndex;
        long last_upsync_timestampIndex;
        long last_downsync_timestampIndex;
        long last_sync_timestampIndex;
        long location_update_attempt_countIndex;
        long current_localeIndex;
        long lastLocationIndex;
        /**
         * Highest column index of the object schema; copy and update pass it to OsObjectBuilder
         * when they build or overwrite a row.
         */
        long maxColumnIndexValue;

        SystemPropertiesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to the base class matches the nine addColumnDetails calls below and the
            // nine persisted properties in createExpectedObjectSchemaInfo; all three must change
            // together when a field is added.
            super(9);
            // The class name looked up here must equal the one registered by
            // createExpectedObjectSchemaInfo, otherwise the column lookups below would not find
            // this object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SystemProperties");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.last_gps_timestampIndex = addColumnDetails("last_gps_timestamp", "last_gps_timestamp", objectSchemaInfo);
            this.last_gpssync_timestampIndex = addColumnDetails("last_gpssync_timestamp", "last_gpssync_timestamp", objectSchemaInfo);
            this.last_upsync_timestampIndex = addColumnDetails("last_upsync_timestamp", "last_upsync_timestamp", objectSchemaInfo);
            this.last_downsync_timestampIndex = addColumnDetails("last_downsync_timestamp", "last_downsync_timestamp", objectSchemaInfo);
            this.last_sync_timestampIndex = addColumnDetails("last_sync_timestamp", "last_sync_timestamp", objectSchemaInfo);
            this.location_update_attempt_countIndex = addColumnDetails("location_update_attempt_count", "location_update_attempt_count", objectSchemaInfo);
            this.current_localeIndex = addColumnDetails("current_locale", "current_locale", objectSchemaInfo);
            this.lastLocationIndex = addColumnDetails("lastLocation", "lastLocation", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies its own state first, then
         * copy(src, this) fills the index fields of this subclass.
         */
        SystemPropertiesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh SystemPropertiesColumnInfo with the same indexes, letting the base class
         * hand out mutable or immutable snapshots.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SystemPropertiesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SystemPropertiesColumnInfo src = (SystemPropertiesColumnInfo) rawSrc;
            final SystemPropertiesColumnInfo dst = (SystemPropertiesColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.last_gps_timestampIndex = src.last_gps_timestampIndex;
            dst.last_gpssync_timestampIndex = src.last_gpssync_timestampIndex;
            dst.last_upsync_timestampIndex = src.last_upsync_timestampIndex;
            dst.last_downsync_timestampIndex = src.last_downsync_timestampIndex;
            dst.last_sync_timestampIndex = src.last_sync_timestampIndex;
            dst.location_update_attempt_countIndex = src.location_update_attempt_countIndex;
            dst.current_localeIndex = src.current_localeIndex;
            dst.lastLocationIndex = src.lastLocationIndex;
            // maxColumnIndexValue is copied along with the indexes so a copy can still size
            // OsObjectBuilder in copy and update.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the per-thread context; every accessor
     * dereferences it.
     */
    private SystemPropertiesColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the default-value flag and excluded fields;
     * accessors, equals, hashCode and the helpers all go through it.
     */
    private ProxyState<SystemProperties> proxyState;

    /**
     * The body dereferences proxyState, so it must already be set by realm$injectObjectContext
     * when this runs; the superclass constructor runs before this line, so any setter it calls
     * still sees the object as under construction.
     */
    com_weldevel_core_model_SystemPropertiesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row described by the thread-local context; the early return keeps a
     * second call from replacing the Realm and row of an already bound proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Callers fill this context with objectContext.set just before constructing a proxy and
        // clear it right after, so the values read here belong to the object being built on this
        // thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SystemPropertiesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded fields are consulted only while the object is under
        // construction, by the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // checkIfValid runs before each read so a closed or invalid Realm fails here instead of
        // inside the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * The primary key cannot change: while under construction any value, such as a field default,
     * is dropped silently; afterwards every call throws, after first checking that the Realm is
     * still valid.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Reads the stored long and narrows it to int; values written through the int setters fit, so
     * the narrowing returns them unchanged.
     */
    public int realmGet$last_gps_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_gps_timestampIndex);
    }

    /**
     * While under construction the value is written only when the context allows defaults, and
     * then through the table with the trailing true flag; after construction it is a plain checked
     * write to the bound row.
     */
    public void realmSet$last_gps_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a value assigned by the model's constructor is
            // discarded so it does not overwrite a row that already holds real data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_gps_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_gps_timestampIndex, value);
    }

    /**
     * Reads the last_gpssync_timestamp column, narrowed from long to int like the other integer
     * getters.
     */
    public int realmGet$last_gpssync_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_gpssync_timestampIndex);
    }

    /**
     * Same two-phase write as realmSet$last_gps_timestamp, applied to the last_gpssync_timestamp
     * column.
     */
    public void realmSet$last_gpssync_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_gpssync_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_gpssync_timestampIndex, value);
    }

    /**
     * Reads the last_upsync_timestamp column as an int after the validity check.
     */
    public int realmGet$last_upsync_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_upsync_timestampIndex);
    }

    /**
     * Construction-time writes go through the table with the trailing true flag and only when
     * defaults are accepted; later writes go straight to the row.
     */
    public void realmSet$last_upsync_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_upsync_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_upsync_timestampIndex, value);
    }

    /**
     * Reads the last_downsync_timestamp column as an int after the validity check.
     */
    public int realmGet$last_downsync_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_downsync_timestampIndex);
    }

    /**
     * Two-phase write for last_downsync_timestamp, identical in shape to the other integer
     * setters.
     */
    public void realmSet$last_downsync_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_downsync_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_downsync_timestampIndex, value);
    }

    /**
     * Reads the last_sync_timestamp column as an int after the validity check.
     */
    public int realmGet$last_sync_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_sync_timestampIndex);
    }

    /**
     * Two-phase write for last_sync_timestamp, identical in shape to the other integer setters.
     */
    public void realmSet$last_sync_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_sync_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_sync_timestampIndex, value);
    }

    /**
     * Reads the location_update_attempt_count column as an int after the validity check.
     */
    public int realmGet$location_update_attempt_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.location_update_attempt_countIndex);
    }

    /**
     * Two-phase write for location_update_attempt_count; a counter stored here is not range
     * checked beyond the int parameter type.
     */
    public void realmSet$location_update_attempt_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.location_update_attempt_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.location_update_attempt_countIndex, value);
    }

    /**
     * May return null, since current_locale is declared as a nullable string column in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$current_locale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.current_localeIndex);
    }

    /**
     * current_locale is nullable, so null is stored with setNull on both the construction path and
     * the normal path instead of being passed to setString.
     */
    public void realmSet$current_locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.current_localeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.current_localeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.current_localeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.current_localeIndex, value);
    }

    /**
     * A null link yields null; otherwise a DeviceLocation object is fetched from the Realm for the
     * linked row index, with no excluded fields.
     */
    public com.weldevel.core.model.DeviceLocation realmGet$lastLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastLocationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.DeviceLocation.class, proxyState.getRow$realm().getLink(columnInfo.lastLocationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Linking needs a managed target: an unmanaged DeviceLocation is first copied into this Realm,
     * then the link is stored as the target's row index; null clears the link.
     */
    public void realmSet$lastLocation(com.weldevel.core.model.DeviceLocation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import lists lastLocation in excludeFields when the JSON carries that key, so a
            // default assigned during construction is skipped and the JSON value set later wins.
            if (proxyState.getExcludeFields$realm().contains("lastLocation")) {
                return;
            }
            // The cast to Realm assumes the owning Realm is a typed Realm instance; copyToRealm
            // returns the managed copy whose row index is used below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastLocationIndex);
            } else {
                // checkValidObject rejects a target that cannot be linked from this proxy's Realm
                // before its row index is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastLocationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lastLocationIndex);
        } else {
            // After construction the link is written through the bound row; the target must
            // already be managed, since only the construction path copies unmanaged values in.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.lastLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the same model name used for the schema and column lookups.
     */
    public static String getSimpleClassName() {
        return "SystemProperties";
    }

    /**
     * Declares the expected table: name SystemProperties, nine persisted properties and no
     * computed ones; the flags after each type are primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SystemProperties", 9, 0);
        // uuid is the primary key and indexed but not required, so a null uuid is a legal key; the
        // lookup helpers below handle it with findFirstNull.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        // Integer columns are required, which is why the JSON importers throw when one of them is
        // explicitly null.
        builder.addPersistedProperty("last_gps_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("last_gpssync_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("last_upsync_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("last_downsync_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("last_sync_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("location_update_attempt_count", RealmFieldType.INTEGER, false, false, true);
        // current_locale is the only optional scalar column, matching the null handling in its
        // setter and in insertOrUpdate.
        builder.addPersistedProperty("current_locale", RealmFieldType.STRING, false, false, false);
        // Link to a single DeviceLocation object; the target class must be part of the same
        // schema.
        builder.addPersistedLinkProperty("lastLocation", RealmFieldType.OBJECT, "DeviceLocation");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against the given schema, which may differ from the expected one
     * in index order.
     */
    public static SystemPropertiesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SystemPropertiesColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row whose uuid matches the JSON is bound and its fields
     * overwritten; otherwise a new row is created with that uuid and the fields present in the
     * JSON are set on it.
     */
    public static SystemProperties createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com.weldevel.core.model.SystemProperties obj = null;
        if (update) {
            Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
            long pkColumnIndex = ((SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class)).uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update true and no
            // uuid key the search looks for the row whose uuid is null and, if one exists, updates
            // it without the missing-key error.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so values assigned while constructing the
                    // proxy do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Marking lastLocation as excluded stops its construction-time setter from writing a
            // default, since the JSON value is applied below.
            if (json.has("lastLocation")) {
                excludeFields.add("lastLocation");
            }
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy) realm.createObjectInternal(com.weldevel.core.model.SystemProperties.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy) realm.createObjectInternal(com.weldevel.core.model.SystemProperties.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // A new object cannot be created without a primary key, so a JSON object lacking
                // uuid fails here when no existing row was bound.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        final com_weldevel_core_model_SystemPropertiesRealmProxyInterface objProxy = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) obj;
        // A key that is absent leaves the column unchanged; a key present with null throws,
        // because the column is required; fields written before a throw remain set on obj.
        if (json.has("last_gps_timestamp")) {
            if (json.isNull("last_gps_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_gps_timestamp' to null.");
            } else {
                objProxy.realmSet$last_gps_timestamp((int) json.getInt("last_gps_timestamp"));
            }
        }
        if (json.has("last_gpssync_timestamp")) {
            if (json.isNull("last_gpssync_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_gpssync_timestamp' to null.");
            } else {
                objProxy.realmSet$last_gpssync_timestamp((int) json.getInt("last_gpssync_timestamp"));
            }
        }
        if (json.has("last_upsync_timestamp")) {
            if (json.isNull("last_upsync_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_upsync_timestamp' to null.");
            } else {
                objProxy.realmSet$last_upsync_timestamp((int) json.getInt("last_upsync_timestamp"));
            }
        }
        if (json.has("last_downsync_timestamp")) {
            if (json.isNull("last_downsync_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_downsync_timestamp' to null.");
            } else {
                objProxy.realmSet$last_downsync_timestamp((int) json.getInt("last_downsync_timestamp"));
            }
        }
        if (json.has("last_sync_timestamp")) {
            if (json.isNull("last_sync_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_sync_timestamp' to null.");
            } else {
                objProxy.realmSet$last_sync_timestamp((int) json.getInt("last_sync_timestamp"));
            }
        }
        if (json.has("location_update_attempt_count")) {
            if (json.isNull("location_update_attempt_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location_update_attempt_count' to null.");
            } else {
                objProxy.realmSet$location_update_attempt_count((int) json.getInt("location_update_attempt_count"));
            }
        }
        // Unlike the integer fields, current_locale accepts an explicit JSON null and stores null.
        if (json.has("current_locale")) {
            if (json.isNull("current_locale")) {
                objProxy.realmSet$current_locale(null);
            } else {
                objProxy.realmSet$current_locale((String) json.getString("current_locale"));
            }
        }
        // An explicit null clears the link; a nested JSON object is created or updated through the
        // DeviceLocation proxy with the same update flag and then linked.
        if (json.has("lastLocation")) {
            if (json.isNull("lastLocation")) {
                objProxy.realmSet$lastLocation(null);
            } else {
                com.weldevel.core.model.DeviceLocation lastLocationObj = com_weldevel_core_model_DeviceLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastLocation"), update);
                objProxy.realmSet$lastLocation(lastLocationObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged SystemProperties, then copies it into the Realm at
     * the end, so no row is touched if reading fails midway.
     */
    public static SystemProperties createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.weldevel.core.model.SystemProperties obj = new com.weldevel.core.model.SystemProperties();
        final com_weldevel_core_model_SystemPropertiesRealmProxyInterface objProxy = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) obj;
        // Tracks whether a uuid key was seen at all; a uuid with JSON null still counts, and the
        // check runs only after the whole object is read.
        boolean hasUuid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // Each branch peeks before reading so a JSON null can be consumed with skipValue
                // and handled separately from a real value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasUuid = true;
            } else if (name.equals("last_gps_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_gps_timestamp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // skipValue runs first so the reader has consumed the null token even though
                    // the import then fails.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_gps_timestamp' to null.");
                }
            } else if (name.equals("last_gpssync_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_gpssync_timestamp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_gpssync_timestamp' to null.");
                }
            } else if (name.equals("last_upsync_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_upsync_timestamp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_upsync_timestamp' to null.");
                }
            } else if (name.equals("last_downsync_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_downsync_timestamp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_downsync_timestamp' to null.");
                }
            } else if (name.equals("last_sync_timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_sync_timestamp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_sync_timestamp' to null.");
                }
            } else if (name.equals("location_update_attempt_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location_update_attempt_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'location_update_attempt_count' to null.");
                }
            } else if (name.equals("current_locale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$current_locale((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$current_locale(null);
                }
            } else if (name.equals("lastLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested DeviceLocation is read from the same reader, which consumes that
                    // nested object before the loop reads the next name.
                    com.weldevel.core.model.DeviceLocation lastLocationObj = com_weldevel_core_model_DeviceLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastLocation(lastLocationObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastLocation(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays; a repeated known key is applied again, so the last occurrence wins.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // copyToRealm turns the unmanaged object into a managed one; the returned object, not obj,
        // is bound to the new row.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row: sets the thread-local context with acceptDefaultValue
     * false and no excluded fields, constructs, then clears the context.
     */
    private static com_weldevel_core_model_SystemPropertiesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class), false, Collections.<String>emptyList());
        io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy obj = new io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one: an object already managed by a Realm with the
     * same path comes back unchanged, one from another thread is rejected, and anything else is
     * copied or, when update is set and the uuid exists, merged into the existing row.
     */
    public static com.weldevel.core.model.SystemProperties copyOrUpdate(Realm realm, SystemPropertiesColumnInfo columnInfo, com.weldevel.core.model.SystemProperties object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Objects are bound to the thread of their Realm, so copying across threads throws
                // before any row is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so no copy is
                // needed; a managed object from another file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts during one copy operation,
        // so an object reached twice, for example through links, yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.SystemProperties) cachedRealmObject;
        } else {
            com.weldevel.core.model.SystemProperties realmObject = null;
            // canUpdate starts as update and drops to false when no row has this uuid, so a
            // missing object is created by copy instead of updated.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
                long pkColumnIndex = columnInfo.uuidIndex;
                long rowIndex = Table.NO_MATCH;
                String value = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface) object).realmGet$uuid();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy();
                        // The bound proxy is cached before update runs, so a nested object that
                        // links back to this source resolves to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the matched row; copy creates a new row and passes update through
            // so nested DeviceLocation objects can still be merged.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the source's fields: scalars go through one OsObjectBuilder, the
     * row is created, wrapped in a proxy and cached, and the lastLocation link is set last.
     */
    public static com.weldevel.core.model.SystemProperties copy(Realm realm, SystemPropertiesColumnInfo columnInfo, com.weldevel.core.model.SystemProperties newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.SystemProperties) cachedRealmObject;
        } else {
            com_weldevel_core_model_SystemPropertiesRealmProxyInterface realmObjectSource = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) newObject;
            Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
            // maxColumnIndexValue and the import flags are handed to the builder, which collects
            // values per column index before createNewObject writes them.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields

            builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
            builder.addInteger(columnInfo.last_gps_timestampIndex, realmObjectSource.realmGet$last_gps_timestamp());
            builder.addInteger(columnInfo.last_gpssync_timestampIndex, realmObjectSource.realmGet$last_gpssync_timestamp());
            builder.addInteger(columnInfo.last_upsync_timestampIndex, realmObjectSource.realmGet$last_upsync_timestamp());
            builder.addInteger(columnInfo.last_downsync_timestampIndex, realmObjectSource.realmGet$last_downsync_timestamp());
            builder.addInteger(columnInfo.last_sync_timestampIndex, realmObjectSource.realmGet$last_sync_timestamp());
            builder.addInteger(columnInfo.location_update_attempt_countIndex, realmObjectSource.realmGet$location_update_attempt_count());
            builder.addString(columnInfo.current_localeIndex, realmObjectSource.realmGet$current_locale());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.createNewObject();
            // The proxy is bound to the new row with acceptDefaultValue false, so construction
            // does not alter the values just written by the builder.
            io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached before the link is resolved, so if the lastLocation chain leads back to
            // newObject the recursion finds this copy instead of creating another row.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            com.weldevel.core.model.DeviceLocation lastLocationObj = realmObjectSource.realmGet$lastLocation();
            if (lastLocationObj == null) {
                realmObjectCopy.realmSet$lastLocation(null);
            } else {
                // A DeviceLocation already copied in this operation is reused from the cache;
                // otherwise it is copied or updated recursively with the same update flag and
                // cache.
                com.weldevel.core.model.DeviceLocation cachelastLocation = (com.weldevel.core.model.DeviceLocation) cache.get(lastLocationObj);
                if (cachelastLocation != null) {
                    realmObjectCopy.realmSet$lastLocation(cachelastLocation);
                } else {
                    realmObjectCopy.realmSet$lastLocation(com_weldevel_core_model_DeviceLocationRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DeviceLocationRealmProxy.DeviceLocationColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.DeviceLocation.class), lastLocationObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object as a new row with native table calls and returns its row index; an object
     * already managed by a Realm at the same path returns its existing index without writing
     * anything.
     */
    public static long insert(Realm realm, com.weldevel.core.model.SystemProperties object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
        long tableNativePtr = table.getNativePtr();
        SystemPropertiesColumnInfo columnInfo = (SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid is looked up with nativeFindFirstNull, since the primary key column allows
        // null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert never overwrites: a free key gets a new row, while a key already present throws a
        // duplicate primary key exception before any other column is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is written, so a DeviceLocation insert that
        // reaches this object again reuses the row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_gps_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gps_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_gpssync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gpssync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_upsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_upsync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_downsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_downsync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_sync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_sync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.location_update_attempt_countIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$location_update_attempt_count(), false);
        String realmGet$current_locale = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$current_locale();
        // A null current_locale is simply not written, leaving the new row's default in place;
        // insertOrUpdate instead writes null explicitly because its row may already hold an older
        // value.
        if (realmGet$current_locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_localeIndex, rowIndex, realmGet$current_locale, false);
        }

        // The link is written only when lastLocation is set; an unseen DeviceLocation is inserted
        // first and its row index taken from that call.
        com.weldevel.core.model.DeviceLocation lastLocationObj = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$lastLocation();
        if (lastLocationObj != null) {
            Long cachelastLocation = cache.get(lastLocationObj);
            if (cachelastLocation == null) {
                cachelastLocation = com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, lastLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationIndex, rowIndex, cachelastLocation, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects with the same rules as the single insert; objects already present in
     * the cache are skipped, so one appearing twice in the iterator, or already reached through a
     * link, is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
        long tableNativePtr = table.getNativePtr();
        SystemPropertiesColumnInfo columnInfo = (SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.SystemProperties object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.SystemProperties) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                    // A managed object from the same Realm path is recorded with its existing row
                    // index and not rewritten.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, a uuid that already exists throws, and objects
                    // processed before it in this call stay inserted.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_gps_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gps_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_gpssync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gpssync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_upsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_upsync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_downsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_downsync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_sync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_sync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.location_update_attempt_countIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$location_update_attempt_count(), false);
                String realmGet$current_locale = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$current_locale();
                if (realmGet$current_locale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_localeIndex, rowIndex, realmGet$current_locale, false);
                }

                com.weldevel.core.model.DeviceLocation lastLocationObj = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$lastLocation();
                if (lastLocationObj != null) {
                    Long cachelastLocation = cache.get(lastLocationObj);
                    if (cachelastLocation == null) {
                        cachelastLocation = com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, lastLocationObj, cache);
                    }
                    // Links through the Table wrapper instead of the native pointer call used
                    // elsewhere; both receive the same column index, row index and linked row
                    // index.
                    table.setLink(columnInfo.lastLocationIndex, rowIndex, cachelastLocation, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same uuid is reused and overwritten instead of raising a
     * duplicate key error, and every column, including null values, is written.
     */
    public static long insertOrUpdate(Realm realm, com.weldevel.core.model.SystemProperties object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
        long tableNativePtr = table.getNativePtr();
        SystemPropertiesColumnInfo columnInfo = (SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row keeps its index and every following
        // set overwrites its columns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_gps_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gps_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_gpssync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gpssync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_upsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_upsync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_downsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_downsync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_sync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_sync_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.location_update_attempt_countIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$location_update_attempt_count(), false);
        String realmGet$current_locale = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$current_locale();
        if (realmGet$current_locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_localeIndex, rowIndex, realmGet$current_locale, false);
        } else {
            // Writing null explicitly clears any locale left from the earlier version of a reused
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.current_localeIndex, rowIndex, false);
        }

        com.weldevel.core.model.DeviceLocation lastLocationObj = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$lastLocation();
        if (lastLocationObj != null) {
            Long cachelastLocation = cache.get(lastLocationObj);
            if (cachelastLocation == null) {
                // The nested DeviceLocation is inserted or updated recursively, sharing the cache
                // so repeated targets resolve to one row index.
                cachelastLocation = com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, lastLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationIndex, rowIndex, cachelastLocation, false);
        } else {
            // A null lastLocation removes any link the reused row had before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastLocationIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; cached objects are skipped and managed objects from the same
     * Realm path are recorded by row index only.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
        long tableNativePtr = table.getNativePtr();
        SystemPropertiesColumnInfo columnInfo = (SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.SystemProperties.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.SystemProperties object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.SystemProperties) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_gps_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gps_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_gpssync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_gpssync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_upsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_upsync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_downsync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_downsync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_sync_timestampIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$last_sync_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.location_update_attempt_countIndex, rowIndex, ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$location_update_attempt_count(), false);
                String realmGet$current_locale = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$current_locale();
                if (realmGet$current_locale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_localeIndex, rowIndex, realmGet$current_locale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.current_localeIndex, rowIndex, false);
                }
                com.weldevel.core.model.DeviceLocation lastLocationObj = ((com_weldevel_core_model_SystemPropertiesRealmProxyInterface)object).realmGet$lastLocation();
                if (lastLocationObj != null) {
                    Long cachelastLocation = cache.get(lastLocationObj);
                    if (cachelastLocation == null) {
                        cachelastLocation = com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, lastLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationIndex, rowIndex, cachelastLocation, false);
                } else {
                    // As in the single form, a null lastLocation clears an existing link on a
                    // reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.lastLocationIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links; for example with maxDepth 0 the
     * scalars are copied and the nested call runs at depth 1, which exceeds 0 and returns null, so
     * the copy's lastLocation is null.
     */
    public static com.weldevel.core.model.SystemProperties createDetachedCopy(com.weldevel.core.model.SystemProperties realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one unmanaged copy per managed object together with the shallowest depth
        // at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.weldevel.core.model.SystemProperties unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.weldevel.core.model.SystemProperties();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at the same or a shallower depth is reused; one filled deeper,
            // say at depth 2 when this call is at depth 1, is refilled here and marked with the
            // smaller depth so its links reach one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.weldevel.core.model.SystemProperties)cachedObject.object;
            }
            unmanagedObject = (com.weldevel.core.model.SystemProperties)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_weldevel_core_model_SystemPropertiesRealmProxyInterface unmanagedCopy = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) unmanagedObject;
        com_weldevel_core_model_SystemPropertiesRealmProxyInterface realmSource = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) realmObject;
        // Assigning uuid on an unmanaged object stores the value; the primary key restriction in
        // realmSet$uuid applies only to managed proxies.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$last_gps_timestamp(realmSource.realmGet$last_gps_timestamp());
        unmanagedCopy.realmSet$last_gpssync_timestamp(realmSource.realmGet$last_gpssync_timestamp());
        unmanagedCopy.realmSet$last_upsync_timestamp(realmSource.realmGet$last_upsync_timestamp());
        unmanagedCopy.realmSet$last_downsync_timestamp(realmSource.realmGet$last_downsync_timestamp());
        unmanagedCopy.realmSet$last_sync_timestamp(realmSource.realmGet$last_sync_timestamp());
        unmanagedCopy.realmSet$location_update_attempt_count(realmSource.realmGet$location_update_attempt_count());
        unmanagedCopy.realmSet$current_locale(realmSource.realmGet$current_locale());

        // Deep copy of lastLocation
        unmanagedCopy.realmSet$lastLocation(com_weldevel_core_model_DeviceLocationRealmProxy.createDetachedCopy(realmSource.realmGet$lastLocation(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with the values of newObject, using an
     * OsObjectBuilder and the same cache that copyOrUpdate fills.
     */
    static com.weldevel.core.model.SystemProperties update(Realm realm, SystemPropertiesColumnInfo columnInfo, com.weldevel.core.model.SystemProperties realmObject, com.weldevel.core.model.SystemProperties newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_weldevel_core_model_SystemPropertiesRealmProxyInterface realmObjectTarget = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) realmObject;
        com_weldevel_core_model_SystemPropertiesRealmProxyInterface realmObjectSource = (com_weldevel_core_model_SystemPropertiesRealmProxyInterface) newObject;
        Table table = realm.getTable(com.weldevel.core.model.SystemProperties.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // uuid is written too, but realmObject was found by this same uuid in copyOrUpdate, so the
        // key value does not change.
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.last_gps_timestampIndex, realmObjectSource.realmGet$last_gps_timestamp());
        builder.addInteger(columnInfo.last_gpssync_timestampIndex, realmObjectSource.realmGet$last_gpssync_timestamp());
        builder.addInteger(columnInfo.last_upsync_timestampIndex, realmObjectSource.realmGet$last_upsync_timestamp());
        builder.addInteger(columnInfo.last_downsync_timestampIndex, realmObjectSource.realmGet$last_downsync_timestamp());
        builder.addInteger(columnInfo.last_sync_timestampIndex, realmObjectSource.realmGet$last_sync_timestamp());
        builder.addInteger(columnInfo.location_update_attempt_countIndex, realmObjectSource.realmGet$location_update_attempt_count());
        builder.addString(columnInfo.current_localeIndex, realmObjectSource.realmGet$current_locale());

        com.weldevel.core.model.DeviceLocation lastLocationObj = realmObjectSource.realmGet$lastLocation();
        // A null lastLocation writes null into the link column, clearing any previous link.
        if (lastLocationObj == null) {
            builder.addNull(columnInfo.lastLocationIndex);
        } else {
            com.weldevel.core.model.DeviceLocation cachelastLocation = (com.weldevel.core.model.DeviceLocation) cache.get(lastLocationObj);
            if (cachelastLocation != null) {
                builder.addObject(columnInfo.lastLocationIndex, cachelastLocation);
            } else {
                // A nested DeviceLocation not yet in the cache is copied or updated with update
                // forced to true, so an existing target row with the same key is merged rather
                // than duplicated.
                builder.addObject(columnInfo.lastLocationIndex, com_weldevel_core_model_DeviceLocationRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DeviceLocationRealmProxy.DeviceLocationColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.DeviceLocation.class), lastLocationObj, true, cache, flags));
            }
        }

        // All collected values are applied to the existing row in one step; until this call the
        // row is untouched.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists each field in braces; an invalid object prints only Invalid object instead of reading
     * its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SystemProperties = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_gps_timestamp:");
        stringBuilder.append(realmGet$last_gps_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_gpssync_timestamp:");
        stringBuilder.append(realmGet$last_gpssync_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_upsync_timestamp:");
        stringBuilder.append(realmGet$last_upsync_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_downsync_timestamp:");
        stringBuilder.append(realmGet$last_downsync_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_sync_timestamp:");
        stringBuilder.append(realmGet$last_sync_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location_update_attempt_count:");
        stringBuilder.append(realmGet$location_update_attempt_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_locale:");
        stringBuilder.append(realmGet$current_locale() != null ? realmGet$current_locale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLocation:");
        // The link is shown only as its type name, so printing never walks into the DeviceLocation
        // or any cycle behind it.
        stringBuilder.append(realmGet$lastLocation() != null ? "DeviceLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState to the helpers, which read the owning Realm and row from it when
     * deciding whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with the usual 17 and 31 scheme, folding the
     * 64-bit index into an int; for row index 5 the fold gives 5, so two proxies for one row share
     * a hash code.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same Realm path,
     * table name and row index, even if they are separate Java objects; field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_weldevel_core_model_SystemPropertiesRealmProxy aSystemProperties = (com_weldevel_core_model_SystemPropertiesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSystemProperties.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSystemProperties.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSystemProperties.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Exposes the model's table class name as a constant, matching the name used in
     * createExpectedObjectSchemaInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SystemProperties";
    }
}
