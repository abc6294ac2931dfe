/*
 * Binds a finished-work card row: two buttons and four text views under a CardView root, which is
 * exposed again as cardView. Callers get it from inflate or bind. bind performs the lookups in
 * order and is the only way to the private constructor, so all fields are non-null on return.
 */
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

public final class RowDoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnStartover;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView workDetails;

  @NonNull
  public final TextView workFromToTime;

  @NonNull
  public final TextView worktypeName;

  private RowDoneBinding(@NonNull CardView rootView, @NonNull Button btnMore,
      @NonNull Button btnStartover, @NonNull CardView cardView, @NonNull TextView duration,
      @NonNull TextView workDetails, @NonNull TextView workFromToTime,
      @NonNull TextView worktypeName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnStartover = btnStartover;
    this.cardView = cardView;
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
  public static RowDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params and the optional attach follows; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.row_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoneBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // btn_more and btn_startover are checked before the root is cast, so with a missing btn_more
      // and a non-card root, the missing id is what gets reported.
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_startover;
      Button btnStartover = ViewBindings.findChildViewById(rootView, id);
      if (btnStartover == null) {
        break missingId;
      }

      // Taken by cast because the child lookup never returns rootView itself. Throws
      // ClassCastException if the root is not a CardView, ending bind before duration is looked
      // up.
      CardView cardView = (CardView) rootView;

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

      // Root and cardView end up as one object, and all six children are known to be non-null
      // here.
      return new RowDoneBinding((CardView) rootView, btnMore, btnStartover, cardView, duration,
          workDetails, workFromToTime, worktypeName);
    }
    // Builds the message from the id left by the failed step, for example ...:id/work_details when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
