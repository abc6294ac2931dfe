/*
 * View binding for the activity_register layout. inflate builds the tree, and bind finds ten
 * required views by id: four EditTexts (company_name, fullname, password, username), five
 * TextInputLayout containers and the register button. It stores them in final fields beside the
 * LinearLayout root. password_again_container is bound only as a container; no EditText field here
 * sits under it. bind throws at the first view it cannot find, so a returned binding has every
 * field non-null.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.workfields.R;

/**
 * All fields are set once by the private constructor, which only bind reaches.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextInputLayout companyNameContainer;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final TextInputLayout fullnameContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordAgainContainer;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextInputLayout usernameContainer;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText companyName,
      @NonNull TextInputLayout companyNameContainer, @NonNull EditText fullname,
      @NonNull TextInputLayout fullnameContainer, @NonNull EditText password,
      @NonNull TextInputLayout passwordAgainContainer, @NonNull TextInputLayout passwordContainer,
      @NonNull Button register, @NonNull EditText username,
      @NonNull TextInputLayout usernameContainer) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.companyNameContainer = companyNameContainer;
    this.fullname = fullname;
    this.fullnameContainer = fullnameContainer;
    this.password = password;
    this.passwordAgainContainer = passwordAgainContainer;
    this.passwordContainer = passwordContainer;
    this.register = register;
    this.username = username;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached, and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by the addView below, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first sets id, so breaking out leaves id on the first missing view. For example,
    // if fullname_container is absent, id is R.id.fullname_container and the views found before it
    // are discarded.
    missingId: {
      id = R.id.company_name;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_container;
      // The TextInputLayout containers are required views of their own, checked in the same chain
      // as the EditTexts.
      TextInputLayout companyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyNameContainer == null) {
        break missingId;
      }

      id = R.id.fullname;
      EditText fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.fullname_container;
      TextInputLayout fullnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullnameContainer == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_again_container;
      TextInputLayout passwordAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_container;
      TextInputLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, companyName, companyNameContainer,
          fullname, fullnameContainer, password, passwordAgainContainer, passwordContainer,
          register, username, usernameContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
