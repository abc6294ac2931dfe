/*
 * Binds the folder_item layout, whose CardView root holds two buttons and two text views, to a
 * typed holder. inflate builds the tree and hands its root to bind. bind finds each child by id
 * and takes the root itself as the card. The first child that is missing ends the build with a
 * NullPointerException carrying its resource name.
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

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button folderButtonSmall;

  @NonNull
  public final TextView folderContent;

  @NonNull
  public final TextView folderTitle;

  /**
   * Private, so instances come only from bind, and rootView and cardView are always the same
   * object there.
   */
  private FolderItemBinding(@NonNull CardView rootView, @NonNull Button btnPlus,
      @NonNull CardView cardView, @NonNull Button folderButtonSmall,
      @NonNull TextView folderContent, @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.btnPlus = btnPlus;
    this.cardView = cardView;
    this.folderButtonSmall = folderButtonSmall;
    this.folderContent = folderContent;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // The card is the root, so it is cast instead of looked up, and id is left unchanged. A
      // non-CardView root fails with ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.folder_button_small;
      Button folderButtonSmall = ViewBindings.findChildViewById(rootView, id);
      if (folderButtonSmall == null) {
        break missingId;
      }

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

      return new FolderItemBinding((CardView) rootView, btnPlus, cardView, folderButtonSmall,
          folderContent, folderTitle);
    }
    // id holds the failed lookup; if btn_plus is found but folder_button_small isn't, the message
    // names folder_button_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
