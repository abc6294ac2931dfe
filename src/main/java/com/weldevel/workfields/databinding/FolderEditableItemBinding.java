/*
 * Binds the folder_editable_item layout, whose CardView root holds two buttons and two text views,
 * to a typed holder. inflate builds the tree and passes its root to bind. bind looks up the four
 * children by id and reuses the root itself as the card. The first child not found ends the build
 * with a NullPointerException naming its resource.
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

public final class FolderEditableItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView folderContent;

  @NonNull
  public final TextView folderTitle;

  /**
   * Private, so every instance comes from bind, where rootView and cardView are the same object.
   */
  private FolderEditableItemBinding(@NonNull CardView rootView, @NonNull Button btnMinus,
      @NonNull Button btnPlus, @NonNull CardView cardView, @NonNull TextView folderContent,
      @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cardView = cardView;
    this.folderContent = folderContent;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderEditableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_editable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderEditableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_minus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast, not looked up, and id is not changed. A root
      // that isn't a CardView throws ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.folder_content;
      TextView folderContent = ViewBindings.findChildViewById(rootView, id);
      if (folderContent == null) {
        break missingId;
      }

      id = R.id.folder_title;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      return new FolderEditableItemBinding((CardView) rootView, btnMinus, btnPlus, cardView,
          folderContent, folderTitle);
    }
    // id holds the first lookup that failed. If only folder_title is absent, id was last set to
    // R.id.folder_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
