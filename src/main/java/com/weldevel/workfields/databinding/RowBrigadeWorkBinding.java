/*
 * Binds a card row layout holding four text views. The CardView root is also exposed as cardView,
 * so getRoot() and cardView return the same object, while the four TextViews are found below the
 * root by id. inflate passes through bind, which fails with a NullPointerException naming the
 * first missing id.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowBrigadeWorkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView startstop;

  @NonNull
  public final TextView workerName;

  @NonNull
  public final TextView worktype;

  private RowBrigadeWorkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView clock, @NonNull TextView startstop, @NonNull TextView workerName,
      @NonNull TextView worktype) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clock = clock;
    this.startstop = startstop;
    this.workerName = workerName;
    this.worktype = worktype;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrigadeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrigadeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes layout params; attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.row_brigade_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrigadeWorkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // The root itself is the card and is taken by cast, not looked up, because findChildViewById
      // searches only below rootView. This cast runs first, so a non-CardView root throws
      // ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.startstop;
      TextView startstop = ViewBindings.findChildViewById(rootView, id);
      if (startstop == null) {
        break missingId;
      }

      id = R.id.worker_name;
      TextView workerName = ViewBindings.findChildViewById(rootView, id);
      if (workerName == null) {
        break missingId;
      }

      id = R.id.worktype;
      TextView worktype = ViewBindings.findChildViewById(rootView, id);
      if (worktype == null) {
        break missingId;
      }

      // Reached only after clock, startstop, worker_name and worktype were all found, checked in
      // that order.
      return new RowBrigadeWorkBinding((CardView) rootView, cardView, clock, startstop, workerName,
          worktype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
