/*
 * Declares an empty model class that holds no fields, state or behaviour.
 */
package com.weldevel.core.model;

public class FacilityInfo {

}
