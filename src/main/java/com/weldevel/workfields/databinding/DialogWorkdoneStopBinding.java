/*
 * Maps the dialog_workdone_stop layout, rooted in a LinearLayout, onto fourteen typed fields: two
 * CheckBoxes, six EditText fields, four TextInputLayouts, a header TextView and a nested
 * LinearLayout. inflate produces the view tree, and bind resolves each field in a fixed sequence,
 * building the holder only when all fourteen are present and otherwise throwing
 * NullPointerException with the first missing id. The public fields are final, so a binding stays
 * tied to the root it was created from, and getRoot returns that root.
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

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.workfields.R;

public final class DialogWorkdoneStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkbox_agrifield_finished and dialog_hectares_served are also ids in the dialog_start_stop
   * binding; each bind searches only under its own root, so the two layouts never pick up each
   * other's views.
   */
  @NonNull
  public final CheckBox checkboxAgrifieldFinished;

  @NonNull
  public final CheckBox checkboxWorkFinished;

  @NonNull
  public final EditText dialogDescriptionStop;

  /**
   * Each TextInputLayout here is held as its own field, found by its own id and not derived from
   * any EditText.
   */
  @NonNull
  public final TextInputLayout dialogDescriptionStopLayout;

  @NonNull
  public final EditText dialogDistanceReported;

  @NonNull
  public final TextInputLayout dialogDistanceReportedLayout;

  @NonNull
  public final EditText dialogEnginehoursStop;

  @NonNull
  public final EditText dialogFuelStop;

  @NonNull
  public final TextView dialogHeaderStop;

  @NonNull
  public final EditText dialogHectaresServed;

  @NonNull
  public final EditText dialogKilometersStop;

  @NonNull
  public final LinearLayout facilityLayoutStop;

  @NonNull
  public final TextInputLayout fuelLayout;

  @NonNull
  public final TextInputLayout hectaresServedLayout;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private DialogWorkdoneStopBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgrifieldFinished, @NonNull CheckBox checkboxWorkFinished,
      @NonNull EditText dialogDescriptionStop,
      @NonNull TextInputLayout dialogDescriptionStopLayout,
      @NonNull EditText dialogDistanceReported,
      @NonNull TextInputLayout dialogDistanceReportedLayout,
      @NonNull EditText dialogEnginehoursStop, @NonNull EditText dialogFuelStop,
      @NonNull TextView dialogHeaderStop, @NonNull EditText dialogHectaresServed,
      @NonNull EditText dialogKilometersStop, @NonNull LinearLayout facilityLayoutStop,
      @NonNull TextInputLayout fuelLayout, @NonNull TextInputLayout hectaresServedLayout) {
    this.rootView = rootView;
    this.checkboxAgrifieldFinished = checkboxAgrifieldFinished;
    this.checkboxWorkFinished = checkboxWorkFinished;
    this.dialogDescriptionStop = dialogDescriptionStop;
    this.dialogDescriptionStopLayout = dialogDescriptionStopLayout;
    this.dialogDistanceReported = dialogDistanceReported;
    this.dialogDistanceReportedLayout = dialogDistanceReportedLayout;
    this.dialogEnginehoursStop = dialogEnginehoursStop;
    this.dialogFuelStop = dialogFuelStop;
    this.dialogHeaderStop = dialogHeaderStop;
    this.dialogHectaresServed = dialogHectaresServed;
    this.dialogKilometersStop = dialogKilometersStop;
    this.facilityLayoutStop = facilityLayoutStop;
    this.fuelLayout = fuelLayout;
    this.hectaresServedLayout = hectaresServedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkdoneStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkdoneStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which bind casts;
    // the later addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_workdone_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkdoneStopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With fourteen sequential checks, the error names the earliest missing id in this order; for
    // example, a layout without fuel_layout and hectares_served_layout reports fuel_layout, which
    // is checked thirteenth.
    missingId: {
      id = R.id.checkbox_agrifield_finished;
      CheckBox checkboxAgrifieldFinished = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgrifieldFinished == null) {
        break missingId;
      }

      id = R.id.checkbox_work_finished;
      CheckBox checkboxWorkFinished = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWorkFinished == null) {
        break missingId;
      }

      id = R.id.dialog_description_stop;
      EditText dialogDescriptionStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionStop == null) {
        break missingId;
      }

      id = R.id.dialog_description_stop_layout;
      // The result type is taken from this declaration; a view with this id that is not a
      // TextInputLayout throws ClassCastException rather than breaking out.
      TextInputLayout dialogDescriptionStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionStopLayout == null) {
        break missingId;
      }

      id = R.id.dialog_distance_reported;
      EditText dialogDistanceReported = ViewBindings.findChildViewById(rootView, id);
      if (dialogDistanceReported == null) {
        break missingId;
      }

      id = R.id.dialog_distance_reported_layout;
      TextInputLayout dialogDistanceReportedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDistanceReportedLayout == null) {
        break missingId;
      }

      id = R.id.dialog_enginehours_stop;
      EditText dialogEnginehoursStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnginehoursStop == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_stop;
      EditText dialogFuelStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelStop == null) {
        break missingId;
      }

      id = R.id.dialog_header_stop;
      TextView dialogHeaderStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderStop == null) {
        break missingId;
      }

      id = R.id.dialog_hectares_served;
      EditText dialogHectaresServed = ViewBindings.findChildViewById(rootView, id);
      if (dialogHectaresServed == null) {
        break missingId;
      }

      id = R.id.dialog_kilometers_stop;
      EditText dialogKilometersStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogKilometersStop == null) {
        break missingId;
      }

      id = R.id.facility_layout_stop;
      LinearLayout facilityLayoutStop = ViewBindings.findChildViewById(rootView, id);
      if (facilityLayoutStop == null) {
        break missingId;
      }

      id = R.id.fuel_layout;
      TextInputLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.hectares_served_layout;
      TextInputLayout hectaresServedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hectaresServedLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast requires a LinearLayout.
      return new DialogWorkdoneStopBinding((LinearLayout) rootView, checkboxAgrifieldFinished,
          checkboxWorkFinished, dialogDescriptionStop, dialogDescriptionStopLayout,
          dialogDistanceReported, dialogDistanceReportedLayout, dialogEnginehoursStop,
          dialogFuelStop, dialogHeaderStop, dialogHectaresServed, dialogKilometersStop,
          facilityLayoutStop, fuelLayout, hectaresServedLayout);
    }
    // getResourceName turns the int id back into a package:type/entry name, such as
    // com.weldevel.workfields:id/checkbox_work_finished, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
