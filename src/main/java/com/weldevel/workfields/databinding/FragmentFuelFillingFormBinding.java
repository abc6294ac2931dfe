/*
 * Binds the fragment_fuel_filling_form layout, whose root is a ScrollView, to nine required
 * children: four EditText fields, three Button fields and two TextView fields. inflate inflates
 * the layout detached, attaches it to the parent only when asked, and hands it to bind. bind
 * checks the nine ids in a fixed order and builds an instance only if every view exists; otherwise
 * it throws and names the first id it could not find. Each field is set once and refers only to
 * views inside the tree given to bind.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FragmentFuelFillingFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText balanceAmount;

  @NonNull
  public final Button btnSaveFuelfilling;

  @NonNull
  public final Button facilityButton;

  @NonNull
  public final EditText fuelAddAmount;

  @NonNull
  public final EditText fuelAddEnginehours;

  @NonNull
  public final EditText fuelAddKilometers;

  @NonNull
  public final Button fuelButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which guarantees that all nine arguments are
   * non-null.
   */
  private FragmentFuelFillingFormBinding(@NonNull ScrollView rootView,
      @NonNull EditText balanceAmount, @NonNull Button btnSaveFuelfilling,
      @NonNull Button facilityButton, @NonNull EditText fuelAddAmount,
      @NonNull EditText fuelAddEnginehours, @NonNull EditText fuelAddKilometers,
      @NonNull Button fuelButton, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.btnSaveFuelfilling = btnSaveFuelfilling;
    this.facilityButton = facilityButton;
    this.fuelAddAmount = fuelAddAmount;
    this.fuelAddEnginehours = fuelAddEnginehours;
    this.fuelAddKilometers = fuelAddKilometers;
    this.fuelButton = fuelButton;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFillingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFillingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root rather than the parent; addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.fragment_fuel_filling_form, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFillingFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from balance_amount through textView4 and stop at the first null. For example, if
    // fuel_add_amount is absent, the three lookups before it succeed, the block exits with id set
    // to fuel_add_amount, and the five later ids are never searched.
    missingId: {
      id = R.id.balance_amount;
      EditText balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.btn_save_fuelfilling;
      Button btnSaveFuelfilling = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFuelfilling == null) {
        break missingId;
      }

      id = R.id.facility_button;
      Button facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
        break missingId;
      }

      id = R.id.fuel_add_amount;
      EditText fuelAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (fuelAddAmount == null) {
        break missingId;
      }

      id = R.id.fuel_add_enginehours;
      EditText fuelAddEnginehours = ViewBindings.findChildViewById(rootView, id);
      if (fuelAddEnginehours == null) {
        break missingId;
      }

      id = R.id.fuel_add_kilometers;
      EditText fuelAddKilometers = ViewBindings.findChildViewById(rootView, id);
      if (fuelAddKilometers == null) {
        break missingId;
      }

      id = R.id.fuel_button;
      Button fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other type throws ClassCastException here, after all
      // nine lookups succeeded.
      return new FragmentFuelFillingFormBinding((ScrollView) rootView, balanceAmount,
          btnSaveFuelfilling, facilityButton, fuelAddAmount, fuelAddEnginehours, fuelAddKilometers,
          fuelButton, textView3, textView4);
    }
    // Only reached by a break; getResourceName gives the readable name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
