package com.weldevel.workfields.event;

/**
 * Event to notify that entity lists need to be reloaded,
 * optionally with a search string to filter them.
 */
public class EntityListRequiresUpdateEvent {

    private String searchString;

    public EntityListRequiresUpdateEvent() {

    }

    public EntityListRequiresUpdateEvent(String s) {

        this.setSearchString(s);
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

}
