/*
 * Carries one public, mutable message string, set at construction.
 */
package com.weldevel.workfields.event;

public class CredentialsUpdatedEvent {
    public String message;
    public CredentialsUpdatedEvent(String message) {
        this.message = message;
    }
}
