/*
 * Binds a journey-form row with a LinearLayout root and twenty child views: a card, a
 * RelativeLayout, three LinearLayout groups, eight EditTexts, six TextInputLayouts and two
 * TextViews. Three of the EditTexts have no TextInputLayout field here: facility, planned mileage
 * and sheet number. As with the other row bindings, the inflate overloads lead into bind. bind
 * resolves the ids one by one in field order and passes the views to the private constructor. If
 * any id is absent, bind throws a NullPointerException naming the first one, so a constructed
 * binding always has all twenty fields set.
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

public final class RowJourneyFormBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; cardView is one of its descendants, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText facilityEdit;

  /**
   * layoutOdometers, layoutParams and layoutTime are LinearLayout groups bound only as containers;
   * the edits they may enclose are bound through their own fields.
   */
  @NonNull
  public final LinearLayout layoutOdometers;

  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final EditText odometerDiffEdit;

  @NonNull
  public final TextInputLayout odometerDiffLayout;

  /**
   * plannedMileageEdit and sheetNumberEdit, like facilityEdit, are reachable only as EditTexts,
   * because no TextInputLayout field is bound for them here.
   */
  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText sheetNumberEdit;

  @NonNull
  public final EditText startOdometerEdit;

  @NonNull
  public final TextInputLayout startOdometerLayout;

  @NonNull
  public final EditText startTimeEdit;

  @NonNull
  public final TextInputLayout startTimeLayout;

  @NonNull
  public final EditText stopOdometerEdit;

  @NonNull
  public final TextInputLayout stopOdometerLayout;

  @NonNull
  public final EditText stopTimeEdit;

  @NonNull
  public final TextInputLayout stopTimeLayout;

  @NonNull
  public final TextView textFirstline;

  @NonNull
  public final TextView textItemTime;

  /**
   * The constructor takes twenty-one arguments whose order must match the call in bind. Many
   * neighbouring arguments share a type, for example startTimeEdit and stopTimeEdit, so swapping
   * two of them still compiles but binds a field to the wrong view.
   */
  private RowJourneyFormBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull LinearLayout layoutOdometers, @NonNull LinearLayout layoutParams,
      @NonNull LinearLayout layoutTime, @NonNull EditText odometerDiffEdit,
      @NonNull TextInputLayout odometerDiffLayout, @NonNull EditText plannedMileageEdit,
      @NonNull EditText sheetNumberEdit, @NonNull EditText startOdometerEdit,
      @NonNull TextInputLayout startOdometerLayout, @NonNull EditText startTimeEdit,
      @NonNull TextInputLayout startTimeLayout, @NonNull EditText stopOdometerEdit,
      @NonNull TextInputLayout stopOdometerLayout, @NonNull EditText stopTimeEdit,
      @NonNull TextInputLayout stopTimeLayout, @NonNull TextView textFirstline,
      @NonNull TextView textItemTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.layoutOdometers = layoutOdometers;
    this.layoutParams = layoutParams;
    this.layoutTime = layoutTime;
    this.odometerDiffEdit = odometerDiffEdit;
    this.odometerDiffLayout = odometerDiffLayout;
    this.plannedMileageEdit = plannedMileageEdit;
    this.sheetNumberEdit = sheetNumberEdit;
    this.startOdometerEdit = startOdometerEdit;
    this.startOdometerLayout = startOdometerLayout;
    this.startTimeEdit = startTimeEdit;
    this.startTimeLayout = startTimeLayout;
    this.stopOdometerEdit = stopOdometerEdit;
    this.stopOdometerLayout = stopOdometerLayout;
    this.stopTimeEdit = stopTimeEdit;
    this.stopTimeLayout = stopTimeLayout;
    this.textFirstline = textFirstline;
    this.textItemTime = textItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJourneyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJourneyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach always false; when attachToParent
    // is true, addView below does the attaching, and parent must then not be null.
    View root = inflater.inflate(R.layout.row_journey_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJourneyFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // card_view is resolved as a child of the root; a missing card ends bind on this first
      // check.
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

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // The odometer group is checked here, diff first, then start and stop; each EditText is
      // checked before its TextInputLayout.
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

      // Start time is checked only after both start-odometer views, so a layout missing both
      // start_odometer_layout and start_time_edit reports start_odometer_layout.
      id = R.id.start_time_edit;
      EditText startTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEdit == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      TextInputLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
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

      id = R.id.stop_time_edit;
      EditText stopTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeEdit == null) {
        break missingId;
      }

      id = R.id.stop_time_layout;
      TextInputLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.text_firstline;
      TextView textFirstline = ViewBindings.findChildViewById(rootView, id);
      if (textFirstline == null) {
        break missingId;
      }

      // This is the last of twenty checks; reaching the constructor call means every lookup
      // returned a view.
      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type throws
      // ClassCastException here instead of the missing-id error.
      return new RowJourneyFormBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, layoutOdometers, layoutParams, layoutTime, odometerDiffEdit,
          odometerDiffLayout, plannedMileageEdit, sheetNumberEdit, startOdometerEdit,
          startOdometerLayout, startTimeEdit, startTimeLayout, stopOdometerEdit, stopOdometerLayout,
          stopTimeEdit, stopTimeLayout, textFirstline, textItemTime);
    }
    // For example, if stop_time_edit is the first absent id, eighteen lookups have passed, id is
    // left at R.id.stop_time_edit, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
