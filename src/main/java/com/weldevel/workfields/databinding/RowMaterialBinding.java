/*
 * Binds the row_material layout, a card with three text views whose fields are public final
 * references. inflate inflates the layout and calls bind, which finds each child by ID, throws at
 * the first missing one, and otherwise builds the binding. The root is kept as a LinearLayout.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class RowMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView mRatioPerHectareView;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final TextView mTotalAmountView;

  private RowMaterialBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView2,
      @NonNull TextView mRatioPerHectareView, @NonNull TextView mTextView,
      @NonNull TextView mTotalAmountView) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.mRatioPerHectareView = mRatioPerHectareView;
    this.mTextView = mTextView;
    this.mTotalAmountView = mTotalAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout parameters during inflation; attaching happens through addView
   * when attachToParent is true, which fails if parent is null.
   */
  @NonNull
  public static RowMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups in order: card_view2, then the three text views. id tracks the current lookup, so
   * a break leaves it naming the absent view; for example, a missing mTextView skips the
   * mTotalAmountView check and is the one reported.
   */
  @NonNull
  public static RowMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.mRatioPerHectareView;
      TextView mRatioPerHectareView = ViewBindings.findChildViewById(rootView, id);
      if (mRatioPerHectareView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      id = R.id.mTotalAmountView;
      TextView mTotalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mTotalAmountView == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new RowMaterialBinding((LinearLayout) rootView, cardView2, mRatioPerHectareView,
          mTextView, mTotalAmountView);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
