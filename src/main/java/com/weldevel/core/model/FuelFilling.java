package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FuelFilling extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public Worker worker;
    public Fuel fuel;
    public Facility facility;
    public double amount;
    public Double filling_latitude;
    public Double filling_longitude;
    public JourneyForm journey_form;
    public int kilometers;
    public int motohours;
    public Double balance_amount;

    public int filling_time_timestamp;

    @Index
    public boolean is_draft;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public FuelFilling()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;

        this.is_draft = false;
        this.filling_time_timestamp = 0;
        this.motohours = 0;
        this.kilometers = 0;
        this.amount = 0;
    }
}
