/*
 * Declares an empty class in the dialog package, with no fields or methods.
 */
package com.weldevel.workfields.dialog;

public class WorkdoneViewDialog {

}
