/*
 * Binds the row_nfc_tag layout, whose root is itself a CardView holding three text views and a
 * button. inflate passes the inflated root to bind, which finds the children by ID and throws at
 * the first one missing. The root and the cardView field refer to the same object.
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

public final class RowNfcTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actions;

  @NonNull
  public final Button addSignatureBtn;

  @NonNull
  public final TextView addedAt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tagId;

  /**
   * rootView and cardView receive the same view from bind, so either field can be used to reach
   * the card.
   */
  private RowNfcTagBinding(@NonNull CardView rootView, @NonNull TextView actions,
      @NonNull Button addSignatureBtn, @NonNull TextView addedAt, @NonNull CardView cardView,
      @NonNull TextView tagId) {
    this.rootView = rootView;
    this.actions = actions;
    this.addSignatureBtn = addSignatureBtn;
    this.addedAt = addedAt;
    this.cardView = cardView;
    this.tagId = tagId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNfcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static RowNfcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_nfc_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ID order and stop at the first missing child, whose ID is the one reported.
   */
  @NonNull
  public static RowNfcTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      TextView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.add_signature_btn;
      Button addSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureBtn == null) {
        break missingId;
      }

      id = R.id.added_at;
      TextView addedAt = ViewBindings.findChildViewById(rootView, id);
      if (addedAt == null) {
        break missingId;
      }

      // No lookup here: the card is the root itself, so the root is cast and reused, and a root
      // that is not a CardView fails with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      // The same CardView fills both the root and the cardView field.
      return new RowNfcTagBinding((CardView) rootView, actions, addSignatureBtn, addedAt, cardView,
          tagId);
    }
    // The exception names the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
