/*
 * Binds the row_notification layout: a message field with its TextInputLayout, a read button, a
 * time label and the card that contains them. An instance comes from inflate, which inflates the
 * layout and calls bind, or from bind on an existing view. bind checks six child IDs in order,
 * throws naming the first one it cannot find, and otherwise stores all views through the private
 * constructor. The fields are final and set once, so a binding always points at the views of the
 * tree it was built from.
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

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRead;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText messageContentEdit;

  @NonNull
  public final TextInputLayout messageContentLayout;

  @NonNull
  public final TextView textItemTime;

  /**
   * Only bind calls this, and only after every argument was found.
   */
  private RowNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRead,
      @NonNull CardView cardView, @NonNull RelativeLayout colorableLayout,
      @NonNull EditText messageContentEdit, @NonNull TextInputLayout messageContentLayout,
      @NonNull TextView textItemTime) {
    this.rootView = rootView;
    this.buttonRead = buttonRead;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.messageContentEdit = messageContentEdit;
    this.messageContentLayout = messageContentLayout;
    this.textItemTime = textItemTime;
  }

  /**
   * The same LinearLayout on every call; this is what a caller places in its list or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent is used for layout parameters and nothing is attached.
   */
  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; with attachToParent true the root is added afterwards through
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the six required IDs starting with button_read and stops at the first null result.
   */
  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break always ends in the exception below; only the return inside
    // produces a binding.
    missingId: {
      id = R.id.button_read;
      Button buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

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

      // Worked case: if message_content_edit is missing, id holds R.id.message_content_edit at the
      // break, the layout and time lookups never run, and only that view is named.
      id = R.id.message_content_edit;
      EditText messageContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageContentEdit == null) {
        break missingId;
      }

      id = R.id.message_content_layout;
      TextInputLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new RowNotificationBinding((LinearLayout) rootView, buttonRead, cardView,
          colorableLayout, messageContentEdit, messageContentLayout, textItemTime);
    }
    // getResourceName gives the readable name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
