/*
 * Binds the form_fuel_filling layout, a ScrollView root with six EditText fields and one button,
 * to a typed holder. inflate builds the tree and passes the root to bind. bind looks up all seven
 * children by id in field order, and the private constructor only runs once every one is found. A
 * missing child ends the build with a NullPointerException naming the first id that failed, and a
 * root that is not a ScrollView fails at the cast.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FormFuelFillingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText balanceAmount;

  @NonNull
  public final Button btnSaveFuelfilling;

  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final EditText fuelAddAmount;

  @NonNull
  public final EditText fuelAddEnginehours;

  @NonNull
  public final EditText fuelAddKilometers;

  @NonNull
  public final EditText fuelEdit;

  /**
   * Private, so only bind creates instances, each with all seven views present.
   */
  private FormFuelFillingBinding(@NonNull ScrollView rootView, @NonNull EditText balanceAmount,
      @NonNull Button btnSaveFuelfilling, @NonNull EditText facilityEdit,
      @NonNull EditText fuelAddAmount, @NonNull EditText fuelAddEnginehours,
      @NonNull EditText fuelAddKilometers, @NonNull EditText fuelEdit) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.btnSaveFuelfilling = btnSaveFuelfilling;
    this.facilityEdit = facilityEdit;
    this.fuelAddAmount = fuelAddAmount;
    this.fuelAddEnginehours = fuelAddEnginehours;
    this.fuelAddKilometers = fuelAddKilometers;
    this.fuelEdit = fuelEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFuelFillingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFuelFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the manual attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.form_fuel_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFuelFillingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The fields are checked in this order, and each lookup overwrites id. After a failure, id
      // therefore names only the first view that is missing.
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

      id = R.id.facility_edit;
      EditText facilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (facilityEdit == null) {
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

      id = R.id.fuel_edit;
      EditText fuelEdit = ViewBindings.findChildViewById(rootView, id);
      if (fuelEdit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, or ClassCastException is thrown.
      return new FormFuelFillingBinding((ScrollView) rootView, balanceAmount, btnSaveFuelfilling,
          facilityEdit, fuelAddAmount, fuelAddEnginehours, fuelAddKilometers, fuelEdit);
    }
    // Turns the failed id into its resource name. If the first four views are found but
    // fuel_add_enginehours is not, the message ends with id/fuel_add_enginehours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
