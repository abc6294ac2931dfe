/*
 * Binds the faultitem_dialog_custom_view layout, a LinearLayout with one EditText and three radio
 * buttons, to a typed holder. inflate builds the tree and hands its root to bind. bind locates the
 * four children by id and builds the binding only once all are present. Otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FaultitemDialogCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText faultDescription;

  @NonNull
  public final RadioButton radioValueCritical;

  @NonNull
  public final RadioButton radioValueImportant;

  @NonNull
  public final RadioButton radioValueLow;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private FaultitemDialogCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText faultDescription, @NonNull RadioButton radioValueCritical,
      @NonNull RadioButton radioValueImportant, @NonNull RadioButton radioValueLow) {
    this.rootView = rootView;
    this.faultDescription = faultDescription;
    this.radioValueCritical = radioValueCritical;
    this.radioValueImportant = radioValueImportant;
    this.radioValueLow = radioValueLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultitemDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultitemDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.faultitem_dialog_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaultitemDialogCustomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The text field is checked first, then the three radio buttons in field order, and this
      // order decides which id an error reports.
      id = R.id.fault_description;
      EditText faultDescription = ViewBindings.findChildViewById(rootView, id);
      if (faultDescription == null) {
        break missingId;
      }

      id = R.id.radio_value_critical;
      RadioButton radioValueCritical = ViewBindings.findChildViewById(rootView, id);
      if (radioValueCritical == null) {
        break missingId;
      }

      id = R.id.radio_value_important;
      RadioButton radioValueImportant = ViewBindings.findChildViewById(rootView, id);
      if (radioValueImportant == null) {
        break missingId;
      }

      id = R.id.radio_value_low;
      RadioButton radioValueLow = ViewBindings.findChildViewById(rootView, id);
      if (radioValueLow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FaultitemDialogCustomViewBinding((LinearLayout) rootView, faultDescription,
          radioValueCritical, radioValueImportant, radioValueLow);
    }
    // Converts the id of the failed lookup into its resource name for the message, e.g. a missing
    // radio_value_low yields a name ending in id/radio_value_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
