package com.weldevel.core.model;

/**
 * Interface for entities which can tell the roles of a user.
 */
public interface RoleInfo {
    boolean hasRole(String role);
}
