/*
 * View binding for the activity_login layout. inflate builds the tree and passes it to bind, which
 * finds ten required child views by id in a fixed order and stores them in final public fields.
 * The views are four lang_ buttons, the login, pinpad and register buttons, the username and
 * password text fields, and the logo. If any view is absent, bind stops at the first one and
 * throws with that view's resource name, so a returned binding never holds a null field.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

/**
 * All fields are set once in the private constructor, which only bind reaches after every lookup
 * has succeeded.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button langEn;

  @NonNull
  public final Button langEt;

  @NonNull
  public final Button langLv;

  @NonNull
  public final Button langRu;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button pinpad;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button langEn,
      @NonNull Button langEt, @NonNull Button langLv, @NonNull Button langRu, @NonNull Button login,
      @NonNull ImageView logo, @NonNull EditText password, @NonNull Button pinpad,
      @NonNull Button register, @NonNull EditText username) {
    this.rootView = rootView;
    this.langEn = langEn;
    this.langEt = langEt;
    this.langLv = langLv;
    this.langRu = langRu;
    this.login = login;
    this.logo = logo;
    this.password = password;
    this.pinpad = pinpad;
    this.register = register;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. Attaching is
    // left to the explicit addView below, and attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when break leaves the block, id names exactly the
    // view that was not found. For example, if password is absent, id holds R.id.password and the
    // views already found are dropped.
    missingId: {
      id = R.id.lang_en;
      Button langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.lang_et;
      Button langEt = ViewBindings.findChildViewById(rootView, id);
      if (langEt == null) {
        break missingId;
      }

      id = R.id.lang_lv;
      Button langLv = ViewBindings.findChildViewById(rootView, id);
      if (langLv == null) {
        break missingId;
      }

      id = R.id.lang_ru;
      Button langRu = ViewBindings.findChildViewById(rootView, id);
      if (langRu == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pinpad;
      Button pinpad = ViewBindings.findChildViewById(rootView, id);
      if (pinpad == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, langEn, langEt, langLv, langRu,
          login, logo, password, pinpad, register, username);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
