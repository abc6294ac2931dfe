/*
 * DialogFragment subclass with no members, so it behaves exactly like its base class.
 */
package com.weldevel.workfields.dialog;

import androidx.fragment.app.DialogFragment;

public class PlusWorkdoneDialog extends DialogFragment {
}
