/*
 * Binds the fragment_desktop layout, whose root is a RelativeLayout, to five required children: a
 * CardView, a RecyclerView, a TextView, a nested RelativeLayout and a LinearLayout. inflate
 * inflates the layout detached, adds it to the parent only on request, and delegates to bind. bind
 * looks up each child in a fixed order and throws with the name of the first id it cannot resolve,
 * so an instance always has every field filled. The root and timeTickerLayout share a type but are
 * separate views: getRoot returns the root, never timeTickerLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class FragmentDesktopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clockContainerCardview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeTickerClockView;

  @NonNull
  public final RelativeLayout timeTickerLayout;

  @NonNull
  public final LinearLayout topBox;

  /**
   * Private; bind supplies the five children only after each has been found.
   */
  private FragmentDesktopBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clockContainerCardview, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeTickerClockView, @NonNull RelativeLayout timeTickerLayout,
      @NonNull LinearLayout topBox) {
    this.rootView = rootView;
    this.clockContainerCardview = clockContainerCardview;
    this.recyclerView = recyclerView;
    this.timeTickerClockView = timeTickerClockView;
    this.timeTickerLayout = timeTickerLayout;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is always the layout root; attaching is done by addView
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_desktop, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesktopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: clock_container_cardview, recycler_view, time_ticker_clock_view,
    // time_ticker_layout, topBox. A break leaves id at the failing one, so if only topBox is
    // missing, all four earlier lookups succeed and the message names topBox.
    missingId: {
      id = R.id.clock_container_cardview;
      CardView clockContainerCardview = ViewBindings.findChildViewById(rootView, id);
      if (clockContainerCardview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_ticker_clock_view;
      TextView timeTickerClockView = ViewBindings.findChildViewById(rootView, id);
      if (timeTickerClockView == null) {
        break missingId;
      }

      id = R.id.time_ticker_layout;
      RelativeLayout timeTickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTickerLayout == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // Casting needs the passed view to be a RelativeLayout; another root type throws
      // ClassCastException at this point.
      return new FragmentDesktopBinding((RelativeLayout) rootView, clockContainerCardview,
          recyclerView, timeTickerClockView, timeTickerLayout, topBox);
    }
    // Reached only after a break, with id set to the missing view's id, which getResourceName
    // turns into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
