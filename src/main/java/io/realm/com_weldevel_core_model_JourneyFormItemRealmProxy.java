/*
 * Backs the JourneyFormItem model with a row in a Realm table: a proxy reads and writes the
 * object's 19 columns through a row handle, and static helpers move whole objects into and out of
 * that table. JourneyFormItemColumnInfo resolves each field's column index once per schema, and
 * every accessor and bulk routine reaches columns through it. A proxy is bound to its row only
 * through the thread-local object context, so callers set that context, construct the proxy, then
 * clear the context, in that order. Objects enter the table from JSON objects, JSON streams,
 * copy/copyOrUpdate/update, insert or insertOrUpdate, all of which share a per-operation cache
 * keyed by source object so that shared and cyclic links resolve to one row. createDetachedCopy
 * goes the other way and builds plain, depth-limited copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * Extends the model so a managed object can be used wherever a JourneyFormItem is expected; each
 * overridden realmGet$ and realmSet$ here goes to the bound table row rather than to Java fields,
 * while the static members work on the JourneyFormItem table as a whole and take the Realm as an
 * argument.
 */
public class com_weldevel_core_model_JourneyFormItemRealmProxy extends com.weldevel.core.model.JourneyFormItem
    implements RealmObjectProxy, com_weldevel_core_model_JourneyFormItemRealmProxyInterface {

    /**
     * Caches the native column index of each persisted field plus the highest column index, so
     * accessors never look columns up by name at call time; a proxy takes its instance from the
     * object context, and the static helpers fetch theirs from the Realm schema.
     */
    static final class JourneyFormItemColumnInfo extends ColumnInfo {
        /**
         * Primary key column; createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate all search it to decide whether a JourneyFormItem with a given uuid
         * already exists.
         */
        long uuidIndex;
        long idIndex;
        long updated_at_timestampIndex;
        long is_deletedIndex;
        long is_archivedIndex;
        long start_timestampIndex;
        long stop_timestampIndex;
        /**
         * From here through charter_jobIndex the columns are links: each cell holds the row index
         * of a row in the TripRoute, JourneyForm, Worktype or CharterJob table rather than a
         * value.
         */
        long trip_routeIndex;
        long journey_formIndex;
        long worktypeIndex;
        long charter_jobIndex;
        long planned_mileageIndex;
        long reported_mileageIndex;
        long station_pole_numberIndex;
        long display_orderIndex;
        long pre_sold_seatsIndex;
        long device_odometer_startIndex;
        long device_odometer_stopIndex;
        long route_descriptionIndex;
        /**
         * Highest column index reported by the schema; copy and update size their OsObjectBuilder
         * with it, so it has to stay in step with the per-field indices when the schema changes.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field's column by name from the JourneyFormItem entry of the schema;
         * super(19) is the column count and matches the 19 addColumnDetails calls below and the 19
         * properties declared in createExpectedObjectSchemaInfo, so adding a field means changing
         * all three places and the copy method.
         */
        JourneyFormItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JourneyFormItem");
            // Java field name and internal column name are the same string for every field here;
            // addColumnDetails records the pair and returns the column's index in this schema.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.updated_at_timestampIndex = addColumnDetails("updated_at_timestamp", "updated_at_timestamp", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.is_archivedIndex = addColumnDetails("is_archived", "is_archived", objectSchemaInfo);
            this.start_timestampIndex = addColumnDetails("start_timestamp", "start_timestamp", objectSchemaInfo);
            this.stop_timestampIndex = addColumnDetails("stop_timestamp", "stop_timestamp", objectSchemaInfo);
            this.trip_routeIndex = addColumnDetails("trip_route", "trip_route", objectSchemaInfo);
            this.journey_formIndex = addColumnDetails("journey_form", "journey_form", objectSchemaInfo);
            this.worktypeIndex = addColumnDetails("worktype", "worktype", objectSchemaInfo);
            this.charter_jobIndex = addColumnDetails("charter_job", "charter_job", objectSchemaInfo);
            this.planned_mileageIndex = addColumnDetails("planned_mileage", "planned_mileage", objectSchemaInfo);
            this.reported_mileageIndex = addColumnDetails("reported_mileage", "reported_mileage", objectSchemaInfo);
            this.station_pole_numberIndex = addColumnDetails("station_pole_number", "station_pole_number", objectSchemaInfo);
            this.display_orderIndex = addColumnDetails("display_order", "display_order", objectSchemaInfo);
            this.pre_sold_seatsIndex = addColumnDetails("pre_sold_seats", "pre_sold_seats", objectSchemaInfo);
            this.device_odometer_startIndex = addColumnDetails("device_odometer_start", "device_odometer_start", objectSchemaInfo);
            this.device_odometer_stopIndex = addColumnDetails("device_odometer_stop", "device_odometer_stop", objectSchemaInfo);
            this.route_descriptionIndex = addColumnDetails("route_description", "route_description", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean): the base class copies its own state with
         * the requested mutability, then copy(src, this) brings over the 20 long fields this
         * subclass adds.
         */
        JourneyFormItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance, so changing the indices of the copy does not touch this
            // one; the mutable flag is passed straight to the base class.
            return new JourneyFormItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume JourneyFormItemColumnInfo arguments; any other ColumnInfo subclass
            // makes this method throw ClassCastException.
            final JourneyFormItemColumnInfo src = (JourneyFormItemColumnInfo) rawSrc;
            final JourneyFormItemColumnInfo dst = (JourneyFormItemColumnInfo) rawDst;
            // Every index field has to appear in this list; in a freshly built copy a field left
            // out would stay 0 and the accessors using that copy would address column 0 instead of
            // the intended one.
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.updated_at_timestampIndex = src.updated_at_timestampIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.is_archivedIndex = src.is_archivedIndex;
            dst.start_timestampIndex = src.start_timestampIndex;
            dst.stop_timestampIndex = src.stop_timestampIndex;
            dst.trip_routeIndex = src.trip_routeIndex;
            dst.journey_formIndex = src.journey_formIndex;
            dst.worktypeIndex = src.worktypeIndex;
            dst.charter_jobIndex = src.charter_jobIndex;
            dst.planned_mileageIndex = src.planned_mileageIndex;
            dst.reported_mileageIndex = src.reported_mileageIndex;
            dst.station_pole_numberIndex = src.station_pole_numberIndex;
            dst.display_orderIndex = src.display_orderIndex;
            dst.pre_sold_seatsIndex = src.pre_sold_seatsIndex;
            dst.device_odometer_startIndex = src.device_odometer_startIndex;
            dst.device_odometer_stopIndex = src.device_odometer_stopIndex;
            dst.route_descriptionIndex = src.route_descriptionIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * describing the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column map taken from the object context in realm$injectObjectContext; every accessor reads
     * it, so it must be set before the first get or set call.
     */
    private JourneyFormItemColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy; it stays null until realm$injectObjectContext fills it.
     */
    private ProxyState<com.weldevel.core.model.JourneyFormItem> proxyState;

    /**
     * proxyState must already be filled by realm$injectObjectContext when this body runs,
     * otherwise the call below throws NullPointerException; ending the construction phase here is
     * what moves the setters from their construction branch to direct row writes.
     */
    com_weldevel_core_model_JourneyFormItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy already bound to a row keeps that binding and
        // its column map.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that callers fill with objectContext.set just before
        // creating a proxy; each value is copied into proxyState here, which is why callers may
        // clear the context as soon as the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (JourneyFormItemColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.weldevel.core.model.JourneyFormItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // newProxyInstance and the code paths that wrap an existing row pass false, so wrapping a
        // row does not overwrite what it stores.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link setters check this list during construction and skip any field named in it;
        // createOrUpdateUsingJsonObject puts the link fields present in its JSON here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Each accessor calls checkIfValid on the owning Realm before touching the row, so misuse
        // of the Realm shows up at the call instead of in the native row read.
        proxyState.getRealm$realm().checkIfValid();
        // uuid is declared nullable in the schema, so this getter can return null, and the primary
        // key lookups elsewhere in this class search for a null key with findFirstNull.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // During construction the key was already given to the row when it was created, so the
        // assignment is dropped; after construction every call throws RealmException, even when
        // the value equals the stored uuid.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // Validity is checked first, so on an unusable Realm that error is reported rather
            // than the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The INTEGER column stores a 64-bit value and the cast keeps only its low 32 bits, so a
        // stored 4294967301 (2^32 + 5) reads back through this getter as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is under construction a value is written only if the context accepted
        // default values; with acceptDefaultValue false the call returns and the row keeps its
        // stored id.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row index and true as the last argument, which
            // marks the write as a default value, unlike the plain row setter used once
            // construction has finished.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the int is widened to long and written straight to the row's id
        // column.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$updated_at_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Read with the same int cast as id, so only the low 32 bits of the stored value come back
        // through this proxy.
        return (int) proxyState.getRow$realm().getLong(columnInfo.updated_at_timestampIndex);
    }

    @Override
    public void realmSet$updated_at_timestamp(int value) {
        // Same construction rule as setId: while the proxy is built the value is written only when
        // defaults are accepted, and then flagged as a default write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_at_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_at_timestampIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // is_deleted is a required BOOLEAN column, so there is no null case and the getter returns
        // a primitive.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    @Override
    public void realmSet$is_deleted(boolean value) {
        // A flag set while the proxy is being built is stored only when the context accepts
        // default values; otherwise the stored flag stays as it is.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the flag is written directly; the column is indexed in the schema,
        // and the native layer maintains that index on write.
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_archived() {
        proxyState.getRealm$realm().checkIfValid();
        // Required, indexed BOOLEAN like is_deleted; the getter has no null state to handle.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_archivedIndex);
    }

    @Override
    public void realmSet$is_archived(boolean value) {
        // Same construction-phase rule as the other primitive setters; after construction the
        // value goes straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_archivedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_archivedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$start_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as id; start_timestamp and stop_timestamp are separate required
        // columns and nothing in these accessors checks one against the other.
        return (int) proxyState.getRow$realm().getLong(columnInfo.start_timestampIndex);
    }

    @Override
    public void realmSet$start_timestamp(int value) {
        // During construction the value is stored only when defaults are accepted, with the
        // default flag set on the table write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.start_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.start_timestampIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stop_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Read with the int cast; unlike start_timestamp this column is not indexed in the schema.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stop_timestampIndex);
    }

    @Override
    public void realmSet$stop_timestamp(int value) {
        // Follows the same construction rule as start_timestamp; the direct write after
        // construction uses the row setter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stop_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stop_timestampIndex, value);
    }

    @Override
    public com.weldevel.core.model.TripRoute realmGet$trip_route() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is tested first so an empty link returns null instead of asking the Realm for
        // a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.trip_routeIndex)) {
            return null;
        }
        // Wraps the linked row index as a TripRoute; false means no default values are applied and
        // the empty list excludes no fields, so the target row is read exactly as stored.
        return proxyState.getRealm$realm().get(com.weldevel.core.model.TripRoute.class, proxyState.getRow$realm().getLink(columnInfo.trip_routeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$trip_route(com.weldevel.core.model.TripRoute value) {
        // During construction the link is written only if defaults are accepted and trip_route is
        // not excluded; createOrUpdateUsingJsonObject excludes it when its JSON has trip_route, so
        // a link set while the object is built does not copy an object into the Realm that the
        // JSON is about to replace.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trip_route")) {
                return;
            }
            // An unmanaged TripRoute is first copied into this Realm with copyToRealm, because a
            // link needs the target's row index and only a managed object has one; the cast
            // assumes this proxy's Realm is a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.trip_routeIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link cell stores the target's row index, read from the target proxy's own
                // row, and the default flag is set because this is the construction path.
                row.getTable().setLink(columnInfo.trip_routeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction there is no copyToRealm step: the value is validated by
        // checkValidObject and then cast to RealmObjectProxy to read its row index, so it is
        // expected to be a managed object already.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null clears the link in this row; the TripRoute row it pointed to is left in its
            // table.
            proxyState.getRow$realm().nullifyLink(columnInfo.trip_routeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.trip_routeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public com.weldevel.core.model.JourneyForm realmGet$journey_form() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as trip_route: an empty link gives null, otherwise the JourneyForm row is
        // wrapped as stored.
        if (proxyState.getRow$realm().isNullLink(columnInfo.journey_formIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.JourneyForm.class, proxyState.getRow$realm().getLink(columnInfo.journey_formIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$journey_form(com.weldevel.core.model.JourneyForm value) {
        // Same rules as realmSet$trip_route: construction writes depend on acceptDefaultValue and
        // the excluded list, and an unmanaged value is copied into the Realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("journey_form")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.journey_formIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.journey_formIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction a non-null value must already be a managed object, since its row
        // index is read through the RealmObjectProxy cast; null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.journey_formIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.journey_formIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public com.weldevel.core.model.Worktype realmGet$worktype() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null; otherwise the Worktype row index from the link cell is
        // wrapped without defaults.
        if (proxyState.getRow$realm().isNullLink(columnInfo.worktypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Worktype.class, proxyState.getRow$realm().getLink(columnInfo.worktypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$worktype(com.weldevel.core.model.Worktype value) {
        // During construction the worktype link is skipped when defaults are rejected or when
        // worktype is in the excluded list built from JSON keys.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("worktype")) {
                return;
            }
            // Copying an unmanaged Worktype here can add a new Worktype row to the Realm as a side
            // effect of setting this link.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.worktypeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.worktypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // The direct-write path validates the target and stores its row index; null nullifies the
        // link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.worktypeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.worktypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public com.weldevel.core.model.CharterJob realmGet$charter_job() {
        proxyState.getRealm$realm().checkIfValid();
        // Same empty-link test as the other link getters; a CharterJob is only built when the link
        // cell is set.
        if (proxyState.getRow$realm().isNullLink(columnInfo.charter_jobIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.CharterJob.class, proxyState.getRow$realm().getLink(columnInfo.charter_jobIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$charter_job(com.weldevel.core.model.CharterJob value) {
        // charter_job follows the same construction rules as the other three links, keyed by the
        // name charter_job in the excluded list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charter_job")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.charter_jobIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.charter_jobIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction the CharterJob must already be managed; its row index becomes the
        // link value, and null clears it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.charter_jobIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.charter_jobIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$planned_mileage() {
        proxyState.getRealm$realm().checkIfValid();
        // planned_mileage is a nullable DOUBLE, so the null test comes first and the result is
        // boxed; null means no value is stored, which is different from 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.planned_mileageIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.planned_mileageIndex);
    }

    @Override
    public void realmSet$planned_mileage(Double value) {
        // Construction rule as for the other fields; a null value becomes a null cell through
        // setNull rather than a stored 0.0.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planned_mileageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.planned_mileageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null likewise goes to setNull and any number to setDouble, unboxed
        // from the Double.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planned_mileageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.planned_mileageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$reported_mileage() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable like planned_mileage: a null cell comes back as null, anything else as a boxed
        // Double.
        if (proxyState.getRow$realm().isNull(columnInfo.reported_mileageIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.reported_mileageIndex);
    }

    @Override
    public void realmSet$reported_mileage(Double value) {
        // Writes null as a null cell both during and after construction, so reported_mileage can
        // be cleared through this setter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reported_mileageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.reported_mileageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reported_mileageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.reported_mileageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$station_pole_number() {
        proxyState.getRealm$realm().checkIfValid();
        // station_pole_number is a nullable STRING; the getter can return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.station_pole_numberIndex);
    }

    @Override
    public void realmSet$station_pole_number(String value) {
        // During construction the write happens only when defaults are accepted; null goes to
        // setNull and any other string, including an empty one, to setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.station_pole_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.station_pole_numberIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction the same null or string split is applied directly on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.station_pole_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.station_pole_numberIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$display_order() {
        proxyState.getRealm$realm().checkIfValid();
        // Required, non-indexed INTEGER read with the same int narrowing as id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.display_orderIndex);
    }

    @Override
    public void realmSet$display_order(int value) {
        // Follows the construction rule shared by the primitive setters; the value is written only
        // if defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.display_orderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.display_orderIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pre_sold_seats() {
        proxyState.getRealm$realm().checkIfValid();
        // Required INTEGER; the int cast applies here too, so only the low 32 bits of the stored
        // value are returned.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pre_sold_seatsIndex);
    }

    @Override
    public void realmSet$pre_sold_seats(int value) {
        // Construction writes are gated on acceptDefaultValue; after construction the value goes
        // straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pre_sold_seatsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pre_sold_seatsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$device_odometer_start() {
        proxyState.getRealm$realm().checkIfValid();
        // Required DOUBLE read as a primitive; unlike planned_mileage there is no null state to
        // test.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.device_odometer_startIndex);
    }

    @Override
    public void realmSet$device_odometer_start(double value) {
        // During construction the odometer value is written only when defaults are accepted, with
        // the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.device_odometer_startIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.device_odometer_startIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$device_odometer_stop() {
        proxyState.getRealm$realm().checkIfValid();
        // Same required-double read as device_odometer_start.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.device_odometer_stopIndex);
    }

    @Override
    public void realmSet$device_odometer_stop(double value) {
        // Same construction rule as device_odometer_start; afterwards the value is set directly on
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.device_odometer_stopIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.device_odometer_stopIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$route_description() {
        proxyState.getRealm$realm().checkIfValid();
        // route_description is a nullable STRING, so null is a valid result.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.route_descriptionIndex);
    }

    @Override
    public void realmSet$route_description(String value) {
        // Null is stored as a null cell and any other string with setString, both while the proxy
        // is built and afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.route_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.route_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.route_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.route_descriptionIndex, value);
        }
    }

    /**
     * Declares the 19 persisted properties in the same order as the ColumnInfo fields, with 0
     * computed properties; uuid is the only primary key, and uuid, id, updated_at_timestamp,
     * is_deleted, is_archived and start_timestamp are the indexed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JourneyFormItem", 19, 0);
        // uuid is a primary key without REQUIRED, which is why every primary key lookup in this
        // class has a separate branch for a null key.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("updated_at_timestamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("is_archived", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("start_timestamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("stop_timestamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Link properties name their target by internal class name; these four become the OBJECT
        // columns that the link accessors set and nullify.
        builder.addPersistedLinkProperty("trip_route", RealmFieldType.OBJECT, "TripRoute");
        builder.addPersistedLinkProperty("journey_form", RealmFieldType.OBJECT, "JourneyForm");
        builder.addPersistedLinkProperty("worktype", RealmFieldType.OBJECT, "Worktype");
        builder.addPersistedLinkProperty("charter_job", RealmFieldType.OBJECT, "CharterJob");
        // The nullable plain columns are planned_mileage, reported_mileage, station_pole_number
        // and route_description, matching the accessors that check for null; the others are
        // REQUIRED and their setters take primitives.
        builder.addPersistedProperty("planned_mileage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("reported_mileage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("station_pole_number", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("display_order", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pre_sold_seats", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("device_odometer_start", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("device_odometer_stop", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("route_description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new description per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map for the given schema; indices are resolved once in the
     * constructor.
     */
    public static JourneyFormItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JourneyFormItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema entry and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "JourneyFormItem";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JourneyFormItem";
    }

    public static com.weldevel.core.model.JourneyFormItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link names present in the JSON, sized for the four link fields; it is
        // passed to createObjectInternal so that link setters skip those fields while the new
        // proxy is constructed.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.weldevel.core.model.JourneyFormItem obj = null;
        // With update the row is looked up by uuid first; org.json's isNull is true both for JSON
        // null and for a missing key, so JSON without uuid searches for a row whose uuid is null.
        if (update) {
            Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
            long pkColumnIndex = ((JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class)).uuidIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // An existing row is wrapped with acceptDefaultValue false, so building the proxy
            // leaves its values alone; the finally clears the thread-local context even when
            // construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new object is created; a missing
        // uuid key then ends in IllegalArgumentException, for example with update true, no uuid in
        // the JSON and no row with a null uuid.
        if (obj == null) {
            if (json.has("trip_route")) {
                excludeFields.add("trip_route");
            }
            if (json.has("journey_form")) {
                excludeFields.add("journey_form");
            }
            if (json.has("worktype")) {
                excludeFields.add("worktype");
            }
            if (json.has("charter_job")) {
                excludeFields.add("charter_job");
            }
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // createObjectInternal creates the row with the given key and accepts
                    // defaults, so values set while the model is built are written, except for the
                    // excluded link names.
                    obj = (io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy) realm.createObjectInternal(com.weldevel.core.model.JourneyFormItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy) realm.createObjectInternal(com.weldevel.core.model.JourneyFormItem.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Fields are applied one at a time from here; a key absent from the JSON leaves that
        // column as it is, so with update true and a JSON of uuid a1 and id 5 only id changes on
        // the existing a1 row.
        final com_weldevel_core_model_JourneyFormItemRealmProxyInterface objProxy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) obj;
        if (json.has("id")) {
            // Required columns reject JSON null with IllegalArgumentException; fields this method
            // applied before the failing one are not undone by it.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, which is
                // why the method declares that exception.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("updated_at_timestamp")) {
            if (json.isNull("updated_at_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at_timestamp' to null.");
            } else {
                objProxy.realmSet$updated_at_timestamp((int) json.getInt("updated_at_timestamp"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("is_archived")) {
            if (json.isNull("is_archived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_archived' to null.");
            } else {
                objProxy.realmSet$is_archived((boolean) json.getBoolean("is_archived"));
            }
        }
        if (json.has("start_timestamp")) {
            if (json.isNull("start_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start_timestamp' to null.");
            } else {
                objProxy.realmSet$start_timestamp((int) json.getInt("start_timestamp"));
            }
        }
        if (json.has("stop_timestamp")) {
            if (json.isNull("stop_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stop_timestamp' to null.");
            } else {
                objProxy.realmSet$stop_timestamp((int) json.getInt("stop_timestamp"));
            }
        }
        // A nested object goes through its own class's createOrUpdateUsingJsonObject with the same
        // update flag, so a nested object whose key already exists can be updated rather than
        // duplicated; JSON null clears the link.
        if (json.has("trip_route")) {
            if (json.isNull("trip_route")) {
                objProxy.realmSet$trip_route(null);
            } else {
                com.weldevel.core.model.TripRoute trip_routeObj = com_weldevel_core_model_TripRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("trip_route"), update);
                objProxy.realmSet$trip_route(trip_routeObj);
            }
        }
        if (json.has("journey_form")) {
            if (json.isNull("journey_form")) {
                objProxy.realmSet$journey_form(null);
            } else {
                com.weldevel.core.model.JourneyForm journey_formObj = com_weldevel_core_model_JourneyFormRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("journey_form"), update);
                objProxy.realmSet$journey_form(journey_formObj);
            }
        }
        if (json.has("worktype")) {
            if (json.isNull("worktype")) {
                objProxy.realmSet$worktype(null);
            } else {
                com.weldevel.core.model.Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worktype"), update);
                objProxy.realmSet$worktype(worktypeObj);
            }
        }
        if (json.has("charter_job")) {
            if (json.isNull("charter_job")) {
                objProxy.realmSet$charter_job(null);
            } else {
                com.weldevel.core.model.CharterJob charter_jobObj = com_weldevel_core_model_CharterJobRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("charter_job"), update);
                objProxy.realmSet$charter_job(charter_jobObj);
            }
        }
        // Nullable doubles and strings accept JSON null and store a null cell instead of throwing.
        if (json.has("planned_mileage")) {
            if (json.isNull("planned_mileage")) {
                objProxy.realmSet$planned_mileage(null);
            } else {
                objProxy.realmSet$planned_mileage((double) json.getDouble("planned_mileage"));
            }
        }
        if (json.has("reported_mileage")) {
            if (json.isNull("reported_mileage")) {
                objProxy.realmSet$reported_mileage(null);
            } else {
                objProxy.realmSet$reported_mileage((double) json.getDouble("reported_mileage"));
            }
        }
        if (json.has("station_pole_number")) {
            if (json.isNull("station_pole_number")) {
                objProxy.realmSet$station_pole_number(null);
            } else {
                objProxy.realmSet$station_pole_number((String) json.getString("station_pole_number"));
            }
        }
        // display_order, pre_sold_seats and both odometer values are required columns, so JSON
        // null for any of them throws like it does for id.
        if (json.has("display_order")) {
            if (json.isNull("display_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'display_order' to null.");
            } else {
                objProxy.realmSet$display_order((int) json.getInt("display_order"));
            }
        }
        if (json.has("pre_sold_seats")) {
            if (json.isNull("pre_sold_seats")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pre_sold_seats' to null.");
            } else {
                objProxy.realmSet$pre_sold_seats((int) json.getInt("pre_sold_seats"));
            }
        }
        if (json.has("device_odometer_start")) {
            if (json.isNull("device_odometer_start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'device_odometer_start' to null.");
            } else {
                objProxy.realmSet$device_odometer_start((double) json.getDouble("device_odometer_start"));
            }
        }
        if (json.has("device_odometer_stop")) {
            if (json.isNull("device_odometer_stop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'device_odometer_stop' to null.");
            } else {
                objProxy.realmSet$device_odometer_stop((double) json.getDouble("device_odometer_stop"));
            }
        }
        if (json.has("route_description")) {
            if (json.isNull("route_description")) {
                objProxy.realmSet$route_description(null);
            } else {
                objProxy.realmSet$route_description((String) json.getString("route_description"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created object.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.weldevel.core.model.JourneyFormItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the name uuid is seen, even with a null value; it is only checked after
        // the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // Values are collected on a plain unmanaged model object and persisted in a single
        // copyToRealm at the end, so the stream may list uuid anywhere, including last.
        final com.weldevel.core.model.JourneyFormItem obj = new com.weldevel.core.model.JourneyFormItem();
        final com_weldevel_core_model_JourneyFormItemRealmProxyInterface objProxy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // A null uuid is accepted and kept as null; skipValue consumes the null token so
                // the reader stays aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    String tempObj = (String) reader.nextString();
                    objProxy.realmSet$uuid(tempObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // Required fields consume the null token before throwing, so the reader has
                // already moved past the rejected value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("updated_at_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at_timestamp' to null.");
                } else {
                    objProxy.realmSet$updated_at_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_archived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_archived' to null.");
                } else {
                    objProxy.realmSet$is_archived((boolean) reader.nextBoolean());
                }
            } else if (name.equals("start_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'start_timestamp' to null.");
                } else {
                    objProxy.realmSet$start_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("stop_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stop_timestamp' to null.");
                } else {
                    objProxy.realmSet$stop_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("trip_route")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trip_route(null);
                } else {
                    // The nested object is read from the same reader at its current position, and
                    // the result is set as the link on the unmanaged object.
                    com.weldevel.core.model.TripRoute trip_routeObj = com_weldevel_core_model_TripRouteRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$trip_route(trip_routeObj);
                }
            } else if (name.equals("journey_form")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$journey_form(null);
                } else {
                    com.weldevel.core.model.JourneyForm journey_formObj = com_weldevel_core_model_JourneyFormRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$journey_form(journey_formObj);
                }
            } else if (name.equals("worktype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worktype(null);
                } else {
                    com.weldevel.core.model.Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worktype(worktypeObj);
                }
            } else if (name.equals("charter_job")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$charter_job(null);
                } else {
                    com.weldevel.core.model.CharterJob charter_jobObj = com_weldevel_core_model_CharterJobRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$charter_job(charter_jobObj);
                }
            } else if (name.equals("planned_mileage")) {
                // Nullable fields test for a non-null token first; a null token is skipped and
                // stored as null instead of throwing.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$planned_mileage((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planned_mileage(null);
                }
            } else if (name.equals("reported_mileage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reported_mileage((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reported_mileage(null);
                }
            } else if (name.equals("station_pole_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$station_pole_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$station_pole_number(null);
                }
            } else if (name.equals("display_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'display_order' to null.");
                } else {
                    objProxy.realmSet$display_order((int) reader.nextInt());
                }
            } else if (name.equals("pre_sold_seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pre_sold_seats' to null.");
                } else {
                    objProxy.realmSet$pre_sold_seats((int) reader.nextInt());
                }
            } else if (name.equals("device_odometer_start")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'device_odometer_start' to null.");
                } else {
                    objProxy.realmSet$device_odometer_start((double) reader.nextDouble());
                }
            } else if (name.equals("device_odometer_stop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'device_odometer_stop' to null.");
                } else {
                    objProxy.realmSet$device_odometer_stop((double) reader.nextDouble());
                }
            } else if (name.equals("route_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$route_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$route_description(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON
                // properties are ignored without error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing uuid is reported once the whole object has
        // been consumed from the stream.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // copyToRealm stores the collected values and returns the managed copy; the unmanaged obj
        // itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    private static io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With false, setter calls during construction do not overwrite the row, and the empty
        // list excludes no link fields from that rule.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class), false, Collections.<String>emptyList());
        io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy proxyObject = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
        // Clearing the context keeps a later proxy construction on this thread from picking up
        // this row.
        objectContext.clear();
        return proxyObject;
    }

    public static com.weldevel.core.model.JourneyFormItem copyOrUpdate(Realm realm, JourneyFormItemColumnInfo columnInfo, com.weldevel.core.model.JourneyFormItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy that has a Realm is managed: one from another thread is rejected, and one
            // from the same file path is returned unchanged because it is already stored there.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different file on the same thread falls through and is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so an object
        // reached twice through links is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.JourneyFormItem) cachedRealmObject;
        } else {
            com.weldevel.core.model.JourneyFormItem realmObject = null;
            boolean canUpdate = update;
            // With update the uuid decides the path: a matching row is wrapped and overwritten
            // through update, otherwise canUpdate drops to false and copy makes a new row; a
            // source with uuid a1 updates a stored a1 row, one with b2 and no stored b2 creates a
            // row.
            if (canUpdate) {
                Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
                long pkColumnIndex = columnInfo.uuidIndex;
                String value = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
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
                        realmObject = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
                        // Caching the wrapped row before update runs lets links that lead back to
                        // this source resolve to it instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.weldevel.core.model.JourneyFormItem copy(Realm realm, JourneyFormItemColumnInfo columnInfo, com.weldevel.core.model.JourneyFormItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.JourneyFormItem) cachedRealmObject;
        } else {
            com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) newObject;
            Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
            // OsObjectBuilder gathers all plain column values, primary key included, so the row is
            // created in one step with them; the caller's import flags are passed through to it.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
            builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
            builder.addBoolean(columnInfo.is_archivedIndex, realmObjectSource.realmGet$is_archived());
            builder.addInteger(columnInfo.start_timestampIndex, realmObjectSource.realmGet$start_timestamp());
            builder.addInteger(columnInfo.stop_timestampIndex, realmObjectSource.realmGet$stop_timestamp());
            builder.addDouble(columnInfo.planned_mileageIndex, realmObjectSource.realmGet$planned_mileage());
            builder.addDouble(columnInfo.reported_mileageIndex, realmObjectSource.realmGet$reported_mileage());
            builder.addString(columnInfo.station_pole_numberIndex, realmObjectSource.realmGet$station_pole_number());
            builder.addInteger(columnInfo.display_orderIndex, realmObjectSource.realmGet$display_order());
            builder.addInteger(columnInfo.pre_sold_seatsIndex, realmObjectSource.realmGet$pre_sold_seats());
            builder.addDouble(columnInfo.device_odometer_startIndex, realmObjectSource.realmGet$device_odometer_start());
            builder.addDouble(columnInfo.device_odometer_stopIndex, realmObjectSource.realmGet$device_odometer_stop());
            builder.addString(columnInfo.route_descriptionIndex, realmObjectSource.realmGet$route_description());
            // Links are not part of the builder; they are set afterwards through the new proxy,
            // because their targets may first need copies of their own.
            UncheckedRow row = builder.createNewObject();
            // The new row is wrapped without default values, so the values just written by the
            // builder are kept.
            io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Registered before the links are copied so a cycle that leads back to newObject finds
            // realmObjectCopy in the cache instead of copying again.
            cache.put(newObject, realmObjectCopy);
            com.weldevel.core.model.TripRoute tripRouteObj = realmObjectSource.realmGet$trip_route();
            // The new proxy has finished construction, so these setter calls write straight to the
            // row; a null source link is cleared explicitly.
            if (tripRouteObj == null) {
                realmObjectCopy.realmSet$trip_route(null);
            } else {
                com.weldevel.core.model.TripRoute cachetrip_route = (com.weldevel.core.model.TripRoute) cache.get(tripRouteObj);
                if (cachetrip_route != null) {
                    realmObjectCopy.realmSet$trip_route(cachetrip_route);
                } else {
                    // An uncached target is passed to TripRoute's copyOrUpdate with the same
                    // update flag and cache, which may return an already managed TripRoute rather
                    // than a new copy.
                    realmObjectCopy.realmSet$trip_route(com_weldevel_core_model_TripRouteRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TripRouteRealmProxy.TripRouteColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.TripRoute.class), tripRouteObj, update, cache, flags));
                }
            }
            com.weldevel.core.model.JourneyForm journeyFormObj = realmObjectSource.realmGet$journey_form();
            if (journeyFormObj == null) {
                realmObjectCopy.realmSet$journey_form(null);
            } else {
                com.weldevel.core.model.JourneyForm cachejourney_form = (com.weldevel.core.model.JourneyForm) cache.get(journeyFormObj);
                if (cachejourney_form != null) {
                    realmObjectCopy.realmSet$journey_form(cachejourney_form);
                } else {
                    // journey_form follows the same steps: cached copy if present, otherwise
                    // JourneyForm's copyOrUpdate with the shared cache.
                    realmObjectCopy.realmSet$journey_form(com_weldevel_core_model_JourneyFormRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormRealmProxy.JourneyFormColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyForm.class), journeyFormObj, update, cache, flags));
                }
            }
            com.weldevel.core.model.Worktype worktypeObj = realmObjectSource.realmGet$worktype();
            if (worktypeObj == null) {
                realmObjectCopy.realmSet$worktype(null);
            } else {
                com.weldevel.core.model.Worktype cacheworktype = (com.weldevel.core.model.Worktype) cache.get(worktypeObj);
                if (cacheworktype != null) {
                    realmObjectCopy.realmSet$worktype(cacheworktype);
                } else {
                    // worktype is resolved the same way, reusing a cached managed Worktype when
                    // this operation has already copied it.
                    realmObjectCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worktype.class), worktypeObj, update, cache, flags));
                }
            }
            com.weldevel.core.model.CharterJob charter_jobObj = realmObjectSource.realmGet$charter_job();
            if (charter_jobObj == null) {
                realmObjectCopy.realmSet$charter_job(null);
            } else {
                com.weldevel.core.model.CharterJob cachecharter_job = (com.weldevel.core.model.CharterJob) cache.get(charter_jobObj);
                if (cachecharter_job != null) {
                    realmObjectCopy.realmSet$charter_job(cachecharter_job);
                } else {
                    // charter_job is the last link; once it is set, every column of the new row
                    // has been written.
                    realmObjectCopy.realmSet$charter_job(com_weldevel_core_model_CharterJobRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CharterJobRealmProxy.CharterJobColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CharterJob.class), charter_jobObj, update, cache, flags));
                }
            }
            return realmObjectCopy;
        }
    }

    public static long insert(Realm realm, com.weldevel.core.model.JourneyFormItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A managed object in the same Realm file already has a row, so its index is returned
            // and nothing is written or cached.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
        // The native table pointer lets the column writes below go straight to Table's static
        // native setters.
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        long rowIndex = Table.NO_MATCH;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface objectJourneyFormItemRealmProxyInterface = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object);
        String primaryKeyValue = objectJourneyFormItemRealmProxyInterface.realmGet$uuid();
        // The uuid is searched in the primary key column, with a separate null search when the key
        // is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert does not overwrite: a uuid that is already stored raises the duplicate primary
        // key exception, and only a missing key gets a new row created with that key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed so a link cycle back to this object
        // resolves to this row.
        cache.put(object, rowIndex);
        // The final false marks these as ordinary writes rather than default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_archived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$stop_timestamp(), false);

        com.weldevel.core.model.TripRoute trip_routeObj = objectJourneyFormItemRealmProxyInterface.realmGet$trip_route();
        // Links are written only when set; a target already in the cache reuses its row index,
        // otherwise TripRoute's insert adds it and returns the new index.
        if (trip_routeObj != null) {
            Long cachetrip_route = cache.get(trip_routeObj);
            if (cachetrip_route == null) {
                cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insert(realm, trip_routeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
        }
        com.weldevel.core.model.JourneyForm journey_formObj = objectJourneyFormItemRealmProxyInterface.realmGet$journey_form();
        if (journey_formObj != null) {
            Long cachejourney_form = cache.get(journey_formObj);
            if (cachejourney_form == null) {
                cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, journey_formObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
        }
        com.weldevel.core.model.Worktype worktypeObj = objectJourneyFormItemRealmProxyInterface.realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        }
        com.weldevel.core.model.CharterJob charter_jobObj = objectJourneyFormItemRealmProxyInterface.realmGet$charter_job();
        if (charter_jobObj != null) {
            Long cachecharter_job = cache.get(charter_jobObj);
            if (cachecharter_job == null) {
                cachecharter_job = com_weldevel_core_model_CharterJobRealmProxy.insert(realm, charter_jobObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charter_jobIndex, rowIndex, cachecharter_job, false);
        }
        // Null values of nullable fields are skipped here, since insert only writes into a row it
        // has just created.
        Double planned_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$planned_mileage();
        if (planned_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, planned_mileage, false);
        }
        Double reported_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$reported_mileage();
        if (reported_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, reported_mileage, false);
        }
        String station_pole_number = objectJourneyFormItemRealmProxyInterface.realmGet$station_pole_number();
        if (station_pole_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
        }
        // The remaining required fields are written unconditionally, with 0, false or 0.0 stored
        // when the source holds those values.
        Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$display_order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$pre_sold_seats(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_startIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_start(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_stopIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_stop(), false);
        String route_description = objectJourneyFormItemRealmProxyInterface.realmGet$route_description();
        if (route_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, route_description, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer, column map and key column are fetched once and reused for the
        // whole batch.
        Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.JourneyFormItem object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.JourneyFormItem) objects.next();
            // Objects already in the cache, such as ones inserted earlier as link targets or
            // listed twice in the iterator, are skipped, so each is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // A managed object from the same Realm file only records its existing row
                    // index, and the loop moves on.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_weldevel_core_model_JourneyFormItemRealmProxyInterface objectJourneyFormItemRealmProxyInterface = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object);
                String primaryKeyValue = objectJourneyFormItemRealmProxyInterface.realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A uuid that is already stored throws and stops the batch part way through;
                    // the objects before it have already been written by this loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_archived(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$stop_timestamp(), false);

                com.weldevel.core.model.TripRoute trip_routeObj = objectJourneyFormItemRealmProxyInterface.realmGet$trip_route();
                if (trip_routeObj != null) {
                    Long cachetrip_route = cache.get(trip_routeObj);
                    if (cachetrip_route == null) {
                        cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insert(realm, trip_routeObj, cache);
                    }
                    // Here links go through table.setLink with a row index from the cache or from
                    // the target's insert.
                    table.setLink(columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
                }
                com.weldevel.core.model.JourneyForm journey_formObj = objectJourneyFormItemRealmProxyInterface.realmGet$journey_form();
                if (journey_formObj != null) {
                    Long cachejourney_form = cache.get(journey_formObj);
                    if (cachejourney_form == null) {
                        cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, journey_formObj, cache);
                    }
                    table.setLink(columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
                }
                com.weldevel.core.model.Worktype worktypeObj = objectJourneyFormItemRealmProxyInterface.realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
                    }
                    table.setLink(columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                }
                com.weldevel.core.model.CharterJob charter_jobObj = objectJourneyFormItemRealmProxyInterface.realmGet$charter_job();
                if (charter_jobObj != null) {
                    Long cachecharter_job = cache.get(charter_jobObj);
                    if (cachecharter_job == null) {
                        cachecharter_job = com_weldevel_core_model_CharterJobRealmProxy.insert(realm, charter_jobObj, cache);
                    }
                    table.setLink(columnInfo.charter_jobIndex, rowIndex, cachecharter_job, false);
                }
                // As in single insert, null nullable values are skipped because each row here is
                // newly created.
                Double planned_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$planned_mileage();
                if (planned_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, planned_mileage, false);
                }
                Double reported_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$reported_mileage();
                if (reported_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, reported_mileage, false);
                }
                String station_pole_number = objectJourneyFormItemRealmProxyInterface.realmGet$station_pole_number();
                if (station_pole_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$display_order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$pre_sold_seats(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_startIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_start(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_stopIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_stop(), false);
                String route_description = objectJourneyFormItemRealmProxyInterface.realmGet$route_description();
                if (route_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, route_description, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.weldevel.core.model.JourneyFormItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed in this Realm file is returned by its row index with no
            // writes.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        long rowIndex = Table.NO_MATCH;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface objectJourneyFormItemRealmProxyInterface = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object);
        String primaryKeyValue = objectJourneyFormItemRealmProxyInterface.realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing uuid reuses that row, and a missing one gets a new row
        // created with the key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every column is written, so the stored values are replaced by the source's, including 0
        // or false for required primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_archived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$stop_timestamp(), false);

        com.weldevel.core.model.TripRoute trip_routeObj = objectJourneyFormItemRealmProxyInterface.realmGet$trip_route();
        if (trip_routeObj != null) {
            Long cachetrip_route = cache.get(trip_routeObj);
            if (cachetrip_route == null) {
                // Targets are upserted through their own insertOrUpdate with the shared cache, so
                // a target reached twice is written once.
                cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, trip_routeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex);
        }
        com.weldevel.core.model.JourneyForm journey_formObj = objectJourneyFormItemRealmProxyInterface.realmGet$journey_form();
        if (journey_formObj != null) {
            Long cachejourney_form = cache.get(journey_formObj);
            if (cachejourney_form == null) {
                cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, journey_formObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex);
        }
        com.weldevel.core.model.Worktype worktypeObj = objectJourneyFormItemRealmProxyInterface.realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
        }
        com.weldevel.core.model.CharterJob charter_jobObj = objectJourneyFormItemRealmProxyInterface.realmGet$charter_job();
        if (charter_jobObj != null) {
            Long cachecharter_job = cache.get(charter_jobObj);
            if (cachecharter_job == null) {
                cachecharter_job = com_weldevel_core_model_CharterJobRealmProxy.insertOrUpdate(realm, charter_jobObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charter_jobIndex, rowIndex, cachecharter_job, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.charter_jobIndex, rowIndex);
        }
        Double planned_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$planned_mileage();
        if (planned_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, planned_mileage, false);
        } else {
            // Null nullable values are written as null cells for the same reason, so an upsert
            // clears a previously stored mileage or string.
            Table.nativeSetNull(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, false);
        }
        Double reported_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$reported_mileage();
        if (reported_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, reported_mileage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, false);
        }
        String station_pole_number = objectJourneyFormItemRealmProxyInterface.realmGet$station_pole_number();
        if (station_pole_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$display_order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$pre_sold_seats(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_startIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_start(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_stopIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_stop(), false);
        String route_description = objectJourneyFormItemRealmProxyInterface.realmGet$route_description();
        if (route_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, route_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, false);
        }
        // Returns the row index of the created or reused row, which callers that link to this
        // object store in their link column.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        // Column lookups are done once for the whole batch rather than once per object.
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.JourneyFormItem object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.JourneyFormItem) objects.next();
            // Cached objects are skipped, so an object already upserted as a link target or listed
            // twice is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_weldevel_core_model_JourneyFormItemRealmProxyInterface objectJourneyFormItemRealmProxyInterface = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object);
                String primaryKeyValue = objectJourneyFormItemRealmProxyInterface.realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing uuid reuses the row; unlike the batch insert there is no duplicate
                // key exception.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$is_archived(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$stop_timestamp(), false);

                com.weldevel.core.model.TripRoute trip_routeObj = objectJourneyFormItemRealmProxyInterface.realmGet$trip_route();
                if (trip_routeObj != null) {
                    Long cachetrip_route = cache.get(trip_routeObj);
                    if (cachetrip_route == null) {
                        cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, trip_routeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
                } else {
                    // Null links are cleared on each reused row, matching the single-object
                    // insertOrUpdate.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex);
                }
                com.weldevel.core.model.JourneyForm journey_formObj = objectJourneyFormItemRealmProxyInterface.realmGet$journey_form();
                if (journey_formObj != null) {
                    Long cachejourney_form = cache.get(journey_formObj);
                    if (cachejourney_form == null) {
                        cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, journey_formObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex);
                }
                com.weldevel.core.model.Worktype worktypeObj = objectJourneyFormItemRealmProxyInterface.realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
                }
                com.weldevel.core.model.CharterJob charter_jobObj = objectJourneyFormItemRealmProxyInterface.realmGet$charter_job();
                if (charter_jobObj != null) {
                    Long cachecharter_job = cache.get(charter_jobObj);
                    if (cachecharter_job == null) {
                        cachecharter_job = com_weldevel_core_model_CharterJobRealmProxy.insertOrUpdate(realm, charter_jobObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.charter_jobIndex, rowIndex, cachecharter_job, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.charter_jobIndex, rowIndex);
                }
                Double planned_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$planned_mileage();
                if (planned_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, planned_mileage, false);
                } else {
                    // Null nullable values overwrite stored ones with null cells, as in the
                    // single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, false);
                }
                Double reported_mileage = objectJourneyFormItemRealmProxyInterface.realmGet$reported_mileage();
                if (reported_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, reported_mileage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reported_mileageIndex, rowIndex, false);
                }
                String station_pole_number = objectJourneyFormItemRealmProxyInterface.realmGet$station_pole_number();
                if (station_pole_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$display_order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$pre_sold_seats(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_startIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_start(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.device_odometer_stopIndex, rowIndex, objectJourneyFormItemRealmProxyInterface.realmGet$device_odometer_stop(), false);
                String route_description = objectJourneyFormItemRealmProxyInterface.realmGet$route_description();
                if (route_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, route_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.route_descriptionIndex, rowIndex, false);
                }
            }
        }
    }

    public static com.weldevel.core.model.JourneyFormItem createDetachedCopy(com.weldevel.core.model.JourneyFormItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth or for a null source the result is null, so deep links come back empty;
        // with maxDepth 1 the item at depth 0 and its links at depth 1 are copied, while their own
        // links at depth 2 become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.weldevel.core.model.JourneyFormItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.weldevel.core.model.JourneyFormItem();
            // Registered before fields are copied so a link cycle back to this item returns the
            // same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.weldevel.core.model.JourneyFormItem)cachedObject.object;
            }
            // Seen before but now at a shallower depth: the same unmanaged object is refilled and
            // minDepth lowered, so its links get copied further than the first visit allowed.
            unmanagedObject = (com.weldevel.core.model.JourneyFormItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is filled through the proxy interface that the model class implements; link
        // fields receive detached copies made at currentDepth + 1 with the shared cache.
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface unmanagedCopy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) unmanagedObject;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) realmObject;
        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of updated_at_timestamp
        unmanagedCopy.realmSet$updated_at_timestamp(realmSource.realmGet$updated_at_timestamp());
        // Deep copy of is_deleted
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        // Deep copy of is_archived
        unmanagedCopy.realmSet$is_archived(realmSource.realmGet$is_archived());
        // Deep copy of start_timestamp
        unmanagedCopy.realmSet$start_timestamp(realmSource.realmGet$start_timestamp());
        // Deep copy of stop_timestamp
        unmanagedCopy.realmSet$stop_timestamp(realmSource.realmGet$stop_timestamp());
        // Deep copy of trip_route
        unmanagedCopy.realmSet$trip_route(com_weldevel_core_model_TripRouteRealmProxy.createDetachedCopy(realmSource.realmGet$trip_route(), currentDepth + 1, maxDepth, cache));
        // Deep copy of journey_form
        unmanagedCopy.realmSet$journey_form(com_weldevel_core_model_JourneyFormRealmProxy.createDetachedCopy(realmSource.realmGet$journey_form(), currentDepth + 1, maxDepth, cache));
        // Deep copy of worktype
        unmanagedCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy(realmSource.realmGet$worktype(), currentDepth + 1, maxDepth, cache));
        // Deep copy of charter_job
        unmanagedCopy.realmSet$charter_job(com_weldevel_core_model_CharterJobRealmProxy.createDetachedCopy(realmSource.realmGet$charter_job(), currentDepth + 1, maxDepth, cache));
        // Deep copy of planned_mileage
        unmanagedCopy.realmSet$planned_mileage(realmSource.realmGet$planned_mileage());
        // Deep copy of reported_mileage
        unmanagedCopy.realmSet$reported_mileage(realmSource.realmGet$reported_mileage());
        // Deep copy of station_pole_number
        unmanagedCopy.realmSet$station_pole_number(realmSource.realmGet$station_pole_number());
        // Deep copy of display_order
        unmanagedCopy.realmSet$display_order(realmSource.realmGet$display_order());
        // Deep copy of pre_sold_seats
        unmanagedCopy.realmSet$pre_sold_seats(realmSource.realmGet$pre_sold_seats());
        // Deep copy of device_odometer_start
        unmanagedCopy.realmSet$device_odometer_start(realmSource.realmGet$device_odometer_start());
        // Deep copy of device_odometer_stop
        unmanagedCopy.realmSet$device_odometer_stop(realmSource.realmGet$device_odometer_stop());
        // Deep copy of route_description
        unmanagedCopy.realmSet$route_description(realmSource.realmGet$route_description());
        // Returns the unmanaged copy, the same instance for repeated visits to one managed object.
        return unmanagedObject;
    }

    static com.weldevel.core.model.JourneyFormItem update(Realm realm, JourneyFormItemColumnInfo columnInfo, com.weldevel.core.model.JourneyFormItem realmObject, com.weldevel.core.model.JourneyFormItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectTarget = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) realmObject;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) newObject;
        Table table = realm.getTable(com.weldevel.core.model.JourneyFormItem.class);
        // The builder receives every column from newObject, uuid included, and applies them to the
        // existing object in one updateExistingObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_archivedIndex, realmObjectSource.realmGet$is_archived());
        builder.addInteger(columnInfo.start_timestampIndex, realmObjectSource.realmGet$start_timestamp());
        builder.addInteger(columnInfo.stop_timestampIndex, realmObjectSource.realmGet$stop_timestamp());
        com.weldevel.core.model.TripRoute tripRouteObj = realmObjectSource.realmGet$trip_route();
        if (tripRouteObj == null) {
            // A null link is added as null, so an update clears a link the stored object had.
            builder.addNull(columnInfo.trip_routeIndex);
        } else {
            com.weldevel.core.model.TripRoute cachetrip_route = (com.weldevel.core.model.TripRoute) cache.get(tripRouteObj);
            if (cachetrip_route != null) {
                builder.addObject(columnInfo.trip_routeIndex, cachetrip_route);
            } else {
                // Uncached targets go through copyOrUpdate with update fixed to true, so linked
                // objects with existing keys are updated as well as this one.
                builder.addObject(columnInfo.trip_routeIndex, com_weldevel_core_model_TripRouteRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TripRouteRealmProxy.TripRouteColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.TripRoute.class), tripRouteObj, true, cache, flags));
            }
        }
        com.weldevel.core.model.JourneyForm journeyFormObj = realmObjectSource.realmGet$journey_form();
        if (journeyFormObj == null) {
            builder.addNull(columnInfo.journey_formIndex);
        } else {
            com.weldevel.core.model.JourneyForm cachejourney_form = (com.weldevel.core.model.JourneyForm) cache.get(journeyFormObj);
            if (cachejourney_form != null) {
                builder.addObject(columnInfo.journey_formIndex, cachejourney_form);
            } else {
                builder.addObject(columnInfo.journey_formIndex, com_weldevel_core_model_JourneyFormRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormRealmProxy.JourneyFormColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.JourneyForm.class), journeyFormObj, true, cache, flags));
            }
        }
        com.weldevel.core.model.Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            builder.addNull(columnInfo.worktypeIndex);
        } else {
            com.weldevel.core.model.Worktype cacheworktype = (com.weldevel.core.model.Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                builder.addObject(columnInfo.worktypeIndex, cacheworktype);
            } else {
                builder.addObject(columnInfo.worktypeIndex, com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worktype.class), worktypeObj, true, cache, flags));
            }
        }
        com.weldevel.core.model.CharterJob charterJobObj = realmObjectSource.realmGet$charter_job();
        if (charterJobObj == null) {
            builder.addNull(columnInfo.charter_jobIndex);
        } else {
            com.weldevel.core.model.CharterJob cachecharter_job = (com.weldevel.core.model.CharterJob) cache.get(charterJobObj);
            if (cachecharter_job != null) {
                builder.addObject(columnInfo.charter_jobIndex, cachecharter_job);
            } else {
                builder.addObject(columnInfo.charter_jobIndex, com_weldevel_core_model_CharterJobRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CharterJobRealmProxy.CharterJobColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CharterJob.class), charterJobObj, true, cache, flags));
            }
        }
        // Nullable columns are passed as they are, so a null mileage or string replaces the stored
        // value.
        builder.addDouble(columnInfo.planned_mileageIndex, realmObjectSource.realmGet$planned_mileage());
        builder.addDouble(columnInfo.reported_mileageIndex, realmObjectSource.realmGet$reported_mileage());
        builder.addString(columnInfo.station_pole_numberIndex, realmObjectSource.realmGet$station_pole_number());
        builder.addInteger(columnInfo.display_orderIndex, realmObjectSource.realmGet$display_order());
        builder.addInteger(columnInfo.pre_sold_seatsIndex, realmObjectSource.realmGet$pre_sold_seats());
        builder.addDouble(columnInfo.device_odometer_startIndex, realmObjectSource.realmGet$device_odometer_start());
        builder.addDouble(columnInfo.device_odometer_stopIndex, realmObjectSource.realmGet$device_odometer_stop());
        builder.addString(columnInfo.route_descriptionIndex, realmObjectSource.realmGet$route_description());
        // All collected values are written at once; realmObject, the proxy copyOrUpdate wrapped
        // around the matching row, is what the caller gets back.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example deleted or from a closed Realm, prints a fixed text
        // instead of failing in the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output takes the form JourneyFormItem =
        // proxy[{uuid:a1},{id:5},...,{route_description:null}].
        StringBuilder stringBuilder = new StringBuilder("JourneyFormItem = proxy[");
        {
            stringBuilder.append("{uuid:");
            stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{updated_at_timestamp:");
            stringBuilder.append(realmGet$updated_at_timestamp());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{is_deleted:");
            stringBuilder.append(realmGet$is_deleted());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{is_archived:");
            stringBuilder.append(realmGet$is_archived());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{start_timestamp:");
            stringBuilder.append(realmGet$start_timestamp());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{stop_timestamp:");
            stringBuilder.append(realmGet$stop_timestamp());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{trip_route:");
            // Links print only the target class name or null, not the target's fields, so printing
            // does not descend into linked objects.
            stringBuilder.append(realmGet$trip_route() != null ? "TripRoute" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{journey_form:");
            stringBuilder.append(realmGet$journey_form() != null ? "JourneyForm" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{worktype:");
            stringBuilder.append(realmGet$worktype() != null ? "Worktype" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{charter_job:");
            stringBuilder.append(realmGet$charter_job() != null ? "CharterJob" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{planned_mileage:");
            // Nullable values print the text null when absent; primitives print their stored
            // value.
            stringBuilder.append(realmGet$planned_mileage() != null ? realmGet$planned_mileage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{reported_mileage:");
            stringBuilder.append(realmGet$reported_mileage() != null ? realmGet$reported_mileage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{station_pole_number:");
            stringBuilder.append(realmGet$station_pole_number() != null ? realmGet$station_pole_number() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{display_order:");
            stringBuilder.append(realmGet$display_order());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{pre_sold_seats:");
            stringBuilder.append(realmGet$pre_sold_seats());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{device_odometer_start:");
            stringBuilder.append(realmGet$device_odometer_start());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{device_odometer_stop:");
            stringBuilder.append(realmGet$device_odometer_stop());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{route_description:");
            stringBuilder.append(realmGet$route_description() != null ? realmGet$route_description() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives static helpers access to the Realm and row of a managed object, which
        // copyOrUpdate, insert and the link setters read.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is built from the Realm file path, table name and row index, the same three
        // values that equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones keeps large row indices from being cut off;
        // for rowIndex 3 the term is 3 ^ (3 >>> 32) = 3 ^ 0 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged JourneyFormItem
        // with identical values does not equal this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_weldevel_core_model_JourneyFormItemRealmProxy aJourneyFormItem = (com_weldevel_core_model_JourneyFormItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aJourneyFormItem.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, a null and a non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJourneyFormItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies on the same row of the same table in the same file are equal even when they
        // are separate Java objects.
        return proxyState.getRow$realm().getIndex() == aJourneyFormItem.proxyState.getRow$realm().getIndex();
    }
}
