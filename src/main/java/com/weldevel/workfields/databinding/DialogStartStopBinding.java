/*
 * Resolves the dialog_start_stop layout into a holder for one CheckBox, five EditText fields and a
 * header TextView under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * looks up each child in turn and constructs the object only when all seven exist; otherwise it
 * throws with the missing id. The fields are final and assigned once, so a holder always refers to
 * the views of the root it was built from.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class DialogStartStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id is also used in the dialog_workdone_stop layout; lookups are scoped to this root, so
   * here it resolves to this layout's view.
   */
  @NonNull
  public final CheckBox checkboxAgrifieldFinished;

  @NonNull
  public final EditText dialogDescription;

  @NonNull
  public final EditText dialogEnginehours;

  @NonNull
  public final EditText dialogFuel;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final EditText dialogHectaresServed;

  @NonNull
  public final EditText dialogKilometers;

  private DialogStartStopBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgrifieldFinished, @NonNull EditText dialogDescription,
      @NonNull EditText dialogEnginehours, @NonNull EditText dialogFuel,
      @NonNull TextView dialogHeader, @NonNull EditText dialogHectaresServed,
      @NonNull EditText dialogKilometers) {
    this.rootView = rootView;
    this.checkboxAgrifieldFinished = checkboxAgrifieldFinished;
    this.dialogDescription = dialogDescription;
    this.dialogEnginehours = dialogEnginehours;
    this.dialogFuel = dialogFuel;
    this.dialogHeader = dialogHeader;
    this.dialogHectaresServed = dialogHectaresServed;
    this.dialogKilometers = dialogKilometers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching ensures the returned view is the layout root, which bind needs;
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_start_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartStopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit instead of a throw per view; id
    // holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.checkbox_agrifield_finished;
      CheckBox checkboxAgrifieldFinished = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgrifieldFinished == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      EditText dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_enginehours;
      EditText dialogEnginehours = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnginehours == null) {
        break missingId;
      }

      id = R.id.dialog_fuel;
      EditText dialogFuel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuel == null) {
        break missingId;
      }

      // dialog_header sits in the middle of the order, so a missing header is reported only if the
      // checkbox and the three fields before it were found.
      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_hectares_served;
      EditText dialogHectaresServed = ViewBindings.findChildViewById(rootView, id);
      if (dialogHectaresServed == null) {
        break missingId;
      }

      id = R.id.dialog_kilometers;
      EditText dialogKilometers = ViewBindings.findChildViewById(rootView, id);
      if (dialogKilometers == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root.
      return new DialogStartStopBinding((LinearLayout) rootView, checkboxAgrifieldFinished,
          dialogDescription, dialogEnginehours, dialogFuel, dialogHeader, dialogHectaresServed,
          dialogKilometers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
