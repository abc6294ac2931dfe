/*
 * Gives typed access to the views of the fab_main layout, with a RelativeLayout root holding three
 * floating action buttons and two text views. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id and only then calls the private
 * constructor, so a returned binding has every field filled. The first child that can't be found
 * stops the build with a NullPointerException that names its resource.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.workfields.R;

public final class FabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final TextView textviewMail;

  @NonNull
  public final TextView textviewShare;

  /**
   * Private, so every instance comes from bind with views that were already found.
   */
  private FabMainBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull TextView textviewMail, @NonNull TextView textviewShare) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.textviewMail = textviewMail;
    this.textviewShare = textviewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters, and attaching
    // happens below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.textview_mail;
      TextView textviewMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewMail == null) {
        break missingId;
      }

      id = R.id.textview_share;
      TextView textviewShare = ViewBindings.findChildViewById(rootView, id);
      if (textviewShare == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new FabMainBinding((RelativeLayout) rootView, fab, fab1, fab2, textviewMail,
          textviewShare);
    }
    // id still holds the lookup that failed first, in the order above. If fab and fab1 are found
    // but fab2 isn't, the message names fab2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
