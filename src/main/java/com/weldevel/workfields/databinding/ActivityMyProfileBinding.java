/*
 * View binding for the activity_my_profile layout, made only of text views. inflate creates the
 * tree, and bind looks up six required TextViews by id (text_company, text_firstname,
 * text_lastname, text_roles, text_username and textview_latlng). It keeps them in final fields
 * beside the LinearLayout root. bind throws on the first view it cannot find, so no field of a
 * returned binding is null.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

/**
 * Fields are assigned once in the private constructor, which only bind calls after every lookup
 * has succeeded.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textFirstname;

  @NonNull
  public final TextView textLastname;

  @NonNull
  public final TextView textRoles;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView textviewLatlng;

  private ActivityMyProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView textCompany,
      @NonNull TextView textFirstname, @NonNull TextView textLastname, @NonNull TextView textRoles,
      @NonNull TextView textUsername, @NonNull TextView textviewLatlng) {
    this.rootView = rootView;
    this.textCompany = textCompany;
    this.textFirstname = textFirstname;
    this.textLastname = textLastname;
    this.textRoles = textRoles;
    this.textUsername = textUsername;
    this.textviewLatlng = textviewLatlng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, with its layout attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, and id is updated before each one, so a break leaves id at
    // the first absent view. For example, if text_roles is missing, id is R.id.text_roles even
    // though textCompany was found.
    missingId: {
      id = R.id.text_company;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_firstname;
      TextView textFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textFirstname == null) {
        break missingId;
      }

      id = R.id.text_lastname;
      TextView textLastname = ViewBindings.findChildViewById(rootView, id);
      if (textLastname == null) {
        break missingId;
      }

      id = R.id.text_roles;
      TextView textRoles = ViewBindings.findChildViewById(rootView, id);
      if (textRoles == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.textview_latlng;
      TextView textviewLatlng = ViewBindings.findChildViewById(rootView, id);
      if (textviewLatlng == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((LinearLayout) rootView, textCompany, textFirstname,
          textLastname, textRoles, textUsername, textviewLatlng);
    }
    // The exception message carries the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
