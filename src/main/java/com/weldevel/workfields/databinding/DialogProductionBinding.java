/*
 * Binds the dialog_production layout, whose root is a RelativeLayout, to three required views: an
 * add button and two text views. inflate creates the view tree and hands it to bind, which checks
 * each child and only then constructs the holder; getRoot returns that same root for use as dialog
 * content.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class DialogProductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProductionAdd;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView productionAmount;

  private DialogProductionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProductionAdd, @NonNull TextView materialName,
      @NonNull TextView productionAmount) {
    this.rootView = rootView;
    this.btnProductionAdd = btnProductionAdd;
    this.materialName = materialName;
    this.productionAmount = productionAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so bind always
    // receives the layout's own root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run btn_production_add, material_name, production_amount; the exception reports only
    // the first absent id even when several are missing.
    missingId: {
      id = R.id.btn_production_add;
      Button btnProductionAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnProductionAdd == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.production_amount;
      TextView productionAmount = ViewBindings.findChildViewById(rootView, id);
      if (productionAmount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new DialogProductionBinding((RelativeLayout) rootView, btnProductionAdd, materialName,
          productionAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
