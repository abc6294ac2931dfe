/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.weldevel.core.model;

public class NfcTagActionType {
}
