/*
 * Binds the form_material layout, a ScrollView root with three EditText fields and a button, to
 * one typed holder. inflate builds the tree and hands its root to bind. bind finds the four
 * children by id before calling the private constructor. The first one that is missing stops the
 * build with a NullPointerException naming its resource.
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

public final class FormMaterialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amountCategory;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText materialCategory;

  @NonNull
  public final EditText name;

  /**
   * Private, so instances come only from bind with all four views found.
   */
  private FormMaterialBinding(@NonNull ScrollView rootView, @NonNull EditText amountCategory,
      @NonNull Button btnSave, @NonNull EditText materialCategory, @NonNull EditText name) {
    this.rootView = rootView;
    this.amountCategory = amountCategory;
    this.btnSave = btnSave;
    this.materialCategory = materialCategory;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so with several views missing, the error reports
      // amount_category before the later ones.
      id = R.id.amount_category;
      EditText amountCategory = ViewBindings.findChildViewById(rootView, id);
      if (amountCategory == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.material_category;
      EditText materialCategory = ViewBindings.findChildViewById(rootView, id);
      if (materialCategory == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root must be a ScrollView for this cast.
      return new FormMaterialBinding((ScrollView) rootView, amountCategory, btnSave,
          materialCategory, name);
    }
    // id still holds the failed lookup; a missing name field gives a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
