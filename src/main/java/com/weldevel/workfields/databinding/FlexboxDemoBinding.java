/*
 * Binds the flexbox_demo layout, whose FlexboxLayout root is itself the only bound view.
 * idFlexboxDemo and getRoot therefore return the same object.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.workfields.R;

public final class FlexboxDemoBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout idFlexboxDemo;

  private FlexboxDemoBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout idFlexboxDemo) {
    this.rootView = rootView;
    this.idFlexboxDemo = idFlexboxDemo;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching by hand needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.flexbox_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxDemoBinding bind(@NonNull View rootView) {
    // No child lookup here would dereference rootView, and casting null succeeds, so this check is
    // what stops a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The id belongs to the root, so no lookup is made; a root that isn't a FlexboxLayout throws
    // ClassCastException.
    FlexboxLayout idFlexboxDemo = (FlexboxLayout) rootView;

    return new FlexboxDemoBinding((FlexboxLayout) rootView, idFlexboxDemo);
  }
}
