/*
 * Holds typed references to the dialog_workdone_start layout: three EditText fields, a
 * TextInputLayout, a header TextView and a nested LinearLayout, all under a LinearLayout root.
 * inflate builds the tree, and bind checks the six children in a fixed order, constructing the
 * holder only when all are present and otherwise throwing with the first missing id. Callers use
 * getRoot as dialog content and the fields to read or fill the inputs.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.workfields.R;

public final class DialogWorkdoneStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogDescriptionStart;

  /**
   * The description EditText and this TextInputLayout are looked up separately by their own ids;
   * neither is reached through the other.
   */
  @NonNull
  public final TextInputLayout dialogDescriptionStartLayout;

  @NonNull
  public final EditText dialogEnginehoursStart;

  @NonNull
  public final TextView dialogHeaderStart;

  @NonNull
  public final EditText dialogKilometersStart;

  @NonNull
  public final LinearLayout facilityLayoutStart;

  private DialogWorkdoneStartBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogDescriptionStart,
      @NonNull TextInputLayout dialogDescriptionStartLayout,
      @NonNull EditText dialogEnginehoursStart, @NonNull TextView dialogHeaderStart,
      @NonNull EditText dialogKilometersStart, @NonNull LinearLayout facilityLayoutStart) {
    this.rootView = rootView;
    this.dialogDescriptionStart = dialogDescriptionStart;
    this.dialogDescriptionStartLayout = dialogDescriptionStartLayout;
    this.dialogEnginehoursStart = dialogEnginehoursStart;
    this.dialogHeaderStart = dialogHeaderStart;
    this.dialogKilometersStart = dialogKilometersStart;
    this.facilityLayoutStart = facilityLayoutStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkdoneStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkdoneStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; when attachToParent is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_workdone_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkdoneStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if dialog_header_start
    // and facility_layout_start are both absent, the header id is reported because it is checked
    // fourth and the layout sixth.
    missingId: {
      id = R.id.dialog_description_start;
      EditText dialogDescriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionStart == null) {
        break missingId;
      }

      id = R.id.dialog_description_start_layout;
      // findChildViewById is generic, so the result is typed by this declaration; a view with this
      // id but of a different class throws ClassCastException instead of breaking out.
      TextInputLayout dialogDescriptionStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionStartLayout == null) {
        break missingId;
      }

      id = R.id.dialog_enginehours_start;
      EditText dialogEnginehoursStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnginehoursStart == null) {
        break missingId;
      }

      id = R.id.dialog_header_start;
      TextView dialogHeaderStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderStart == null) {
        break missingId;
      }

      id = R.id.dialog_kilometers_start;
      EditText dialogKilometersStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogKilometersStart == null) {
        break missingId;
      }

      id = R.id.facility_layout_start;
      LinearLayout facilityLayoutStart = ViewBindings.findChildViewById(rootView, id);
      if (facilityLayoutStart == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null, matching the @NonNull fields.
      return new DialogWorkdoneStartBinding((LinearLayout) rootView, dialogDescriptionStart,
          dialogDescriptionStartLayout, dialogEnginehoursStart, dialogHeaderStart,
          dialogKilometersStart, facilityLayoutStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
