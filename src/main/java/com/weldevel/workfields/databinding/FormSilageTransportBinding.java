/*
 * Binds a layout tree whose root is a ScrollView and holds seven EditText fields and one Button as
 * final fields, each found by id. Both inflate overloads end in bind. bind looks up every required
 * child in a fixed order and builds the object only when all eight are present; otherwise it
 * throws with the name of the first id it could not find. The fields are set once in the private
 * constructor, so they always refer to views inside the one tree that bind received.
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

public final class FormSilageTransportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amountEmpty;

  @NonNull
  public final EditText amountFull;

  @NonNull
  public final EditText amountTotal;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText cargoCount;

  @NonNull
  public final EditText fromPointEdit;

  @NonNull
  public final EditText toPointEdit;

  @NonNull
  public final EditText weightAmountPerLoad;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only views it has already checked for null.
   */
  private FormSilageTransportBinding(@NonNull ScrollView rootView, @NonNull EditText amountEmpty,
      @NonNull EditText amountFull, @NonNull EditText amountTotal, @NonNull Button btnSave,
      @NonNull EditText cargoCount, @NonNull EditText fromPointEdit, @NonNull EditText toPointEdit,
      @NonNull EditText weightAmountPerLoad) {
    this.rootView = rootView;
    this.amountEmpty = amountEmpty;
    this.amountFull = amountFull;
    this.amountTotal = amountTotal;
    this.btnSave = btnSave;
    this.cargoCount = cargoCount;
    this.fromPointEdit = fromPointEdit;
    this.toPointEdit = toPointEdit;
    this.weightAmountPerLoad = weightAmountPerLoad;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSilageTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the returned root has no parent and no layout params from one, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSilageTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Here the parent only supplies layout
    // params during inflation, and addView below does the attaching. This keeps root equal to the
    // inflated ScrollView, because LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.form_silage_transport, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSilageTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that was not
    // found. For example, if amount_empty exists but amount_full does not, the block stops at the
    // second check and the message names amount_full, even if views checked later are also absent.
    missingId: {
      id = R.id.amount_empty;
      EditText amountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (amountEmpty == null) {
        break missingId;
      }

      id = R.id.amount_full;
      EditText amountFull = ViewBindings.findChildViewById(rootView, id);
      if (amountFull == null) {
        break missingId;
      }

      id = R.id.amount_total;
      EditText amountTotal = ViewBindings.findChildViewById(rootView, id);
      if (amountTotal == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cargo_count;
      EditText cargoCount = ViewBindings.findChildViewById(rootView, id);
      if (cargoCount == null) {
        break missingId;
      }

      id = R.id.from_point_edit;
      EditText fromPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (fromPointEdit == null) {
        break missingId;
      }

      id = R.id.to_point_edit;
      EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (toPointEdit == null) {
        break missingId;
      }

      id = R.id.weight_amount_per_load;
      EditText weightAmountPerLoad = ViewBindings.findChildViewById(rootView, id);
      if (weightAmountPerLoad == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ScrollView; any other root type throws
      // ClassCastException here, after all eight children were found.
      return new FormSilageTransportBinding((ScrollView) rootView, amountEmpty, amountFull,
          amountTotal, btnSave, cargoCount, fromPointEdit, toPointEdit, weightAmountPerLoad);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
