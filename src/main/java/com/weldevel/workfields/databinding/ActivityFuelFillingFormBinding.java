/*
 * View binding for the activity_fuel_filling_form layout, whose root must be a LinearLayout.
 * inflate builds the view tree and hands it to bind. bind finds the included form_fuel_filling
 * view and the toolbar by id, wraps the form in its own FormFuelFillingBinding and keeps direct
 * references to both. If either view is absent, bind throws rather than returning a binding with
 * null fields.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class ActivityFuelFillingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormFuelFillingBinding formFuelFilling;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFuelFillingFormBinding(@NonNull LinearLayout rootView,
      @NonNull FormFuelFillingBinding formFuelFilling, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formFuelFilling = formFuelFilling;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelFillingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelFillingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are generated. Attaching is done by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_filling_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelFillingFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.form_fuel_filling;
      View formFuelFilling = ViewBindings.findChildViewById(rootView, id);
      if (formFuelFilling == null) {
        break missingId;
      }
      FormFuelFillingBinding binding_formFuelFilling = FormFuelFillingBinding.bind(formFuelFilling);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFuelFillingFormBinding((LinearLayout) rootView, binding_formFuelFilling,
          toolbar);
    }
    // id still holds the lookup that failed, e.g. R.id.toolbar when the form was found but the
    // toolbar was not. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
