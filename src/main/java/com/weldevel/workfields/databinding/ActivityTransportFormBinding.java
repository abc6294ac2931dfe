/*
 * Binds the transport form screen's layout, whose LinearLayout root holds an included transport
 * form and a toolbar. The inflate methods inflate the layout and hand the root view to bind. bind
 * looks up each required child by id, wraps the included form in its own FormTransportBinding, and
 * throws a NullPointerException naming the resource of the first child it cannot find.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class ActivityTransportFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTransportBinding formTransport;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTransportFormBinding(@NonNull LinearLayout rootView,
      @NonNull FormTransportBinding formTransport, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formTransport = formTransport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root rather than the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transport_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.form_transport;
      View formTransport = ViewBindings.findChildViewById(rootView, id);
      if (formTransport == null) {
        break missingId;
      }
      FormTransportBinding binding_formTransport = FormTransportBinding.bind(formTransport);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityTransportFormBinding((LinearLayout) rootView, binding_formTransport,
          toolbar);
    }
    // id still holds the last id tried, so when the form is found but the toolbar is not, the
    // message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
