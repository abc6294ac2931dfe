/*
 * Holds typed references to the views of the row_signed_document layout so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which finds each required child by id in a fixed
 * order and fails with a NullPointerException naming the first absent id. The root must be a
 * CardView, and cardView refers to that same root object rather than to a child.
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

public final class RowSignedDocumentBinding implements ViewBinding {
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

  private RowSignedDocumentBinding(@NonNull CardView rootView, @NonNull TextView actions,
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
  public static RowSignedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSignedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done once by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_signed_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSignedDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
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

      // The root is the card itself, so cardView and getRoot() return the same object; a root of
      // another type fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      return new RowSignedDocumentBinding((CardView) rootView, actions, addSignatureBtn, addedAt,
          cardView, tagId);
    }
    // id still holds the lookup that broke the block, and getResourceName expands it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
