/*
 * Holds the nine views of an inspection-case row whose root is a LinearLayout: a card, a
 * RelativeLayout, three EditText and TextInputLayout pairs, and an item-count TextView. Callers
 * either inflate through inflate(inflater) or inflate(inflater, parent, attach), both of which end
 * in bind, or call bind directly on an existing root. bind resolves each id in field order and
 * either returns a binding with every field non-null or throws with the name of the first id it
 * could not find. Each binding refers only to views of the one tree it was bound to; no state is
 * shared between instances.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RowInspectionCaseBinding implements ViewBinding {
  /**
   * getRoot returns this view, so it is the one to add to a container; cardView is a separate
   * child, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final TextInputLayout facilityLayout;

  @NonNull
  public final EditText inspectionTemplateEdit;

  @NonNull
  public final TextInputLayout inspectionTemplateLayout;

  @NonNull
  public final EditText plannedStartEdit;

  @NonNull
  public final TextInputLayout plannedStartLayout;

  @NonNull
  public final TextView textItemCount;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes views
   * that have each passed a null check.
   */
  private RowInspectionCaseBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull TextInputLayout facilityLayout, @NonNull EditText inspectionTemplateEdit,
      @NonNull TextInputLayout inspectionTemplateLayout, @NonNull EditText plannedStartEdit,
      @NonNull TextInputLayout plannedStartLayout, @NonNull TextView textItemCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.facilityLayout = facilityLayout;
    this.inspectionTemplateEdit = inspectionTemplateEdit;
    this.inspectionTemplateLayout = inspectionTemplateLayout;
    this.plannedStartEdit = plannedStartEdit;
    this.plannedStartLayout = plannedStartLayout;
    this.textItemCount = textItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInspectionCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root keeps
    // whatever params inflation gives it without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInspectionCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by addView, so parent must not be null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_inspection_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInspectionCaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // card_view is looked up as a descendant of the root; if it is absent, the method stops at
      // this first check and reports card_view.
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

      id = R.id.inspection_template_edit;
      EditText inspectionTemplateEdit = ViewBindings.findChildViewById(rootView, id);
      if (inspectionTemplateEdit == null) {
        break missingId;
      }

      id = R.id.inspection_template_layout;
      TextInputLayout inspectionTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionTemplateLayout == null) {
        break missingId;
      }

      id = R.id.planned_start_edit;
      EditText plannedStartEdit = ViewBindings.findChildViewById(rootView, id);
      if (plannedStartEdit == null) {
        break missingId;
      }

      id = R.id.planned_start_layout;
      TextInputLayout plannedStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannedStartLayout == null) {
        break missingId;
      }

      // This is the last of nine checks; the constructor runs only when all nine lookups have
      // found a view.
      id = R.id.text_item_count;
      TextView textItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textItemCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, and only after every id lookup has passed.
      return new RowInspectionCaseBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, facilityLayout, inspectionTemplateEdit, inspectionTemplateLayout,
          plannedStartEdit, plannedStartLayout, textItemCount);
    }
    // For example, a layout that lacks planned_start_layout passes the first seven checks, leaves
    // the block with id set to R.id.planned_start_layout, and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
