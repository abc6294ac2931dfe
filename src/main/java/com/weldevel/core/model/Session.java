package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Session of a worker on this device.
 */
public class Session extends RealmObject {
    @PrimaryKey
    public String uuid;
    public Worker worker;
}
