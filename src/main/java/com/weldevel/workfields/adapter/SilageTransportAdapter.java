/*
 * Lists SilageTransport records as RecyclerView rows from row_transport. Each holder looks up its
 * text views once, hides the signature button and listens for row taps. onBindViewHolder passes
 * the item at a position to setItem, which writes the source field, the target storage, the
 * transport time and an amount line built from cargo count and weight. A long press on a bound row
 * sends the transport to the adapter's listener with action code 7, while a short tap only logs.
 * The dataset list is held by reference and read on every bind and count.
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
import com.weldevel.core.model.SilageTransport;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SilageTransportAdapter extends RecyclerView.Adapter<SilageTransportAdapter.ViewHolder> {
    /**
     * The caller's list, not a copy; size changes need a notify call on the adapter before the
     * next layout.
     */
    private List<SilageTransport> dataset;
    private GenericEntityActionListener entityActionListener;

    public static String TAG = "SilageTransportAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public View colorableView;
        public TextView mFromPointTextView;
        public TextView mToPointTextView;
        public Button signatureButton;
        public TextView mTransportDatetime;
        public TextView mMaterialView;
        public TextView mWaybillTextView;
        public TextView mAmountView;

        public SilageTransport silageTransport;
        public Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registering the holder as the listener sends every tap and long tap on the whole row
            // to onClick and onLongClick below.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.mFromPointTextView = (TextView)itemView.findViewById(R.id.mFromPointTextView);
            this.mToPointTextView = (TextView)itemView.findViewById(R.id.mToPointTextView);
            this.mMaterialView = (TextView)itemView.findViewById(R.id.mMaterialView);
            this.mWaybillTextView = (TextView)itemView.findViewById(R.id.mWaybillTextView);
            this.mAmountView = (TextView)itemView.findViewById(R.id.mAmountView);

            this.signatureButton = (Button)itemView.findViewById(R.id.add_signature_button);
            this.mTransportDatetime = (TextView)itemView.findViewById(R.id.mTransportDatetime);

            // Hidden once at creation. setItem never changes it, so this button stays gone for
            // every row.
            this.signatureButton.setVisibility(View.GONE);

            this.context = itemView.getContext();
        }

        public void setItem(SilageTransport silageTransport) {
            this.silageTransport = silageTransport;

            // Each endpoint is a localized label followed by the related record's display name.
            // When the relation is null, that view is cleared.
            if(silageTransport.realmGet$from_agrifield() != null) {
                this.mFromPointTextView.setText(this.context.getString(R.string.agrifield) + ": " + silageTransport.realmGet$from_agrifield().getDisplayName());
            } else {
                this.mFromPointTextView.setText("");
            }
            if(silageTransport.realmGet$to_silage_storage() != null) {
                this.mToPointTextView.setText(this.context.getString(R.string.silage_storage) + ": " + silageTransport.realmGet$to_silage_storage().getDisplayName());
            } else {
                this.mToPointTextView.setText("");
            }

            final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // Seconds are turned into milliseconds in long arithmetic, then formatted with the
            // same day.month.year hours:minutes pattern as the other rows.
            cal.setTimeInMillis(this.silageTransport.realmGet$transport_time_timestamp() * 1000L);
            this.mTransportDatetime.setText(DateFormat.format("dd.MM.yyyy HH:mm", cal).toString());

            // The amount line has up to two parts: the cargo count with a singular or plural word,
            // then the weight in tonnes. For example, 3 cargos and weight 12 give "3 <plural
            // word>, 12 t", and count 1 uses the singular word. Zero count and zero weight leave
            // the view empty.
            String amountTextRow = "";

            if (silageTransport.realmGet$cargo_count() > 0) {
                String str = "";
                if (silageTransport.realmGet$cargo_count() == 1) {
                    str = this.context.getString(R.string.cargo_singular);
                } else {
                    str = this.context.getString(R.string.cargo_plural);
                }

                amountTextRow += silageTransport.realmGet$cargo_count() + " " + str;
            }

            if (silageTransport.realmGet$weight_amount() > 0) {
                // The separator goes in only when the cargo part was added, so a weight-only row
                // reads "12 t" with no leading comma.
                if (!amountTextRow.equals("")) {
                    amountTextRow += ", ";
                }
                amountTextRow += silageTransport.realmGet$weight_amount() + " t";
            }

            this.mAmountView.setText(amountTextRow);
        }

        @Override
        public void onClick(View view) {
            if (silageTransport != null) {

                LogHelper.d(TAG, "onClick ...");
            }
        }

        /**
         * Long press is the only gesture here that reaches the listener. It returns true even when
         * no transport is bound, so the press never also triggers a short click.
         */
        @Override
        public boolean onLongClick(View view) {
            if(silageTransport != null ) {

                LogHelper.d(TAG, "onLongClick ...");
                // The transport bound at press time is sent with action code 7 after the log line.
                entityActionListener.fireAction(silageTransport, 7);
            }
            return true;
        }

        public void handleBackground() {
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public SilageTransportAdapter(List<SilageTransport> dataset, GenericEntityActionListener entityActionListener) {
        // Both references are stored as given; the listener is later called without a null check.
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SilageTransportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transport, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SilageTransportAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final SilageTransport item = dataset.get(position);
        // setItem rewrites the amount text on every bind, so a recycled row never keeps a previous
        // item's amount.
        holder.setItem(item);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }


}
