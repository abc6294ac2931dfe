/*
 * Binds the Planitem model to a Realm table: a proxy subclass reads and writes each field straight
 * from a database row, while static helpers create, copy, insert, update and detach Planitem
 * objects. PlanitemColumnInfo maps the 26 property names to column keys, and every accessor and
 * static helper finds its columns through it. A proxy gets its Realm, row, default-value flag and
 * excluded fields from the thread-local object context in realm$injectObjectContext, so callers
 * must set that context just before constructing a proxy and clear it right after. Links and lists
 * to other model types are handled by calling those types' proxy helpers recursively, with
 * identity caches breaking reference cycles.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_weldevel_core_model_PlanitemRealmProxy extends com.weldevel.core.model.Planitem
    implements RealmObjectProxy, com_weldevel_core_model_PlanitemRealmProxyInterface {

    /**
     * Column keys for every Planitem property, looked up by name from the live schema so accessors
     * can index the row directly. The count passed to super (26) must match the long fields below,
     * the copy method and the add calls in createExpectedObjectSchemaInfo, so adding a property
     * means updating all of them together.
     */
    static final class PlanitemColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. Every lookup that decides between creating and reusing a row
         * searches this column: copyOrUpdate, insert, insertOrUpdate and the JSON update path.
         */
        long uuidIndex;
        long idIndex;
        long updated_at_timestampIndex;
        long is_deletedIndex;
        /**
         * From here the keys mix link, scalar and list columns in schema order. A key's type does
         * not tell which row accessor to use, so each getter hard-codes getLink, getString,
         * getLong, getDouble, getBoolean or getModelList for its own key.
         */
        long companyIndex;
        long workerIndex;
        long worktypeIndex;
        long workobjectIndex;
        long main_facilityIndex;
        long secondary_facilityIndex;
        long customerIndex;
        long outer_idIndex;
        long maintenance_unitIndex;
        long cost_accountIndex;
        long projectIndex;
        long descriptionIndex;
        long planned_start_timestampIndex;
        long planned_stop_timestampIndex;
        long is_executedIndex;
        long customer_personIndex;
        long costIndex;
        long creator_fullnameIndex;
        /**
         * List column key. It is read through getModelList and OsList instead of getLink, because
         * one Planitem row can point at many MaterialPlannedUsage rows.
         */
        long material_planned_usagesIndex;
        long planitem_filesIndex;
        long inspection_caseIndex;
        long deerppwerIndex;
        /**
         * Largest column index in the object schema. It is kept here so copy() and update() can
         * hand it to OsObjectBuilder without querying the schema again.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every key against the object schema named "Planitem". Each property uses the
         * same string for its Java name and its stored name, hence the doubled arguments to
         * addColumnDetails.
         */
        PlanitemColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // This name must equal getSimpleClassName() and the name given to the schema builder;
            // otherwise the lookup reaches a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Planitem");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.updated_at_timestampIndex = addColumnDetails("updated_at_timestamp", "updated_at_timestamp", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.workerIndex = addColumnDetails("worker", "worker", objectSchemaInfo);
            this.worktypeIndex = addColumnDetails("worktype", "worktype", objectSchemaInfo);
            this.workobjectIndex = addColumnDetails("workobject", "workobject", objectSchemaInfo);
            this.main_facilityIndex = addColumnDetails("main_facility", "main_facility", objectSchemaInfo);
            this.secondary_facilityIndex = addColumnDetails("secondary_facility", "secondary_facility", objectSchemaInfo);
            this.customerIndex = addColumnDetails("customer", "customer", objectSchemaInfo);
            this.outer_idIndex = addColumnDetails("outer_id", "outer_id", objectSchemaInfo);
            this.maintenance_unitIndex = addColumnDetails("maintenance_unit", "maintenance_unit", objectSchemaInfo);
            this.cost_accountIndex = addColumnDetails("cost_account", "cost_account", objectSchemaInfo);
            this.projectIndex = addColumnDetails("project", "project", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.planned_start_timestampIndex = addColumnDetails("planned_start_timestamp", "planned_start_timestamp", objectSchemaInfo);
            this.planned_stop_timestampIndex = addColumnDetails("planned_stop_timestamp", "planned_stop_timestamp", objectSchemaInfo);
            this.is_executedIndex = addColumnDetails("is_executed", "is_executed", objectSchemaInfo);
            this.customer_personIndex = addColumnDetails("customer_person", "customer_person", objectSchemaInfo);
            this.costIndex = addColumnDetails("cost", "cost", objectSchemaInfo);
            this.creator_fullnameIndex = addColumnDetails("creator_fullname", "creator_fullname", objectSchemaInfo);
            this.material_planned_usagesIndex = addColumnDetails("material_planned_usages", "material_planned_usages", objectSchemaInfo);
            this.planitem_filesIndex = addColumnDetails("planitem_files", "planitem_files", objectSchemaInfo);
            this.inspection_caseIndex = addColumnDetails("inspection_case", "inspection_case", objectSchemaInfo);
            this.deerppwerIndex = addColumnDetails("deerppwer", "deerppwer", objectSchemaInfo);
            // Read after all 26 keys and from the same object schema, so it describes the schema
            // those keys came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor. The base class copies its own state with the requested mutability,
         * then copy(src, this) transfers the 27 long fields declared here.
         */
        PlanitemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the subclass fields; the mutable
         * flag is passed through unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlanitemColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException unless both sides are PlanitemColumnInfo. A field
         * left out here would keep its default of 0 in the copy, so its accessors would address
         * column 0 instead of their own column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlanitemColumnInfo src = (PlanitemColumnInfo) rawSrc;
            final PlanitemColumnInfo dst = (PlanitemColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.updated_at_timestampIndex = src.updated_at_timestampIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.companyIndex = src.companyIndex;
            dst.workerIndex = src.workerIndex;
            dst.worktypeIndex = src.worktypeIndex;
            dst.workobjectIndex = src.workobjectIndex;
            dst.main_facilityIndex = src.main_facilityIndex;
            dst.secondary_facilityIndex = src.secondary_facilityIndex;
            dst.customerIndex = src.customerIndex;
            dst.outer_idIndex = src.outer_idIndex;
            dst.maintenance_unitIndex = src.maintenance_unitIndex;
            dst.cost_accountIndex = src.cost_accountIndex;
            dst.projectIndex = src.projectIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.planned_start_timestampIndex = src.planned_start_timestampIndex;
            dst.planned_stop_timestampIndex = src.planned_stop_timestampIndex;
            dst.is_executedIndex = src.is_executedIndex;
            dst.customer_personIndex = src.customer_personIndex;
            dst.costIndex = src.costIndex;
            dst.creator_fullnameIndex = src.creator_fullnameIndex;
            dst.material_planned_usagesIndex = src.material_planned_usagesIndex;
            dst.planitem_filesIndex = src.planitem_filesIndex;
            dst.inspection_caseIndex = src.inspection_caseIndex;
            dst.deerppwerIndex = src.deerppwerIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo; getExpectedObjectSchemaInfo
     * returns this shared instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the context's column info. Accessors dereference
     * it without a null check, so they rely on injection having run.
     */
    private PlanitemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, which uses that null as its not-yet-injected
     * test. It carries the Realm, the row, the default-value flag and the excluded fields, plus
     * the construction flag that every setter checks first.
     */
    private ProxyState<com.weldevel.core.model.Planitem> proxyState;
    /**
     * Created lazily by realmGet$material_planned_usages and then reused, so repeated calls return
     * the same RealmList wrapper.
     */
    private RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesRealmList;
    /**
     * Separate lazy cache for planitem_files, filled the same way on first read.
     */
    private RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesRealmList;

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException; every caller shown here prepares the object context before calling
     * new. Marking construction finished switches every setter from its default-value branch to
     * its direct-write branch.
     */
    com_weldevel_core_model_PlanitemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy. Callers call objectContext.set
     * just before constructing and clear the context just after, so the values read here belong to
     * that one construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Repeat calls do nothing, so a proxy stays bound to the first row it received.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so it must be set on the thread that runs the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because every caller passes the column info registered for Planitem.
        columnInfo = (PlanitemColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<com.weldevel.core.model.Planitem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only affect setter calls made while construction is unfinished; once
        // setConstructionFinished runs, the setters ignore them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every accessor calls checkIfValid first, so use on a closed Realm or from another thread
     * fails before the row is read. The uuid column is nullable, so null is a possible result.
     */
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * The key is fixed when the row is created, because createObjectInternal and
     * OsObject.createRowWithPrimaryKey receive it directly. This setter therefore only swallows
     * the construction-time call and rejects every later one, even when the new value equals the
     * stored key.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check above runs first, so on a closed Realm that error surfaces instead of
        // this one.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * The column is a 64-bit INTEGER and the cast keeps only the low 32 bits: a stored 4294967301
     * (2^32 + 5) would read back as 5. Values written by this class always fit, because every
     * write path here passes an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong returns the full 64-bit cell; the narrowing happens only in this cast, not in
        // storage.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While under construction, the value is stored only when the context accepts defaults, and
     * then with the table's default flag (last argument true). After construction it is written
     * through the row like an ordinary update.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate, newProxyInstance and the JSON update path all construct with
            // acceptDefaultValue false, so a value set during construction cannot overwrite an
            // existing row. Only createObjectInternal in the JSON path passes true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The write goes through the table rather than the row so that it can carry the
            // default flag; row.getIndex() names the target row.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        // Writes outside construction also need an active write transaction on this Realm. The row
        // write enforces that; this method does not check it.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Same 32-bit narrowing as realmGet$id; the number is stored and returned here without any
     * interpretation.
     */
    @SuppressWarnings("cast")
    public int realmGet$updated_at_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updated_at_timestampIndex);
    }

    /**
     * The column is required in the schema, which is why the parameter is primitive and there is
     * no null branch. Both JSON importers reject a JSON null for it before calling here.
     */
    public void realmSet$updated_at_timestamp(int value) {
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

    /**
     * Required BOOLEAN, so there is no null state to test before getBoolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    /**
     * Only the stored boolean changes. The row itself stays in the table and can still be reached
     * through links and lists.
     */
    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
    }

    /**
     * Looks up the linked Company row on every call and asks the Realm for an object bound to it;
     * unlike the two list fields, nothing is cached. An empty link returns null without touching
     * the Company table.
     */
    public com.weldevel.core.model.Company realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.companyIndex)) {
            return null;
        }
        // The false and empty-list arguments match the context used elsewhere: the returned object
        // is built without accepting defaults and with no excluded fields.
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Company.class, proxyState.getRow$realm().getLink(columnInfo.companyIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged Company is first copied into this Realm so the link has a
     * row to point at. After construction, the argument must already be managed by this Realm,
     * because only its row index is stored.
     */
    public void realmSet$company(com.weldevel.core.model.Company value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists "company" here whenever its JSON has that key. A
            // value supplied during construction is then neither copied nor linked before the JSON
            // value replaces it.
            if (proxyState.getExcludeFields$realm().contains("company")) {
                return;
            }
            com.weldevel.core.model.Company __value = value;
            // isManaged tells a plain Company apart from one already in a Realm. Only plain ones
            // are copied, so linking an existing managed Company does not duplicate it.
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.companyIndex);
            } else {
                // checkValidObject rejects a target that is invalid or belongs to another Realm
                // before its row index is used.
                proxyState.checkValidObject(__value);
                // Link writes made here carry the default flag, the same as the scalar setters'
                // construction branch.
                row.getTable().setLink(columnInfo.companyIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link only; the Company row it pointed at stays in its own table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.companyIndex);
        } else {
            proxyState.checkValidObject(value);
            // Only the target's row index is stored, read from that object's own proxyState.
            proxyState.getRow$realm().setLink(columnInfo.companyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Worker link, read like company: the link is tested for emptiness, then resolved against the
     * Worker table on each call.
     */
    public com.weldevel.core.model.Worker realmGet$worker() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Worker.class, proxyState.getRow$realm().getLink(columnInfo.workerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the company setter step for step. The exclusion key checked is "worker", the same
     * name the JSON importer adds.
     */
    public void realmSet$worker(com.weldevel.core.model.Worker value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("worker")) {
                return;
            }
            com.weldevel.core.model.Worker __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm returns the managed copy, which replaces the argument for the rest
                // of this branch; the caller's own object stays unmanaged.
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.workerIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.workerIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workerIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.workerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Worktype link; returns null rather than throwing when the row has no Worktype.
     */
    public com.weldevel.core.model.Worktype realmGet$worktype() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.worktypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Worktype.class, proxyState.getRow$realm().getLink(columnInfo.worktypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * The construction branch exits in one of three ways: defaults not accepted, worktype
     * excluded, or after writing. Only the last one touches the row.
     */
    public void realmSet$worktype(com.weldevel.core.model.Worktype value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("worktype")) {
                return;
            }
            com.weldevel.core.model.Worktype __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.worktypeIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.worktypeIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.worktypeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.worktypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Workobject link, resolved against its own table on every call.
     */
    public com.weldevel.core.model.Workobject realmGet$workobject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workobjectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Workobject.class, proxyState.getRow$realm().getLink(columnInfo.workobjectIndex), false, Collections.<String>emptyList());
    }

    /**
     * Example: a JSON import with a "workobject" key. The field is excluded, so a
     * construction-time call returns at the exclusion test. The later realmSet$workobject from the
     * JSON loop runs after construction and makes the real write.
     */
    public void realmSet$workobject(com.weldevel.core.model.Workobject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workobject")) {
                return;
            }
            com.weldevel.core.model.Workobject __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.workobjectIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.workobjectIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workobjectIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.workobjectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * main_facility and secondary_facility both point to the Facility table through separate
     * columns, so they may hold the same row, different rows, or one may be empty.
     */
    public com.weldevel.core.model.Facility realmGet$main_facility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.main_facilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Facility.class, proxyState.getRow$realm().getLink(columnInfo.main_facilityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes only main_facility's column; setting it never changes secondary_facility.
     */
    public void realmSet$main_facility(com.weldevel.core.model.Facility value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("main_facility")) {
                return;
            }
            com.weldevel.core.model.Facility __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.main_facilityIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.main_facilityIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.main_facilityIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.main_facilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Second Facility link. Its reads are independent of main_facility, even when both point at
     * one row.
     */
    public com.weldevel.core.model.Facility realmGet$secondary_facility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.secondary_facilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Facility.class, proxyState.getRow$realm().getLink(columnInfo.secondary_facilityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirror of realmSet$main_facility, using the secondary_facility key and exclusion name.
     */
    public void realmSet$secondary_facility(com.weldevel.core.model.Facility value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("secondary_facility")) {
                return;
            }
            com.weldevel.core.model.Facility __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.secondary_facilityIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.secondary_facilityIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.secondary_facilityIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.secondary_facilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Customer link; an empty link reads as null.
     */
    public com.weldevel.core.model.Customer realmGet$customer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Customer.class, proxyState.getRow$realm().getLink(columnInfo.customerIndex), false, Collections.<String>emptyList());
    }

    /**
     * A Customer managed by a different Realm file passes the isManaged test, but checkValidObject
     * then rejects it instead of copying it.
     */
    public void realmSet$customer(com.weldevel.core.model.Customer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customer")) {
                return;
            }
            com.weldevel.core.model.Customer __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.customerIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.customerIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customerIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.customerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable STRING, so null is a legal result alongside any text; an empty string and null are
     * stored as distinct values.
     */
    @SuppressWarnings("cast")
    public String realmGet$outer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.outer_idIndex);
    }

    /**
     * Nullable text takes two paths: null goes to setNull and anything else to setString, so the
     * string writer never receives null.
     */
    public void realmSet$outer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the null branch still goes through the table, so it can carry
            // the default flag.
            if (value == null) {
                // Even an explicit null is recorded with the default flag during construction, so
                // it counts like any other default.
                row.getTable().setNull(columnInfo.outer_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.outer_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outer_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.outer_idIndex, value);
        }
    }

    /**
     * MaintenanceUnit link; null when the row holds none.
     */
    public com.weldevel.core.model.MaintenanceUnit realmGet$maintenance_unit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.maintenance_unitIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.MaintenanceUnit.class, proxyState.getRow$realm().getLink(columnInfo.maintenance_unitIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as the other single-link setters. The exclusion name must match the JSON key
     * "maintenance_unit" for imports to skip the construction-time value.
     */
    public void realmSet$maintenance_unit(com.weldevel.core.model.MaintenanceUnit value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("maintenance_unit")) {
                return;
            }
            com.weldevel.core.model.MaintenanceUnit __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.maintenance_unitIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.maintenance_unitIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.maintenance_unitIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.maintenance_unitIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * CostAccount link, read through the row's link column.
     */
    public com.weldevel.core.model.CostAccount realmGet$cost_account() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cost_accountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.CostAccount.class, proxyState.getRow$realm().getLink(columnInfo.cost_accountIndex), false, Collections.<String>emptyList());
    }

    /**
     * After construction, only a CostAccount managed by this Realm is accepted; during
     * construction, a plain one is copied in first.
     */
    public void realmSet$cost_account(com.weldevel.core.model.CostAccount value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cost_account")) {
                return;
            }
            com.weldevel.core.model.CostAccount __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.cost_accountIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.cost_accountIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cost_accountIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.cost_accountIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Project link, resolved on each call.
     */
    public com.weldevel.core.model.Project realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.Project.class, proxyState.getRow$realm().getLink(columnInfo.projectIndex), false, Collections.<String>emptyList());
    }

    /**
     * Project setter; null clears just this link.
     */
    public void realmSet$project(com.weldevel.core.model.Project value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("project")) {
                return;
            }
            com.weldevel.core.model.Project __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.projectIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.projectIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.projectIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.projectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable text like outer_id, returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same null split as realmSet$outer_id. Setting the field to null is allowed because the
     * column is not required.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Required INTEGER, narrowed to int like realmGet$id.
     */
    @SuppressWarnings("cast")
    public int realmGet$planned_start_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.planned_start_timestampIndex);
    }

    /**
     * Scalar setters never consult excludeFields, and the JSON importer only excludes link and
     * list properties. A scalar set during construction is therefore written whenever defaults are
     * accepted.
     */
    public void realmSet$planned_start_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.planned_start_timestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.planned_start_timestampIndex, value);
    }

    /**
     * Read independently of planned_start_timestamp.
     */
    @SuppressWarnings("cast")
    public int realmGet$planned_stop_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.planned_stop_timestampIndex);
    }

    /**
     * No relation to planned_start_timestamp is checked: a start of 200 and a stop of 100 are both
     * stored as given.
     */
    public void realmSet$planned_stop_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.planned_stop_timestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.planned_stop_timestampIndex, value);
    }

    /**
     * Required boolean with no null state.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_executed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_executedIndex);
    }

    /**
     * Writes only the flag; nothing else in the row depends on it here.
     */
    public void realmSet$is_executed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_executedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_executedIndex, value);
    }

    /**
     * CustomerPerson link, tested for emptiness before the lookup.
     */
    public com.weldevel.core.model.CustomerPerson realmGet$customer_person() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customer_personIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.CustomerPerson.class, proxyState.getRow$realm().getLink(columnInfo.customer_personIndex), false, Collections.<String>emptyList());
    }

    /**
     * Independent of realmSet$customer: a CustomerPerson can be linked with no Customer, and the
     * two are never cross-checked.
     */
    public void realmSet$customer_person(com.weldevel.core.model.CustomerPerson value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customer_person")) {
                return;
            }
            com.weldevel.core.model.CustomerPerson __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.customer_personIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.customer_personIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customer_personIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.customer_personIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable DOUBLE. isNull is tested first, so an empty cell returns null; otherwise the
     * primitive is boxed. Example: a stored 12.5 returns Double 12.5.
     */
    public Double realmGet$cost() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.costIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.costIndex);
    }

    /**
     * Unboxing happens only in the non-null branches, so passing null stores a null cell instead
     * of throwing NullPointerException.
     */
    public void realmSet$cost(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same split during construction: setNull or setDouble, both with the default flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.costIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.costIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.costIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.costIndex, value);
        }
    }

    /**
     * Nullable text, returned as stored, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$creator_fullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creator_fullnameIndex);
    }

    /**
     * Same split between setNull and setString as the other nullable strings.
     */
    public void realmSet$creator_fullname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creator_fullnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creator_fullnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creator_fullnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.creator_fullnameIndex, value);
        }
    }

    /**
     * The first call wraps the row's list in a RealmList and stores it; later calls return that
     * wrapper. The wrapper works on the stored list, so changes made through it show up in the
     * row.
     */
    public RealmList<com.weldevel.core.model.MaterialPlannedUsage> realmGet$material_planned_usages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (material_planned_usagesRealmList != null) {
            return material_planned_usagesRealmList;
        } else {
            // getModelList binds the OsList to this row and column, so the RealmList works on the
            // stored list rather than on a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.material_planned_usagesIndex);
            material_planned_usagesRealmList = new RealmList<com.weldevel.core.model.MaterialPlannedUsage>(com.weldevel.core.model.MaterialPlannedUsage.class, osList, proxyState.getRealm$realm());
            return material_planned_usagesRealmList;
        }
    }

    /**
     * Runs in two stages. During construction, a plain RealmList is rebuilt with its unmanaged
     * elements copied into the Realm. Then, unlike the link setters, control falls through to
     * rewrite the stored list to match the input, so lists set during construction do reach the
     * row.
     */
    public void realmSet$material_planned_usages(RealmList<com.weldevel.core.model.MaterialPlannedUsage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during JSON import, so the importer's own clear-and-add fills this list
            // instead.
            if (proxyState.getExcludeFields$realm().contains("material_planned_usages")) {
                return;
            }
            // A managed list is used as is. A plain one is rebuilt in its input order: null
            // entries and already-managed items are kept, and the rest are replaced by their
            // managed copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<com.weldevel.core.model.MaterialPlannedUsage> original = value;
                value = new RealmList<com.weldevel.core.model.MaterialPlannedUsage>();
                for (com.weldevel.core.model.MaterialPlannedUsage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction, and also while still under construction once the list has
        // been prepared.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.material_planned_usagesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        int objects = (value == null) ? 0 : value.size();
        // Example: stored 3, input 3 → each slot is overwritten in place. Stored 3, input 2 → the
        // list is emptied, then 2 rows are appended. Stored 0, input null → objects is 0, the
        // sizes are equal, and nothing happens. Stored 3, input null → the list is emptied.
        int existing = (int) osList.size();
        if (objects == existing) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a managed object of this Realm; only its row index goes
                // into the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying comes before the null test, so a null input still clears the stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Separate lazy wrapper for planitem_files, so the two lists never share a RealmList.
     */
    public RealmList<com.weldevel.core.model.PlanitemFile> realmGet$planitem_files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (planitem_filesRealmList != null) {
            return planitem_filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.planitem_filesIndex);
            planitem_filesRealmList = new RealmList<com.weldevel.core.model.PlanitemFile>(com.weldevel.core.model.PlanitemFile.class, osList, proxyState.getRealm$realm());
            return planitem_filesRealmList;
        }
    }

    /**
     * Mirrors realmSet$material_planned_usages. When the input is the very list returned by
     * realmGet$planitem_files, the sizes match and each slot is rewritten with its own row index.
     * The list is left unchanged instead of being wiped before it is read.
     */
    public void realmSet$planitem_files(RealmList<com.weldevel.core.model.PlanitemFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("planitem_files")) {
                return;
            }
            // Elements are copied only for a plain list during construction. A plain list passed
            // after construction goes straight to the rewrite below, where checkValidObject
            // rejects unmanaged elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<com.weldevel.core.model.PlanitemFile> original = value;
                value = new RealmList<com.weldevel.core.model.PlanitemFile>();
                for (com.weldevel.core.model.PlanitemFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.planitem_filesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        int objects = (value == null) ? 0 : value.size();
        // Length of the stored list, narrowed to int for comparison with the input size.
        int existing = (int) osList.size();
        if (objects == existing) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * InspectionCase link; null when the row holds none.
     */
    public com.weldevel.core.model.InspectionCase realmGet$inspection_case() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.inspection_caseIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.weldevel.core.model.InspectionCase.class, proxyState.getRow$realm().getLink(columnInfo.inspection_caseIndex), false, Collections.<String>emptyList());
    }

    /**
     * InspectionCase setter; the exclusion name "inspection_case" matches the JSON key the
     * importer checks.
     */
    public void realmSet$inspection_case(com.weldevel.core.model.InspectionCase value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("inspection_case")) {
                return;
            }
            com.weldevel.core.model.InspectionCase __value = value;
            if (value != null && !RealmObject.isManaged(value)) {
                __value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (__value == null) {
                row.nullifyLink(columnInfo.inspection_caseIndex);
            } else {
                proxyState.checkValidObject(__value);
                row.getTable().setLink(columnInfo.inspection_caseIndex, row.getIndex(), ((RealmObjectProxy) __value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.inspection_caseIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.inspection_caseIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Required boolean; this class only stores, copies and prints it.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$deerppwer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deerppwerIndex);
    }

    /**
     * Same branches as realmSet$is_executed: a construction-time value is written with the default
     * flag when defaults are accepted.
     */
    public void realmSet$deerppwer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deerppwerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deerppwerIndex, value);
    }

    /**
     * Declares the schema this proxy expects, one entry per property in PlanitemColumnInfo order.
     * For plain properties the booleans are isPrimaryKey, isIndexed and isRequired. Link entries
     * name their target class, with OBJECT for a single link and LIST for a to-many list.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 26 persisted and 0 computed properties; the first count must equal the number of add
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Planitem", 26, 0);
        // Primary key, indexed and not required, so null is a legal key. Lookups use findFirstNull
        // for it, and because keys are unique, at most one row can hold the null key.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        // Indexed and required, like updated_at_timestamp and is_deleted. Indexed columns speed up
        // equality queries at the cost of extra work on writes.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("updated_at_timestamp", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedLinkProperty("company", RealmFieldType.OBJECT, "Company");
        builder.addPersistedLinkProperty("worker", RealmFieldType.OBJECT, "Worker");
        builder.addPersistedLinkProperty("worktype", RealmFieldType.OBJECT, "Worktype");
        builder.addPersistedLinkProperty("workobject", RealmFieldType.OBJECT, "Workobject");
        builder.addPersistedLinkProperty("main_facility", RealmFieldType.OBJECT, "Facility");
        builder.addPersistedLinkProperty("secondary_facility", RealmFieldType.OBJECT, "Facility");
        builder.addPersistedLinkProperty("customer", RealmFieldType.OBJECT, "Customer");
        // Not required, so the outer_id accessors handle null; the same holds for description,
        // cost and creator_fullname.
        builder.addPersistedProperty("outer_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("maintenance_unit", RealmFieldType.OBJECT, "MaintenanceUnit");
        builder.addPersistedLinkProperty("cost_account", RealmFieldType.OBJECT, "CostAccount");
        builder.addPersistedLinkProperty("project", RealmFieldType.OBJECT, "Project");
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        // Required but not indexed, like planned_stop_timestamp, is_executed and deerppwer.
        builder.addPersistedProperty("planned_start_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("planned_stop_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_executed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("customer_person", RealmFieldType.OBJECT, "CustomerPerson");
        // cost is the only nullable scalar that is not text, which is why its accessors use Double
        // instead of double.
        builder.addPersistedProperty("cost", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("creator_fullname", RealmFieldType.STRING, false, false, false);
        // To-many link: a Planitem row stores an ordered list of MaterialPlannedUsage row
        // references, and the same row may appear more than once.
        builder.addPersistedLinkProperty("material_planned_usages", RealmFieldType.LIST, "MaterialPlannedUsage");
        builder.addPersistedLinkProperty("planitem_files", RealmFieldType.LIST, "PlanitemFile");
        builder.addPersistedLinkProperty("inspection_case", RealmFieldType.OBJECT, "InspectionCase");
        builder.addPersistedProperty("deerppwer", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a fresh schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new PlanitemColumnInfo from the given schema, resolving the keys anew.
     */
    public static PlanitemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlanitemColumnInfo(schemaInfo);
    }

    /**
     * Internal name of the class and table; it must equal the names used in
     * createExpectedObjectSchemaInfo and PlanitemColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Planitem";
    }

    /**
     * Holds the same internal name as a constant field.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Planitem";
    }

    /**
     * Imports one JSON object into the Realm and returns the managed Planitem. With update true,
     * it first looks for a row with the same uuid and, if one is found, overwrites only the keys
     * present in the JSON. Otherwise a new row is created with the uuid from the JSON. Nested
     * objects and arrays are imported recursively through the other types' proxies with the same
     * update flag.
     */
    public static com.weldevel.core.model.Planitem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 14 equals the number of link and list properties that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(14);
        com.weldevel.core.model.Planitem obj = null;
        if (update) {
            Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
            PlanitemColumnInfo columnInfo = (PlanitemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class);
            // Primary-key column used for the lookup; a search on a unique key finds at most one
            // row.
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing uuid looks up the row whose
            // key is null.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // Existing row: a proxy is bound to it with defaults rejected, so nothing changes
            // until the JSON fields below are applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_weldevel_core_model_PlanitemRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction cannot leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached for every new object and for updates that found no matching row. An update that
        // found a row skips creation, so excludeFields stays empty.
        if (obj == null) {
            // Each link or list key present in the JSON is excluded from construction-time writes,
            // because the code below sets it from the JSON anyway.
            if (json.has("company")) {
                excludeFields.add("company");
            }
            if (json.has("worker")) {
                excludeFields.add("worker");
            }
            if (json.has("worktype")) {
                excludeFields.add("worktype");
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
            if (json.has("customer")) {
                excludeFields.add("customer");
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
            if (json.has("customer_person")) {
                excludeFields.add("customer_person");
            }
            if (json.has("material_planned_usages")) {
                excludeFields.add("material_planned_usages");
            }
            if (json.has("planitem_files")) {
                excludeFields.add("planitem_files");
            }
            if (json.has("inspection_case")) {
                excludeFields.add("inspection_case");
            }
            // The key goes to createObjectInternal instead of realmSet$uuid, which would drop it
            // during construction and throw afterwards. A JSON null key creates the row with a
            // null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_weldevel_core_model_PlanitemRealmProxy) realm.createObjectInternal(com.weldevel.core.model.Planitem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_weldevel_core_model_PlanitemRealmProxy) realm.createObjectInternal(com.weldevel.core.model.Planitem.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Only new objects require uuid; an update that matched a row never reaches this
                // check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // obj is a proxy in both branches, so every setter below writes straight to the row and
        // needs the caller's write transaction.
        final com_weldevel_core_model_PlanitemRealmProxyInterface objProxy = (com_weldevel_core_model_PlanitemRealmProxyInterface) obj;
        // Pattern for required scalars: an absent key leaves the column as it is, and an explicit
        // JSON null throws.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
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
        // Nested objects are imported first, with the same update flag, and then linked; a JSON
        // null clears the link.
        if (json.has("company")) {
            if (json.isNull("company")) {
                objProxy.realmSet$company(null);
            } else {
                com.weldevel.core.model.Company companyObj = com_weldevel_core_model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("company"), update);
                objProxy.realmSet$company(companyObj);
            }
        }
        if (json.has("worker")) {
            if (json.isNull("worker")) {
                objProxy.realmSet$worker(null);
            } else {
                com.weldevel.core.model.Worker workerObj = com_weldevel_core_model_WorkerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worker"), update);
                objProxy.realmSet$worker(workerObj);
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
        if (json.has("workobject")) {
            if (json.isNull("workobject")) {
                objProxy.realmSet$workobject(null);
            } else {
                com.weldevel.core.model.Workobject workobjectObj = com_weldevel_core_model_WorkobjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workobject"), update);
                objProxy.realmSet$workobject(workobjectObj);
            }
        }
        if (json.has("main_facility")) {
            if (json.isNull("main_facility")) {
                objProxy.realmSet$main_facility(null);
            } else {
                com.weldevel.core.model.Facility main_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("main_facility"), update);
                objProxy.realmSet$main_facility(main_facilityObj);
            }
        }
        if (json.has("secondary_facility")) {
            if (json.isNull("secondary_facility")) {
                objProxy.realmSet$secondary_facility(null);
            } else {
                com.weldevel.core.model.Facility secondary_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("secondary_facility"), update);
                objProxy.realmSet$secondary_facility(secondary_facilityObj);
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                objProxy.realmSet$customer(null);
            } else {
                com.weldevel.core.model.Customer customerObj = com_weldevel_core_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                objProxy.realmSet$customer(customerObj);
            }
        }
        // Nullable strings accept a JSON null and store it as a null cell.
        if (json.has("outer_id")) {
            if (json.isNull("outer_id")) {
                objProxy.realmSet$outer_id(null);
            } else {
                objProxy.realmSet$outer_id((String) json.getString("outer_id"));
            }
        }
        if (json.has("maintenance_unit")) {
            if (json.isNull("maintenance_unit")) {
                objProxy.realmSet$maintenance_unit(null);
            } else {
                com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = com_weldevel_core_model_MaintenanceUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("maintenance_unit"), update);
                objProxy.realmSet$maintenance_unit(maintenance_unitObj);
            }
        }
        if (json.has("cost_account")) {
            if (json.isNull("cost_account")) {
                objProxy.realmSet$cost_account(null);
            } else {
                com.weldevel.core.model.CostAccount cost_accountObj = com_weldevel_core_model_CostAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cost_account"), update);
                objProxy.realmSet$cost_account(cost_accountObj);
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                objProxy.realmSet$project(null);
            } else {
                com.weldevel.core.model.Project projectObj = com_weldevel_core_model_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                objProxy.realmSet$project(projectObj);
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // The timestamps are required ints: absent keys leave them alone, and a JSON null throws
        // before anything is written to them.
        if (json.has("planned_start_timestamp")) {
            if (json.isNull("planned_start_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'planned_start_timestamp' to null.");
            } else {
                objProxy.realmSet$planned_start_timestamp((int) json.getInt("planned_start_timestamp"));
            }
        }
        if (json.has("planned_stop_timestamp")) {
            if (json.isNull("planned_stop_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'planned_stop_timestamp' to null.");
            } else {
                objProxy.realmSet$planned_stop_timestamp((int) json.getInt("planned_stop_timestamp"));
            }
        }
        if (json.has("is_executed")) {
            if (json.isNull("is_executed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_executed' to null.");
            } else {
                objProxy.realmSet$is_executed((boolean) json.getBoolean("is_executed"));
            }
        }
        if (json.has("customer_person")) {
            if (json.isNull("customer_person")) {
                objProxy.realmSet$customer_person(null);
            } else {
                com.weldevel.core.model.CustomerPerson customer_personObj = com_weldevel_core_model_CustomerPersonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer_person"), update);
                objProxy.realmSet$customer_person(customer_personObj);
            }
        }
        if (json.has("cost")) {
            if (json.isNull("cost")) {
                objProxy.realmSet$cost(null);
            } else {
                // getDouble reads the number, which is then boxed for the Double setter.
                objProxy.realmSet$cost((double) json.getDouble("cost"));
            }
        }
        if (json.has("creator_fullname")) {
            if (json.isNull("creator_fullname")) {
                objProxy.realmSet$creator_fullname(null);
            } else {
                objProxy.realmSet$creator_fullname((String) json.getString("creator_fullname"));
            }
        }
        // Clears the stored list, then appends one imported object per array element in array
        // order; an empty array leaves the list empty. Items missing from the array are removed
        // from this list, but their rows remain.
        if (json.has("material_planned_usages")) {
            if (json.isNull("material_planned_usages")) {
                objProxy.realmSet$material_planned_usages(null);
            } else {
                // realmGet$ returns the live list, so clear and add write to the row directly.
                objProxy.realmGet$material_planned_usages().clear();
                JSONArray array = json.getJSONArray("material_planned_usages");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws if an element is not an object, such as a bare number;
                    // elements added before that stay in the list.
                    JSONObject item = array.getJSONObject(i);
                    com.weldevel.core.model.MaterialPlannedUsage materialPlannedUsageObj = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$material_planned_usages().add(materialPlannedUsageObj);
                }
            }
        }
        if (json.has("planitem_files")) {
            if (json.isNull("planitem_files")) {
                objProxy.realmSet$planitem_files(null);
            } else {
                // planitem_files follows the same clear-then-append rule as
                // material_planned_usages.
                objProxy.realmGet$planitem_files().clear();
                JSONArray array = json.getJSONArray("planitem_files");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.weldevel.core.model.PlanitemFile planitem_filesObj = com_weldevel_core_model_PlanitemFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$planitem_files().add(planitem_filesObj);
                }
            }
        }
        if (json.has("inspection_case")) {
            if (json.isNull("inspection_case")) {
                objProxy.realmSet$inspection_case(null);
            } else {
                com.weldevel.core.model.InspectionCase inspection_caseObj = com_weldevel_core_model_InspectionCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("inspection_case"), update);
                objProxy.realmSet$inspection_case(inspection_caseObj);
            }
        }
        // Last property, with the same required-boolean handling as is_deleted and is_executed.
        if (json.has("deerppwer")) {
            if (json.isNull("deerppwer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deerppwer' to null.");
            } else {
                objProxy.realmSet$deerppwer((boolean) json.getBoolean("deerppwer"));
            }
        }
        // Always the managed proxy, whether the row was found or created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain Planitem, then copies it into the Realm with
     * copyToRealm. It never looks up an existing row, and nested objects are read through their
     * own stream importers as the reader reaches them.
     */
    @SuppressWarnings("cast")
    public static com.weldevel.core.model.Planitem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not this proxy, so realmSet$uuid on it does not hit the proxy's
        // primary-key guard.
        final com.weldevel.core.model.Planitem obj = new com.weldevel.core.model.Planitem();
        final com_weldevel_core_model_PlanitemRealmProxyInterface objProxy = (com_weldevel_core_model_PlanitemRealmProxyInterface) obj;
        // Consumes exactly one object; on normal return the reader sits after its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // uuid may be a string or null; either one sets the key and counts as present.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // Set for a null value too, so only a missing key fails at the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before throwing; this Planitem is then
                    // never passed to copyToRealm.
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
            } else if (name.equals("company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$company(null);
                } else {
                    // The Company importer reads its whole object from the same reader, leaving
                    // the reader at the next property name for this loop.
                    com.weldevel.core.model.Company companyObj = com_weldevel_core_model_CompanyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$company(companyObj);
                }
            } else if (name.equals("worker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worker(null);
                } else {
                    com.weldevel.core.model.Worker workerObj = com_weldevel_core_model_WorkerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worker(workerObj);
                }
            } else if (name.equals("worktype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worktype(null);
                } else {
                    com.weldevel.core.model.Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worktype(worktypeObj);
                }
            } else if (name.equals("workobject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workobject(null);
                } else {
                    com.weldevel.core.model.Workobject workobjectObj = com_weldevel_core_model_WorkobjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workobject(workobjectObj);
                }
            } else if (name.equals("main_facility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$main_facility(null);
                } else {
                    com.weldevel.core.model.Facility main_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$main_facility(main_facilityObj);
                }
            } else if (name.equals("secondary_facility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondary_facility(null);
                } else {
                    com.weldevel.core.model.Facility secondary_facilityObj = com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$secondary_facility(secondary_facilityObj);
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer(null);
                } else {
                    com.weldevel.core.model.Customer customerObj = com_weldevel_core_model_CustomerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer(customerObj);
                }
            } else if (name.equals("outer_id")) {
                // Nullable string: a JSON null is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$outer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$outer_id(null);
                }
            } else if (name.equals("maintenance_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$maintenance_unit(null);
                } else {
                    com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = com_weldevel_core_model_MaintenanceUnitRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$maintenance_unit(maintenance_unitObj);
                }
            } else if (name.equals("cost_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cost_account(null);
                } else {
                    com.weldevel.core.model.CostAccount cost_accountObj = com_weldevel_core_model_CostAccountRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$cost_account(cost_accountObj);
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$project(null);
                } else {
                    com.weldevel.core.model.Project projectObj = com_weldevel_core_model_ProjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$project(projectObj);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("planned_start_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'planned_start_timestamp' to null.");
                } else {
                    objProxy.realmSet$planned_start_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("planned_stop_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'planned_stop_timestamp' to null.");
                } else {
                    objProxy.realmSet$planned_stop_timestamp((int) reader.nextInt());
                }
            } else if (name.equals("is_executed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_executed' to null.");
                } else {
                    objProxy.realmSet$is_executed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("customer_person")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer_person(null);
                } else {
                    com.weldevel.core.model.CustomerPerson customer_personObj = com_weldevel_core_model_CustomerPersonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer_person(customer_personObj);
                }
            } else if (name.equals("cost")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble reads the number before it is boxed for the Double setter.
                    objProxy.realmSet$cost((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cost(null);
                }
            } else if (name.equals("creator_fullname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creator_fullname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creator_fullname(null);
                }
            } else if (name.equals("material_planned_usages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$material_planned_usages(null);
                } else {
                    // A fresh plain RealmList is installed first and then filled element by
                    // element; the filled list goes to the Realm with the parent when copyToRealm
                    // runs at the end.
                    objProxy.realmSet$material_planned_usages(new RealmList<com.weldevel.core.model.MaterialPlannedUsage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.weldevel.core.model.MaterialPlannedUsage item = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$material_planned_usages().add(item);
                    }
                    // endArray must follow the last element, or the reader would be out of step
                    // for the next property.
                    reader.endArray();
                }
            } else if (name.equals("planitem_files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$planitem_files(null);
                } else {
                    objProxy.realmSet$planitem_files(new RealmList<com.weldevel.core.model.PlanitemFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.weldevel.core.model.PlanitemFile item = com_weldevel_core_model_PlanitemFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$planitem_files().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("inspection_case")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inspection_case(null);
                } else {
                    com.weldevel.core.model.InspectionCase inspection_caseObj = com_weldevel_core_model_InspectionCaseRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$inspection_case(inspection_caseObj);
                }
            } else if (name.equals("deerppwer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deerppwer' to null.");
                } else {
                    objProxy.realmSet$deerppwer((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown property names are skipped together with their whole value, so extra
                // JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a missing uuid fails even when every
        // other field was valid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Performs the actual insert and returns the managed object. copyToRealm does not update,
        // so an existing row with the same uuid makes it fail.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to the given row by placing the row in the thread's context just for the
     * constructor call, then clears the context so the next proxy built on this thread cannot pick
     * the row up.
     */
    private static com_weldevel_core_model_PlanitemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class), false, Collections.<String>emptyList());
        io.realm.com_weldevel_core_model_PlanitemRealmProxy obj = new io.realm.com_weldevel_core_model_PlanitemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Planitem for object: the object itself if this Realm already manages it, a
     * cached result if this copy pass has already met it, an updated existing row when update is
     * true and its uuid matches, and a new row otherwise. The cache maps source objects to their
     * managed versions for one pass and breaks cycles in the link graph.
     */
    public static com.weldevel.core.model.Planitem copyOrUpdate(Realm realm, PlanitemColumnInfo columnInfo, com.weldevel.core.model.Planitem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects from a Realm on another thread are refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same Realm, so nothing is copied and no update
                // happens.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this pass already produced the managed object, for example when two links
        // point at the same source object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.Planitem) cachedRealmObject;
        }

        com.weldevel.core.model.Planitem realmObject = null;
        // Stays true only when update was requested and a row with the same key exists.
        boolean canUpdate = update;
        if (canUpdate) {
            // The table and key column are resolved only when an update lookup is needed.
            Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$uuid();
            // A null key is searched with findFirstNull, since the key column allows null.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the call falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_weldevel_core_model_PlanitemRealmProxy();
                    // Cached before update runs, so a link back to this object from deeper in the
                    // graph resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites every field of the existing row; copy builds a new row from scratch.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object that is not in this Realm. Scalar fields go first through
     * OsObjectBuilder, then links and lists through the new proxy's setters, recursing into
     * related objects with the same update flag and cache.
     */
    public static com.weldevel.core.model.Planitem copy(Realm realm, PlanitemColumnInfo columnInfo, com.weldevel.core.model.Planitem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.weldevel.core.model.Planitem) cachedRealmObject;
        }

        com_weldevel_core_model_PlanitemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_PlanitemRealmProxyInterface) newObject;

        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        // The builder collects the scalar values; maxColumnIndexValue is the column bound it
        // receives.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        // Scalar values are read from the source through its accessors, so a source managed by
        // another Realm file is read field by field from its own row.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
        builder.addString(columnInfo.outer_idIndex, realmObjectSource.realmGet$outer_id());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.addInteger(columnInfo.planned_start_timestampIndex, realmObjectSource.realmGet$planned_start_timestamp());
        builder.addInteger(columnInfo.planned_stop_timestampIndex, realmObjectSource.realmGet$planned_stop_timestamp());
        builder.addBoolean(columnInfo.is_executedIndex, realmObjectSource.realmGet$is_executed());
        // addDouble receives the boxed value, so a null cost reaches the builder as null.
        builder.addDouble(columnInfo.costIndex, realmObjectSource.realmGet$cost());
        builder.addString(columnInfo.creator_fullnameIndex, realmObjectSource.realmGet$creator_fullname());
        builder.addBoolean(columnInfo.deerppwerIndex, realmObjectSource.realmGet$deerppwer());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound with defaults rejected, and construction has finished once
        // newProxyInstance returns, so the setters below write directly.
        io.realm.com_weldevel_core_model_PlanitemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.weldevel.core.model.Company companyObj = realmObjectSource.realmGet$company();
        // A null link on the source is written as an explicitly cleared link on the copy.
        if (companyObj == null) {
            realmObjectCopy.realmSet$company(null);
        } else {
            // The cache is checked first, so an object reached through several links is copied
            // once and shared.
            com.weldevel.core.model.Company cachecompany = (com.weldevel.core.model.Company) cache.get(companyObj);
            if (cachecompany != null) {
                realmObjectCopy.realmSet$company(cachecompany);
            }
            else {
                // Company's copyOrUpdate decides by itself whether to reuse, update or copy the
                // related object; the result is managed, as the setter requires.
                realmObjectCopy.realmSet$company(com_weldevel_core_model_CompanyRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Company.class), companyObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Worker workerObj = realmObjectSource.realmGet$worker();
        if (workerObj == null) {
            realmObjectCopy.realmSet$worker(null);
        } else {
            com.weldevel.core.model.Worker cacheworker = (com.weldevel.core.model.Worker) cache.get(workerObj);
            if (cacheworker != null) {
                realmObjectCopy.realmSet$worker(cacheworker);
            }
            else {
                realmObjectCopy.realmSet$worker(com_weldevel_core_model_WorkerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerRealmProxy.WorkerColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worker.class), workerObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            realmObjectCopy.realmSet$worktype(null);
        } else {
            com.weldevel.core.model.Worktype cacheworktype = (com.weldevel.core.model.Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                realmObjectCopy.realmSet$worktype(cacheworktype);
            }
            else {
                realmObjectCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worktype.class), worktypeObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Workobject workobjectObj = realmObjectSource.realmGet$workobject();
        if (workobjectObj == null) {
            realmObjectCopy.realmSet$workobject(null);
        } else {
            com.weldevel.core.model.Workobject cacheworkobject = (com.weldevel.core.model.Workobject) cache.get(workobjectObj);
            if (cacheworkobject != null) {
                realmObjectCopy.realmSet$workobject(cacheworkobject);
            }
            else {
                realmObjectCopy.realmSet$workobject(com_weldevel_core_model_WorkobjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectRealmProxy.WorkobjectColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Workobject.class), workobjectObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Facility main_facilityObj = realmObjectSource.realmGet$main_facility();
        if (main_facilityObj == null) {
            realmObjectCopy.realmSet$main_facility(null);
        } else {
            com.weldevel.core.model.Facility cachemain_facility = (com.weldevel.core.model.Facility) cache.get(main_facilityObj);
            if (cachemain_facility != null) {
                realmObjectCopy.realmSet$main_facility(cachemain_facility);
            }
            else {
                realmObjectCopy.realmSet$main_facility(com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Facility.class), main_facilityObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Facility secondary_facilityObj = realmObjectSource.realmGet$secondary_facility();
        if (secondary_facilityObj == null) {
            realmObjectCopy.realmSet$secondary_facility(null);
        } else {
            com.weldevel.core.model.Facility cachesecondary_facility = (com.weldevel.core.model.Facility) cache.get(secondary_facilityObj);
            if (cachesecondary_facility != null) {
                realmObjectCopy.realmSet$secondary_facility(cachesecondary_facility);
            }
            else {
                realmObjectCopy.realmSet$secondary_facility(com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Facility.class), secondary_facilityObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            realmObjectCopy.realmSet$customer(null);
        } else {
            com.weldevel.core.model.Customer cachecustomer = (com.weldevel.core.model.Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObjectCopy.realmSet$customer(cachecustomer);
            }
            else {
                realmObjectCopy.realmSet$customer(com_weldevel_core_model_CustomerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Customer.class), customerObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = realmObjectSource.realmGet$maintenance_unit();
        if (maintenance_unitObj == null) {
            realmObjectCopy.realmSet$maintenance_unit(null);
        } else {
            com.weldevel.core.model.MaintenanceUnit cachemaintenance_unit = (com.weldevel.core.model.MaintenanceUnit) cache.get(maintenance_unitObj);
            if (cachemaintenance_unit != null) {
                realmObjectCopy.realmSet$maintenance_unit(cachemaintenance_unit);
            }
            else {
                realmObjectCopy.realmSet$maintenance_unit(com_weldevel_core_model_MaintenanceUnitRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaintenanceUnitRealmProxy.MaintenanceUnitColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.MaintenanceUnit.class), maintenance_unitObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.CostAccount cost_accountObj = realmObjectSource.realmGet$cost_account();
        if (cost_accountObj == null) {
            realmObjectCopy.realmSet$cost_account(null);
        } else {
            com.weldevel.core.model.CostAccount cachecost_account = (com.weldevel.core.model.CostAccount) cache.get(cost_accountObj);
            if (cachecost_account != null) {
                realmObjectCopy.realmSet$cost_account(cachecost_account);
            }
            else {
                realmObjectCopy.realmSet$cost_account(com_weldevel_core_model_CostAccountRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CostAccountRealmProxy.CostAccountColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CostAccount.class), cost_accountObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.Project projectObj = realmObjectSource.realmGet$project();
        if (projectObj == null) {
            realmObjectCopy.realmSet$project(null);
        } else {
            com.weldevel.core.model.Project cacheproject = (com.weldevel.core.model.Project) cache.get(projectObj);
            if (cacheproject != null) {
                realmObjectCopy.realmSet$project(cacheproject);
            }
            else {
                realmObjectCopy.realmSet$project(com_weldevel_core_model_ProjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Project.class), projectObj, update, cache, flags));
            }
        }

        com.weldevel.core.model.CustomerPerson customer_personObj = realmObjectSource.realmGet$customer_person();
        if (customer_personObj == null) {
            realmObjectCopy.realmSet$customer_person(null);
        } else {
            com.weldevel.core.model.CustomerPerson cachecustomer_person = (com.weldevel.core.model.CustomerPerson) cache.get(customer_personObj);
            if (cachecustomer_person != null) {
                realmObjectCopy.realmSet$customer_person(cachecustomer_person);
            }
            else {
                realmObjectCopy.realmSet$customer_person(com_weldevel_core_model_CustomerPersonRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerPersonRealmProxy.CustomerPersonColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CustomerPerson.class), customer_personObj, update, cache, flags));
            }
        }

        RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = realmObjectSource.realmGet$material_planned_usages();
        // A null source list leaves the new row's list untouched; otherwise it is cleared and
        // refilled in source order.
        if (material_planned_usagesList != null) {
            RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesRealmList = realmObjectCopy.realmGet$material_planned_usages();
            material_planned_usagesRealmList.clear();
            for (int i = 0; i < material_planned_usagesList.size(); i++) {
                com.weldevel.core.model.MaterialPlannedUsage item = material_planned_usagesList.get(i);
                // Items already met in this pass are reused from the cache, so a list holding one
                // object twice gets the same managed row twice.
                com.weldevel.core.model.MaterialPlannedUsage cacheitem = (com.weldevel.core.model.MaterialPlannedUsage) cache.get(item);
                if (cacheitem != null) {
                    material_planned_usagesRealmList.add(cacheitem);
                }
                else {
                    material_planned_usagesRealmList.add(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialPlannedUsageRealmProxy.MaterialPlannedUsageColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.MaterialPlannedUsage.class), item, update, cache, flags));
                }
            }
        }

        RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = realmObjectSource.realmGet$planitem_files();
        if (planitem_filesList != null) {
            RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesRealmList = realmObjectCopy.realmGet$planitem_files();
            planitem_filesRealmList.clear();
            for (int i = 0; i < planitem_filesList.size(); i++) {
                com.weldevel.core.model.PlanitemFile item = planitem_filesList.get(i);
                com.weldevel.core.model.PlanitemFile cacheitem = (com.weldevel.core.model.PlanitemFile) cache.get(item);
                if (cacheitem != null) {
                    planitem_filesRealmList.add(cacheitem);
                }
                else {
                    planitem_filesRealmList.add(com_weldevel_core_model_PlanitemFileRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_PlanitemFileRealmProxy.PlanitemFileColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.PlanitemFile.class), item, update, cache, flags));
                }
            }
        }

        com.weldevel.core.model.InspectionCase inspection_caseObj = realmObjectSource.realmGet$inspection_case();
        if (inspection_caseObj == null) {
            realmObjectCopy.realmSet$inspection_case(null);
        } else {
            com.weldevel.core.model.InspectionCase cacheinspection_case = (com.weldevel.core.model.InspectionCase) cache.get(inspection_caseObj);
            if (cacheinspection_case != null) {
                realmObjectCopy.realmSet$inspection_case(cacheinspection_case);
            }
            else {
                realmObjectCopy.realmSet$inspection_case(com_weldevel_core_model_InspectionCaseRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_InspectionCaseRealmProxy.InspectionCaseColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.InspectionCase.class), inspection_caseObj, update, cache, flags));
            }
        }

        // Returns the proxy for the new row; the cache maps newObject to it for the rest of the
        // pass.
        return realmObjectCopy;
    }

    /**
     * Inserts object into a new row and returns its row index without building proxies. The cache
     * maps each visited object to its row index, so shared or cyclic references are inserted only
     * once.
     */
    public static long insert(Realm realm, com.weldevel.core.model.Planitem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm is not inserted again; its existing row
            // index is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        long tableNativePtr = table.getNativePtr();
        PlanitemColumnInfo columnInfo = (PlanitemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with the native null lookup, the same as in copyOrUpdate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created with the key. An existing row with the same key makes
        // throwDuplicatePrimaryKeyException raise an exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before any link is followed, so a link cycle that returns to this object finds
        // its row index instead of inserting it twice.
        cache.put(object, rowIndex);
        // The last argument false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_deleted(), false);

        com.weldevel.core.model.Company companyObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$company();
        // The row is new, so a null link needs no write.
        if (companyObj != null) {
            Long cachecompany = cache.get(companyObj);
            if (cachecompany == null) {
                cachecompany = com_weldevel_core_model_CompanyRealmProxy.insert(realm, companyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
        }

        com.weldevel.core.model.Worker workerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worker();
        if (workerObj != null) {
            Long cacheworker = cache.get(workerObj);
            if (cacheworker == null) {
                cacheworker = com_weldevel_core_model_WorkerRealmProxy.insert(realm, workerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
        }

        com.weldevel.core.model.Worktype worktypeObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        }

        com.weldevel.core.model.Workobject workobjectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$workobject();
        if (workobjectObj != null) {
            Long cacheworkobject = cache.get(workobjectObj);
            if (cacheworkobject == null) {
                cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, workobjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
        }

        com.weldevel.core.model.Facility main_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$main_facility();
        if (main_facilityObj != null) {
            Long cachemain_facility = cache.get(main_facilityObj);
            if (cachemain_facility == null) {
                cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, main_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
        }

        com.weldevel.core.model.Facility secondary_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$secondary_facility();
        if (secondary_facilityObj != null) {
            Long cachesecondary_facility = cache.get(secondary_facilityObj);
            if (cachesecondary_facility == null) {
                cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, secondary_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
        }

        com.weldevel.core.model.Customer customerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insert(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        }

        String realmGet$outer_id = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$outer_id();
        // Null strings are skipped as well, leaving the new row's cell unset.
        if (realmGet$outer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outer_idIndex, rowIndex, realmGet$outer_id, false);
        }

        com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$maintenance_unit();
        if (maintenance_unitObj != null) {
            Long cachemaintenance_unit = cache.get(maintenance_unitObj);
            if (cachemaintenance_unit == null) {
                cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, maintenance_unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
        }

        com.weldevel.core.model.CostAccount cost_accountObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost_account();
        if (cost_accountObj != null) {
            Long cachecost_account = cache.get(cost_accountObj);
            if (cachecost_account == null) {
                cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insert(realm, cost_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
        }

        com.weldevel.core.model.Project projectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = com_weldevel_core_model_ProjectRealmProxy.insert(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
        }

        String realmGet$description = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planned_start_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.planned_stop_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_stop_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_executedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_executed(), false);

        com.weldevel.core.model.CustomerPerson customer_personObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer_person();
        if (customer_personObj != null) {
            Long cachecustomer_person = cache.get(customer_personObj);
            if (cachecustomer_person == null) {
                cachecustomer_person = com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, customer_personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customer_personIndex, rowIndex, cachecustomer_person, false);
        }

        Double realmGet$cost = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost();
        if (realmGet$cost != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, realmGet$cost, false);
        }
        String realmGet$creator_fullname = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$creator_fullname();
        if (realmGet$creator_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
        }

        RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$material_planned_usages();
        // A null list is skipped. Otherwise each element's row index, inserted first if needed, is
        // appended to the new row's list in order.
        if (material_planned_usagesList != null) {
            // The OsList is opened on the freshly created row, and addRow appends by target row
            // index.
            OsList material_planned_usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.material_planned_usagesIndex);
            for (com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem : material_planned_usagesList) {
                Long cacheItemIndex = cache.get(material_planned_usagesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, material_planned_usagesItem, cache);
                }
                material_planned_usagesOsList.addRow(cacheItemIndex);
            }
        }

        RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planitem_files();
        if (planitem_filesList != null) {
            OsList planitem_filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.planitem_filesIndex);
            for (com.weldevel.core.model.PlanitemFile planitem_filesItem : planitem_filesList) {
                Long cacheItemIndex = cache.get(planitem_filesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, planitem_filesItem, cache);
                }
                planitem_filesOsList.addRow(cacheItemIndex);
            }
        }

        com.weldevel.core.model.InspectionCase inspection_caseObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$inspection_case();
        if (inspection_caseObj != null) {
            Long cacheinspection_case = cache.get(inspection_caseObj);
            if (cacheinspection_case == null) {
                cacheinspection_case = com_weldevel_core_model_InspectionCaseRealmProxy.insert(realm, inspection_caseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inspection_caseIndex, rowIndex, cacheinspection_case, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deerppwerIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$deerppwer(), false);
        // Row index of the new row, also stored in cache under object.
        return rowIndex;
    }

    /**
     * Bulk insert for many objects. The table and column info are resolved once for the whole
     * batch, and one cache spans all objects, so links between them are shared.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        long tableNativePtr = table.getNativePtr();
        PlanitemColumnInfo columnInfo = (PlanitemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.Planitem object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.Planitem) objects.next();
            // Objects already in the cache, whether inserted earlier in this batch or as a link of
            // an earlier object, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm are only recorded with their row index,
                        // not rewritten.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The key is read from the object itself; managed objects from another Realm file
                // reach here and are copied by value.
                String primaryKeyValue = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in single insert, a duplicate key throws, and the rest of the batch is
                    // not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_deleted(), false);

                com.weldevel.core.model.Company companyObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$company();
                if (companyObj != null) {
                    Long cachecompany = cache.get(companyObj);
                    if (cachecompany == null) {
                        cachecompany = com_weldevel_core_model_CompanyRealmProxy.insert(realm, companyObj, cache);
                    }
                    table.setLink(columnInfo.companyIndex, rowIndex, cachecompany, false);
                }

                com.weldevel.core.model.Worker workerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worker();
                if (workerObj != null) {
                    Long cacheworker = cache.get(workerObj);
                    if (cacheworker == null) {
                        cacheworker = com_weldevel_core_model_WorkerRealmProxy.insert(realm, workerObj, cache);
                    }
                    table.setLink(columnInfo.workerIndex, rowIndex, cacheworker, false);
                }

                com.weldevel.core.model.Worktype worktypeObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
                    }
                    table.setLink(columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                }

                com.weldevel.core.model.Workobject workobjectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$workobject();
                if (workobjectObj != null) {
                    Long cacheworkobject = cache.get(workobjectObj);
                    if (cacheworkobject == null) {
                        cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, workobjectObj, cache);
                    }
                    table.setLink(columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
                }

                com.weldevel.core.model.Facility main_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$main_facility();
                if (main_facilityObj != null) {
                    Long cachemain_facility = cache.get(main_facilityObj);
                    if (cachemain_facility == null) {
                        cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, main_facilityObj, cache);
                    }
                    table.setLink(columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
                }

                com.weldevel.core.model.Facility secondary_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$secondary_facility();
                if (secondary_facilityObj != null) {
                    Long cachesecondary_facility = cache.get(secondary_facilityObj);
                    if (cachesecondary_facility == null) {
                        cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insert(realm, secondary_facilityObj, cache);
                    }
                    table.setLink(columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
                }

                com.weldevel.core.model.Customer customerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insert(realm, customerObj, cache);
                    }
                    table.setLink(columnInfo.customerIndex, rowIndex, cachecustomer, false);
                }

                String realmGet$outer_id = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$outer_id();
                if (realmGet$outer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outer_idIndex, rowIndex, realmGet$outer_id, false);
                }

                com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$maintenance_unit();
                if (maintenance_unitObj != null) {
                    Long cachemaintenance_unit = cache.get(maintenance_unitObj);
                    if (cachemaintenance_unit == null) {
                        cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, maintenance_unitObj, cache);
                    }
                    table.setLink(columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
                }

                com.weldevel.core.model.CostAccount cost_accountObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost_account();
                if (cost_accountObj != null) {
                    Long cachecost_account = cache.get(cost_accountObj);
                    if (cachecost_account == null) {
                        cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insert(realm, cost_accountObj, cache);
                    }
                    table.setLink(columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
                }

                com.weldevel.core.model.Project projectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = com_weldevel_core_model_ProjectRealmProxy.insert(realm, projectObj, cache);
                    }
                    table.setLink(columnInfo.projectIndex, rowIndex, cacheproject, false);
                }

                String realmGet$description = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.planned_start_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.planned_stop_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_stop_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_executedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_executed(), false);

                com.weldevel.core.model.CustomerPerson customer_personObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer_person();
                if (customer_personObj != null) {
                    Long cachecustomer_person = cache.get(customer_personObj);
                    if (cachecustomer_person == null) {
                        cachecustomer_person = com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, customer_personObj, cache);
                    }
                    table.setLink(columnInfo.customer_personIndex, rowIndex, cachecustomer_person, false);
                }

                Double realmGet$cost = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost();
                if (realmGet$cost != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, realmGet$cost, false);
                }
                String realmGet$creator_fullname = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$creator_fullname();
                if (realmGet$creator_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
                }

                RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$material_planned_usages();
                if (material_planned_usagesList != null) {
                    OsList material_planned_usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.material_planned_usagesIndex);
                    for (com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem : material_planned_usagesList) {
                        Long cacheItemIndex = cache.get(material_planned_usagesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, material_planned_usagesItem, cache);
                        }
                        material_planned_usagesOsList.addRow(cacheItemIndex);
                    }
                }

                RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planitem_files();
                if (planitem_filesList != null) {
                    OsList planitem_filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.planitem_filesIndex);
                    for (com.weldevel.core.model.PlanitemFile planitem_filesItem : planitem_filesList) {
                        Long cacheItemIndex = cache.get(planitem_filesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, planitem_filesItem, cache);
                        }
                        planitem_filesOsList.addRow(cacheItemIndex);
                    }
                }

                com.weldevel.core.model.InspectionCase inspection_caseObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$inspection_case();
                if (inspection_caseObj != null) {
                    Long cacheinspection_case = cache.get(inspection_caseObj);
                    if (cacheinspection_case == null) {
                        cacheinspection_case = com_weldevel_core_model_InspectionCaseRealmProxy.insert(realm, inspection_caseObj, cache);
                    }
                    table.setLink(columnInfo.inspection_caseIndex, rowIndex, cacheinspection_case, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deerppwerIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$deerppwer(), false);
            }
        }
    }

    /**
     * Inserts or overwrites the row with object's key and returns its row index. Unlike insert, it
     * reuses an existing row, so every column is written, nulls included, to clear values left
     * from earlier writes.
     */
    public static long insertOrUpdate(Realm realm, com.weldevel.core.model.Planitem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        long tableNativePtr = table.getNativePtr();
        PlanitemColumnInfo columnInfo = (PlanitemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match is reused silently.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed, as in insert, so cycles resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_deleted(), false);

        com.weldevel.core.model.Company companyObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$company();
        if (companyObj != null) {
            Long cachecompany = cache.get(companyObj);
            if (cachecompany == null) {
                cachecompany = com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, companyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
        } else {
            // The row may already hold a link, so a null source link clears it explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.companyIndex, rowIndex);
        }

        com.weldevel.core.model.Worker workerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worker();
        if (workerObj != null) {
            Long cacheworker = cache.get(workerObj);
            if (cacheworker == null) {
                cacheworker = com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, workerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workerIndex, rowIndex);
        }

        com.weldevel.core.model.Worktype worktypeObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
        }

        com.weldevel.core.model.Workobject workobjectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$workobject();
        if (workobjectObj != null) {
            Long cacheworkobject = cache.get(workobjectObj);
            if (cacheworkobject == null) {
                cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, workobjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex);
        }

        com.weldevel.core.model.Facility main_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$main_facility();
        if (main_facilityObj != null) {
            Long cachemain_facility = cache.get(main_facilityObj);
            if (cachemain_facility == null) {
                cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, main_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex);
        }

        com.weldevel.core.model.Facility secondary_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$secondary_facility();
        if (secondary_facilityObj != null) {
            Long cachesecondary_facility = cache.get(secondary_facilityObj);
            if (cachesecondary_facility == null) {
                cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, secondary_facilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex);
        }

        com.weldevel.core.model.Customer customerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
        }

        String realmGet$outer_id = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$outer_id();
        if (realmGet$outer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.outer_idIndex, rowIndex, realmGet$outer_id, false);
        } else {
            // The same applies to nullable scalars: setNull overwrites any older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.outer_idIndex, rowIndex, false);
        }

        com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$maintenance_unit();
        if (maintenance_unitObj != null) {
            Long cachemaintenance_unit = cache.get(maintenance_unitObj);
            if (cachemaintenance_unit == null) {
                cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, maintenance_unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex);
        }

        com.weldevel.core.model.CostAccount cost_accountObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost_account();
        if (cost_accountObj != null) {
            Long cachecost_account = cache.get(cost_accountObj);
            if (cachecost_account == null) {
                cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, cost_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex);
        }

        com.weldevel.core.model.Project projectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
        }

        String realmGet$description = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planned_start_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.planned_stop_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_stop_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_executedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_executed(), false);

        com.weldevel.core.model.CustomerPerson customer_personObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer_person();
        if (customer_personObj != null) {
            Long cachecustomer_person = cache.get(customer_personObj);
            if (cachecustomer_person == null) {
                cachecustomer_person = com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, customer_personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customer_personIndex, rowIndex, cachecustomer_person, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customer_personIndex, rowIndex);
        }

        Double realmGet$cost = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost();
        if (realmGet$cost != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, realmGet$cost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.costIndex, rowIndex, false);
        }
        String realmGet$creator_fullname = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$creator_fullname();
        if (realmGet$creator_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, false);
        }

        // The list handle is opened in every case, because the stored list may need emptying even
        // when the source list is null.
        OsList material_planned_usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.material_planned_usagesIndex);
        RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$material_planned_usages();
        // Example: stored 4, source 4 → each slot is overwritten in place. Stored 4, source 6 →
        // the list is emptied and 6 rows are appended. Source null → the list is emptied.
        if (material_planned_usagesList != null && material_planned_usagesList.size() == material_planned_usagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = material_planned_usagesList.size();
            for (int i = 0; i < objects; i++) {
                com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem = material_planned_usagesList.get(i);
                Long cacheItemIndex = cache.get(material_planned_usagesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, material_planned_usagesItem, cache);
                }
                material_planned_usagesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // Reached when the sizes differ or the source list is null; the stored list is emptied
            // first either way.
            material_planned_usagesOsList.removeAll();
            if (material_planned_usagesList != null) {
                for (com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem : material_planned_usagesList) {
                    Long cacheItemIndex = cache.get(material_planned_usagesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, material_planned_usagesItem, cache);
                    }
                    material_planned_usagesOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList planitem_filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.planitem_filesIndex);
        RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planitem_files();
        // Same equal-length test for planitem_files: setRow in place only when the source is
        // non-null and its size matches the stored list.
        if (planitem_filesList != null && planitem_filesList.size() == planitem_filesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = planitem_filesList.size();
            for (int i = 0; i < objects; i++) {
                com.weldevel.core.model.PlanitemFile planitem_filesItem = planitem_filesList.get(i);
                Long cacheItemIndex = cache.get(planitem_filesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, planitem_filesItem, cache);
                }
                planitem_filesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            planitem_filesOsList.removeAll();
            if (planitem_filesList != null) {
                for (com.weldevel.core.model.PlanitemFile planitem_filesItem : planitem_filesList) {
                    Long cacheItemIndex = cache.get(planitem_filesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, planitem_filesItem, cache);
                    }
                    planitem_filesOsList.addRow(cacheItemIndex);
                }
            }
        }

        com.weldevel.core.model.InspectionCase inspection_caseObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$inspection_case();
        if (inspection_caseObj != null) {
            Long cacheinspection_case = cache.get(inspection_caseObj);
            if (cacheinspection_case == null) {
                cacheinspection_case = com_weldevel_core_model_InspectionCaseRealmProxy.insertOrUpdate(realm, inspection_caseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inspection_caseIndex, rowIndex, cacheinspection_case, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.inspection_caseIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deerppwerIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$deerppwer(), false);
        // Row index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with a shared table, column info and cache; each object not yet
     * in the cache goes through the full single-object steps.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        long tableNativePtr = table.getNativePtr();
        PlanitemColumnInfo columnInfo = (PlanitemColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Planitem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        com.weldevel.core.model.Planitem object = null;
        while (objects.hasNext()) {
            object = (com.weldevel.core.model.Planitem) objects.next();
            // An object already in the cache is skipped, so it is written at most once per batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing rows are reused, so two distinct objects with the same key in one batch
                // both write to one row, and the later values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_deleted(), false);

                com.weldevel.core.model.Company companyObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$company();
                if (companyObj != null) {
                    Long cachecompany = cache.get(companyObj);
                    if (cachecompany == null) {
                        cachecompany = com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, companyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.companyIndex, rowIndex, cachecompany, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.companyIndex, rowIndex);
                }

                com.weldevel.core.model.Worker workerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worker();
                if (workerObj != null) {
                    Long cacheworker = cache.get(workerObj);
                    if (cacheworker == null) {
                        cacheworker = com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, workerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workerIndex, rowIndex, cacheworker, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workerIndex, rowIndex);
                }

                com.weldevel.core.model.Worktype worktypeObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
                }

                com.weldevel.core.model.Workobject workobjectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$workobject();
                if (workobjectObj != null) {
                    Long cacheworkobject = cache.get(workobjectObj);
                    if (cacheworkobject == null) {
                        cacheworkobject = com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, workobjectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex, cacheworkobject, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workobjectIndex, rowIndex);
                }

                com.weldevel.core.model.Facility main_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$main_facility();
                if (main_facilityObj != null) {
                    Long cachemain_facility = cache.get(main_facilityObj);
                    if (cachemain_facility == null) {
                        cachemain_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, main_facilityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex, cachemain_facility, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.main_facilityIndex, rowIndex);
                }

                com.weldevel.core.model.Facility secondary_facilityObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$secondary_facility();
                if (secondary_facilityObj != null) {
                    Long cachesecondary_facility = cache.get(secondary_facilityObj);
                    if (cachesecondary_facility == null) {
                        cachesecondary_facility = com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, secondary_facilityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex, cachesecondary_facility, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.secondary_facilityIndex, rowIndex);
                }

                com.weldevel.core.model.Customer customerObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
                }

                String realmGet$outer_id = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$outer_id();
                if (realmGet$outer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.outer_idIndex, rowIndex, realmGet$outer_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outer_idIndex, rowIndex, false);
                }

                com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$maintenance_unit();
                if (maintenance_unitObj != null) {
                    Long cachemaintenance_unit = cache.get(maintenance_unitObj);
                    if (cachemaintenance_unit == null) {
                        cachemaintenance_unit = com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, maintenance_unitObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex, cachemaintenance_unit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.maintenance_unitIndex, rowIndex);
                }

                com.weldevel.core.model.CostAccount cost_accountObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost_account();
                if (cost_accountObj != null) {
                    Long cachecost_account = cache.get(cost_accountObj);
                    if (cachecost_account == null) {
                        cachecost_account = com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, cost_accountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex, cachecost_account, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cost_accountIndex, rowIndex);
                }

                com.weldevel.core.model.Project projectObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, projectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
                }

                String realmGet$description = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.planned_start_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.planned_stop_timestampIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planned_stop_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_executedIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$is_executed(), false);

                com.weldevel.core.model.CustomerPerson customer_personObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$customer_person();
                if (customer_personObj != null) {
                    Long cachecustomer_person = cache.get(customer_personObj);
                    if (cachecustomer_person == null) {
                        cachecustomer_person = com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, customer_personObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customer_personIndex, rowIndex, cachecustomer_person, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customer_personIndex, rowIndex);
                }

                Double realmGet$cost = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$cost();
                if (realmGet$cost != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, realmGet$cost, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.costIndex, rowIndex, false);
                }
                String realmGet$creator_fullname = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$creator_fullname();
                if (realmGet$creator_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, realmGet$creator_fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creator_fullnameIndex, rowIndex, false);
                }

                OsList material_planned_usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.material_planned_usagesIndex);
                RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$material_planned_usages();
                // Same equal-length rule as single insertOrUpdate. The count is named objectsCount
                // because objects already names the iterator parameter.
                if (material_planned_usagesList != null && material_planned_usagesList.size() == material_planned_usagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = material_planned_usagesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem = material_planned_usagesList.get(i);
                        Long cacheItemIndex = cache.get(material_planned_usagesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, material_planned_usagesItem, cache);
                        }
                        material_planned_usagesOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    material_planned_usagesOsList.removeAll();
                    if (material_planned_usagesList != null) {
                        for (com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem : material_planned_usagesList) {
                            Long cacheItemIndex = cache.get(material_planned_usagesItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, material_planned_usagesItem, cache);
                            }
                            material_planned_usagesOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList planitem_filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.planitem_filesIndex);
                RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$planitem_files();
                if (planitem_filesList != null && planitem_filesList.size() == planitem_filesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = planitem_filesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.weldevel.core.model.PlanitemFile planitem_filesItem = planitem_filesList.get(i);
                        Long cacheItemIndex = cache.get(planitem_filesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, planitem_filesItem, cache);
                        }
                        planitem_filesOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    planitem_filesOsList.removeAll();
                    if (planitem_filesList != null) {
                        for (com.weldevel.core.model.PlanitemFile planitem_filesItem : planitem_filesList) {
                            Long cacheItemIndex = cache.get(planitem_filesItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, planitem_filesItem, cache);
                            }
                            planitem_filesOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                com.weldevel.core.model.InspectionCase inspection_caseObj = ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$inspection_case();
                if (inspection_caseObj != null) {
                    Long cacheinspection_case = cache.get(inspection_caseObj);
                    if (cacheinspection_case == null) {
                        cacheinspection_case = com_weldevel_core_model_InspectionCaseRealmProxy.insertOrUpdate(realm, inspection_caseObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.inspection_caseIndex, rowIndex, cacheinspection_case, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.inspection_caseIndex, rowIndex);
                }
                // Last property written for this object before the loop moves on.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deerppwerIndex, rowIndex, ((com_weldevel_core_model_PlanitemRealmProxyInterface) object).realmGet$deerppwer(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Planitem, following links and lists down to maxDepth
     * levels. The cache maps each managed object to its copy and to the shallowest depth it was
     * copied at, so shared and cyclic references map to one copy.
     */
    public static com.weldevel.core.model.Planitem createDetachedCopy(com.weldevel.core.model.Planitem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, and for null links, the result is null, which ends the recursion.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.weldevel.core.model.Planitem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.weldevel.core.model.Planitem();
            // Recorded before the fields are filled, so a cycle back to this object returns the
            // copy being built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: maxDepth 2. An object first reached at depth 2 is copied with its lists
                // set to null. Reached again at depth 1, it is refilled with one more level;
                // reached again at depth 2 or deeper, the cached copy is returned.
                return (com.weldevel.core.model.Planitem)cachedObject.object;
            }
            unmanagedObject = (com.weldevel.core.model.Planitem)cachedObject.object;
            // minDepth is lowered before refilling, so later visits at this depth or deeper return
            // this copy.
            cachedObject.minDepth = currentDepth;
        }
        com_weldevel_core_model_PlanitemRealmProxyInterface unmanagedCopy = (com_weldevel_core_model_PlanitemRealmProxyInterface) unmanagedObject;
        com_weldevel_core_model_PlanitemRealmProxyInterface realmSource = (com_weldevel_core_model_PlanitemRealmProxyInterface) realmObject;
        // Scalars, uuid included, are copied directly. uuid goes to a plain object here, so the
        // proxy's primary-key guard is not involved.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updated_at_timestamp(realmSource.realmGet$updated_at_timestamp());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());

        // Deep copy of company
        unmanagedCopy.realmSet$company(com_weldevel_core_model_CompanyRealmProxy.createDetachedCopy(realmSource.realmGet$company(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worker
        unmanagedCopy.realmSet$worker(com_weldevel_core_model_WorkerRealmProxy.createDetachedCopy(realmSource.realmGet$worker(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worktype
        unmanagedCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy(realmSource.realmGet$worktype(), currentDepth + 1, maxDepth, cache));

        // Deep copy of workobject
        unmanagedCopy.realmSet$workobject(com_weldevel_core_model_WorkobjectRealmProxy.createDetachedCopy(realmSource.realmGet$workobject(), currentDepth + 1, maxDepth, cache));

        // Deep copy of main_facility
        unmanagedCopy.realmSet$main_facility(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy(realmSource.realmGet$main_facility(), currentDepth + 1, maxDepth, cache));

        // Deep copy of secondary_facility
        unmanagedCopy.realmSet$secondary_facility(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy(realmSource.realmGet$secondary_facility(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer
        unmanagedCopy.realmSet$customer(com_weldevel_core_model_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), currentDepth + 1, maxDepth, cache));
        // outer_id is copied directly between the link copies; the order does not matter for a
        // plain object.
        unmanagedCopy.realmSet$outer_id(realmSource.realmGet$outer_id());

        // Deep copy of maintenance_unit
        unmanagedCopy.realmSet$maintenance_unit(com_weldevel_core_model_MaintenanceUnitRealmProxy.createDetachedCopy(realmSource.realmGet$maintenance_unit(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cost_account
        unmanagedCopy.realmSet$cost_account(com_weldevel_core_model_CostAccountRealmProxy.createDetachedCopy(realmSource.realmGet$cost_account(), currentDepth + 1, maxDepth, cache));

        // Deep copy of project
        unmanagedCopy.realmSet$project(com_weldevel_core_model_ProjectRealmProxy.createDetachedCopy(realmSource.realmGet$project(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$planned_start_timestamp(realmSource.realmGet$planned_start_timestamp());
        unmanagedCopy.realmSet$planned_stop_timestamp(realmSource.realmGet$planned_stop_timestamp());
        unmanagedCopy.realmSet$is_executed(realmSource.realmGet$is_executed());

        // Deep copy of customer_person
        unmanagedCopy.realmSet$customer_person(com_weldevel_core_model_CustomerPersonRealmProxy.createDetachedCopy(realmSource.realmGet$customer_person(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$cost(realmSource.realmGet$cost());
        unmanagedCopy.realmSet$creator_fullname(realmSource.realmGet$creator_fullname());

        // At maxDepth, lists are set to null rather than to an empty list. Single links reach null
        // through the depth test at the top of each child call.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$material_planned_usages(null);
        } else {
            RealmList<com.weldevel.core.model.MaterialPlannedUsage> managedmaterial_planned_usagesList = realmSource.realmGet$material_planned_usages();
            RealmList<com.weldevel.core.model.MaterialPlannedUsage> unmanagedmaterial_planned_usagesList = new RealmList<com.weldevel.core.model.MaterialPlannedUsage>();
            // The new list is attached before it is filled; items are added at depth currentDepth
            // + 1.
            unmanagedCopy.realmSet$material_planned_usages(unmanagedmaterial_planned_usagesList);
            int nextDepth = currentDepth + 1;
            int size = managedmaterial_planned_usagesList.size();
            for (int i = 0; i < size; i++) {
                com.weldevel.core.model.MaterialPlannedUsage item = com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createDetachedCopy(managedmaterial_planned_usagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaterial_planned_usagesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$planitem_files(null);
        } else {
            RealmList<com.weldevel.core.model.PlanitemFile> managedplanitem_filesList = realmSource.realmGet$planitem_files();
            RealmList<com.weldevel.core.model.PlanitemFile> unmanagedplanitem_filesList = new RealmList<com.weldevel.core.model.PlanitemFile>();
            unmanagedCopy.realmSet$planitem_files(unmanagedplanitem_filesList);
            int nextDepth = currentDepth + 1;
            int size = managedplanitem_filesList.size();
            for (int i = 0; i < size; i++) {
                com.weldevel.core.model.PlanitemFile item = com_weldevel_core_model_PlanitemFileRealmProxy.createDetachedCopy(managedplanitem_filesList.get(i), nextDepth, maxDepth, cache);
                unmanagedplanitem_filesList.add(item);
            }
        }

        // Deep copy of inspection_case
        unmanagedCopy.realmSet$inspection_case(com_weldevel_core_model_InspectionCaseRealmProxy.createDetachedCopy(realmSource.realmGet$inspection_case(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$deerppwer(realmSource.realmGet$deerppwer());
        // Returns the copy registered in the cache, whether new or refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one
     * OsObjectBuilder pass: scalars, links and lists. Related objects come from the cache or from
     * their copyOrUpdate with update forced to true, whatever update value the caller used.
     */
    static com.weldevel.core.model.Planitem update(Realm realm, PlanitemColumnInfo columnInfo, com.weldevel.core.model.Planitem realmObject, com.weldevel.core.model.Planitem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_weldevel_core_model_PlanitemRealmProxyInterface realmObjectTarget = (com_weldevel_core_model_PlanitemRealmProxyInterface) realmObject;
        com_weldevel_core_model_PlanitemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_PlanitemRealmProxyInterface) newObject;
        Table table = realm.getTable(com.weldevel.core.model.Planitem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());

        com.weldevel.core.model.Company companyObj = realmObjectSource.realmGet$company();
        if (companyObj == null) {
            // addNull on a link column clears the link in the row being updated.
            builder.addNull(columnInfo.companyIndex);
        } else {
            com.weldevel.core.model.Company cachecompany = (com.weldevel.core.model.Company) cache.get(companyObj);
            if (cachecompany != null) {
                builder.addObject(columnInfo.companyIndex, cachecompany);
            }
            else {
                // update is passed as true here rather than as a parameter, so related objects
                // with matching keys are updated as well.
                builder.addObject(columnInfo.companyIndex, com_weldevel_core_model_CompanyRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Company.class), companyObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Worker workerObj = realmObjectSource.realmGet$worker();
        if (workerObj == null) {
            builder.addNull(columnInfo.workerIndex);
        } else {
            com.weldevel.core.model.Worker cacheworker = (com.weldevel.core.model.Worker) cache.get(workerObj);
            if (cacheworker != null) {
                builder.addObject(columnInfo.workerIndex, cacheworker);
            }
            else {
                builder.addObject(columnInfo.workerIndex, com_weldevel_core_model_WorkerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerRealmProxy.WorkerColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worker.class), workerObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            builder.addNull(columnInfo.worktypeIndex);
        } else {
            com.weldevel.core.model.Worktype cacheworktype = (com.weldevel.core.model.Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                builder.addObject(columnInfo.worktypeIndex, cacheworktype);
            }
            else {
                builder.addObject(columnInfo.worktypeIndex, com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Worktype.class), worktypeObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Workobject workobjectObj = realmObjectSource.realmGet$workobject();
        if (workobjectObj == null) {
            builder.addNull(columnInfo.workobjectIndex);
        } else {
            com.weldevel.core.model.Workobject cacheworkobject = (com.weldevel.core.model.Workobject) cache.get(workobjectObj);
            if (cacheworkobject != null) {
                builder.addObject(columnInfo.workobjectIndex, cacheworkobject);
            }
            else {
                builder.addObject(columnInfo.workobjectIndex, com_weldevel_core_model_WorkobjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectRealmProxy.WorkobjectColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Workobject.class), workobjectObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Facility main_facilityObj = realmObjectSource.realmGet$main_facility();
        if (main_facilityObj == null) {
            builder.addNull(columnInfo.main_facilityIndex);
        } else {
            com.weldevel.core.model.Facility cachemain_facility = (com.weldevel.core.model.Facility) cache.get(main_facilityObj);
            if (cachemain_facility != null) {
                builder.addObject(columnInfo.main_facilityIndex, cachemain_facility);
            }
            else {
                builder.addObject(columnInfo.main_facilityIndex, com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Facility.class), main_facilityObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Facility secondary_facilityObj = realmObjectSource.realmGet$secondary_facility();
        if (secondary_facilityObj == null) {
            builder.addNull(columnInfo.secondary_facilityIndex);
        } else {
            com.weldevel.core.model.Facility cachesecondary_facility = (com.weldevel.core.model.Facility) cache.get(secondary_facilityObj);
            if (cachesecondary_facility != null) {
                builder.addObject(columnInfo.secondary_facilityIndex, cachesecondary_facility);
            }
            else {
                builder.addObject(columnInfo.secondary_facilityIndex, com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Facility.class), secondary_facilityObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            builder.addNull(columnInfo.customerIndex);
        } else {
            com.weldevel.core.model.Customer cachecustomer = (com.weldevel.core.model.Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                builder.addObject(columnInfo.customerIndex, cachecustomer);
            }
            else {
                builder.addObject(columnInfo.customerIndex, com_weldevel_core_model_CustomerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Customer.class), customerObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.outer_idIndex, realmObjectSource.realmGet$outer_id());

        com.weldevel.core.model.MaintenanceUnit maintenance_unitObj = realmObjectSource.realmGet$maintenance_unit();
        if (maintenance_unitObj == null) {
            builder.addNull(columnInfo.maintenance_unitIndex);
        } else {
            com.weldevel.core.model.MaintenanceUnit cachemaintenance_unit = (com.weldevel.core.model.MaintenanceUnit) cache.get(maintenance_unitObj);
            if (cachemaintenance_unit != null) {
                builder.addObject(columnInfo.maintenance_unitIndex, cachemaintenance_unit);
            }
            else {
                builder.addObject(columnInfo.maintenance_unitIndex, com_weldevel_core_model_MaintenanceUnitRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaintenanceUnitRealmProxy.MaintenanceUnitColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.MaintenanceUnit.class), maintenance_unitObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.CostAccount cost_accountObj = realmObjectSource.realmGet$cost_account();
        if (cost_accountObj == null) {
            builder.addNull(columnInfo.cost_accountIndex);
        } else {
            com.weldevel.core.model.CostAccount cachecost_account = (com.weldevel.core.model.CostAccount) cache.get(cost_accountObj);
            if (cachecost_account != null) {
                builder.addObject(columnInfo.cost_accountIndex, cachecost_account);
            }
            else {
                builder.addObject(columnInfo.cost_accountIndex, com_weldevel_core_model_CostAccountRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CostAccountRealmProxy.CostAccountColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CostAccount.class), cost_accountObj, true, cache, flags));
            }
        }

        com.weldevel.core.model.Project projectObj = realmObjectSource.realmGet$project();
        if (projectObj == null) {
            builder.addNull(columnInfo.projectIndex);
        } else {
            com.weldevel.core.model.Project cacheproject = (com.weldevel.core.model.Project) cache.get(projectObj);
            if (cacheproject != null) {
                builder.addObject(columnInfo.projectIndex, cacheproject);
            }
            else {
                builder.addObject(columnInfo.projectIndex, com_weldevel_core_model_ProjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.Project.class), projectObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.addInteger(columnInfo.planned_start_timestampIndex, realmObjectSource.realmGet$planned_start_timestamp());
        builder.addInteger(columnInfo.planned_stop_timestampIndex, realmObjectSource.realmGet$planned_stop_timestamp());
        builder.addBoolean(columnInfo.is_executedIndex, realmObjectSource.realmGet$is_executed());

        com.weldevel.core.model.CustomerPerson customer_personObj = realmObjectSource.realmGet$customer_person();
        if (customer_personObj == null) {
            builder.addNull(columnInfo.customer_personIndex);
        } else {
            com.weldevel.core.model.CustomerPerson cachecustomer_person = (com.weldevel.core.model.CustomerPerson) cache.get(customer_personObj);
            if (cachecustomer_person != null) {
                builder.addObject(columnInfo.customer_personIndex, cachecustomer_person);
            }
            else {
                builder.addObject(columnInfo.customer_personIndex, com_weldevel_core_model_CustomerPersonRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerPersonRealmProxy.CustomerPersonColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.CustomerPerson.class), customer_personObj, true, cache, flags));
            }
        }

        builder.addDouble(columnInfo.costIndex, realmObjectSource.realmGet$cost());
        builder.addString(columnInfo.creator_fullnameIndex, realmObjectSource.realmGet$creator_fullname());
        RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesList = realmObjectSource.realmGet$material_planned_usages();
        if (material_planned_usagesList != null) {
            // A new plain RealmList collects the managed items; the builder replaces the stored
            // list with it in updateExistingObject.
            RealmList<com.weldevel.core.model.MaterialPlannedUsage> material_planned_usagesRealmList = new RealmList<com.weldevel.core.model.MaterialPlannedUsage>();
            for (int i = 0; i < material_planned_usagesList.size(); i++) {
                com.weldevel.core.model.MaterialPlannedUsage material_planned_usagesItem = material_planned_usagesList.get(i);
                com.weldevel.core.model.MaterialPlannedUsage cachematerial_planned_usages = (com.weldevel.core.model.MaterialPlannedUsage) cache.get(material_planned_usagesItem);
                if (cachematerial_planned_usages != null) {
                    material_planned_usagesRealmList.add(cachematerial_planned_usages);
                } else {
                    material_planned_usagesRealmList.add(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialPlannedUsageRealmProxy.MaterialPlannedUsageColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.MaterialPlannedUsage.class), material_planned_usagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.material_planned_usagesIndex, material_planned_usagesRealmList);
        } else {
            // A null source list is written as an empty list, which clears the stored one.
            builder.addObjectList(columnInfo.material_planned_usagesIndex, new RealmList<com.weldevel.core.model.MaterialPlannedUsage>());
        }

        RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesList = realmObjectSource.realmGet$planitem_files();
        if (planitem_filesList != null) {
            RealmList<com.weldevel.core.model.PlanitemFile> planitem_filesRealmList = new RealmList<com.weldevel.core.model.PlanitemFile>();
            for (int i = 0; i < planitem_filesList.size(); i++) {
                com.weldevel.core.model.PlanitemFile planitem_filesItem = planitem_filesList.get(i);
                com.weldevel.core.model.PlanitemFile cacheplanitem_files = (com.weldevel.core.model.PlanitemFile) cache.get(planitem_filesItem);
                if (cacheplanitem_files != null) {
                    planitem_filesRealmList.add(cacheplanitem_files);
                } else {
                    planitem_filesRealmList.add(com_weldevel_core_model_PlanitemFileRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_PlanitemFileRealmProxy.PlanitemFileColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.PlanitemFile.class), planitem_filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.planitem_filesIndex, planitem_filesRealmList);
        } else {
            builder.addObjectList(columnInfo.planitem_filesIndex, new RealmList<com.weldevel.core.model.PlanitemFile>());
        }

        com.weldevel.core.model.InspectionCase inspection_caseObj = realmObjectSource.realmGet$inspection_case();
        if (inspection_caseObj == null) {
            builder.addNull(columnInfo.inspection_caseIndex);
        } else {
            com.weldevel.core.model.InspectionCase cacheinspection_case = (com.weldevel.core.model.InspectionCase) cache.get(inspection_caseObj);
            if (cacheinspection_case != null) {
                builder.addObject(columnInfo.inspection_caseIndex, cacheinspection_case);
            }
            else {
                builder.addObject(columnInfo.inspection_caseIndex, com_weldevel_core_model_InspectionCaseRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_InspectionCaseRealmProxy.InspectionCaseColumnInfo) realm.getSchema().getColumnInfo(com.weldevel.core.model.InspectionCase.class), inspection_caseObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.deerppwerIndex, realmObjectSource.realmGet$deerppwer());
        // Writes the collected values into the existing row with the key added first; realmObject,
        // already bound to that row, then sees the new values.
        builder.updateExistingObject();
        // Returns the proxy found in copyOrUpdate, not a new object.
        return realmObject;
    }

    /**
     * Renders the row for debugging. Links show only the target type name or "null", and lists
     * only their size; for example, a row with no company and two files prints {company:null} and
     * {planitem_files:RealmList<PlanitemFile>[2]}.
     */
    @Override
    public String toString() {
        // An invalid object gets fixed text instead of field reads that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Planitem = proxy[");
        stringBuilder.append("{uuid:");
        // Nullable values print the word null.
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
        // Link getters run here, so toString does one link lookup per link field.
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
        stringBuilder.append("{customer:");
        stringBuilder.append(realmGet$customer() != null ? "Customer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outer_id:");
        stringBuilder.append(realmGet$outer_id() != null ? realmGet$outer_id() : "null");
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
        stringBuilder.append("{planned_start_timestamp:");
        stringBuilder.append(realmGet$planned_start_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planned_stop_timestamp:");
        stringBuilder.append(realmGet$planned_stop_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_executed:");
        stringBuilder.append(realmGet$is_executed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_person:");
        stringBuilder.append(realmGet$customer_person() != null ? "CustomerPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost:");
        stringBuilder.append(realmGet$cost() != null ? realmGet$cost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_fullname:");
        stringBuilder.append(realmGet$creator_fullname() != null ? realmGet$creator_fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_planned_usages:");
        // The list getter creates and caches the wrapper if this is the first read.
        stringBuilder.append("RealmList<MaterialPlannedUsage>[").append(realmGet$material_planned_usages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planitem_files:");
        stringBuilder.append("RealmList<PlanitemFile>[").append(realmGet$planitem_files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inspection_case:");
        stringBuilder.append(realmGet$inspection_case() != null ? "InspectionCase" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deerppwer:");
        stringBuilder.append(realmGet$deerppwer());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to other proxies, which read this object's Realm and row index from it
     * when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with the usual 17/31 scheme, matching
     * equals. The long row index is folded by an xor of its two halves: row 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        // Only the location is hashed, not field values, so the hash stays the same while the
        // row's contents change.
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
     * Two proxies are equal when they share class, Realm path, table name and row index, whatever
     * their field values; two proxies fetched separately for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Planitem never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_weldevel_core_model_PlanitemRealmProxy aPlanitem = (com_weldevel_core_model_PlanitemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlanitem.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlanitem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once the Realm and table match.
        if (proxyState.getRow$realm().getIndex() != aPlanitem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
