/*
 * Declares an empty class with no fields or methods.
 */
package com.weldevel.workfields.sections.auth;

public class LoginContract {
}
