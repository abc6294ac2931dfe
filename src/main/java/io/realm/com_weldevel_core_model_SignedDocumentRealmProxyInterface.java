package io.realm;

/**
 * Declares Realm's accessor pairs for a SignedDocument record: document content with an md5hash,
 * signature_str, signer_name and signing_time_timestamp, a related object named by
 * related_uuid_str and entity_name, a draft flag, and links to a Company and two Worker objects.
 */
public interface com_weldevel_core_model_SignedDocumentRealmProxyInterface {
    /**
     * md5hash and content are independent String fields here, so nothing in this interface
     * recomputes the hash when content is set.
     */
    public String realmGet$md5hash();
    public void realmSet$md5hash(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$signature_str();
    public void realmSet$signature_str(String value);
    public String realmGet$related_uuid_str();
    public void realmSet$related_uuid_str(String value);
    public String realmGet$entity_name();
    public void realmSet$entity_name(String value);
    public boolean realmGet$is_draft();
    public void realmSet$is_draft(boolean value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    public String realmGet$signer_name();
    public void realmSet$signer_name(String value);
    public int realmGet$signing_time_timestamp();
    public void realmSet$signing_time_timestamp(int value);
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
    /**
     * The customer link is typed Worker rather than Customer, so it takes and returns a Worker
     * object, just like the worker link above.
     */
    public com.weldevel.core.model.Worker realmGet$customer();
    public void realmSet$customer(com.weldevel.core.model.Worker value);
}
