/*
 * Wraps the inflated dialog_login layout, which has a LinearLayout root, in one object holding
 * typed references to its nine required children, including a nested KeyboardBinding for the
 * layout_keyboard subtree. Both inflate overloads lead into bind, which looks up every child once
 * and then builds the instance through the private constructor. Callers read the public final
 * fields instead of calling findViewById, and show getRoot as the dialog content.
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

import com.weldevel.workfields.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the layout_keyboard view through KeyboardBinding.bind rather than as a plain View, so
   * that subtree's own children are reached through this field.
   */
  @NonNull
  public final KeyboardBinding layoutKeyboard;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout pinpadLayput;

  @NonNull
  public final EditText rfidHost;

  @NonNull
  public final Button toPinpadButton;

  @NonNull
  public final Button toUsernameButton;

  @NonNull
  public final EditText username;

  @NonNull
  public final LinearLayout usernameLayout;

  private DialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardBinding layoutKeyboard, @NonNull Button login, @NonNull EditText password,
      @NonNull LinearLayout pinpadLayput, @NonNull EditText rfidHost,
      @NonNull Button toPinpadButton, @NonNull Button toUsernameButton, @NonNull EditText username,
      @NonNull LinearLayout usernameLayout) {
    this.rootView = rootView;
    this.layoutKeyboard = layoutKeyboard;
    this.login = login;
    this.password = password;
    this.pinpadLayput = pinpadLayput;
    this.rfidHost = rfidHost;
    this.toPinpadButton = toPinpadButton;
    this.toUsernameButton = toUsernameButton;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards; parent, when given, only supplies
    // layout params here, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in check order; for example, if both login and password are absent, the message names
    // login.
    missingId: {
      id = R.id.layout_keyboard;
      View layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the later ids are checked.
      KeyboardBinding binding_layoutKeyboard = KeyboardBinding.bind(layoutKeyboard);

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pinpad_layput;
      LinearLayout pinpadLayput = ViewBindings.findChildViewById(rootView, id);
      if (pinpadLayput == null) {
        break missingId;
      }

      id = R.id.rfid_host;
      EditText rfidHost = ViewBindings.findChildViewById(rootView, id);
      if (rfidHost == null) {
        break missingId;
      }

      id = R.id.toPinpadButton;
      Button toPinpadButton = ViewBindings.findChildViewById(rootView, id);
      if (toPinpadButton == null) {
        break missingId;
      }

      id = R.id.toUsernameButton;
      Button toUsernameButton = ViewBindings.findChildViewById(rootView, id);
      if (toUsernameButton == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new DialogLoginBinding((LinearLayout) rootView, binding_layoutKeyboard, login,
          password, pinpadLayput, rfidHost, toPinpadButton, toUsernameButton, username,
          usernameLayout);
    }
    // getResourceName yields the full package:type/entry form, such as
    // com.weldevel.workfields:id/rfid_host, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
