/*
 * Binds the factory_worker_row layout to a typed holder: a LinearLayout root with a CardView, a
 * RelativeLayout, three buttons and four text views. Each inflate call builds a fresh view tree
 * and passes its root to bind. bind finds all nine children by id before the private constructor
 * runs, so each binding refers to exactly one tree. A missing child stops the build with a
 * NullPointerException naming the first id not found. A root of another type fails at the
 * LinearLayout cast.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FactoryWorkerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSetNfc;

  @NonNull
  public final Button buttonSetPin;

  @NonNull
  public final Button buttonSetRfid;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final TextView textFactoryNfc;

  @NonNull
  public final TextView textFactoryPin;

  @NonNull
  public final TextView textFactoryRfid;

  @NonNull
  public final TextView textWorkerName;

  /**
   * Private, so only bind creates instances, and only with all nine views present.
   */
  private FactoryWorkerRowBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSetNfc,
      @NonNull Button buttonSetPin, @NonNull Button buttonSetRfid, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull TextView textFactoryNfc,
      @NonNull TextView textFactoryPin, @NonNull TextView textFactoryRfid,
      @NonNull TextView textWorkerName) {
    this.rootView = rootView;
    this.buttonSetNfc = buttonSetNfc;
    this.buttonSetPin = buttonSetPin;
    this.buttonSetRfid = buttonSetRfid;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.textFactoryNfc = textFactoryNfc;
    this.textFactoryPin = textFactoryPin;
    this.textFactoryRfid = textFactoryRfid;
    this.textWorkerName = textWorkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryWorkerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryWorkerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the parent's layout parameters apply
    // either way. A null parent only works while attachToParent is false.
    View root = inflater.inflate(R.layout.factory_worker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryWorkerRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order; the first failure leaves its value in id and skips all later
      // lookups.
      id = R.id.button_set_nfc;
      Button buttonSetNfc = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetNfc == null) {
        break missingId;
      }

      id = R.id.button_set_pin;
      Button buttonSetPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetPin == null) {
        break missingId;
      }

      id = R.id.button_set_rfid;
      Button buttonSetRfid = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetRfid == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Unlike the folder layouts in this package, the card here is a child and is looked up like
      // any other view.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorableLayout;
      RelativeLayout colorableLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorableLayout == null) {
        break missingId;
      }

      id = R.id.text_factory_nfc;
      TextView textFactoryNfc = ViewBindings.findChildViewById(rootView, id);
      if (textFactoryNfc == null) {
        break missingId;
      }

      id = R.id.text_factory_pin;
      TextView textFactoryPin = ViewBindings.findChildViewById(rootView, id);
      if (textFactoryPin == null) {
        break missingId;
      }

      id = R.id.text_factory_rfid;
      TextView textFactoryRfid = ViewBindings.findChildViewById(rootView, id);
      if (textFactoryRfid == null) {
        break missingId;
      }

      id = R.id.text_worker_name;
      TextView textWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FactoryWorkerRowBinding((LinearLayout) rootView, buttonSetNfc, buttonSetPin,
          buttonSetRfid, cardView, colorableLayout, textFactoryNfc, textFactoryPin, textFactoryRfid,
          textWorkerName);
    }
    // If the buttons and card are found but colorableLayout is not, id still equals
    // R.id.colorableLayout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
