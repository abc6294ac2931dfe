/*
 * Shows a list of TransportCase records as row_transport cards in a RecyclerView.
 * onCreateViewHolder inflates a row and creates its ViewHolder, which registers itself for plain
 * and long clicks on the whole row. onBindViewHolder passes the list element to setItem, which
 * writes the material, the from and to points, the transport time, the amounts and the waybill
 * number. A long click reports the bound case to the GenericEntityActionListener as action 7,
 * while a plain click only logs.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TransportCaseAdapter extends RecyclerView.Adapter<TransportCaseAdapter.ViewHolder> {
    public static String TAG = "TransportCaseAdapter";
    /**
     * Held by reference as passed in. getItemCount and onBindViewHolder read it directly.
     */
    private List<TransportCase> dataset;
    /**
     * It must be non-null by the time a bound row is long-clicked.
     */
    private GenericEntityActionListener entityActionListener;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Set by setItem and read by both click handlers. It stays null until the first bind, so
         * clicks before that do nothing.
         */
        public TransportCase transportCase;
        public Context context;

        public View colorableView;

        public TextView mFromPointTextView;
        public TextView mToPointTextView;
        public TextView mMaterialView;
        public TextView mWaybillTextView;
        public TextView mAmountView;
        public TextView mTransportDatetime;
        public Button signatureButton;

        public ViewHolder(View v) {
            super(v);
            // The holder itself handles clicks and long clicks anywhere on the row view.
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            mFromPointTextView = (TextView) v.findViewById(R.id.mFromPointTextView);
            mToPointTextView = (TextView) v.findViewById(R.id.mToPointTextView);
            mMaterialView = (TextView) v.findViewById(R.id.mMaterialView);
            mWaybillTextView = (TextView) v.findViewById(R.id.mWaybillTextView);
            mAmountView = (TextView) v.findViewById(R.id.mAmountView);
            signatureButton = (Button) v.findViewById(R.id.add_signature_button);
            mTransportDatetime = (TextView) v.findViewById(R.id.mTransportDatetime);

            context = v.getContext();
            // The signature button is hidden here, and setItem never changes its visibility.
            signatureButton.setVisibility(View.GONE);
        }

        /**
         * Binds transport case data to view
         *
         * @param tcase Case object to bind
         */
        public void setItem(TransportCase tcase) {
            // The material and point texts are cleared first, so a recycled row does not keep a
            // previous case's values when these parts are null.
            transportCase = tcase;
            String amountCategoryShortName = "";
            mMaterialView.setText("");
            mFromPointTextView.setText("");
            mToPointTextView.setText("");
            if(transportCase.realmGet$material()!=null){
                mMaterialView.setText(transportCase.realmGet$material().realmGet$name());
                // The weight unit comes from the material's amount category. Without a material or
                // a category, the weight is printed with no unit.
                if(transportCase.realmGet$material().realmGet$amount_category()!=null) {
                    amountCategoryShortName = transportCase.realmGet$material().realmGet$amount_category().realmGet$shortname();
                }
            }
            if(transportCase.realmGet$from_point()!=null){
                mFromPointTextView.setText(context.getString(R.string.from_point_short) + ": " + transportCase.realmGet$from_point().getDisplayName());
            }
            if(transportCase.realmGet$to_point()!=null){
                mToPointTextView.setText(context.getString(R.string.to_point_short) + ": " + transportCase.realmGet$to_point().getDisplayName());
            }

            String transportDatetimeDetailsText;
            transportDatetimeDetailsText = "";
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Seconds are widened to long before being multiplied by 1000 to avoid int overflow.
            // The time is formatted even when the timestamp is 0.
            calendar.setTimeInMillis((long)transportCase.realmGet$transport_time_timestamp()*1000);
            transportDatetimeDetailsText = "" + DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            mTransportDatetime.setText(transportDatetimeDetailsText);


            String cargoCountDetailsText = "";
            // A count of 1 uses the singular word, a larger count uses the plural, and 0 or less
            // prints nothing. For example, count 3 with weight 250 gives "3 <plural>, 250 <unit>".
            // Count 0 with weight 250 gives "250 <unit>", because the comma is added only after a
            // non-empty count.
            if(transportCase.realmGet$cargo_count()>0){
                String cargoWord;
                if(transportCase.realmGet$cargo_count()==1) {
                    cargoWord = context.getString(R.string.cargo_singular);
                } else {
                    cargoWord= context.getString(R.string.cargo_plural);
                }
                cargoCountDetailsText = ""+transportCase.realmGet$cargo_count() + " " + cargoWord;
            }
            if (transportCase.realmGet$weight_amount()>0) {
                if(!cargoCountDetailsText.equals("")){
                    cargoCountDetailsText += ", ";
                }
                cargoCountDetailsText += "" + transportCase.realmGet$weight_amount() + " " + amountCategoryShortName;
            }
            mAmountView.setText(cargoCountDetailsText);

            String waybillText =  context.getString(R.string.waybill_number) + ": ";
            // The waybill label is always shown. The number is appended only when it is not null,
            // not the text "null" and not empty.
            if(transportCase.realmGet$waybill_number()!=null && !transportCase.realmGet$waybill_number().equals("null") && !transportCase.realmGet$waybill_number().equals("")){
                waybillText += transportCase.realmGet$waybill_number();
            }
            mWaybillTextView.setText(waybillText);
        }

        @Override
        public void onClick(View view) {
            // Only logs the click and fires no action.
            if(transportCase!=null){
                LogHelper.d(TAG,"onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Fires action 7 with the bound case. Returning true marks the long click as handled,
            // so no plain click follows it.
            if(transportCase!=null){
                LogHelper.d(TAG,"onLongClick ...");
                entityActionListener.fireAction(transportCase, 7);
            }
            return true;
        }


        public void handleBackground() {
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TransportCaseAdapter(List<TransportCase> dataset, GenericEntityActionListener entityActionListener) {
        // Stores the list and the listener exactly as given.
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transport, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.setItem(dataset.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
