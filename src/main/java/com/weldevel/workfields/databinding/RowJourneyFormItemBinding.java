/*
 * Holds typed references to the views of the row_journey_form_item layout, so callers can reach
 * its inputs and labels without repeated findViewById calls. An instance comes from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or from calling bind
 * directly on a view inflated elsewhere. bind looks up each required child by ID in a fixed order,
 * stops at the first one that is missing and throws, and otherwise hands every view to the private
 * constructor. After that, the instance only exposes the stored references and never looks views
 * up again.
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

public final class RowJourneyFormItemBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts it to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText fromPointEdit;

  @NonNull
  public final TextInputLayout fromPointLayout;

  @NonNull
  public final EditText infoEdit;

  @NonNull
  public final LinearLayout layoutAdditionalContainer;

  @NonNull
  public final LinearLayout layoutFromTo;

  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final TextInputLayout layoutRouteDescription;

  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText preSoldSeatsEdit;

  @NonNull
  public final EditText routeDescriptionEdit;

  @NonNull
  public final EditText stationPoleNumberEdit;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textFirstline;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textMeasuredDistance;

  @NonNull
  public final TextView textViewmore;

  @NonNull
  public final EditText toPointEdit;

  @NonNull
  public final TextInputLayout toPointLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found and is non-null; the constructor only stores the references.
   */
  private RowJourneyFormItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText fromPointEdit,
      @NonNull TextInputLayout fromPointLayout, @NonNull EditText infoEdit,
      @NonNull LinearLayout layoutAdditionalContainer, @NonNull LinearLayout layoutFromTo,
      @NonNull LinearLayout layoutParams, @NonNull TextInputLayout layoutRouteDescription,
      @NonNull EditText plannedMileageEdit, @NonNull EditText preSoldSeatsEdit,
      @NonNull EditText routeDescriptionEdit, @NonNull EditText stationPoleNumberEdit,
      @NonNull TextView textClock, @NonNull TextView textFirstline, @NonNull TextView textItemTime,
      @NonNull TextView textMeasuredDistance, @NonNull TextView textViewmore,
      @NonNull EditText toPointEdit, @NonNull TextInputLayout toPointLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.fromPointEdit = fromPointEdit;
    this.fromPointLayout = fromPointLayout;
    this.infoEdit = infoEdit;
    this.layoutAdditionalContainer = layoutAdditionalContainer;
    this.layoutFromTo = layoutFromTo;
    this.layoutParams = layoutParams;
    this.layoutRouteDescription = layoutRouteDescription;
    this.plannedMileageEdit = plannedMileageEdit;
    this.preSoldSeatsEdit = preSoldSeatsEdit;
    this.routeDescriptionEdit = routeDescriptionEdit;
    this.stationPoleNumberEdit = stationPoleNumberEdit;
    this.textClock = textClock;
    this.textFirstline = textFirstline;
    this.textItemTime = textItemTime;
    this.textMeasuredDistance = textMeasuredDistance;
    this.textViewmore = textViewmore;
    this.toPointEdit = toPointEdit;
    this.toPointLayout = toPointLayout;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to a list row or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root is inflated without one, so it gets no layout parameters
   * from a parent and is not attached anywhere.
   */
  @NonNull
  public static RowJourneyFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout parameters, and attach
   * is always passed as false; the root is then added by hand when attachToParent is true. A true
   * flag with a null parent fails on addView, so attaching needs a non-null parent.
   */
  @NonNull
  public static RowJourneyFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_journey_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty required children of rootView in sequence and returns a binding only when
   * every one was found. ViewBindings.findChildViewById returns null instead of throwing, so each
   * result is checked before the next lookup.
   */
  @NonNull
  public static RowJourneyFormItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Any break leaves this block and skips the constructor call; only falling through to the
    // return produces a binding. The label shares its name with the String below, which Java
    // allows because labels and variables are in separate namespaces.
    missingId: {
      // Each step assigns id before searching, so id always names the view currently being sought.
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

      id = R.id.from_point_edit;
      EditText fromPointEdit = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if from_point_edit is absent, the break happens here with id still set to
      // R.id.from_point_edit. The later lookups never run, so the exception names only this view,
      // even if others are missing too.
      if (fromPointEdit == null) {
        break missingId;
      }

      id = R.id.from_point_layout;
      TextInputLayout fromPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromPointLayout == null) {
        break missingId;
      }

      id = R.id.info_edit;
      EditText infoEdit = ViewBindings.findChildViewById(rootView, id);
      if (infoEdit == null) {
        break missingId;
      }

      id = R.id.layout_additional_container;
      LinearLayout layoutAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.layout_from_to;
      LinearLayout layoutFromTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromTo == null) {
        break missingId;
      }

      id = R.id.layout_params;
      LinearLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.layout_route_description;
      TextInputLayout layoutRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteDescription == null) {
        break missingId;
      }

      id = R.id.planned_mileage_edit;
      EditText plannedMileageEdit = ViewBindings.findChildViewById(rootView, id);
      if (plannedMileageEdit == null) {
        break missingId;
      }

      id = R.id.pre_sold_seats_edit;
      EditText preSoldSeatsEdit = ViewBindings.findChildViewById(rootView, id);
      if (preSoldSeatsEdit == null) {
        break missingId;
      }

      id = R.id.route_description_edit;
      EditText routeDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (routeDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.station_pole_number_edit;
      EditText stationPoleNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (stationPoleNumberEdit == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_firstline;
      TextView textFirstline = ViewBindings.findChildViewById(rootView, id);
      if (textFirstline == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_measured_distance;
      TextView textMeasuredDistance = ViewBindings.findChildViewById(rootView, id);
      if (textMeasuredDistance == null) {
        break missingId;
      }

      id = R.id.text_viewmore;
      TextView textViewmore = ViewBindings.findChildViewById(rootView, id);
      if (textViewmore == null) {
        break missingId;
      }

      id = R.id.to_point_edit;
      EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (toPointEdit == null) {
        break missingId;
      }

      id = R.id.to_point_layout;
      TextInputLayout toPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (toPointLayout == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; a root of another type fails here with
      // ClassCastException, after all children were already found.
      return new RowJourneyFormItemBinding((LinearLayout) rootView, cardView, colorableLayout,
          fromPointEdit, fromPointLayout, infoEdit, layoutAdditionalContainer, layoutFromTo,
          layoutParams, layoutRouteDescription, plannedMileageEdit, preSoldSeatsEdit,
          routeDescriptionEdit, stationPoleNumberEdit, textClock, textFirstline, textItemTime,
          textMeasuredDistance, textViewmore, toPointEdit, toPointLayout);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form
    // Resources.getResourceName returns, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; a layout lacking any listed ID always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
