/*
 * Binds a list of Faultitem records to card rows of a RecyclerView, one row per list element.
 * onCreateViewHolder inflates row_faultitem, and onBindViewHolder hands the element at each
 * position to ViewHolder.setItem, which fills the texts, picks the card color and decides whether
 * the add-image button shows. ViewHolder is an inner class, so it reads the adapter's listener and
 * current worker directly; the add-image button reports back through that listener with action
 * code 23.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FaultitemAdapter extends RecyclerView.Adapter<FaultitemAdapter.ViewHolder> {

    public static String TAG = "ListableEntityAdapter";

    /**
     * Kept by reference, not copied: getItemCount and onBindViewHolder read this same list, so
     * changes to it only show up after the usual RecyclerView notify calls.
     */
    private List<Faultitem> dataset;
    private GenericEntityActionListener entityActionListener;
    /**
     * Compared by uuid with each item's reporting worker; it must be non-null with a non-null uuid
     * whenever a bound item has a worker, or setItem throws.
     */
    private Worker worker;

    // Constructor
    public FaultitemAdapter(List<Faultitem> dataset, GenericEntityActionListener ela, Worker worker) {
        this.dataset = dataset;
        this.entityActionListener = ela;
        this.worker = worker;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public FaultitemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row layout's params are applied.
        View v = inflater.inflate(R.layout.row_faultitem, parent, false);
        FaultitemAdapter.ViewHolder vh = new FaultitemAdapter.ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(FaultitemAdapter.ViewHolder holder, int position) {
        Faultitem item = dataset.get(position);
        // - get element from dataset at this position
        // - replace the contents of the view with that element

        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public Context context;
        public TextView textFirstline;
        public TextView textClock;
        public TextView textItemTime;
        public TextView textWorker;
        public TextView textFacility;
        public View colorableView;
        public TextView actionsTextView;
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public Button deleteTagBtn;

        public TextView textFaultDescription;
        public TextView textResolvedDescription;
        public TextView textSeverity;
        public TextView textPictureCount;

        public CardView cardView;
        /**
         * Null until setItem first runs; the button handler checks it so a tap before binding does
         * nothing.
         */
        public Faultitem faultitem;
        public Button btnAddImage;

        public ViewHolder(View view) {
            super(view);

            textFirstline = (TextView) view.findViewById(R.id.text_firstline);
            textClock = (TextView) view.findViewById(R.id.text_clock);
            textItemTime = (TextView) view.findViewById(R.id.text_item_time);

            cardView = (CardView) view.findViewById(R.id.card_view);

            textFaultDescription = (TextView) view.findViewById(R.id.fault_description_edit);
            textFacility = (TextView) view.findViewById(R.id.facility_edit);
            textWorker = (TextView) view.findViewById(R.id.worker_edit);
            textResolvedDescription = (TextView) view.findViewById(R.id.resolved_description_edit);
            textSeverity = (TextView) view.findViewById(R.id.text_item_severity);
            textPictureCount = (TextView) view.findViewById(R.id.text_picture_count);

            btnAddImage = view.findViewById(R.id.btn_add_image);

            btnAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (faultitem != null) {
                        // Sends the bound item with code 23 to the adapter's listener; what that
                        // code does is decided by the listener.
                        entityActionListener.fireAction(faultitem, 23);
                    }
                }
            });

            context = view.getContext();
        }

        public void setItem(Faultitem faultitem) {
            this.faultitem = faultitem;

            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // Timestamps are in seconds; the cast to long comes before the multiply, so
            // 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
            cal.setTimeInMillis((long) this.faultitem.realmGet$fault_timestamp() * 1000L);

            // The Calendar uses the device's default time zone, so the same stored second can show
            // different clock times on different devices.
            final String dateTimeText = DateFormat.format("dd.MM.yyyy HH:mm", cal).toString();

            textItemTime.setText(dateTimeText);

            // Null and empty descriptions both fall back to "-"; a description of only spaces is
            // shown as is.
            if (this.faultitem.realmGet$fault_description() != null && !this.faultitem.realmGet$fault_description().equals("")) {
                textFaultDescription.setText(this.faultitem.realmGet$fault_description());
            } else {
                textFaultDescription.setText("-");
            }

            // Any resolved timestamp above zero counts as resolved; zero or negative keeps the
            // unresolved background.
            if (this.faultitem.realmGet$resolved_at_timestamp() > 0) {
                // faultitem solved
                cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#fee3e2"));

            }

            // A null facility shows "-", so a recycled holder does not keep the previous row's
            // facility; the worker line below behaves the same.
            if (this.faultitem.realmGet$facility() != null) {
                textFacility.setText(this.faultitem.realmGet$facility().getDisplayName());
            } else {
                textFacility.setText("-");
            }

            if (this.faultitem.realmGet$worker() != null) {
                textWorker.setText(this.faultitem.realmGet$worker().getFullname());
            } else {
                textWorker.setText("-");
            }

            if (this.faultitem.realmGet$resolved_description() != null && !this.faultitem.realmGet$resolved_description().equals("")) {
                textResolvedDescription.setText(this.faultitem.realmGet$resolved_description());
            } else {
                textResolvedDescription.setText("-");
            }

            // pictures may only be added by the reporting worker within one hour
            boolean addImageVisible = faultitem.realmGet$worker() != null && faultitem.realmGet$worker().realmGet$uuid().equals(worker.realmGet$uuid()) && (this.faultitem.realmGet$fault_timestamp() > TimeUtils.getCurrentTimestamp() - (3600)) ? true: false;

            // The flag is true only when the item has a worker, that worker's uuid equals the
            // adapter worker's, and fault_timestamp lies strictly within the last 3600 of
            // TimeUtils.getCurrentTimestamp(); with now at 10,000, a fault at 7,000 passes (7,000
            // > 6,400) and one at 6,400 does not. GONE rather than INVISIBLE so the hidden button
            // takes no space.
            if (addImageVisible) {
                btnAddImage.setVisibility(View.VISIBLE);
            } else {
                btnAddImage.setVisibility(View.GONE);
            }

            String severityStr = "";


            // Only severities 1, 2 and 3 have labels; any other value leaves severityStr empty and
            // clears the text.
            if (faultitem.realmGet$severity() == 1) {
                severityStr = context.getString(R.string.informative);
            } else if (faultitem.realmGet$severity() == 2) {
                severityStr = context.getString(R.string.important);
            } else if (faultitem.realmGet$severity() == 3) {
                severityStr = context.getString(R.string.critical);
            }

            textSeverity.setText(severityStr);

            // faultitem_pictures must be non-null; an empty list hides the count line entirely.
            int pictureCount = faultitem.realmGet$faultitem_pictures().size();


            if (pictureCount > 0) {
                textPictureCount.setVisibility(View.VISIBLE);
                // With 3 pictures this shows the picture_count string followed by ": 3".
                textPictureCount.setText(context.getString(R.string.picture_count) + ": " + String.valueOf(pictureCount));
            } else {
                textPictureCount.setVisibility(View.GONE);
            }
        }

        public void handleBackground() {
        }

        @Override
        public void onClick(View view) {
            if (faultitem != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (faultitem != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            return true;
        }


    }
}
