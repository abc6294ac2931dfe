/*
 * Binds the fragment_done layout, whose root is a RelativeLayout, to three required children: a
 * DatePickerTimeline, a RecyclerView and a LinearLayout. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and pass it to bind. bind either returns an
 * instance with every field set or throws and names the first id, in check order, that has no
 * view.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.weldevel.workfields.R;

public final class FragmentDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePickerTimeline datePickerTimeline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topBox;

  /**
   * Only reachable through bind, which passes views already checked for null.
   */
  private FragmentDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePickerTimeline datePickerTimeline, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topBox) {
    this.rootView = rootView;
    this.datePickerTimeline = datePickerTimeline;
    this.recyclerView = recyclerView;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller must insert it into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated RelativeLayout; the optional parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_done, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is datePickerTimeline, recycler_view, then topBox; if the first is absent, the
    // other two are never searched and the error names datePickerTimeline.
    missingId: {
      id = R.id.datePickerTimeline;
      DatePickerTimeline datePickerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTimeline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // The passed view must be a RelativeLayout, or the cast throws ClassCastException after all
      // three children were found.
      return new FragmentDoneBinding((RelativeLayout) rootView, datePickerTimeline, recyclerView,
          topBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
