package com.weldevel.workfields.event;

/**
 * Event to notify that the todo and done lists need to be reloaded,
 * with the search string to filter them.
 */
public class TodoAndDoneEntityListRequiresUpdateEvent {

    private String searchString;

    public TodoAndDoneEntityListRequiresUpdateEvent(String s) {

        this.setSearchString(s);
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

}
