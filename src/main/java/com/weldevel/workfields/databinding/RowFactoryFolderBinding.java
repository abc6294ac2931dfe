/*
 * Binds a folder row whose LinearLayout root wraps a CardView, a RelativeLayout named
 * colorableLayout and three text views. Unlike rows where the card is the root, here the card is a
 * child found by id, so getRoot() and cardView are different views. inflate routes through bind,
 * which looks up five children in order and throws NullPointerException for the first missing one;
 * the private constructor is reached only through it.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowFactoryFolderBinding implements ViewBinding {
  /**
   * The outer LinearLayout holding the card, returned by getRoot() and distinct from cardView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textWorkerName;

  @NonNull
  public final TextView textWorktype;

  private RowFactoryFolderBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull TextView textClock,
      @NonNull TextView textWorkerName, @NonNull TextView textWorktype) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.textClock = textClock;
    this.textWorkerName = textWorkerName;
    this.textWorktype = textWorktype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFactoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFactoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params. When an attach is requested,
    // addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_factory_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFactoryFolderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // card_view is searched below the root, so a layout whose root is the card itself would not
      // match and would be reported as missing.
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

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_worker_name;
      TextView textWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkerName == null) {
        break missingId;
      }

      id = R.id.text_worktype;
      TextView textWorktype = ViewBindings.findChildViewById(rootView, id);
      if (textWorktype == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a missing id is
      // reported ahead of a wrong root type.
      return new RowFactoryFolderBinding((LinearLayout) rootView, cardView, colorableLayout,
          textClock, textWorkerName, textWorktype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
