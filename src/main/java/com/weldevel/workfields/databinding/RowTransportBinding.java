/*
 * Binds the row_transport layout, whose root is a LinearLayout holding a card, a signature button
 * and six text views for a transport entry. inflate builds the tree and passes it to bind, which
 * looks up every child by id in a fixed order and throws a NullPointerException naming the first
 * missing one. Unlike the other row bindings, cardView here is a child found by the card_view id,
 * so it is a different object from getRoot().
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSignatureButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView mAmountView;

  @NonNull
  public final TextView mFromPointTextView;

  @NonNull
  public final TextView mMaterialView;

  @NonNull
  public final TextView mToPointTextView;

  @NonNull
  public final TextView mTransportDatetime;

  @NonNull
  public final TextView mWaybillTextView;

  private RowTransportBinding(@NonNull LinearLayout rootView, @NonNull Button addSignatureButton,
      @NonNull CardView cardView, @NonNull TextView mAmountView,
      @NonNull TextView mFromPointTextView, @NonNull TextView mMaterialView,
      @NonNull TextView mToPointTextView, @NonNull TextView mTransportDatetime,
      @NonNull TextView mWaybillTextView) {
    this.rootView = rootView;
    this.addSignatureButton = addSignatureButton;
    this.cardView = cardView;
    this.mAmountView = mAmountView;
    this.mFromPointTextView = mFromPointTextView;
    this.mMaterialView = mMaterialView;
    this.mToPointTextView = mToPointTextView;
    this.mTransportDatetime = mTransportDatetime;
    this.mWaybillTextView = mWaybillTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_signature_button;
      Button addSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The card is looked up as a descendant, which is why the root itself can stay a plain
      // LinearLayout.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mAmountView;
      TextView mAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mAmountView == null) {
        break missingId;
      }

      id = R.id.mFromPointTextView;
      TextView mFromPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFromPointTextView == null) {
        break missingId;
      }

      id = R.id.mMaterialView;
      TextView mMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialView == null) {
        break missingId;
      }

      id = R.id.mToPointTextView;
      TextView mToPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (mToPointTextView == null) {
        break missingId;
      }

      id = R.id.mTransportDatetime;
      TextView mTransportDatetime = ViewBindings.findChildViewById(rootView, id);
      if (mTransportDatetime == null) {
        break missingId;
      }

      // This id is checked last, so when several ids are absent the message names the earliest in
      // this sequence, for example add_signature_button before mWaybillTextView.
      id = R.id.mWaybillTextView;
      TextView mWaybillTextView = ViewBindings.findChildViewById(rootView, id);
      if (mWaybillTextView == null) {
        break missingId;
      }

      // The root cast has no check; a root that is not a LinearLayout throws ClassCastException,
      // and only after all eight lookups succeed.
      return new RowTransportBinding((LinearLayout) rootView, addSignatureButton, cardView,
          mAmountView, mFromPointTextView, mMaterialView, mToPointTextView, mTransportDatetime,
          mWaybillTextView);
    }
    // id holds the failing lookup; getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
