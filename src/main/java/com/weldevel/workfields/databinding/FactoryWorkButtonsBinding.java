/*
 * Binds the factory_work_buttons layout, a LinearLayout root with six buttons, to one typed
 * holder. inflate builds the tree and passes its root to bind, which looks up each button by id in
 * a fixed order. The private constructor runs only after all six are found, so no binding exists
 * with a missing button. The first missing button ends the build with a NullPointerException
 * carrying its resource name, and a root that is not a LinearLayout fails at the cast.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FactoryWorkButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelDialogButton;

  @NonNull
  public final Button editWorkButton;

  @NonNull
  public final Button startPauseButton;

  @NonNull
  public final Button startWorkButton;

  @NonNull
  public final Button stopPauseButton;

  @NonNull
  public final Button stopWorkButton;

  /**
   * Private, so instances come only from bind, holding views it has already located.
   */
  private FactoryWorkButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelDialogButton, @NonNull Button editWorkButton,
      @NonNull Button startPauseButton, @NonNull Button startWorkButton,
      @NonNull Button stopPauseButton, @NonNull Button stopWorkButton) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.editWorkButton = editWorkButton;
    this.startPauseButton = startPauseButton;
    this.startWorkButton = startWorkButton;
    this.stopPauseButton = stopPauseButton;
    this.stopWorkButton = stopWorkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryWorkButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryWorkButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here. The manual attach below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.factory_work_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryWorkButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if several buttons are missing, only the first in this
      // sequence is reported.
      id = R.id.cancelDialogButton;
      Button cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = R.id.editWorkButton;
      Button editWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (editWorkButton == null) {
        break missingId;
      }

      id = R.id.startPauseButton;
      Button startPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (startPauseButton == null) {
        break missingId;
      }

      id = R.id.startWorkButton;
      Button startWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkButton == null) {
        break missingId;
      }

      id = R.id.stopPauseButton;
      Button stopPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (stopPauseButton == null) {
        break missingId;
      }

      id = R.id.stopWorkButton;
      Button stopWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FactoryWorkButtonsBinding((LinearLayout) rootView, cancelDialogButton,
          editWorkButton, startPauseButton, startWorkButton, stopPauseButton, stopWorkButton);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form. A missing stopWorkButton, for example, yields a message ending in
    // id/stopWorkButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
