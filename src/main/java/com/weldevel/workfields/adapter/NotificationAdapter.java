/*
 * Binds a list of Notification records into RecyclerView rows inflated from row_notification, one
 * ViewHolder per visible row. The RecyclerView calls onCreateViewHolder to build a holder, then
 * onBindViewHolder, which takes the item at that position from the shared dataset list and passes
 * it to setItem to fill the text and switch visibility. The holder is an inner class, so its read
 * button can reach the adapter's listener and report action code 14 for the notification it
 * currently shows. The list is held by reference, so changes the caller makes to it appear only
 * when the caller triggers a rebind.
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
import com.weldevel.core.model.Notification;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";

    /**
     * The caller's own list, not a copy. getItemCount and onBindViewHolder both read it, so its
     * size must not change without a matching notify call on the adapter.
     */
    private List<Notification> dataset;
    /**
     * Receives action code 14 when a row's read button is pressed. It is called without a null
     * check, so it must be set before any read button can be pressed.
     */
    private GenericEntityActionListener entityActionListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public TextView actionsTextView;
        public TextView addedAtTextView;
        public View colorableView;
        public TextView tagIdTextView;
        public TextView textFirstline;
        public TextView textClock;
        public TextView textMessageContent;
        public Button deleteTagBtn;

        public Notification notification;
        public Context context;

        TextView textItemTime;
        public Button buttonRead;

        /**
         * Runs once per inflated row, not once per bind, so these lookups and the read-button
         * handler are reused for every notification the holder later shows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.textClock = (TextView)itemView.findViewById(R.id.text_clock);
            this.textItemTime = itemView.findViewById(R.id.text_item_time);
            this.textMessageContent = (TextView)itemView.findViewById(R.id.message_content_edit);
            this.buttonRead = (Button)itemView.findViewById(R.id.button_read);
            this.buttonRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler reads the notification field at press time, so after a rebind it
                    // reports the item the holder shows now. Before the first bind the field is
                    // null and the press does nothing.
                    if(notification != null) {
                        entityActionListener.fireAction(notification, 14);
                    }
                }
            });
            this.context = itemView.getContext();
        }

        public void handleBackground() {
        }

        /**
         * Called on every bind, including rebinds of recycled holders, so each branch sets text
         * and visibility explicitly. A notification without a message shows "-" as its body.
         */
        public void setItem(Notification item) {
            this.notification = item;

            if(this.notification.realmGet$message() != null) {
                this.textMessageContent.setText(this.notification.realmGet$message().realmGet$body_text());
            } else {
                this.textMessageContent.setText("-");
            }

            final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // The stored timestamp is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so a value like 1,700,000,000 s becomes 1.7e12 ms without overflowing
            // int. The calendar uses the device's default time zone.
            cal.setTimeInMillis(this.notification.realmGet$created_at_timestamp() * 1000L);

            // Two-digit day and month, four-digit year, then 24-hour hours and minutes.
            String dateStr = DateFormat.format("dd.MM.yyyy HH:mm", cal).toString();

            // The row header is the notification id, a colon and the creation time; for example,
            // id 42 gives "42: " followed by the formatted time.
            this.textItemTime.setText(item.realmGet$id() + ": " + dateStr);

            // Unread notifications show the read button instead of the content
            if(this.notification.realmGet$opened_at_timestamp() == 0) {
                this.buttonRead.setVisibility(View.VISIBLE);
                this.textMessageContent.setVisibility(View.GONE);
            } else {
                this.buttonRead.setVisibility(View.GONE);
                this.textMessageContent.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            if(notification != null) {

                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if(notification != null ) {

                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public NotificationAdapter(List<Notification> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Notification item = dataset.get(position);
        // All view updates go through the holder, so the same code runs for fresh and recycled
        // rows.
        holder.setItem(item);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Must equal the list's current size, or onBindViewHolder's get(position) would step past
        // the end.
        return dataset.size();
    }
}
