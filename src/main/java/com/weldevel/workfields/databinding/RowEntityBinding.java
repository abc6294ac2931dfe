/*
 * Binds an entity card row with two buttons and three text views beneath a CardView root, which
 * doubles as the cardView field. The inflate overloads end in bind, which finds each child by id
 * in a fixed order and throws NullPointerException naming the first one absent, so a returned
 * binding always holds non-null views.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowEntityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStar;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button editEntity;

  @NonNull
  public final TextView entityText;

  @NonNull
  public final TextView secondLineText;

  @NonNull
  public final TextView topright;

  private RowEntityBinding(@NonNull CardView rootView, @NonNull Button btnStar,
      @NonNull CardView cardView, @NonNull Button editEntity, @NonNull TextView entityText,
      @NonNull TextView secondLineText, @NonNull TextView topright) {
    this.rootView = rootView;
    this.btnStar = btnStar;
    this.cardView = cardView;
    this.editEntity = editEntity;
    this.entityText = entityText;
    this.secondLineText = secondLineText;
    this.topright = topright;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sizes the root's layout params at inflation; attachToParent true
    // requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.row_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // btn_star is the only lookup before the root cast, so its absence is reported even when the
      // root is not a CardView.
      id = R.id.btn_star;
      Button btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // rootView is itself the card and is not searched for by id. A root of another type throws
      // ClassCastException here, before edit_entity is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.edit_entity;
      Button editEntity = ViewBindings.findChildViewById(rootView, id);
      if (editEntity == null) {
        break missingId;
      }

      id = R.id.entity_text;
      TextView entityText = ViewBindings.findChildViewById(rootView, id);
      if (entityText == null) {
        break missingId;
      }

      id = R.id.second_line_text;
      TextView secondLineText = ViewBindings.findChildViewById(rootView, id);
      if (secondLineText == null) {
        break missingId;
      }

      id = R.id.topright;
      TextView topright = ViewBindings.findChildViewById(rootView, id);
      if (topright == null) {
        break missingId;
      }

      // All five children were found; the root is cast again for the rootView argument.
      return new RowEntityBinding((CardView) rootView, btnStar, cardView, editEntity, entityText,
          secondLineText, topright);
    }
    // Resolves the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
