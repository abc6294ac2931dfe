/*
 * Binds a tree with a ScrollView root that holds ten EditText fields and one Button, all required
 * and found by id. Both inflate overloads inflate form_transport without attaching it, optionally
 * add it to the parent, and pass it to bind. bind checks the eleven children one after another and
 * either returns a fully filled, immutable instance or throws. The exception names the first id in
 * check order that has no matching view. No state is shared between instances; each one only
 * refers to the views of the tree it was bound to.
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

public final class FormTransportBinding implements ViewBinding {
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
  public final EditText materialEdit;

  @NonNull
  public final EditText odometerEnd;

  @NonNull
  public final EditText odometerStart;

  @NonNull
  public final EditText toPointEdit;

  @NonNull
  public final EditText waybillNumber;

  /**
   * Private, so callers go through bind or inflate, which guarantees that none of the eleven view
   * arguments is null.
   */
  private FormTransportBinding(@NonNull ScrollView rootView, @NonNull EditText amountEmpty,
      @NonNull EditText amountFull, @NonNull EditText amountTotal, @NonNull Button btnSave,
      @NonNull EditText cargoCount, @NonNull EditText fromPointEdit, @NonNull EditText materialEdit,
      @NonNull EditText odometerEnd, @NonNull EditText odometerStart, @NonNull EditText toPointEdit,
      @NonNull EditText waybillNumber) {
    this.rootView = rootView;
    this.amountEmpty = amountEmpty;
    this.amountFull = amountFull;
    this.amountTotal = amountTotal;
    this.btnSave = btnSave;
    this.cargoCount = cargoCount;
    this.fromPointEdit = fromPointEdit;
    this.materialEdit = materialEdit;
    this.odometerEnd = odometerEnd;
    this.odometerStart = odometerStart;
    this.toPointEdit = toPointEdit;
    this.waybillNumber = waybillNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent, if given, only provides
    // layout params; attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.form_transport, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order of the field names, and the first null one stops the block. If
    // both odometer fields are missing, the error names odometer_end, because it is checked before
    // odometer_start. Views after the first gap are never looked up.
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

      id = R.id.material_edit;
      EditText materialEdit = ViewBindings.findChildViewById(rootView, id);
      if (materialEdit == null) {
        break missingId;
      }

      id = R.id.odometer_end;
      EditText odometerEnd = ViewBindings.findChildViewById(rootView, id);
      if (odometerEnd == null) {
        break missingId;
      }

      id = R.id.odometer_start;
      EditText odometerStart = ViewBindings.findChildViewById(rootView, id);
      if (odometerStart == null) {
        break missingId;
      }

      id = R.id.to_point_edit;
      EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (toPointEdit == null) {
        break missingId;
      }

      id = R.id.waybill_number;
      EditText waybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (waybillNumber == null) {
        break missingId;
      }

      // Needs a ScrollView root; a different root type throws ClassCastException only here, after
      // every child lookup has succeeded.
      return new FormTransportBinding((ScrollView) rootView, amountEmpty, amountFull, amountTotal,
          btnSave, cargoCount, fromPointEdit, materialEdit, odometerEnd, odometerStart, toPointEdit,
          waybillNumber);
    }
    // Runs only after a break, so id is the missing view's id, and getResourceName gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
