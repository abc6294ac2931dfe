/*
 * Realm-persisted record of a document signed on the device. It holds the signed text, its hash,
 * the signature string, the signer's name and the signing time, and links to a company, a worker
 * and a customer. The signed object is held loosely as an entity name plus a uuid string rather
 * than a Realm link, so this class can refer to any kind of object. Fields are read and written
 * through the realmGet$/realmSet$ pairs of the generated proxy interface, and the constructor
 * fills in zero and false defaults.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_SignedDocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A document (e.g. a work summary) signed by the customer on the device.
 */
public class SignedDocument extends RealmObject implements com_weldevel_core_model_SignedDocumentRealmProxyInterface {
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_draft;

    public Company company;
    public Worker worker;
    /**
     * The customer is typed as Worker, not Customer, so the signing customer has to be a Worker
     * record.
     */
    public Worker customer;

    /**
     * Name of the signed entity and the UUID of the signed object
     */
    public String entity_name;
    /**
     * Nothing here checks that related_uuid_str names an existing object of the kind given by
     * entity_name.
     */
    public String related_uuid_str;

    /**
     * Signed text, its hash and the signature
     */
    public String content;
    /**
     * All three are plain strings. This class neither computes md5hash nor compares it with
     * content, so whoever changes content must keep the hash and signature in step.
     */
    public String md5hash;
    public String signature_str;

    public String signer_name;
    /**
     * Unix seconds like the other timestamps; 0 until a signing time is set.
     */
    public int signing_time_timestamp;

    /**
     * Injection has to come before the realmSet$ calls so that, when Realm builds a proxy, those
     * setters already have their object context; a plain new instance skips it.
     */
    public SignedDocument() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        // is_draft starts false, so a new object counts as final unless a caller marks it as a
        // draft.
        realmSet$is_draft(false);
        realmSet$signing_time_timestamp(0);
    }

    /**
     * Plain field accessors for the proxy interface; on a managed object Realm's proxy overrides
     * them to reach stored values.
     */
    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public Worker realmGet$customer() {
        return customer;
    }

    @Override
    public String realmGet$entity_name() {
        return entity_name;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public boolean realmGet$is_draft() {
        return is_draft;
    }

    @Override
    public String realmGet$md5hash() {
        return md5hash;
    }

    @Override
    public String realmGet$related_uuid_str() {
        return related_uuid_str;
    }

    @Override
    public String realmGet$signature_str() {
        return signature_str;
    }

    @Override
    public String realmGet$signer_name() {
        return signer_name;
    }

    @Override
    public int realmGet$signing_time_timestamp() {
        return signing_time_timestamp;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$customer(Worker customer) {
        this.customer = customer;
    }

    @Override
    public void realmSet$entity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    @Override
    public void realmSet$md5hash(String md5hash) {
        this.md5hash = md5hash;
    }

    @Override
    public void realmSet$related_uuid_str(String related_uuid_str) {
        this.related_uuid_str = related_uuid_str;
    }

    @Override
    public void realmSet$signature_str(String signature_str) {
        this.signature_str = signature_str;
    }

    @Override
    public void realmSet$signer_name(String signer_name) {
        this.signer_name = signer_name;
    }

    @Override
    public void realmSet$signing_time_timestamp(int signing_time_timestamp) {
        this.signing_time_timestamp = signing_time_timestamp;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
