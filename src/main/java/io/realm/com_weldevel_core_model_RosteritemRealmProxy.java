/*
 * Maps Rosteritem objects onto rows of a Realm table: a proxy subclass reads and writes every
 * field directly on its bound Row, while static helpers copy, update, insert, detach and
 * JSON-import whole object graphs. RosteritemColumnInfo resolves the column index of each of the
 * 21 persisted fields once, and every accessor and helper addresses columns through it. A proxy is
 * bound to its row by filling the thread-local BaseRealm.objectContext just before construction
 * and clearing it right after; realm$injectObjectContext reads that context. Ten fields are links
 * to other model types, so each bulk helper recurses into the matching helper of the linked type,
 * and the copy, update, insert and detach helpers pass along a cache keyed by source object so an
 * object met twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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
 * Holds no field values of its own: each getter reads the current value from the bound row and
 * each setter writes straight to it, so two proxies on the same row always see the same data.
 */
public class com_weldevel_core_model_RosteritemRealmProxy extends Rosteritem
    implements RealmObjectProxy, com_weldevel_core_model_RosteritemRealmProxyInterface {

    /**
     * Caches the numeric position of every Rosteritem column so accessors never look columns up by
     * name; the constructor resolves them from the live schema and the copy methods move them
     * between instances.
     */
    static final class RosteritemColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; copyOrUpdate, update, both insert variants, both
         * insertOrUpdate variants and the update branch of the JSON import search this column to
         * find an existing row.
         */
        long uuidIndex;
        /**
         * Integer column read back as int; see the getter for how a wider stored value is
         * narrowed.
         */
        long idIndex;
        long updated_at_timestampIndex;
        /**
         * Boolean column; it is the only boolean field, so it is the only one written with
         * setBoolean or addBoolean.
         */
        long is_deletedIndex;
        /**
         * First of ten link columns, which run through projectIndex; a link cell holds the row
         * index of the target object in the target table rather than a copy of it.
         */
        long companyIndex;
        long workerIndex;
        long worktypeIndex;
        long customerIndex;
        long workobjectIndex;
        /**
         * main_facility and secondary_facility both link to the Facility table but through
         * separate columns, so the two may point at the same Facility row or at different ones.
         */
        long main_facilityIndex;
        long secondary_facilityIndex;
        long maintenance_unitIndex;
        long cost_accountIndex;
        long projectIndex;
        /**
         * Nullable string column; setters store an explicit null for it instead of rejecting null,
         * unlike the integer columns.
         */
        long descriptionIndex;
        long from_timestampIndex;
        long to_timestampIndex;
        long creator_fullnameIndex;
        long roster_status_indicatorIndex;
        long roster_type_indicatorIndex;
        long notification_missing_work_created_atIndex;
        /**
         * Largest column index in the Rosteritem table as reported by the schema; copy and update
         * pass it to OsObjectBuilder as the builder's column bound.
         */
        long maxColumnIndexValue;

        RosteritemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 21 given to the base class equals the 21 addColumnDetails calls below and the 21
            // properties declared in createExpectedObjectSchemaInfo; adding a field means raising
            // the count in both places and adding its lookup here.
            super(21);
            // The class name passed here has to match the name used by
            // createExpectedObjectSchemaInfo and INTERNAL_CLASS_NAME, otherwise the lookup finds a
            // different or no table description.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Rosteritem");
            // The first argument is the Java-side field name and the second the stored column
            // name; they are identical for every field of this class, and the returned value is
            // the index later used by every getter and setter.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.updated_at_timestampIndex = addColumnDetails("updated_at_timestamp", "updated_at_timestamp", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.workerIndex = addColumnDetails("worker", "worker", objectSchemaInfo);
            this.worktypeIndex = addColumnDetails("worktype", "worktype", objectSchemaInfo);
            this.customerIndex = addColumnDetails("customer", "customer", objectSchemaInfo);
            this.workobjectIndex = addColumnDetails("workobject", "workobject", objectSchemaInfo);
            this.main_facilityIndex = addColumnDetails("main_facility", "main_facility", objectSchemaInfo);
            this.secondary_facilityIndex = addColumnDetails("secondary_facility", "secondary_facility", objectSchemaInfo);
            this.maintenance_unitIndex = addColumnDetails("maintenance_unit", "maintenance_unit", objectSchemaInfo);
            this.cost_accountIndex = addColumnDetails("cost_account", "cost_account", objectSchemaInfo);
            this.projectIndex = addColumnDetails("project", "project", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.from_timestampIndex = addColumnDetails("from_timestamp", "from_timestamp", objectSchemaInfo);
            this.to_timestampIndex = addColumnDetails("to_timestamp", "to_timestamp", objectSchemaInfo);
            this.creator_fullnameIndex = addColumnDetails("creator_fullname", "creator_fullname", objectSchemaInfo);
            this.roster_status_indicatorIndex = addColumnDetails("roster_status_indicator", "roster_status_indicator", objectSchemaInfo);
            this.roster_type_indicatorIndex = addColumnDetails("roster_type_indicator", "roster_type_indicator", objectSchemaInfo);
            this.notification_missing_work_created_atIndex = addColumnDetails("notification_missing_work_created_at", "notification_missing_work_created_at", objectSchemaInfo);
            // Read after all columns are registered; copy and update rely on this bound when
            // building objects.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used to clone another instance: the base constructor takes over the shared state and
         * mutability, and copy(src, this) then fills in the 22 subclass fields that the base class
         * cannot see.
         */
        RosteritemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RosteritemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RosteritemColumnInfo src = (RosteritemColumnInfo) rawSrc;
            final RosteritemColumnInfo dst = (RosteritemColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.updated_at_timestampIndex = src.updated_at_timestampIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.companyIndex = src.companyIndex;
            dst.workerIndex = src.workerIndex;
            dst.worktypeIndex = src.worktypeIndex;
            dst.customerIndex = src.customerIndex;
            dst.workobjectIndex = src.workobjectIndex;
            dst.main_facilityIndex = src.main_facilityIndex;
            dst.secondary_facilityIndex = src.secondary_facilityIndex;
            dst.maintenance_unitIndex = src.maintenance_unitIndex;
            dst.cost_accountIndex = src.cost_accountIndex;
            dst.projectIndex = src.projectIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.from_timestampIndex = src.from_timestampIndex;
            dst.to_timestampIndex = src.to_timestampIndex;
            dst.creator_fullnameIndex = src.creator_fullnameIndex;
            dst.roster_status_indicatorIndex = src.roster_status_indicatorIndex;
            dst.roster_type_indicatorIndex = src.roster_type_indicatorIndex;
            dst.notification_missing_work_created_atIndex = src.notification_missing_work_created_atIndex;
            // Copied along with the indices so a cloned instance hands the same bound to
            // OsObjectBuilder.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and then returned unchanged by
     * getExpectedObjectSchemaInfo, so the description of the expected table layout is never
     * rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the context's column info; every accessor
     * dereferences it, so it must be set before any field is touched.
     */
    private RosteritemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the Realm, the bound row,
     * the accept-default-values flag and the list of link fields to leave alone during
     * construction.
     */
    private ProxyState<Rosteritem> proxyState;

    @SuppressWarnings("generated")
    com_weldevel_core_model_RosteritemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so setting it and constructing the proxy must happen on the
        // same thread; newProxyInstance, copyOrUpdate and the JSON update branch all set it
        // immediately before new and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RosteritemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Rosteritem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every objectContext.set call in this file passes false here, so proxies it creates
        // ignore the setters' construction-time writes and keep the row exactly as stored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Read only by the ten link setters while construction is in progress; names in it stop a
        // default link from being written.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    public void realmSet$uuid(String value) {
        // The primary key is fixed at row creation; during construction the call is silently
        // dropped so an initial value cannot overwrite the key that was chosen when the row was
        // made.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before throwing, so use of a closed Realm reports that problem
        // first; otherwise every call throws, even when value equals the current uuid.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // True only while the constructor is still running; the branch writes through the Table
        // with the row index and a final true argument instead of through the Row, and returns so
        // the normal write path below is skipped.
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted the call leaves the row untouched; this is the case
            // for every proxy created by the helpers in this file.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.idIndex, row$realm.getIndex(), value, true);
            return;
        }

        // The normal write path: validity is checked first, then the int is widened to long and
        // written to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$updated_at_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updated_at_timestampIndex);
    }

    public void realmSet$updated_at_timestamp(int value) {
        // Same construction rule as id: ignored unless the context accepts default values,
        // otherwise written through the Table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.updated_at_timestampIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widening int to long never loses information, so every int passed here reads back
        // exactly through the getter.
        proxyState.getRow$realm().setLong(columnInfo.updated_at_timestampIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        // The column is required, so the stored value is always true or false and never null.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    public void realmSet$is_deleted(boolean value) {
        // During construction the boolean is written through the Table only when default values
        // are accepted, matching the integer setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.is_deletedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
    }

    @SuppressWarnings("cast")
    public Company realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.companyIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Company.class, proxyState.getRow$realm().getLink(columnInfo.companyIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$company(Company value) {
        // Construction-time path for a link: unlike the primitive setters it may have to store a
        // Company that is not yet in the Realm before it can point at it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import adds "company" to this list when the input carries that key, so a
            // value set during construction is dropped and the JSON value written afterwards is
            // the only one stored.
            if (!proxyState.getExcludeFields$realm().contains("company")) {
                Company linkedObject = value;
                // An unmanaged Company is first copied into the Realm so the link has a row to
                // point at; the cast to Realm throws ClassCastException if the proxy belongs to
                // another kind of BaseRealm.
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                // A null value clears the link cell instead of pointing it anywhere.
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.companyIndex);
                } else {
                    // Checked only after any copy above, so a freshly copied object passes and an
                    // object that is invalid or from another Realm is rejected before the link is
                    // written.
                    proxyState.checkValidObject(linkedObject);
                    // The link stores the target's row index, taken from the target proxy's own
                    // state, so the cast requires a managed object here.
                    row$realm.getTable().setLink(columnInfo.companyIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction a null value clears the link; the Company row it pointed to is not
        // deleted.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.companyIndex);
            return;
        }
        // Unlike the construction path nothing is copied here, so an unmanaged Company must be
        // added to the Realm before it can be assigned; checkValidObject rejects it otherwise.
        proxyState.checkValidObject(value);
        // Stores only the target's row index in this row; changes made later to the Company row
        // are seen through the link without touching this row.
        proxyState.getRow$realm().setLink(columnInfo.companyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Worker realmGet$worker() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Worker.class, proxyState.getRow$realm().getLink(columnInfo.workerIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$worker(Worker value) {
        // Same construction rules as the company link: skipped when defaults are not accepted or
        // when "worker" is in the exclude list, and an unmanaged Worker is copied into the Realm
        // first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("worker")) {
                Worker linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // Copying here means a default Worker set during construction becomes a new
                    // managed Worker row, distinct from the unmanaged object passed in.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.workerIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.workerIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing the worker link leaves the Worker row in place; other rows linking to it are
        // not affected.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workerIndex);
            return;
        }
        // Rejects a Worker that is unmanaged, invalid or managed by another Realm before the link
        // is written.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Worktype realmGet$worktype() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.worktypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Worktype.class, proxyState.getRow$realm().getLink(columnInfo.worktypeIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$worktype(Worktype value) {
        // Mirrors the other link setters: the exclude-list entry "worktype" must match the string
        // added by the JSON import exactly, or a construction-time value would be written and then
        // overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("worktype")) {
                Worktype linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.worktypeIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.worktypeIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Nulling clears only this row's link cell.
            proxyState.getRow$realm().nullifyLink(columnInfo.worktypeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Points the worktype column at the target's row index after the target passed
        // checkValidObject.
        proxyState.getRow$realm().setLink(columnInfo.worktypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Customer realmGet$customer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Customer.class, proxyState.getRow$realm().getLink(columnInfo.customerIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$customer(Customer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller listed "customer" as excluded, which the JSON import does
            // whenever its input has a customer key, including a JSON null.
            if (!proxyState.getExcludeFields$realm().contains("customer")) {
                Customer linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // Only unmanaged values are copied; a Customer already managed by this Realm
                    // is linked directly.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.customerIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.customerIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customerIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Like every managed link write, this stores a row index rather than an object, so the
        // Customer must already have a row.
        proxyState.getRow$realm().setLink(columnInfo.customerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Workobject realmGet$workobject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workobjectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Workobject.class, proxyState.getRow$realm().getLink(columnInfo.workobjectIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$workobject(Workobject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path for workobject: ignored unless defaults are accepted and
            // "workobject" is not excluded.
            if (!proxyState.getExcludeFields$realm().contains("workobject")) {
                Workobject linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.workobjectIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.workobjectIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the workobject link without touching the target row.
            proxyState.getRow$realm().nullifyLink(columnInfo.workobjectIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Writes the workobject link after validating the target object.
        proxyState.getRow$realm().setLink(columnInfo.workobjectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Facility realmGet$main_facility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.main_facilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Facility.class, proxyState.getRow$realm().getLink(columnInfo.main_facilityIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$main_facility(Facility value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude list is checked by field name, so excluding "main_facility" does not
            // affect secondary_facility and the other way round.
            if (!proxyState.getExcludeFields$realm().contains("main_facility")) {
                Facility linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.main_facilityIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.main_facilityIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing main_facility leaves secondary_facility unchanged even if both pointed at
            // the same Facility row.
            proxyState.getRow$realm().nullifyLink(columnInfo.main_facilityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the target's row index in the main_facility column only.
        proxyState.getRow$realm().setLink(columnInfo.main_facilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Facility realmGet$secondary_facility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.secondary_facilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Facility.class, proxyState.getRow$realm().getLink(columnInfo.secondary_facilityIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$secondary_facility(Facility value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path for secondary_facility, guarded by its own entry in the exclude
            // list.
            if (!proxyState.getExcludeFields$realm().contains("secondary_facility")) {
                Facility linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // Two unmanaged Facility defaults, one per facility field, would be copied
                    // separately here and give two new Facility rows, since each setter copies its
                    // own argument.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.secondary_facilityIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.secondary_facilityIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.secondary_facilityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Writes only the secondary_facility column after validating the target.
        proxyState.getRow$realm().setLink(columnInfo.secondary_facilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public MaintenanceUnit realmGet$maintenance_unit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.maintenance_unitIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MaintenanceUnit.class, proxyState.getRow$realm().getLink(columnInfo.maintenance_unitIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$maintenance_unit(MaintenanceUnit value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped for "maintenance_unit" when excluded; otherwise an unmanaged unit is copied
            // in before linking.
            if (!proxyState.getExcludeFields$realm().contains("maintenance_unit")) {
                MaintenanceUnit linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.maintenance_unitIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.maintenance_unitIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Nulls the maintenance_unit link only.
            proxyState.getRow$realm().nullifyLink(columnInfo.maintenance_unitIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the MaintenanceUnit row index after validation.
        proxyState.getRow$realm().setLink(columnInfo.maintenance_unitIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public CostAccount realmGet$cost_account() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cost_accountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CostAccount.class, proxyState.getRow$realm().getLink(columnInfo.cost_accountIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$cost_account(CostAccount value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path for cost_account, following the same default and exclude rules as
            // the other nine links.
            if (!proxyState.getExcludeFields$realm().contains("cost_account")) {
                CostAccount linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.cost_accountIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.cost_accountIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Nulls the cost_account link only.
            proxyState.getRow$realm().nullifyLink(columnInfo.cost_accountIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the CostAccount row once checkValidObject has accepted it.
        proxyState.getRow$realm().setLink(columnInfo.cost_accountIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Project realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Project.class, proxyState.getRow$realm().getLink(columnInfo.projectIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$project(Project value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path for project; the JSON import excludes it whenever its input names
            // the key.
            if (!proxyState.getExcludeFields$realm().contains("project")) {
                Project linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row$realm = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row$realm.nullifyLink(columnInfo.projectIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row$realm.getTable().setLink(columnInfo.projectIndex, row$realm.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the project link; the Project row remains.
            proxyState.getRow$realm().nullifyLink(columnInfo.projectIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the Project row by row index after validation.
        proxyState.getRow$realm().setLink(columnInfo.projectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    public void realmSet$description(String value) {
        // During construction a null is stored as an explicit null through the Table and any other
        // value as a string, both only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null is routed to setNull because setString is not the call used for nulls; the same
            // split appears in the normal path below.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descriptionIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.descriptionIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction null is written with setNull and the method returns before the
        // string write.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$from_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.from_timestampIndex);
    }

    public void realmSet$from_timestamp(int value) {
        // Construction path for from_timestamp: written through the Table only when defaults are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.from_timestampIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The setter does not compare from_timestamp with to_timestamp; any int is stored as
        // given.
        proxyState.getRow$realm().setLong(columnInfo.from_timestampIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$to_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.to_timestampIndex);
    }

    public void realmSet$to_timestamp(int value) {
        // Same construction rule as from_timestamp.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.to_timestampIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Written independently of from_timestamp, so the two may be set in any order.
        proxyState.getRow$realm().setLong(columnInfo.to_timestampIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$creator_fullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creator_fullnameIndex);
    }

    public void realmSet$creator_fullname(String value) {
        // During construction null and non-null values take separate Table calls, as for
        // description.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.creator_fullnameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.creator_fullnameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is stored with setNull instead of as a string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creator_fullnameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creator_fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$roster_status_indicator() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roster_status_indicatorIndex);
    }

    public void realmSet$roster_status_indicator(int value) {
        // Construction path for roster_status_indicator, following the integer setter pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.roster_status_indicatorIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any int is accepted and stored as a long.
        proxyState.getRow$realm().setLong(columnInfo.roster_status_indicatorIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$roster_type_indicator() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roster_type_indicatorIndex);
    }

    public void realmSet$roster_type_indicator(int value) {
        // Construction path for roster_type_indicator.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.roster_type_indicatorIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Stored without range checks, like roster_status_indicator.
        proxyState.getRow$realm().setLong(columnInfo.roster_type_indicatorIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$notification_missing_work_created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.notification_missing_work_created_atIndex);
    }

    public void realmSet$notification_missing_work_created_at(int value) {
        // Construction path for notification_missing_work_created_at.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.notification_missing_work_created_atIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal write path; the int is widened and stored.
        proxyState.getRow$realm().setLong(columnInfo.notification_missing_work_created_atIndex, value);
    }

    /**
     * Describes the table layout this class expects; the arguments of addPersistedProperty after
     * the type are primary-key, indexed and required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 21 persisted properties and 0 computed ones; the 21 are 4 leading scalars, 10 links and
        // 7 trailing scalars, matching super(21) in RosteritemColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Rosteritem", 21, 0);
        // Primary key, indexed and not required, so null is a legal key value; this is why every
        // lookup by uuid has a findFirstNull branch for a null key.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        // Indexed and required: id can never be null, so JSON input with a null id is refused.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("updated_at_timestamp", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, false, true, true);
        // Link properties name their target class; no required flag is given, and the link setters
        // accept null.
        builder.addPersistedLinkProperty("company", RealmFieldType.OBJECT, "Company");
        builder.addPersistedLinkProperty("worker", RealmFieldType.OBJECT, "Worker");
        builder.addPersistedLinkProperty("worktype", RealmFieldType.OBJECT, "Worktype");
        builder.addPersistedLinkProperty("customer", RealmFieldType.OBJECT, "Customer");
        builder.addPersistedLinkProperty("workobject", RealmFieldType.OBJECT, "Workobject");
        builder.addPersistedLinkProperty("main_facility", RealmFieldType.OBJECT, "Facility");
        // Targets the same Facility class as main_facility.
        builder.addPersistedLinkProperty("secondary_facility", RealmFieldType.OBJECT, "Facility");
        builder.addPersistedLinkProperty("maintenance_unit", RealmFieldType.OBJECT, "MaintenanceUnit");
        builder.addPersistedLinkProperty("cost_account", RealmFieldType.OBJECT, "CostAccount");
        builder.addPersistedLinkProperty("project", RealmFieldType.OBJECT, "Project");
        // Neither indexed nor required, so null is accepted.
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        // Required but not indexed; the JSON import rejects a null for it.
        builder.addPersistedProperty("from_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("to_timestamp", RealmFieldType.INTEGER, false, false, true);
        // Second of the two nullable string columns.
        builder.addPersistedProperty("creator_fullname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roster_status_indicator", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("roster_type_indicator", RealmFieldType.INTEGER, false, false, true);
        // Last property; its position in this list has to agree with the order of lookups in
        // RosteritemColumnInfo's constructor only by name, since indices are resolved by name
        // there.
        builder.addPersistedProperty("notification_missing_work_created_at", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the description built once at class initialisation; callers receive the same
     * instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info against the given schema; the schema has to contain a Rosteritem table
     * or the lookups in the constructor fail.
     */
    public static RosteritemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RosteritemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name passed to the schema lookups and the schema builder above.
     */
    public static String getSimpleClassName() {
        return "Rosteritem";
    }

    /**
     * Exposes the table's class name as a compile-time constant equal to the strings used above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Rosteritem";
    }

    /**
     * Builds or updates a Rosteritem from a JSONObject: with update true an existing row with the
     * same uuid is reused, otherwise a new row is created; then each key present in the JSON is
     * written through the proxy setters, and nested link objects are imported recursively with the
     * same update flag.
     */
    public static Rosteritem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // The initial capacity of 10 equals the number of link fields that can be added to the
        // list below.
        final List<String> excludeFields = new ArrayList<String>(10);
        com_weldevel_core_model_RosteritemRealmProxy obj = null;
        // On the update branch only, the existing row is searched by uuid; if none matches, obj
        // stays null and a new row is created below.
        if (update) {
            Table table = realm.getTable(Rosteritem.class);
            long pkColumnIndex = ((RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class)).uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so input without "uuid"
            // searches for a row whose key is null; only if none is found does the create branch
            // below throw.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString converts a non-string JSON value to text, so a numeric uuid of 42 is
                // looked up as the string "42".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // A match binds a proxy to the found row with default values refused and an empty
            // exclude list, so construction leaves every column untouched.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Rosteritem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_weldevel_core_model_RosteritemRealmProxy();
                } finally {
                    // Clearing in finally leaves the thread-local context empty even if
                    // construction throws, so a later binding on this thread does not pick up this
                    // row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the exclude list is built only here
        // because only a newly created object runs construction-time setters that could write
        // links.
        if (obj == null) {
            // Each link named in the JSON, even with a null value, is excluded so its
            // construction-time default is not stored and then replaced by the JSON value.
            if (json.has("company")) {
                excludeFields.add("company");
            }
            if (json.has("worker")) {
                excludeFields.add("worker");
            }
            if (json.has("worktype")) {
                excludeFields.add("worktype");
            }
            if (json.has("customer")) {
                excludeFields.add("customer");
            }
            if (json.has("workobject")) {
                excludeFields.add("workobject");
            }
            if (json.has("main_facility")) {
                excludeFields.add("main_facility");
            }
            if (json.has("secondary_facility")) {
                excludeFields.add("secondary_facility");
            }
            if (json.has("maintenance_unit")) {
                excludeFields.add("maintenance_unit");
            }
            if (json.has("cost_account")) {
                excludeFields.add("cost_account");
            }
            if (json.has("project")) {
                excludeFields.add("project");
            }
            // A new row needs a key, so the "uuid" key must exist; a JSON null is allowed and
            // creates a row with a null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // The exclude list is handed to object creation so the new proxy's link
                    // setters skip the excluded fields during construction.
                    obj = (io.realm.com_weldevel_core_model_RosteritemRealmProxy) realm.createObjectInternal(Rosteritem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_weldevel_core_model_RosteritemRealmProxy) realm.createObjectInternal(Rosteritem.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Thrown only on the create branch; on the update branch a missing uuid can still
                // succeed if a null-keyed row exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // From here on obj is a managed proxy, so every setter below takes its normal write path.
        final com_weldevel_core_model_RosteritemRealmProxyInterface objProxy = (com_weldevel_core_model_RosteritemRealmProxyInterface) obj;
        // Absent keys are skipped, so on update a column missing from the JSON keeps its stored
        // value.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Thrown for a JSON null on a required column; fields handled before this point
                // have already been written to obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt coerces numbers and numeric strings, so 3.7 is stored as 3 and "7" as 7.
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
                // getBoolean accepts a JSON boolean, or the string "true" or "false" regardless of
                // case.
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        // A JSON null clears the company link; a nested object is imported first and the returned
        // managed Company is then linked.
        if (json.has("company")) {
            if (json.isNull("company")) {
                objProxy.realmSet$company(null);
            } else {
                // Recurses with the same update flag, so a nested company with an existing key is
                // updated in place rather than duplicated.
                Company companyObj = com_weldevel_core_model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("company"), update);
                objProxy.realmSet$company(companyObj);
            }
        }
        if (json.has("worker")) {
            if (json.isNull("worker")) {
                objProxy.realmSet$worker(null);
            } else {
                // Nested worker object imported through the Worker proxy with the same update
                // flag, then linked.
                Worker workerObj = com_weldevel_core_model_WorkerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worker"), update);
                objProxy.realmSet$worker(workerObj);
            }
        }
        if (json.has("worktype")) {
            if (json.isNull("worktype")) {
                objProxy.realmSet$worktype(null);
            } else {
                // Same recursion for worktype.
                Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worktype"), update);
                objProxy.realmSet$worktype(worktypeObj);
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                objProxy.realmSet$customer(null);
            } else {
                // Same recursion for customer.
                Customer customerObj = com_weldevel_core_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                objProxy.realmSet$customer(customerObj);
            }
        }
        if (json.has("workobject")) {
            if (json.isNull("workobject")) {
                objProxy.realmSet$workobject(null);
            } else {
                // Same recursion for workobject.
                Workobject workobjectObj = com_weldevel_core_model_WorkobjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workobject"), update);
                objProxy.realmSet$workobject(workobjectObj);
            }
        }
        if (json.has("main_facility")) {
            if (json.isNull("main_facility")) {
                objProxy.realmSet$main_facility(null);
            } else {
                // Both facility fields go through the same Facility import, so two nested objects
                // with the same key resolve to one row when update is true.
                Facility main_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("main_facility"), update);
                objProxy.realmSet$main_facility(main_facilityObj);
            }
        }
        if (json.has("secondary_facility")) {
            if (json.isNull("secondary_facility")) {
                objProxy.realmSet$secondary_facility(null);
            } else {
                // Imported independently of main_facility; see the main_facility branch for how
                // equal keys behave.
                Facility secondary_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("secondary_facility"), update);
                objProxy.realmSet$secondary_facility(secondary_facilityObj);
            }
        }
        if (json.has("maintenance_unit")) {
            if (json.isNull("maintenance_unit")) {
                objProxy.realmSet$maintenance_unit(null);
            } else {
                // Same recursion for maintenance_unit.
                MaintenanceUnit maintenance_unitObj = com_weldevel_core_model_MaintenanceUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("maintenance_unit"), update);
                objProxy.realmSet$maintenance_unit(maintenance_unitObj);
            }
        }
        if (json.has("cost_account")) {
            if (json.isNull("cost_account")) {
                objProxy.realmSet$cost_account(null);
            } else {
                // Same recursion for cost_account.
                CostAccount cost_accountObj = com_weldevel_core_model_CostAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cost_account"), update);
                objProxy.realmSet$cost_account(cost_accountObj);
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                objProxy.realmSet$project(null);
            } else {
                // Same recursion for project, the last link field.
                Project projectObj = com_weldevel_core_model_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                objProxy.realmSet$project(projectObj);
            }
        }
        // Unlike the required columns, a JSON null here stores null instead of throwing.
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // from_timestamp is required, so a JSON null throws while an absent key leaves the column
        // as it was.
        if (json.has("from_timestamp")) {
            if (json.isNull("from_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'from_timestamp' to null.");
            } else {
                objProxy.realmSet$from_timestamp((int) json.getInt("from_timestamp"));
            }
        }
        if (json.has("to_timestamp")) {
            if (json.isNull("to_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'to_timestamp' to null.");
            } else {
                objProxy.realmSet$to_timestamp((int) json.getInt("to_timestamp"));
            }
        }
        // Nullable like description: JSON null stores null.
        if (json.has("creator_fullname")) {
            if (json.isNull("creator_fullname")) {
                objProxy.realmSet$creator_fullname(null);
            } else {
                objProxy.realmSet$creator_fullname((String) json.getString("creator_fullname"));
            }
        }
        // Required integer; same null rule as the timestamps.
        if (json.has("roster_status_indicator")) {
            if (json.isNull("roster_status_indicator")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roster_status_indicator' to null.");
            } else {
                objProxy.realmSet$roster_status_indicator((int) json.getInt("roster_status_indicator"));
            }
        }
        if (json.has("roster_type_indicator")) {
            if (json.isNull("roster_type_indicator")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roster_type_indicator' to null.");
            } else {
                objProxy.realmSet$roster_type_indicator((int) json.getInt("roster_type_indicator"));
            }
        }
        // Last required integer; a JSON null throws here after all earlier keys have been written.
        if (json.has("notification_missing_work_created_at")) {
            if (json.isNull("notification_missing_work_created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notification_missing_work_created_at' to null.");
            } else {
                objProxy.realmSet$notification_missing_work_created_at((int) json.getInt("notification_missing_work_created_at"));
            }
        }
        // Returns the managed proxy whether it was found or created, with every present JSON key
        // applied.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Rosteritem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object stays unmanaged while fields are read, so its setters are the model class's
        // own plain setters, not this proxy's row-writing ones.
        Rosteritem obj = new Rosteritem();
        final com_weldevel_core_model_RosteritemRealmProxyInterface objProxy = (com_weldevel_core_model_RosteritemRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; the matching endObject below
        // leaves it just after it.
        reader.beginObject();
        // Tracks whether the key appeared at all; a JSON null key still counts, matching the
        // nullable primary key.
        boolean hasUuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // The null token is consumed before storing null, keeping the reader positioned at
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Calls the plain object's setter, so the proxy rule that the key cannot
                    // change does not apply here.
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
                hasUuid = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still aborts the
                    // whole read and nothing is copied into the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt accepts a quoted number such as "7" but throws NumberFormatException
                    // for 3.7, which cannot be represented as an int exactly.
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
                    // nextBoolean requires a JSON boolean token.
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$company(null);
                } else {
                    // The nested Company proxy reads its whole object from the same reader,
                    // leaving it positioned after that nested object for the next name.
                    Company companyObj = com_weldevel_core_model_CompanyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$company(companyObj);
                }
            } else if (name.equals("worker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worker(null);
                } else {
                    // Nested worker read from the same stream and set on the unmanaged parent.
                    Worker workerObj = com_weldevel_core_model_WorkerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worker(workerObj);
                }
            } else if (name.equals("worktype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worktype(null);
                } else {
                    // Nested worktype read the same way.
                    Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worktype(worktypeObj);
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer(null);
                } else {
                    // Nested customer read the same way.
                    Customer customerObj = com_weldevel_core_model_CustomerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer(customerObj);
                }
            } else if (name.equals("workobject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workobject(null);
                } else {
                    // Nested workobject read the same way.
                    Workobject workobjectObj = com_weldevel_core_model_WorkobjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workobject(workobjectObj);
                }
            } else if (name.equals("main_facility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$main_facility(null);
                } else {
                    // Nested main_facility read through the Facility proxy.
                    Facility main_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$main_facility(main_facilityObj);
                }
            } else if (name.equals("secondary_facility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondary_facility(null);
                } else {
                    // Nested secondary_facility read through the same Facility proxy.
                    Facility secondary_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$secondary_facility(secondary_facilityObj);
                }
            } else if (name.equals("maintenance_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$maintenance_unit(null);
                } else {
                    // Nested maintenance_unit read the same way.
                    MaintenanceUnit maintenance_unitObj = com_weldevel_core_model_MaintenanceUnitRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$maintenance_unit(maintenance_unitObj);
                }
            } else if (name.equals("cost_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cost_account(null);
                } else {
                    // Nested cost_account read the same way.
                    CostAccount cost_accountObj = com_weldevel_core_model_CostAccountRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$cost_account(cost_accountObj);
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$project(null);
                } else {
                    // Nested project read the same way.
                    Project projectObj = com_weldevel_core_model_ProjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$project(projectObj);
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    // nextString also returns the text of a number token, so a numeric description
                    // is stored as its string form.
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("from_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required column: a null aborts the read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'from_timestamp' to null.");
                } else {
                    objProxy.realmSet$from_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("to_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'to_timestamp' to null.");
                } else {
                    objProxy.realmSet$to_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("creator_fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creator_fullname(null);
                } else {
                    // Nullable: a JSON null is stored as null.
                    objProxy.realmSet$creator_fullname((String) reader.nextString());
                }
            } else if (name.equals("roster_status_indicator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roster_status_indicator' to null.");
                } else {
                    objProxy.realmSet$roster_status_indicator((int) reader.nextInt());
                }
            } else if (name.equals("roster_type_indicator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roster_type_indicator' to null.");
                } else {
                    objProxy.realmSet$roster_type_indicator((int) reader.nextInt());
                }
            } else if (name.equals("notification_missing_work_created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notification_missing_work_created_at' to null.");
                } else {
                    objProxy.realmSet$notification_missing_work_created_at((int) reader.nextInt());
                }
            } else {
                // Keys that match no field are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the key check comes after it so the stream is fully read
        // even when the key was absent.
        reader.endObject();
        // Raised only after the whole object has been read; since nothing was copied yet, no row
        // exists for the rejected input.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Only now does the object enter the Realm, together with whatever link values were set on
        // it.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled, the constructor picks it up
     * through realm$injectObjectContext, and the context is cleared again.
     */
    private static com_weldevel_core_model_RosteritemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted, so the proxy wraps the row as it is
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Always uses the current Rosteritem column info from the schema, whatever column info the
        // caller holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Rosteritem.class), false, Collections.<String>emptyList());
        com_weldevel_core_model_RosteritemRealmProxy obj = new com_weldevel_core_model_RosteritemRealmProxy();
        // Clears the thread-local context so a later proxy constructed on this thread cannot bind
        // to this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Rosteritem into this Realm: objects already managed by this Realm
     * come back as they are, cached objects come back from the cache, a matching uuid row is
     * updated when update is true, and otherwise a new row is made by copy.
     */
    public static Rosteritem copyOrUpdate(Realm realm, RosteritemColumnInfo columnInfo, Rosteritem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A non-null Realm on the proxy state means the object is managed somewhere; unmanaged
            // objects go straight to the cache and key checks below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects of another thread are refused outright, since their fields could
                // not be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the same Realm, so the object is returned unchanged without
                // any copy; an object managed by a different Realm on this thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results of this operation, so a Rosteritem
        // reached twice in one object graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Rosteritem) cachedRealmObject;
        } else {
            com_weldevel_core_model_RosteritemRealmProxy realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts equal to update and drops to false when no row matches, so the
            // branch at the end picks copy for a new key.
            if (canUpdate) {
                Table table = realm.getTable(Rosteritem.class);
                long pkColumnIndex = columnInfo.uuidIndex;
                long rowIndex = Table.NO_MATCH;
                // The source may be unmanaged, so the key is read through the interface rather
                // than from a row.
                String value = ((com_weldevel_core_model_RosteritemRealmProxyInterface) object).realmGet$uuid();
                // A null key matches a row whose uuid is null, consistent with the nullable
                // primary key.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A matching row is wrapped in a proxy and cached before update runs, so a cycle
                // reaching this object again during the update gets the target proxy.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_weldevel_core_model_RosteritemRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so an exception during construction does not leave
                        // the row in the thread-local context.
                        objectContext.clear();
                    }
                } else {
                    // No existing row: the object will be created, but update is still passed to
                    // copy so its linked objects may be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update writes every column of the existing row from the source object and
                // returns the existing proxy.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from a source object: all scalar columns go into a builder, the row is
     * created and cached, and then each link is resolved through the cache or the linked type's
     * copyOrUpdate.
     */
    public static Rosteritem copy(Realm realm, RosteritemColumnInfo columnInfo, Rosteritem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source object was already copied during the current operation, so
        // the earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Rosteritem) cachedRealmObject;
        } else {
            com_weldevel_core_model_RosteritemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_RosteritemRealmProxyInterface) newObject;
            Table table = realm.getTable(Rosteritem.class);
            // flags are handed to the builder with the table and column bound; their effect is
            // decided by OsObjectBuilder.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
            builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
            builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
            builder.addInteger(columnInfo.from_timestampIndex, realmObjectSource.realmGet$from_timestamp());
            builder.addInteger(columnInfo.to_timestampIndex, realmObjectSource.realmGet$to_timestamp());
            builder.addString(columnInfo.creator_fullnameIndex, realmObjectSource.realmGet$creator_fullname());
            builder.addInteger(columnInfo.roster_status_indicatorIndex, realmObjectSource.realmGet$roster_status_indicator());
            builder.addInteger(columnInfo.roster_type_indicatorIndex, realmObjectSource.realmGet$roster_type_indicator());
            builder.addInteger(columnInfo.notification_missing_work_created_atIndex, realmObjectSource.realmGet$notification_missing_work_created_at());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The new row is wrapped with default values refused, so the proxy's construction does
            // not change any column just written by the builder.
            com_weldevel_core_model_RosteritemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached before links are resolved, which is the step the comment above relies on to
            // stop cycles.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            Company companyObj = realmObjectSource.realmGet$company();
            // A null link on the source is written as a cleared link on the copy.
            if (companyObj == null) {
                realmObjectCopy.realmSet$company(null);
            } else {
                // A linked Company already handled in this operation is reused, so two Rosteritems
                // sharing one Company in the source still share one row in the result.
                Company cachecompany = (Company) cache.get(companyObj);
                if (cachecompany != null) {
                    realmObjectCopy.realmSet$company(cachecompany);
                } else {
                    // Otherwise the Company is copied or updated with the same update flag, cache
                    // and flags; realmObjectCopy is already constructed, so its setter takes the
                    // managed path and links the returned row.
                    realmObjectCopy.realmSet$company(com_weldevel_core_model_CompanyRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), companyObj, update, cache, flags));
                }
            }

            Worker workerObj = realmObjectSource.realmGet$worker();
            if (workerObj == null) {
                realmObjectCopy.realmSet$worker(null);
            } else {
                Worker cacheworker = (Worker) cache.get(workerObj);
                if (cacheworker != null) {
                    realmObjectCopy.realmSet$worker(cacheworker);
                } else {
                    // Worker links follow the same cache-then-copyOrUpdate order as company.
                    realmObjectCopy.realmSet$worker(com_weldevel_core_model_WorkerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerRealmProxy.WorkerColumnInfo) realm.getSchema().getColumnInfo(Worker.class), workerObj, update, cache, flags));
                }
            }

            Worktype worktypeObj = realmObjectSource.realmGet$worktype();
            if (worktypeObj == null) {
                realmObjectCopy.realmSet$worktype(null);
            } else {
                Worktype cacheworktype = (Worktype) cache.get(worktypeObj);
                if (cacheworktype != null) {
                    realmObjectCopy.realmSet$worktype(cacheworktype);
                } else {
                    // Worktype link resolved the same way.
                    realmObjectCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(Worktype.class), worktypeObj, update, cache, flags));
                }
            }

            Customer customerObj = realmObjectSource.realmGet$customer();
            if (customerObj == null) {
                realmObjectCopy.realmSet$customer(null);
            } else {
                Customer cachecustomer = (Customer) cache.get(customerObj);
                if (cachecustomer != null) {
                    realmObjectCopy.realmSet$customer(cachecustomer);
                } else {
                    // Customer link resolved the same way.
                    realmObjectCopy.realmSet$customer(com_weldevel_core_model_CustomerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), customerObj, update, cache, flags));
                }
            }

            Workobject workobjectObj = realmObjectSource.realmGet$workobject();
            if (workobjectObj == null) {
                realmObjectCopy.realmSet$workobject(null);
            } else {
                Workobject cacheworkobject = (Workobject) cache.get(workobjectObj);
                if (cacheworkobject != null) {
                    realmObjectCopy.realmSet$workobject(cacheworkobject);
                } else {
                    // Workobject link resolved the same way.
                    realmObjectCopy.realmSet$workobject(com_weldevel_core_model_WorkobjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectRealmProxy.WorkobjectColumnInfo) realm.getSchema().getColumnInfo(Workobject.class), workobjectObj, update, cache, flags));
                }
            }

            Facility main_facilityObj = realmObjectSource.realmGet$main_facility();
            if (main_facilityObj == null) {
                realmObjectCopy.realmSet$main_facility(null);
            } else {
                Facility cachemain_facility = (Facility) cache.get(main_facilityObj);
                if (cachemain_facility != null) {
                    realmObjectCopy.realmSet$main_facility(cachemain_facility);
                } else {
                    // The cache is keyed by source object, so if main_facility and
                    // secondary_facility hold the same Facility instance the second lookup below
                    // hits the cache and both links point at one row.
                    realmObjectCopy.realmSet$main_facility(com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(Facility.class), main_facilityObj, update, cache, flags));
                }
            }

            Facility secondary_facilityObj = realmObjectSource.realmGet$secondary_facility();
            if (secondary_facilityObj == null) {
                realmObjectCopy.realmSet$secondary_facility(null);
            } else {
                Facility cachesecondary_facility = (Facility) cache.get(secondary_facilityObj);
                if (cachesecondary_facility != null) {
                    realmObjectCopy.realmSet$secondary_facility(cachesecondary_facility);
                } else {
                    // Secondary facility resolved after main_facility, which is what makes the
                    // shared-instance case above reuse the cached row.
                    realmObjectCopy.realmSet$secondary_facility(com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(Facility.class), secondary_facilityObj, update, cache, flags));
                }
            }

            MaintenanceUnit maintenance_unitObj = realmObjectSource.realmGet$maintenance_unit();
            if (maintenance_unitObj == null) {
                realmObjectCopy.realmSet$maintenance_unit(null);
            } else {
                MaintenanceUnit cachemaintenance_unit = (MaintenanceUnit) cache.get(maintenance_unitObj);
                if (cachemaintenance_unit != null) {
                    realmObjectCopy.realmSet$maintenance_unit(cachemaintenance_unit);
                } else {
                    // MaintenanceUnit link resolved the same way.
                    realmObjectCopy.realmSet$maintenance_unit(com_weldevel_core_model_MaintenanceUnitRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaintenanceUnitRealmProxy.MaintenanceUnitColumnInfo) realm.getSchema().getColumnInfo(MaintenanceUnit.class), maintenance_unitObj, update, cache, flags));
                }
            }

            CostAccount cost_accountObj = realmObjectSource.realmGet$cost_account();
            if (cost_accountObj == null) {
                realmObjectCopy.realmSet$cost_account(null);
            } else {
                CostAccount cachecost_account = (CostAccount) cache.get(cost_accountObj);
                if (cachecost_account != null) {
                    realmObjectCopy.realmSet$cost_account(cachecost_account);
                } else {
                    // CostAccount link resolved the same way.
                    realmObjectCopy.realmSet$cost_account(com_weldevel_core_model_CostAccountRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CostAccountRealmProxy.CostAccountColumnInfo) realm.getSchema().getColumnInfo(CostAccount.class), cost_accountObj, update, cache, flags));
                }
            }

            Project projectObj = realmObjectSource.realmGet$project();
            if (projectObj == null) {
                realmObjectCopy.realmSet$project(null);
            } else {
                Project cacheproject = (Project) cache.get(projectObj);
                if (cacheproject != null) {
                    realmObjectCopy.realmSet$project(cacheproject);
                } else {
                    // Project link resolved last; any of these nested copies may throw after the
                    // Rosteritem row already exists.
                    realmObjectCopy.realmSet$project(com_weldevel_core_model_ProjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), projectObj, update, cache, flags));
                }
            }

            // Returns the managed proxy for the new row, not the source object.
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table without building proxies, returning its row index;
     * a uuid already present makes it throw instead of overwriting.
     */
    public static long insert(Realm realm, Rosteritem object, Map<RealmModel,Long> cache) {
        // An object managed by this same Realm already has a row, so its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Rosteritem.class);
        long tableNativePtr = table.getNativePtr();
        RosteritemColumnInfo columnInfo = (RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_weldevel_core_model_RosteritemRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue != null) {
            // The key search runs on the native table; a null key is looked up with the null
            // search below.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key set at creation, so the key never has to be
            // written later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // For example inserting two objects with uuid "a" leaves the first row and throws on
            // the second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a link chain that leads back to
        // this object resolves to this row instead of recursing again.
        cache.put(object, rowIndex);
        // Scalars are written with explicit row and column indices; every integer column is
        // written unconditionally because it is required.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$is_deleted(), false);

        Company companyObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$company();
        // Null links are skipped because a freshly created row has no link set.
        if (companyObj != null) {
            Long cachecompany = cache.get(companyObj);
            if (cachecompany == null) {
                // An uncached Company is inserted first to obtain its row index; it may throw for
                // a duplicate key after this row already exists.
                cachecompany = com_weldevel_core_model_CompanyRealmProxy.insert(realm, companyObj, cache);
            }
            // Stores the Company's row index in this row's company column.
            Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
        }

        Worker workerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worker();
        if (workerObj != null) {
            Long cacheworker = cache.get(workerObj);
            if (cacheworker == null) {
                // Worker inserted or taken from the cache, then linked.
                cacheworker = com_weldevel_core_model_WorkerRealmProxy.insert(realm, workerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
        }

        Worktype worktypeObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                // Worktype handled the same way.
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        }

        Customer customerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                // Customer handled the same way.
                cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insert(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        }

        Workobject workobjectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$workobject();
        if (workobjectObj != null) {
            Long cacheworkobject = cache.get(workobjectObj);
            if (cacheworkobject == null) {
                // Workobject handled the same way.
                cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, workobjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
        }

        Facility main_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$main_facility();
        if (main_facilityObj != null) {
            Long cachemain_facility = cache.get(main_facilityObj);
            if (cachemain_facility == null) {
                // The shared cache means the same Facility instance under both facility fields is
                // inserted once.
                cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, main_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
        }

        Facility secondary_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$secondary_facility();
        if (secondary_facilityObj != null) {
            Long cachesecondary_facility = cache.get(secondary_facilityObj);
            if (cachesecondary_facility == null) {
                // Reuses the row from main_facility when the same instance was already inserted.
                cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, secondary_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
        }

        MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$maintenance_unit();
        if (maintenance_unitObj != null) {
            Long cachemaintenance_unit = cache.get(maintenance_unitObj);
            if (cachemaintenance_unit == null) {
                // MaintenanceUnit handled the same way.
                cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, maintenance_unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
        }

        CostAccount cost_accountObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$cost_account();
        if (cost_accountObj != null) {
            Long cachecost_account = cache.get(cost_accountObj);
            if (cachecost_account == null) {
                // CostAccount handled the same way.
                cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insert(realm, cost_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
        }

        Project projectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                // Project handled the same way.
                cacheproject = com_weldevel_core_model_ProjectRealmProxy.insert(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
        }
        String realmGet$description = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$description();
        // A null description is not written, leaving the new row's cell as created.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.from_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$from_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.to_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$to_timestamp(), false);
        String realmGet$creator_fullname = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$creator_fullname();
        // Same treatment for a null creator_fullname.
        if (realmGet$creator_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roster_status_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_status_indicator(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roster_type_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_type_indicator(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notification_missing_work_created_atIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$notification_missing_work_created_at(), false);
        // Returns the new row's index, the same value cached for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, column info and key column are looked up once, then each object
     * not yet cached is written the same way as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Rosteritem.class);
        long tableNativePtr = table.getNativePtr();
        RosteritemColumnInfo columnInfo = (RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        Rosteritem object = null;
        while (objects.hasNext()) {
            // Every element must be a Rosteritem; another model type fails this cast.
            object = (Rosteritem) objects.next();
            // Objects already cached, for example because an earlier element linked to them, are
            // skipped.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm only has its existing row index recorded, so
                // later elements linking to it reuse that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_weldevel_core_model_RosteritemRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Duplicates within one batch also throw: two elements with uuid "a" create
                    // the first row and fail on the second, after earlier elements were already
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$is_deleted(), false);

                Company companyObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$company();
                if (companyObj != null) {
                    Long cachecompany = cache.get(companyObj);
                    if (cachecompany == null) {
                        cachecompany = com_weldevel_core_model_CompanyRealmProxy.insert(realm, companyObj, cache);
                    }
                    // Links are set through the Table object in this variant rather than through
                    // the native static call used by the single-object insert.
                    table.setLink(columnInfo.companyIndex, rowIndex, cachecompany, false);
                }

                Worker workerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worker();
                if (workerObj != null) {
                    Long cacheworker = cache.get(workerObj);
                    if (cacheworker == null) {
                        cacheworker = com_weldevel_core_model_WorkerRealmProxy.insert(realm, workerObj, cache);
                    }
                    // Worker link set through the Table object.
                    table.setLink(columnInfo.workerIndex, rowIndex, cacheworker, false);
                }

                Worktype worktypeObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
                    }
                    // Worktype link set through the Table object.
                    table.setLink(columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                }

                Customer customerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insert(realm, customerObj, cache);
                    }
                    // Customer link set through the Table object.
                    table.setLink(columnInfo.customerIndex, rowIndex, cachecustomer, false);
                }

                Workobject workobjectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$workobject();
                if (workobjectObj != null) {
                    Long cacheworkobject = cache.get(workobjectObj);
                    if (cacheworkobject == null) {
                        cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, workobjectObj, cache);
                    }
                    // Workobject link set through the Table object.
                    table.setLink(columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
                }

                Facility main_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$main_facility();
                if (main_facilityObj != null) {
                    Long cachemain_facility = cache.get(main_facilityObj);
                    if (cachemain_facility == null) {
                        cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, main_facilityObj, cache);
                    }
                    // Main facility link set through the Table object.
                    table.setLink(columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
                }

                Facility secondary_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$secondary_facility();
                if (secondary_facilityObj != null) {
                    Long cachesecondary_facility = cache.get(secondary_facilityObj);
                    if (cachesecondary_facility == null) {
                        cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, secondary_facilityObj, cache);
                    }
                    // Secondary facility link set through the Table object.
                    table.setLink(columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
                }

                MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$maintenance_unit();
                if (maintenance_unitObj != null) {
                    Long cachemaintenance_unit = cache.get(maintenance_unitObj);
                    if (cachemaintenance_unit == null) {
                        cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, maintenance_unitObj, cache);
                    }
                    // MaintenanceUnit link set through the Table object.
                    table.setLink(columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
                }

                CostAccount cost_accountObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$cost_account();
                if (cost_accountObj != null) {
                    Long cachecost_account = cache.get(cost_accountObj);
                    if (cachecost_account == null) {
                        cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insert(realm, cost_accountObj, cache);
                    }
                    // CostAccount link set through the Table object.
                    table.setLink(columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
                }

                Project projectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = com_weldevel_core_model_ProjectRealmProxy.insert(realm, projectObj, cache);
                    }
                    // Project link set through the Table object.
                    table.setLink(columnInfo.projectIndex, rowIndex, cacheproject, false);
                }
                String realmGet$description = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    // Null strings are skipped, as in the single-object insert.
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.from_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$from_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.to_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$to_timestamp(), false);
                String realmGet$creator_fullname = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$creator_fullname();
                if (realmGet$creator_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roster_status_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_status_indicator(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.roster_type_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_type_indicator(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.notification_missing_work_created_atIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$notification_missing_work_created_at(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same uuid is overwritten instead of causing an error, so
     * every column, links and nulls included, is written explicitly.
     */
    public static long insertOrUpdate(Realm realm, Rosteritem object, Map<RealmModel,Long> cache) {
        // Managed objects of this Realm are returned as their row index without being written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Rosteritem.class);
        long tableNativePtr = table.getNativePtr();
        RosteritemColumnInfo columnInfo = (RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_weldevel_core_model_RosteritemRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        // A missing row is created; an existing one is reused and overwritten by the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links for the same cycle-breaking reason as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$is_deleted(), false);

        Company companyObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$company();
        if (companyObj != null) {
            Long cachecompany = cache.get(companyObj);
            if (cachecompany == null) {
                // Nested objects go through insertOrUpdate as well, so a linked Company with an
                // existing key is overwritten instead of failing.
                cachecompany = com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, companyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
        } else {
            // The row may be an existing one, so a null link must be cleared explicitly or the old
            // link would remain.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.companyIndex, rowIndex);
        }

        Worker workerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worker();
        if (workerObj != null) {
            Long cacheworker = cache.get(workerObj);
            if (cacheworker == null) {
                // Worker inserted or updated, then linked.
                cacheworker = com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, workerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
        } else {
            // Clears a previously stored worker link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workerIndex, rowIndex);
        }

        Worktype worktypeObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                // Worktype inserted or updated, then linked.
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        } else {
            // Clears a previously stored worktype link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
        }

        Customer customerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                // Customer inserted or updated, then linked.
                cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        } else {
            // Clears a previously stored customer link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
        }

        Workobject workobjectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$workobject();
        if (workobjectObj != null) {
            Long cacheworkobject = cache.get(workobjectObj);
            if (cacheworkobject == null) {
                // Workobject inserted or updated, then linked.
                cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, workobjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
        } else {
            // Clears a previously stored workobject link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex);
        }

        Facility main_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$main_facility();
        if (main_facilityObj != null) {
            Long cachemain_facility = cache.get(main_facilityObj);
            if (cachemain_facility == null) {
                // Main facility inserted or updated, then linked.
                cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, main_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
        } else {
            // Clears a previously stored main_facility link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex);
        }

        Facility secondary_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$secondary_facility();
        if (secondary_facilityObj != null) {
            Long cachesecondary_facility = cache.get(secondary_facilityObj);
            if (cachesecondary_facility == null) {
                // Secondary facility inserted or updated, or reused from the cache.
                cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, secondary_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
        } else {
            // Clears a previously stored secondary_facility link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex);
        }

        MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$maintenance_unit();
        if (maintenance_unitObj != null) {
            Long cachemaintenance_unit = cache.get(maintenance_unitObj);
            if (cachemaintenance_unit == null) {
                // MaintenanceUnit inserted or updated, then linked.
                cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, maintenance_unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
        } else {
            // Clears a previously stored maintenance_unit link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex);
        }

        CostAccount cost_accountObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$cost_account();
        if (cost_accountObj != null) {
            Long cachecost_account = cache.get(cost_accountObj);
            if (cachecost_account == null) {
                // CostAccount inserted or updated, then linked.
                cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, cost_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
        } else {
            // Clears a previously stored cost_account link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex);
        }

        Project projectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                // Project inserted or updated, then linked.
                cacheproject = com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
        } else {
            // Clears a previously stored project link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
        }
        String realmGet$description = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            // Writes null explicitly so an old description on an existing row is replaced.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.from_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$from_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.to_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$to_timestamp(), false);
        String realmGet$creator_fullname = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$creator_fullname();
        if (realmGet$creator_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
        } else {
            // Same explicit null for creator_fullname.
            Table.nativeSetNull(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roster_status_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_status_indicator(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roster_type_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_type_indicator(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notification_missing_work_created_atIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$notification_missing_work_created_at(), false);
        // Returns the index of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with one-time lookups; a later element with the same uuid as an
     * earlier one overwrites that row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Rosteritem.class);
        long tableNativePtr = table.getNativePtr();
        RosteritemColumnInfo columnInfo = (RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        Rosteritem object = null;
        while (objects.hasNext()) {
            object = (Rosteritem) objects.next();
            // Objects already handled in this call, directly or as links, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm only has its row index recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_weldevel_core_model_RosteritemRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                // Only a missing key creates a row; otherwise the found row is reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before links, as in the single-object version.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$is_deleted(), false);

                Company companyObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$company();
                if (companyObj != null) {
                    Long cachecompany = cache.get(companyObj);
                    if (cachecompany == null) {
                        // Nested Company inserted or updated with the shared cache.
                        cachecompany = com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, companyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
                } else {
                    // Existing rows need null links cleared explicitly.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.companyIndex, rowIndex);
                }

                Worker workerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worker();
                if (workerObj != null) {
                    Long cacheworker = cache.get(workerObj);
                    if (cacheworker == null) {
                        // Nested Worker inserted or updated.
                        cacheworker = com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, workerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
                } else {
                    // Clears the worker link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workerIndex, rowIndex);
                }

                Worktype worktypeObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        // Nested Worktype inserted or updated.
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                } else {
                    // Clears the worktype link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
                }

                Customer customerObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        // Nested Customer inserted or updated.
                        cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
                } else {
                    // Clears the customer link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
                }

                Workobject workobjectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$workobject();
                if (workobjectObj != null) {
                    Long cacheworkobject = cache.get(workobjectObj);
                    if (cacheworkobject == null) {
                        // Nested Workobject inserted or updated.
                        cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, workobjectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
                } else {
                    // Clears the workobject link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex);
                }

                Facility main_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$main_facility();
                if (main_facilityObj != null) {
                    Long cachemain_facility = cache.get(main_facilityObj);
                    if (cachemain_facility == null) {
                        // Nested main Facility inserted or updated.
                        cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, main_facilityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
                } else {
                    // Clears the main_facility link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex);
                }

                Facility secondary_facilityObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$secondary_facility();
                if (secondary_facilityObj != null) {
                    Long cachesecondary_facility = cache.get(secondary_facilityObj);
                    if (cachesecondary_facility == null) {
                        // Nested secondary Facility inserted or updated.
                        cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, secondary_facilityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
                } else {
                    // Clears the secondary_facility link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex);
                }

                MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$maintenance_unit();
                if (maintenance_unitObj != null) {
                    Long cachemaintenance_unit = cache.get(maintenance_unitObj);
                    if (cachemaintenance_unit == null) {
                        // Nested MaintenanceUnit inserted or updated.
                        cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, maintenance_unitObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
                } else {
                    // Clears the maintenance_unit link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex);
                }

                CostAccount cost_accountObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$cost_account();
                if (cost_accountObj != null) {
                    Long cachecost_account = cache.get(cost_accountObj);
                    if (cachecost_account == null) {
                        // Nested CostAccount inserted or updated.
                        cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, cost_accountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
                } else {
                    // Clears the cost_account link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex);
                }

                Project projectObj = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        // Nested Project inserted or updated.
                        cacheproject = com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, projectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
                } else {
                    // Clears the project link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
                }
                String realmGet$description = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    // Explicit null replaces an old description.
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.from_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$from_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.to_timestampIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$to_timestamp(), false);
                String realmGet$creator_fullname = ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$creator_fullname();
                if (realmGet$creator_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
                } else {
                    // Explicit null replaces an old creator_fullname.
                    Table.nativeSetNull(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roster_status_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_status_indicator(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.roster_type_indicatorIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$roster_type_indicator(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.notification_missing_work_created_atIndex, rowIndex, ((com_weldevel_core_model_RosteritemRealmProxyInterface)object).realmGet$notification_missing_work_created_at(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Rosteritem, following links up to maxDepth levels;
     * links beyond that depth come back as null because the nested call returns null.
     */
    public static Rosteritem createDetachedCopy(Rosteritem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example with maxDepth 1 the root at depth 0 is copied, its linked objects at depth 1
        // are copied, and their own links at depth 2 exceed the limit and are left null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        // The cache maps each managed object to its copy and the smallest depth at which it has
        // been filled.
        Rosteritem unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create a new object
            unmanagedObject = new Rosteritem();
            // Cached before the fields are filled, so a link chain that returns to this object
            // reuses the copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If cached = reuse object, but check depth first
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or shallower, so its links reach at least as deep
                // as this visit could make them; the existing copy is returned as it is.
                return (Rosteritem) cachedObject.object;
            }
            // Reuse cached object
            unmanagedObject = (Rosteritem) cachedObject.object;
            // Reached first at a deeper level and now at a shallower one: the same copy is
            // refilled below so its links can be followed further, and minDepth records the new
            // depth.
            cachedObject.minDepth = currentDepth;
        }
        com_weldevel_core_model_RosteritemRealmProxyInterface unmanagedCopy = (com_weldevel_core_model_RosteritemRealmProxyInterface) unmanagedObject;
        com_weldevel_core_model_RosteritemRealmProxyInterface realmSource = (com_weldevel_core_model_RosteritemRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain object, so this call is the model's own setter and the proxy
        // rule against changing the key does not apply.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updated_at_timestamp(realmSource.realmGet$updated_at_timestamp());
        // Scalars are copied directly; each link below is copied through its own type's
        // createDetachedCopy at one level deeper.
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());

        // Deep copy of company
        unmanagedCopy.realmSet$company(com_weldevel_core_model_CompanyRealmProxy.createDetachedCopy(realmSource.realmGet$company(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worker
        unmanagedCopy.realmSet$worker(com_weldevel_core_model_WorkerRealmProxy.createDetachedCopy(realmSource.realmGet$worker(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worktype
        unmanagedCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy(realmSource.realmGet$worktype(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer
        unmanagedCopy.realmSet$customer(com_weldevel_core_model_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of workobject
        unmanagedCopy.realmSet$workobject(com_weldevel_core_model_WorkobjectRealmProxy.createDetachedCopy(realmSource.realmGet$workobject(), currentDepth + 1, maxDepth, cache));

        // Deep copy of main_facility
        unmanagedCopy.realmSet$main_facility(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy(realmSource.realmGet$main_facility(), currentDepth + 1, maxDepth, cache));

        // Deep copy of secondary_facility
        unmanagedCopy.realmSet$secondary_facility(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy(realmSource.realmGet$secondary_facility(), currentDepth + 1, maxDepth, cache));

        // Deep copy of maintenance_unit
        unmanagedCopy.realmSet$maintenance_unit(com_weldevel_core_model_MaintenanceUnitRealmProxy.createDetachedCopy(realmSource.realmGet$maintenance_unit(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cost_account
        unmanagedCopy.realmSet$cost_account(com_weldevel_core_model_CostAccountRealmProxy.createDetachedCopy(realmSource.realmGet$cost_account(), currentDepth + 1, maxDepth, cache));

        // Deep copy of project
        unmanagedCopy.realmSet$project(com_weldevel_core_model_ProjectRealmProxy.createDetachedCopy(realmSource.realmGet$project(), currentDepth + 1, maxDepth, cache));
        // Strings and integers after the links are copied by value; neither reading nor writing
        // them changes depth.
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$from_timestamp(realmSource.realmGet$from_timestamp());
        unmanagedCopy.realmSet$to_timestamp(realmSource.realmGet$to_timestamp());
        unmanagedCopy.realmSet$creator_fullname(realmSource.realmGet$creator_fullname());
        unmanagedCopy.realmSet$roster_status_indicator(realmSource.realmGet$roster_status_indicator());
        unmanagedCopy.realmSet$roster_type_indicator(realmSource.realmGet$roster_type_indicator());
        unmanagedCopy.realmSet$notification_missing_work_created_at(realmSource.realmGet$notification_missing_work_created_at());
        // Returns the unmanaged copy, which may also be shared by other links to the same managed
        // object in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from a source object using a builder that is
     * applied in one step, and returns the existing managed proxy.
     */
    static Rosteritem update(Realm realm, RosteritemColumnInfo columnInfo, Rosteritem realmObject, Rosteritem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_weldevel_core_model_RosteritemRealmProxyInterface realmObjectTarget = (com_weldevel_core_model_RosteritemRealmProxyInterface) realmObject;
        com_weldevel_core_model_RosteritemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_RosteritemRealmProxyInterface) newObject;
        Table table = realm.getTable(Rosteritem.class);
        // Same builder setup as copy, but finished with updateExistingObject instead of creating a
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is included unchanged; the row was found by this same uuid in copyOrUpdate.
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());

        Company companyObj = realmObjectSource.realmGet$company();
        if (companyObj == null) {
            // Null links are added as explicit nulls so an old link on the existing row is
            // cleared.
            builder.addNull(columnInfo.companyIndex);
        } else {
            Company cachecompany = (Company) cache.get(companyObj);
            if (cachecompany != null) {
                // A Company already handled in this operation is reused from the cache.
                builder.addObject(columnInfo.companyIndex, cachecompany);
            } else {
                // Nested objects are always copied with update true here, whatever flag the outer
                // copy started with, so a linked Company with an existing key is updated in place.
                builder.addObject(columnInfo.companyIndex, com_weldevel_core_model_CompanyRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), companyObj, true, cache, flags));
            }
        }

        Worker workerObj = realmObjectSource.realmGet$worker();
        if (workerObj == null) {
            builder.addNull(columnInfo.workerIndex);
        } else {
            Worker cacheworker = (Worker) cache.get(workerObj);
            if (cacheworker != null) {
                builder.addObject(columnInfo.workerIndex, cacheworker);
            } else {
                // Worker copied or updated with update true.
                builder.addObject(columnInfo.workerIndex, com_weldevel_core_model_WorkerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerRealmProxy.WorkerColumnInfo) realm.getSchema().getColumnInfo(Worker.class), workerObj, true, cache, flags));
            }
        }

        Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            builder.addNull(columnInfo.worktypeIndex);
        } else {
            Worktype cacheworktype = (Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                builder.addObject(columnInfo.worktypeIndex, cacheworktype);
            } else {
                // Worktype copied or updated with update true.
                builder.addObject(columnInfo.worktypeIndex, com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(Worktype.class), worktypeObj, true, cache, flags));
            }
        }

        Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            builder.addNull(columnInfo.customerIndex);
        } else {
            Customer cachecustomer = (Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                builder.addObject(columnInfo.customerIndex, cachecustomer);
            } else {
                // Customer copied or updated with update true.
                builder.addObject(columnInfo.customerIndex, com_weldevel_core_model_CustomerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), customerObj, true, cache, flags));
            }
        }

        Workobject workobjectObj = realmObjectSource.realmGet$workobject();
        if (workobjectObj == null) {
            builder.addNull(columnInfo.workobjectIndex);
        } else {
            Workobject cacheworkobject = (Workobject) cache.get(workobjectObj);
            if (cacheworkobject != null) {
                builder.addObject(columnInfo.workobjectIndex, cacheworkobject);
            } else {
                // Workobject copied or updated with update true.
                builder.addObject(columnInfo.workobjectIndex, com_weldevel_core_model_WorkobjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectRealmProxy.WorkobjectColumnInfo) realm.getSchema().getColumnInfo(Workobject.class), workobjectObj, true, cache, flags));
            }
        }

        Facility main_facilityObj = realmObjectSource.realmGet$main_facility();
        if (main_facilityObj == null) {
            builder.addNull(columnInfo.main_facilityIndex);
        } else {
            Facility cachemain_facility = (Facility) cache.get(main_facilityObj);
            if (cachemain_facility != null) {
                builder.addObject(columnInfo.main_facilityIndex, cachemain_facility);
            } else {
                // Main facility copied or updated with update true.
                builder.addObject(columnInfo.main_facilityIndex, com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(Facility.class), main_facilityObj, true, cache, flags));
            }
        }

        Facility secondary_facilityObj = realmObjectSource.realmGet$secondary_facility();
        if (secondary_facilityObj == null) {
            builder.addNull(columnInfo.secondary_facilityIndex);
        } else {
            Facility cachesecondary_facility = (Facility) cache.get(secondary_facilityObj);
            if (cachesecondary_facility != null) {
                builder.addObject(columnInfo.secondary_facilityIndex, cachesecondary_facility);
            } else {
                // Secondary facility copied or updated, reusing the cache when it equals
                // main_facility's source instance.
                builder.addObject(columnInfo.secondary_facilityIndex, com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(Facility.class), secondary_facilityObj, true, cache, flags));
            }
        }

        MaintenanceUnit maintenance_unitObj = realmObjectSource.realmGet$maintenance_unit();
        if (maintenance_unitObj == null) {
            builder.addNull(columnInfo.maintenance_unitIndex);
        } else {
            MaintenanceUnit cachemaintenance_unit = (MaintenanceUnit) cache.get(maintenance_unitObj);
            if (cachemaintenance_unit != null) {
                builder.addObject(columnInfo.maintenance_unitIndex, cachemaintenance_unit);
            } else {
                // MaintenanceUnit copied or updated with update true.
                builder.addObject(columnInfo.maintenance_unitIndex, com_weldevel_core_model_MaintenanceUnitRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaintenanceUnitRealmProxy.MaintenanceUnitColumnInfo) realm.getSchema().getColumnInfo(MaintenanceUnit.class), maintenance_unitObj, true, cache, flags));
            }
        }

        CostAccount cost_accountObj = realmObjectSource.realmGet$cost_account();
        if (cost_accountObj == null) {
            builder.addNull(columnInfo.cost_accountIndex);
        } else {
            CostAccount cachecost_account = (CostAccount) cache.get(cost_accountObj);
            if (cachecost_account != null) {
                builder.addObject(columnInfo.cost_accountIndex, cachecost_account);
            } else {
                // CostAccount copied or updated with update true.
                builder.addObject(columnInfo.cost_accountIndex, com_weldevel_core_model_CostAccountRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CostAccountRealmProxy.CostAccountColumnInfo) realm.getSchema().getColumnInfo(CostAccount.class), cost_accountObj, true, cache, flags));
            }
        }

        Project projectObj = realmObjectSource.realmGet$project();
        if (projectObj == null) {
            builder.addNull(columnInfo.projectIndex);
        } else {
            Project cacheproject = (Project) cache.get(projectObj);
            if (cacheproject != null) {
                builder.addObject(columnInfo.projectIndex, cacheproject);
            } else {
                // Project copied or updated with update true; all nested work finishes before the
                // row itself is changed below.
                builder.addObject(columnInfo.projectIndex, com_weldevel_core_model_ProjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), projectObj, true, cache, flags));
            }
        }
        // A null description is passed to the builder as is, so the existing value is replaced by
        // null.
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.addInteger(columnInfo.from_timestampIndex, realmObjectSource.realmGet$from_timestamp());
        builder.addInteger(columnInfo.to_timestampIndex, realmObjectSource.realmGet$to_timestamp());
        builder.addString(columnInfo.creator_fullnameIndex, realmObjectSource.realmGet$creator_fullname());
        builder.addInteger(columnInfo.roster_status_indicatorIndex, realmObjectSource.realmGet$roster_status_indicator());
        builder.addInteger(columnInfo.roster_type_indicatorIndex, realmObjectSource.realmGet$roster_type_indicator());
        builder.addInteger(columnInfo.notification_missing_work_created_atIndex, realmObjectSource.realmGet$notification_missing_work_created_at());
        // Applies all collected values to the existing row at once; nothing in this row changes
        // before this call.
        builder.updateExistingObject();
        // Returns the proxy that was bound to the existing row in copyOrUpdate, not the source
        // object.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm yields this fixed text instead of reading fields that
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Rosteritem = proxy[");
        stringBuilder.append("{uuid:");
        // Null strings print as the word null.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at_timestamp:");
        stringBuilder.append(realmGet$updated_at_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        // Links print only the target class name or null, so the string never recurses into linked
        // objects.
        stringBuilder.append(realmGet$company() != null ? "Company" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{worker:");
        stringBuilder.append(realmGet$worker() != null ? "Worker" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{worktype:");
        stringBuilder.append(realmGet$worktype() != null ? "Worktype" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(realmGet$customer() != null ? "Customer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workobject:");
        stringBuilder.append(realmGet$workobject() != null ? "Workobject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_facility:");
        stringBuilder.append(realmGet$main_facility() != null ? "Facility" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondary_facility:");
        stringBuilder.append(realmGet$secondary_facility() != null ? "Facility" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintenance_unit:");
        stringBuilder.append(realmGet$maintenance_unit() != null ? "MaintenanceUnit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost_account:");
        stringBuilder.append(realmGet$cost_account() != null ? "CostAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(realmGet$project() != null ? "Project" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_timestamp:");
        stringBuilder.append(realmGet$from_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_timestamp:");
        stringBuilder.append(realmGet$to_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_fullname:");
        stringBuilder.append(realmGet$creator_fullname() != null ? realmGet$creator_fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roster_status_indicator:");
        stringBuilder.append(realmGet$roster_status_indicator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roster_type_indicator:");
        stringBuilder.append(realmGet$roster_type_indicator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notification_missing_work_created_at:");
        stringBuilder.append(realmGet$notification_missing_work_created_at());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with factor 31, so the result is
        // 31*(31*(527+h1)+h2)+h3 with wrapping int arithmetic, where h1, h2 and h3 are the hashes
        // of path, table name and row.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means a managed proxy is never equal to an unmanaged Rosteritem, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_weldevel_core_model_RosteritemRealmProxy aRosteritem = (com_weldevel_core_model_RosteritemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRosteritem.proxyState.getRealm$realm().getPath();
        // A null path on either side is equal only to a null path on the other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRosteritem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index comparison comes last, after path and table agree.
        if (proxyState.getRow$realm().getIndex() != aRosteritem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
