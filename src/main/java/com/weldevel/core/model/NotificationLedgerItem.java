/*
 * Keeps a ledger row for a notification handed to an external provider. Each row is keyed by its
 * own uuid and points at the notified record through target_entity_name and target_entity_uuid,
 * with the send time and a numeric type. All four non-key columns are indexed for lookups. The
 * constructor binds a Realm proxy before setting sent_at_timestamp to 0, and Lombok adds getX/setX
 * beside the Realm realmGet$/realmSet$ pairs.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * Notification ledger objects store information about
 * notifications sent to external notification providers.
 */
@Getter
@Setter
public class NotificationLedgerItem extends RealmObject
        implements com_weldevel_core_model_NotificationLedgerItemRealmProxyInterface {
    /**
     * UUID of this ledger item, used as primary key.
     */
    @PrimaryKey
    public String uuid;

    /**
     * Name of the target entity
     */
    @Index
    public String target_entity_name;

    /**
     * UUID of the targeted entity
     */
    @Index
    public String target_entity_uuid;

    /**
     * Timestamp when notification was sent to external
     * provider.
     */
    @Index
    public int sent_at_timestamp;

    /**
     * Notification type
     */
    @Index
    public int notification_type;

    public NotificationLedgerItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only sent_at_timestamp is set explicitly; notification_type keeps Java's default 0, and
        // the three strings, including the uuid key, start null.
        realmSet$sent_at_timestamp(0);
    }

    @Override
    public int realmGet$notification_type() {
        return notification_type;
    }

    @Override
    public int realmGet$sent_at_timestamp() {
        return sent_at_timestamp;
    }

    @Override
    public String realmGet$target_entity_name() {
        return target_entity_name;
    }

    @Override
    public String realmGet$target_entity_uuid() {
        return target_entity_uuid;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$notification_type(int notification_type) {
        this.notification_type = notification_type;
    }

    /**
     * Stores the value as given; nothing here rejects 0 or a time earlier than the current one.
     */
    @Override
    public void realmSet$sent_at_timestamp(int sent_at_timestamp) {
        this.sent_at_timestamp = sent_at_timestamp;
    }

    @Override
    public void realmSet$target_entity_name(String target_entity_name) {
        this.target_entity_name = target_entity_name;
    }

    @Override
    public void realmSet$target_entity_uuid(String target_entity_uuid) {
        this.target_entity_uuid = target_entity_uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
