/*
 * Binds the row_journey_form_simple layout, whose odometer, facility, sheet number and planned
 * mileage fields are exposed as public final references. inflate builds the view tree and passes
 * its root to bind; bind resolves each child ID in turn and either builds the binding through the
 * private constructor or throws at the first missing ID. Callers read the fields afterwards; the
 * binding holds no other state.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.workfields.R;

public final class RowJourneyFormSimpleBinding implements ViewBinding {
  /**
   * The row's top element, stored as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final LinearLayout layoutOdometers;

  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final EditText odometerDiffEdit;

  @NonNull
  public final TextInputLayout odometerDiffLayout;

  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText sheetNumberEdit;

  @NonNull
  public final EditText startOdometerEdit;

  @NonNull
  public final TextInputLayout startOdometerLayout;

  @NonNull
  public final EditText stopOdometerEdit;

  @NonNull
  public final TextInputLayout stopOdometerLayout;

  @NonNull
  public final TextView textItemStartstop;

  @NonNull
  public final TextView textItemTime;

  /**
   * Reached only from bind, after all fifteen children were confirmed non-null.
   */
  private RowJourneyFormSimpleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull LinearLayout layoutOdometers, @NonNull LinearLayout layoutParams,
      @NonNull EditText odometerDiffEdit, @NonNull TextInputLayout odometerDiffLayout,
      @NonNull EditText plannedMileageEdit, @NonNull EditText sheetNumberEdit,
      @NonNull EditText startOdometerEdit, @NonNull TextInputLayout startOdometerLayout,
      @NonNull EditText stopOdometerEdit, @NonNull TextInputLayout stopOdometerLayout,
      @NonNull TextView textItemStartstop, @NonNull TextView textItemTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.layoutOdometers = layoutOdometers;
    this.layoutParams = layoutParams;
    this.odometerDiffEdit = odometerDiffEdit;
    this.odometerDiffLayout = odometerDiffLayout;
    this.plannedMileageEdit = plannedMileageEdit;
    this.sheetNumberEdit = sheetNumberEdit;
    this.startOdometerEdit = startOdometerEdit;
    this.startOdometerLayout = startOdometerLayout;
    this.stopOdometerEdit = stopOdometerEdit;
    this.stopOdometerLayout = stopOdometerLayout;
    this.textItemStartstop = textItemStartstop;
    this.textItemTime = textItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the returned
   * root is detached.
   */
  @NonNull
  public static RowJourneyFormSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true, the root is appended with
   * addView afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static RowJourneyFormSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_journey_form_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen child IDs in a fixed order, and the first null result decides which ID the
   * exception reports.
   */
  @NonNull
  public static RowJourneyFormSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the throw below; completing every check
    // reaches the return instead.
    missingId: {
      // id is updated before every lookup, so it holds the failing ID whenever a break occurs.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorableLayout;
      RelativeLayout colorableLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorableLayout == null) {
        break missingId;
      }

      id = R.id.facility_edit;
      EditText facilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (facilityEdit == null) {
        break missingId;
      }

      id = R.id.layout_odometers;
      LinearLayout layoutOdometers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdometers == null) {
        break missingId;
      }

      id = R.id.layout_params;
      LinearLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.odometer_diff_edit;
      EditText odometerDiffEdit = ViewBindings.findChildViewById(rootView, id);
      if (odometerDiffEdit == null) {
        break missingId;
      }

      id = R.id.odometer_diff_layout;
      TextInputLayout odometerDiffLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerDiffLayout == null) {
        break missingId;
      }

      id = R.id.planned_mileage_edit;
      EditText plannedMileageEdit = ViewBindings.findChildViewById(rootView, id);
      if (plannedMileageEdit == null) {
        break missingId;
      }

      id = R.id.sheet_number_edit;
      EditText sheetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (sheetNumberEdit == null) {
        break missingId;
      }

      // Worked case: when start_odometer_edit is missing, id equals R.id.start_odometer_edit at
      // the break, the stop odometer and text lookups are skipped, and the message names
      // start_odometer_edit.
      id = R.id.start_odometer_edit;
      EditText startOdometerEdit = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerEdit == null) {
        break missingId;
      }

      id = R.id.start_odometer_layout;
      TextInputLayout startOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerLayout == null) {
        break missingId;
      }

      id = R.id.stop_odometer_edit;
      EditText stopOdometerEdit = ViewBindings.findChildViewById(rootView, id);
      if (stopOdometerEdit == null) {
        break missingId;
      }

      id = R.id.stop_odometer_layout;
      TextInputLayout stopOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopOdometerLayout == null) {
        break missingId;
      }

      id = R.id.text_item_startstop;
      TextView textItemStartstop = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartstop == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is raised
      // here rather than the missing-view exception.
      return new RowJourneyFormSimpleBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, layoutOdometers, layoutParams, odometerDiffEdit, odometerDiffLayout,
          plannedMileageEdit, sheetNumberEdit, startOdometerEdit, startOdometerLayout,
          stopOdometerEdit, stopOdometerLayout, textItemStartstop, textItemTime);
    }
    // getResourceName gives the readable resource name for the ID left by the failed step, and the
    // message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
