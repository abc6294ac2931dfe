/*
 * Binds the fragment_desktop2 layout, whose root is a LinearLayout, to four required children: a
 * CardView, a FlexboxLayout, a TextView and a RelativeLayout. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and then call bind. bind checks the four ids in a
 * fixed order and builds an immutable instance only when all are found; otherwise it throws and
 * names the first missing id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.workfields.R;

public final class FragmentDesktop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clockContainerCardview;

  @NonNull
  public final FlexboxLayout idFlexboxDemo;

  @NonNull
  public final TextView timeTickerClockView;

  @NonNull
  public final RelativeLayout timeTickerLayout;

  /**
   * Only bind calls this, after it has checked each of the four children for null.
   */
  private FragmentDesktop2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView clockContainerCardview, @NonNull FlexboxLayout idFlexboxDemo,
      @NonNull TextView timeTickerClockView, @NonNull RelativeLayout timeTickerLayout) {
    this.rootView = rootView;
    this.clockContainerCardview = clockContainerCardview;
    this.idFlexboxDemo = idFlexboxDemo;
    this.timeTickerClockView = timeTickerClockView;
    this.timeTickerLayout = timeTickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesktop2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesktop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is this layout's own root, not the
    // parent; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_desktop2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesktop2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null exits this block with id still set to that lookup's id. For
    // example, with clock_container_cardview present and id_flexbox_demo absent, the exception
    // names id_flexbox_demo and the last two ids are never searched.
    missingId: {
      id = R.id.clock_container_cardview;
      CardView clockContainerCardview = ViewBindings.findChildViewById(rootView, id);
      if (clockContainerCardview == null) {
        break missingId;
      }

      id = R.id.id_flexbox_demo;
      FlexboxLayout idFlexboxDemo = ViewBindings.findChildViewById(rootView, id);
      if (idFlexboxDemo == null) {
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

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // four children were found.
      return new FragmentDesktop2Binding((LinearLayout) rootView, clockContainerCardview,
          idFlexboxDemo, timeTickerClockView, timeTickerLayout);
    }
    // Only reached through a break; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
