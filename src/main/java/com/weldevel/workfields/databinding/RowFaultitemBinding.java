/*
 * Binds a fault-item row. Under a LinearLayout root it finds a button, a CardView, a
 * RelativeLayout, four EditText fields each paired with its TextInputLayout, and five text views,
 * and exposes them all as final public fields. inflate creates the hierarchy and hands it to bind,
 * the only caller of the private constructor. bind checks sixteen ids in a fixed order and stops
 * at the first absent one with a NullPointerException. Each EditText is located by its own id
 * rather than through its TextInputLayout, so both must carry ids in the layout.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class RowFaultitemBinding implements ViewBinding {
  /**
   * The outer LinearLayout given to bind, distinct from cardView, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  /**
   * Found by its own id, independent of facilityLayout; nothing here checks that this field
   * actually sits inside that layout.
   */
  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final TextInputLayout facilityLayout;

  @NonNull
  public final EditText faultDescriptionEdit;

  @NonNull
  public final TextInputLayout faultDescriptionLayout;

  @NonNull
  public final EditText resolvedDescriptionEdit;

  @NonNull
  public final TextInputLayout resolvedDescriptionLayout;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textItemSeverity;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textPictureCount;

  @NonNull
  public final TextView textWorktype;

  @NonNull
  public final EditText workerEdit;

  @NonNull
  public final TextInputLayout workerLayout;

  /**
   * Private, with seventeen parameters in the same order bind passes them. Swapping two same-typed
   * arguments, such as two EditTexts, would compile and misassign the fields.
   */
  private RowFaultitemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddImage,
      @NonNull CardView cardView, @NonNull RelativeLayout colorableLayout,
      @NonNull EditText facilityEdit, @NonNull TextInputLayout facilityLayout,
      @NonNull EditText faultDescriptionEdit, @NonNull TextInputLayout faultDescriptionLayout,
      @NonNull EditText resolvedDescriptionEdit,
      @NonNull TextInputLayout resolvedDescriptionLayout, @NonNull TextView textClock,
      @NonNull TextView textItemSeverity, @NonNull TextView textItemTime,
      @NonNull TextView textPictureCount, @NonNull TextView textWorktype,
      @NonNull EditText workerEdit, @NonNull TextInputLayout workerLayout) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.facilityLayout = facilityLayout;
    this.faultDescriptionEdit = faultDescriptionEdit;
    this.faultDescriptionLayout = faultDescriptionLayout;
    this.resolvedDescriptionEdit = resolvedDescriptionEdit;
    this.resolvedDescriptionLayout = resolvedDescriptionLayout;
    this.textClock = textClock;
    this.textItemSeverity = textItemSeverity;
    this.textItemTime = textItemTime;
    this.textPictureCount = textPictureCount;
    this.textWorktype = textWorktype;
    this.workerEdit = workerEdit;
    this.workerLayout = workerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaultitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaultitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.row_faultitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static RowFaultitemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Lookups follow the field order and the first null stops the block; for example, if
    // worker_edit and worker_layout are both absent, only worker_edit is named.
    missingId: {
      // findChildViewById searches only below rootView, so none of these sixteen ids may be on the
      // root itself.
      id = R.id.btn_add_image;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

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

      // Each edit field is checked just before its TextInputLayout, so a layout missing both
      // facility views reports facility_edit.
      id = R.id.facility_edit;
      EditText facilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (facilityEdit == null) {
        break missingId;
      }

      id = R.id.facility_layout;
      TextInputLayout facilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityLayout == null) {
        break missingId;
      }

      id = R.id.fault_description_edit;
      EditText faultDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (faultDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.fault_description_layout;
      TextInputLayout faultDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (faultDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.resolved_description_edit;
      EditText resolvedDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.resolved_description_layout;
      TextInputLayout resolvedDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDescriptionLayout == null) {
        break missingId;
      }

      // text_clock and the other text views are looked up from rootView, not from cardView, so
      // they may sit anywhere under the root.
      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_item_severity;
      TextView textItemSeverity = ViewBindings.findChildViewById(rootView, id);
      if (textItemSeverity == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_picture_count;
      TextView textPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (textPictureCount == null) {
        break missingId;
      }

      id = R.id.text_worktype;
      TextView textWorktype = ViewBindings.findChildViewById(rootView, id);
      if (textWorktype == null) {
        break missingId;
      }

      id = R.id.worker_edit;
      EditText workerEdit = ViewBindings.findChildViewById(rootView, id);
      if (workerEdit == null) {
        break missingId;
      }

      id = R.id.worker_layout;
      TextInputLayout workerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The LinearLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new RowFaultitemBinding((LinearLayout) rootView, btnAddImage, cardView,
          colorableLayout, facilityEdit, facilityLayout, faultDescriptionEdit,
          faultDescriptionLayout, resolvedDescriptionEdit, resolvedDescriptionLayout, textClock,
          textItemSeverity, textItemTime, textPictureCount, textWorktype, workerEdit,
          workerLayout);
    }
    // Converts the id from the failed step into its resource name, giving a message such as
    // ...:id/text_picture_count instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
