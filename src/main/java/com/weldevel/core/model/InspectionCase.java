/*
 * Stores one inspection run: the template it follows, the facility inspected, the inspector, the
 * owning company and its list of case items. Its helpers build a short text label and count items
 * by walking the item list each time they are called, so nothing is cached.
 */
package com.weldevel.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class InspectionCase extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public String description;
    public InspectionTemplate inspection_template;
    public Facility facility;
    public Worker inspector;
    public Company company;
    public RealmList<InspectionCaseItem> inspection_case_items;
    /**
     * Two separate fields that are set through separate setters. Nothing in this class keeps the
     * finished flag and its timestamp consistent with each other.
     */
    public boolean input_finished;
    public int input_finished_at_timestamp;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public InspectionCase()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.input_finished = false;
        this.input_finished_at_timestamp = 0;
    }

    /**
     * Builds the label from whichever parts are present. With template "Daily" and facility "Crane
     * 3" it gives "Daily; Crane 3". With only the template it gives "Daily; ", keeping the
     * trailing separator, and with neither it gives "". A null template name is joined as the text
     * "null".
     */
    public String getFullDescription(){
        String result = "";
        if(this.inspection_template != null) result += this.inspection_template.name + "; ";
        if(this.facility != null) result += this.facility.getDisplayName();

        return result;
    }

    /**
     * Calls size() on the list directly, so inspection_case_items must be non-null. Items flagged
     * is_deleted are counted too.
     */
    public int getTotalItemCount() {
        return this.inspection_case_items.size();
    }

    /**
     * Walks every item, including deleted ones, and counts those marked handled.
     */
    public int getHandledItemCount() {
        int count = 0;
        for ( InspectionCaseItem inspection_case_item : this.inspection_case_items ) {
            if(inspection_case_item.is_handled) count++;
        }
        return count;
    }

    /**
     * Counts an item only when it is handled and not in order, so unhandled items never count as
     * faulty, even though is_in_order defaults to false. For example, the items (handled, in
     * order), (handled, not in order) and (unhandled) give total 3, handled 2 and faulty 1.
     */
    public int getFaultyItemCount() {
        int count = 0;
        for ( InspectionCaseItem inspection_case_item : this.inspection_case_items ) {
            if(inspection_case_item.is_handled && !inspection_case_item.is_in_order) count++;
        }
        return count;
    }

    public Facility realmGet$facility() {
        return facility;
    }

    public boolean realmGet$input_finished() {
        return input_finished;
    }

    public RealmList<InspectionCaseItem> realmGet$inspection_case_items() {
        return inspection_case_items;
    }

    public InspectionTemplate realmGet$inspection_template() {
        return inspection_template;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$facility(Facility facility) {
        this.facility = facility;
    }

    public void realmSet$input_finished(boolean input_finished) {
        this.input_finished = input_finished;
    }

    public void realmSet$input_finished_at_timestamp(int input_finished_at_timestamp) {
        this.input_finished_at_timestamp = input_finished_at_timestamp;
    }

    public void realmSet$inspector(Worker inspector) {
        this.inspector = inspector;
    }
}
