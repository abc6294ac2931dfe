/*
 * Gives typed access to the dialog_start_pause_stop layout: four buttons, a ProgressBar and two
 * TextViews under a LinearLayout root. Either inflate overload builds the view tree, and bind
 * resolves all seven children in a fixed order, throwing before construction if one is missing, so
 * an instance never holds a null field. Callers reach the widgets through the public final fields
 * and show getRoot as the dialog content.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class DialogStartPauseStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar closingIndicator;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final TextView worktypeName;

  private DialogStartPauseStopBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull ProgressBar closingIndicator,
      @NonNull TextView dialogHeader, @NonNull Button editButton, @NonNull Button pauseButton,
      @NonNull Button startStopButton, @NonNull TextView worktypeName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closingIndicator = closingIndicator;
    this.dialogHeader = dialogHeader;
    this.editButton = editButton;
    this.pauseButton = pauseButton;
    this.startStopButton = startStopButton;
    this.worktypeName = worktypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartPauseStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is unattached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartPauseStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that the layout root, not the parent, is returned for
    // bind; attaching happens next through addView.
    View root = inflater.inflate(R.layout.dialog_start_pause_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartPauseStopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching beneath rootView, and breaking out keeps that id for
    // the error; for example, a layout lacking both edit_button and worktype_name reports
    // edit_button.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closing_indicator;
      ProgressBar closingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (closingIndicator == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.pause_button;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.start_stop_button;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.worktype_name;
      TextView worktypeName = ViewBindings.findChildViewById(rootView, id);
      if (worktypeName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast assumes a LinearLayout root.
      return new DialogStartPauseStopBinding((LinearLayout) rootView, cancelButton,
          closingIndicator, dialogHeader, editButton, pauseButton, startStopButton, worktypeName);
    }
    // The thrown message joins the fixed prefix with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
