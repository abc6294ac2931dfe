/*
 * Lists materials in a RecyclerView and reports the chosen one to a MaterialSelectionListener.
 * Each row's holder shows the material's name, its usage amount and its amount category label,
 * adding the ratio per hectare when it is set. A tap or a long press on the row passes the bound
 * material to the listener.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.MaterialSelectionListener;
import com.weldevel.workfields.classes.folder.TranslationMapping;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {
    public static String TAG = "MaterialAdapter";
    /**
     * Held by reference exactly as passed and never copied or modified here.
     */
    private List<Material> dataset;

    /**
     * Protected and shared by all holders; it is called without a null check on every tap or long
     * press of a bound row.
     */
    protected MaterialSelectionListener materialSelectionListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public Context context;

        /**
         * Set by setItem and null until the first bind, so clicks that come before any bind do
         * nothing.
         */
        public Material material;

        public TextView mTextView;
        public TextView mTotalAmountView;
        public TextView mRatioPerHectareView;
        public View colorableView;

        public ViewHolder(View view) {
            super(view);

            mTextView = (TextView) view.findViewById(R.id.mTextView);
            mTotalAmountView = (TextView) view.findViewById(R.id.mTotalAmountView);
            mRatioPerHectareView = (TextView) view.findViewById(R.id.mRatioPerHectareView);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            context = view.getContext();
        }

        /**
         * The amount line is cleared when usage_amount is 0 or less, so a recycled row does not
         * keep showing the previous material's amount.
         */
        public void setItem(Material material) {
            this.material = material;
            this.mTextView.setText(this.material.getDisplayName());

            if(this.material.usage_amount > 0){
                mTotalAmountView.setText(WeldevelApp.getContext().getString(R.string.amount) + ": "+this.material.usage_amount);
            }
            else {
                mTotalAmountView.setText("");
            }

            // The category label is looked up in TranslationMapping under "amount_category_" plus
            // the category id, so id 3 gives the key "amount_category_3". A null result falls back
            // to the category's display name, and a material with no category leaves the label
            // empty.
            String amountCatLabel = "";
            if(this.material.realmGet$amount_category() != null){
                amountCatLabel = "amount_category_"+this.material.realmGet$amount_category().realmGet$id();
                amountCatLabel = TranslationMapping.getInstance().getTranslationForKey(amountCatLabel);
                if(amountCatLabel == null){
                    amountCatLabel = this.material.realmGet$amount_category().getDisplayName();
                }
            }
            // A positive ratio is appended after a comma: label "kg" with ratio 2.5 becomes "kg, "
            // followed by the ratio_per_hectare string and ": 2.5". Otherwise only the label is
            // shown.
            if(this.material.usage_ratio_per_hectare > 0) {
                mRatioPerHectareView.setText(amountCatLabel + ", " + WeldevelApp.getContext().getString(R.string.ratio_per_hectare)+": "+this.material.usage_ratio_per_hectare);
            }
            else {
                mRatioPerHectareView.setText(amountCatLabel);
            }
        }

        @Override
        public void onClick(View view) {
            if(material != null){
                LogHelper.d(TAG, "onClick ...");
                materialSelectionListener.materialSelected(material);
            }
        }

        /**
         * A long press does the same as a tap and returns true so it counts as handled.
         */
        @Override
        public boolean onLongClick(View view) {
            if(material != null){
                LogHelper.d(TAG, "onLongClick ...");
                materialSelectionListener.materialSelected(material);
            }
            return true;
        }


        public void handleBackground() {
        }

    }

    public MaterialAdapter(List<Material> materials, MaterialSelectionListener listener) {
        dataset = materials;
        materialSelectionListener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MaterialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_material, parent, false);
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Material obj = dataset.get(position);
        holder.setItem(obj);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
