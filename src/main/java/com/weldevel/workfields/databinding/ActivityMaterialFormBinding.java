/*
 * Binds the activity_material_form layout. inflate creates the view tree, and bind locates the
 * included form_material view and the toolbar by id, gives the included form its own
 * FormMaterialBinding, and keeps both in final fields next to the LinearLayout root. A missing
 * view stops bind with an exception naming it, so callers never see a partly filled binding.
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

public final class ActivityMaterialFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormMaterialBinding formMaterial;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMaterialFormBinding(@NonNull LinearLayout rootView,
      @NonNull FormMaterialBinding formMaterial, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formMaterial = formMaterial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.form_material;
      View formMaterial = ViewBindings.findChildViewById(rootView, id);
      if (formMaterial == null) {
        break missingId;
      }
      // Views inside the included form are reached through formMaterial, not through fields of
      // this class.
      FormMaterialBinding binding_formMaterial = FormMaterialBinding.bind(formMaterial);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // a ClassCastException.
      return new ActivityMaterialFormBinding((LinearLayout) rootView, binding_formMaterial,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
