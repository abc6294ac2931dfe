/*
 * Binds the thirteen child views of an inspection-case item row under a LinearLayout root. These
 * are three EditText and TextInputLayout pairs, an ok button and a not-ok button, a card, a
 * RelativeLayout, a LinearLayout and two TextViews. Both inflate overloads funnel into bind, which
 * looks each id up in a fixed order and hands the results to the private constructor. A missing id
 * stops bind at once with a NullPointerException naming it, so no field of a returned binding is
 * ever null. getRoot gives callers the LinearLayout to place in a list or parent.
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

public final class RowInspectionCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actionDescEdit;

  @NonNull
  public final TextInputLayout actionDescLayout;

  /**
   * buttonNotok and buttonOk are two separate Button fields, each from its own id, so a listener
   * set on one does not reach the other.
   */
  @NonNull
  public final Button buttonNotok;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextInputLayout descriptionLayout;

  /**
   * This field holds a LinearLayout child view, not a layout-parameters object, despite its name.
   */
  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final EditText longDescEdit;

  @NonNull
  public final TextInputLayout longDescLayout;

  /**
   * Despite its name, this field is typed TextView, so callers get only the TextView API on it.
   */
  @NonNull
  public final TextView shortDescEdit;

  @NonNull
  public final TextView textStatus;

  /**
   * The constructor is private and takes the views in the same order as its fields; bind is its
   * only caller and has already rejected nulls.
   */
  private RowInspectionCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actionDescEdit, @NonNull TextInputLayout actionDescLayout,
      @NonNull Button buttonNotok, @NonNull Button buttonOk, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText descriptionEdit,
      @NonNull TextInputLayout descriptionLayout, @NonNull LinearLayout layoutParams,
      @NonNull EditText longDescEdit, @NonNull TextInputLayout longDescLayout,
      @NonNull TextView shortDescEdit, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.actionDescEdit = actionDescEdit;
    this.actionDescLayout = actionDescLayout;
    this.buttonNotok = buttonNotok;
    this.buttonOk = buttonOk;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.descriptionEdit = descriptionEdit;
    this.descriptionLayout = descriptionLayout;
    this.layoutParams = layoutParams;
    this.longDescEdit = longDescEdit;
    this.longDescLayout = longDescLayout;
    this.shortDescEdit = shortDescEdit;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInspectionCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): a detached root with no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInspectionCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is attached by addView below, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_inspection_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInspectionCaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The thirteen lookups run in this order, and the first missing view decides which id the
      // error names, even when several views are missing.
      id = R.id.action_desc_edit;
      EditText actionDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionDescEdit == null) {
        break missingId;
      }

      id = R.id.action_desc_layout;
      TextInputLayout actionDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionDescLayout == null) {
        break missingId;
      }

      id = R.id.button_notok;
      Button buttonNotok = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotok == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // card_view is found as a child here, so the card is not the root; a root that is itself the
      // card would fail this lookup.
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

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.description_layout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_params;
      LinearLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.long_desc_edit;
      EditText longDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (longDescEdit == null) {
        break missingId;
      }

      id = R.id.long_desc_layout;
      TextInputLayout longDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (longDescLayout == null) {
        break missingId;
      }

      // short_desc_edit is requested as a TextView; the lookup's generic return adapts to the
      // declared type, and a view of an unrelated type would fail with ClassCastException rather
      // than the missing-id error.
      id = R.id.short_desc_edit;
      TextView shortDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (shortDescEdit == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new RowInspectionCaseItemBinding((LinearLayout) rootView, actionDescEdit,
          actionDescLayout, buttonNotok, buttonOk, cardView, colorableLayout, descriptionEdit,
          descriptionLayout, layoutParams, longDescEdit, longDescLayout, shortDescEdit, textStatus);
    }
    // For example, if only long_desc_layout is absent, ten lookups pass, id is left at
    // R.id.long_desc_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
