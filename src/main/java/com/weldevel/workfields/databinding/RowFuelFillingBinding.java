/*
 * Wraps one inflated fuel-filling row layout, a CardView root holding four TextViews, so callers
 * reach those views through final fields instead of repeated lookups. Creation runs from
 * inflate(inflater) through inflate(inflater, parent, attach) into bind(root), and bind can also
 * be called alone on a view inflated elsewhere. bind checks each required id in a fixed order and
 * throws at the first one absent, so a binding it returns never holds a null view.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowFuelFillingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  /**
   * This is the same object as rootView, cast once more; no child lookup backs this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView facility;

  @NonNull
  public final TextView fillingTime;

  @NonNull
  public final TextView fuelName;

  private RowFuelFillingBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull CardView cardView, @NonNull TextView facility, @NonNull TextView fillingTime,
      @NonNull TextView fuelName) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardView = cardView;
    this.facility = facility;
    this.fillingTime = fillingTime;
    this.fuelName = fuelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFuelFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params, with attach always
   * false; attaching is done below with addView. When attachToParent is true, parent must not be
   * null, or addView throws a NullPointerException.
   */
  @NonNull
  public static RowFuelFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_fuel_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFuelFillingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root itself serves as the card, so a root that is not a CardView fails here with a
      // ClassCastException, after amount is found but before facility is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.facility;
      TextView facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) {
        break missingId;
      }

      id = R.id.filling_time;
      TextView fillingTime = ViewBindings.findChildViewById(rootView, id);
      if (fillingTime == null) {
        break missingId;
      }

      id = R.id.fuel_name;
      TextView fuelName = ViewBindings.findChildViewById(rootView, id);
      if (fuelName == null) {
        break missingId;
      }

      return new RowFuelFillingBinding((CardView) rootView, amount, cardView, facility,
          fillingTime, fuelName);
    }
    // getResourceName turns the int id into its full resource name. For example, if the
    // filling_time lookup fails, id holds R.id.filling_time and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
