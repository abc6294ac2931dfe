package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowTodoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFiles;

  @NonNull
  public final Button btnMarkDone;

  @NonNull
  public final Button btnStartfrom;

  @NonNull
  public final Button btnView;

  @NonNull
  public final Button btnViewInspection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView workDetails;

  @NonNull
  public final TextView workFromToTime;

  @NonNull
  public final TextView worktypeName;

  private RowTodoBinding(@NonNull CardView rootView, @NonNull Button btnFiles,
      @NonNull Button btnMarkDone, @NonNull Button btnStartfrom, @NonNull Button btnView,
      @NonNull Button btnViewInspection, @NonNull CardView cardView, @NonNull TextView doneText,
      @NonNull TextView duration, @NonNull TextView workDetails, @NonNull TextView workFromToTime,
      @NonNull TextView worktypeName) {
    this.rootView = rootView;
    this.btnFiles = btnFiles;
    this.btnMarkDone = btnMarkDone;
    this.btnStartfrom = btnStartfrom;
    this.btnView = btnView;
    this.btnViewInspection = btnViewInspection;
    this.cardView = cardView;
    this.doneText = doneText;
    this.duration = duration;
    this.workDetails = workDetails;
    this.workFromToTime = workFromToTime;
    this.worktypeName = worktypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and gets no parent LayoutParams, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater so the view is added exactly once, by the addView
    // call below when requested; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.row_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order of the constructor parameters; if both btn_files and duration were
    // missing, only btn_files would be named in the exception.
    missingId: {
      id = R.id.btn_files;
      Button btnFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnFiles == null) {
        break missingId;
      }

      id = R.id.btn_mark_done;
      Button btnMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkDone == null) {
        break missingId;
      }

      id = R.id.btn_startfrom;
      Button btnStartfrom = ViewBindings.findChildViewById(rootView, id);
      if (btnStartfrom == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btn_view_inspection;
      Button btnViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInspection == null) {
        break missingId;
      }

      // There is no lookup for the card: the root view is the card, so a root of another type
      // throws ClassCastException here, before done_text is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.work_details;
      TextView workDetails = ViewBindings.findChildViewById(rootView, id);
      if (workDetails == null) {
        break missingId;
      }

      id = R.id.work_from_to_time;
      TextView workFromToTime = ViewBindings.findChildViewById(rootView, id);
      if (workFromToTime == null) {
        break missingId;
      }

      id = R.id.worktype_name;
      TextView worktypeName = ViewBindings.findChildViewById(rootView, id);
      if (worktypeName == null) {
        break missingId;
      }

      // Every reference passed here has been checked non-null, which is what lets the fields carry
      // @NonNull.
      return new RowTodoBinding((CardView) rootView, btnFiles, btnMarkDone, btnStartfrom, btnView,
          btnViewInspection, cardView, doneText, duration, workDetails, workFromToTime,
          worktypeName);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
