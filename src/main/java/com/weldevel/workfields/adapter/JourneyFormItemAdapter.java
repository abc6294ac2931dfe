/*
 * Shows journey form items as cards in a RecyclerView. Each row's ViewHolder is filled by setItem
 * from the item at the bound position. Each holder keeps the item it currently shows and sends
 * user actions for it to the shared GenericEntityActionListener as numeric action codes: 9 from
 * the "view more" text, 20 from the mileage text or the first context-menu entry, and 21 or 22
 * from the distance-measuring entries. A tap on the row opens the context menu anchored on the
 * date text. isOlderThanThreshold disables the editing actions once the journey form stopped long
 * enough ago.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.helper.TimeslotTypeHelper;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JourneyFormItemAdapter extends RecyclerView.Adapter<JourneyFormItemAdapter.ViewHolder> {
    public static String TAG = "JourneyFormItemAdapter";
    /**
     * Held by reference exactly as passed to the constructor and never copied or changed here, so
     * the owner must notify the adapter after changing the list.
     */
    private List<JourneyFormItem> dataset;
    /**
     * Shared by all holders and receives every action code fired from any row; it is called
     * without a null check, so it must be non-null whenever those clicks can happen.
     */
    private GenericEntityActionListener entityActionListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener {

        public Context context;

        /**
         * The item bound by the last setItem call; it stays null until the first bind, which is
         * why the click handlers check it before firing.
         */
        public JourneyFormItem journeyFormItem;

        public CardView cardView;

        public TextView textFirstline;
        public TextView textClock;
        public TextView textItemTime;
        public TextView textViewMore;
        public TextView textMeasuredDistance;
        public TextView textPreSoldSeats;
        public TextView textPlannedMileage;
        public TextView textStationPoleNumber;
        public TextView textFromPoint;
        public TextView textToPoint;
        public TextView textInfo;
        public TextView textRouteDescription;

        LinearLayout layoutAdditionalContainer ;
        LinearLayout layoutFromTo ;

        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public Button deleteTagBtn;
        public View colorableView;

        public ViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.card_view);
            textFirstline = (TextView) view.findViewById(R.id.text_firstline);
            textClock = (TextView) view.findViewById(R.id.text_clock);
            textItemTime = (TextView) view.findViewById(R.id.text_item_time);
            textViewMore = (TextView) view.findViewById(R.id.text_viewmore);
            textMeasuredDistance = (TextView) view.findViewById(R.id.text_measured_distance);
            textPreSoldSeats = (TextView) view.findViewById(R.id.pre_sold_seats_edit);
            textPlannedMileage = (TextView) view.findViewById(R.id.planned_mileage_edit);
            textStationPoleNumber = (TextView) view.findViewById(R.id.station_pole_number_edit);
            textFromPoint = (TextView) view.findViewById(R.id.from_point_edit);
            textToPoint = (TextView) view.findViewById(R.id.to_point_edit);
            textInfo = (TextView) view.findViewById(R.id.info_edit);
            textRouteDescription = (TextView) view.findViewById(R.id.route_description_edit);

            layoutAdditionalContainer = (LinearLayout)view.findViewById(R.id.layout_additional_container);
            layoutFromTo = (LinearLayout)view.findViewById(R.id.layout_from_to);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            textItemTime.setOnCreateContextMenuListener(this);

            // Fires the same action 20 as context-menu entry 25, under the same conditions: an
            // item is bound, it is not older than the threshold, and it has a charter job.
            textPlannedMileage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(journeyFormItem != null && isOlderThanThreshold() == false && journeyFormItem.realmGet$charter_job() != null) {
                        entityActionListener.fireAction(journeyFormItem, 20);
                    }
                }
            });
            // Action 9 needs only a bound item that is not past the threshold; unlike action 20,
            // no charter job is required.
            textViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(journeyFormItem != null && isOlderThanThreshold() == false) {
                        entityActionListener.fireAction(journeyFormItem, 9);
                    }
                }
            });

            context = view.getContext();
        }

        /**
         * Returns true only when the item has a journey form whose stop timestamp
         * TimeUtils.isOlderThan judges past the limit; a missing item or journey form counts as
         * not old, so the actions stay enabled.
         */
        public boolean isOlderThanThreshold() {
            // the journey form counts as old 43200 seconds after it stopped
            if(journeyFormItem != null && journeyFormItem.realmGet$journey_form() != null && journeyFormItem.realmGet$journey_form() != null && TimeUtils.isOlderThan(journeyFormItem.realmGet$journey_form().realmGet$stop_timestamp(), 43200)){
                return true;
            }
            return false;
        }

        /**
         * One listener serves all three menu entries and maps menu ids 25, 26 and 27 to action
         * codes 20, 21 and 22 for the bound item; any other id is still reported as handled.
         */
        private final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LogHelper.d(TAG, "onMenuItemClick..." + item.getItemId());
                switch (item.getItemId()) {
                    case 25:
                        entityActionListener.fireAction(journeyFormItem, 20);
                        return true;
                    case 26:
                        entityActionListener.fireAction(journeyFormItem, 21);
                        return true;
                    case 27:
                        entityActionListener.fireAction(journeyFormItem, 22);
                        return true;
                }
                return true;
            }
        };

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            LogHelper.d(TAG, "onCreateContextMenu");

            // Evaluated each time the menu is built, which happens on every opening, so the
            // enabled state reflects the moment the menu opens.
            boolean isOldData = isOlderThanThreshold();

            MenuItem mItem = menu.add(Menu.NONE, 25, Menu.NONE, context.getText(R.string.menuitem_set_mileage));
            mItem.setOnMenuItemClickListener(menuItemClickListener);
            mItem.setEnabled(isOldData == false);

            // Checked after the age rule, so a missing charter job disables entry 25 even for
            // recent data.
            if(journeyFormItem.realmGet$charter_job() == null) {
                mItem.setEnabled(false);
            }

            // Both distance-measuring entries are added but always disabled, so actions 21 and 22
            // cannot be chosen from this menu as it is built here.
            MenuItem mItemStart = menu.add(1, 26, Menu.NONE, context.getText(R.string.start_distance_measuring));
            mItemStart.setOnMenuItemClickListener(menuItemClickListener);
            mItemStart.setEnabled(false);

            MenuItem mItemStop = menu.add(Menu.NONE, 27, Menu.NONE, context.getText(R.string.stop_distance_measuring));
            mItemStop.setOnMenuItemClickListener(menuItemClickListener);
            mItemStop.setEnabled(false);
        }

        /**
         * Runs on every bind, including when a recycled holder switches items, so every view below
         * is overwritten or reset rather than left over from the previous item.
         */
        public void setItem(JourneyFormItem journeyFormItem) {
            this.journeyFormItem = journeyFormItem;

            // Route number and name take priority, then the work type name, then "-". For example,
            // route number 12 with name "Ring" gives "12 Ring", and a route without a number gives
            // just its name.
            String firstLine = "";
            if(this.journeyFormItem.realmGet$trip_route() != null){
                if(this.journeyFormItem.realmGet$trip_route().realmGet$route_number() != null){
                    firstLine += ""+this.journeyFormItem.realmGet$trip_route().realmGet$route_number()+" ";
                }

                firstLine += this.journeyFormItem.realmGet$trip_route().realmGet$name();
            }
            else if(this.journeyFormItem.realmGet$worktype() != null) {
                firstLine = this.journeyFormItem.realmGet$worktype().realmGet$name();
            }
            else {
                firstLine = "-";
            }
            textFirstline.setText(firstLine);

            String timeStart = "";
            String timeEnd = "";
            String arrow = "";

            // One Calendar is reused for the start, stop and date values. Timestamps are in
            // seconds and are multiplied by 1000L so the millisecond value is computed as a long.
            final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(journeyFormItem.realmGet$start_timestamp() * 1000L);
            timeStart = DateFormat.format("HH:mm", cal).toString();

            // A stop timestamp of 0 or less means the item has not stopped. Start 08:15 with stop
            // 09:40 shows "08:15 -> 09:40"; without a stop only "08:15" is shown.
            if(journeyFormItem.realmGet$stop_timestamp() > 0){
                cal.setTimeInMillis(journeyFormItem.realmGet$stop_timestamp() * 1000L);
                timeEnd = DateFormat.format("HH:mm", cal).toString();
                arrow = " -> ";
            }

            textClock.setText(timeStart + arrow + timeEnd);

            // Reset to the start time because the calendar may still hold the stop time from
            // above; the date line always shows the start day.
            cal.setTimeInMillis(journeyFormItem.realmGet$start_timestamp() * 1000L);
            String dataString = DateFormat.format("EEE. dd.MM.yyyy", cal).toString();
            textItemTime.setText(dataString);

            // Defaults are written first so a recycled holder never keeps values from the
            // previously bound item; each field is replaced only when the item has a meaningful
            // value.
            textPreSoldSeats.setText("-");
            textPlannedMileage.setText("-");
            textStationPoleNumber.setText("-");

            if(this.journeyFormItem.realmGet$pre_sold_seats() > 0){
                textPreSoldSeats.setText(String.valueOf(this.journeyFormItem.realmGet$pre_sold_seats()));
            }

            // Mileage is shown when either the planned or the reported value is positive. Planned
            // 120 and reported 118 give "120 / 118", only reported 118 gives "118", and neither
            // keeps "-".
            if((this.journeyFormItem.realmGet$planned_mileage() != null && this.journeyFormItem.realmGet$planned_mileage() > 0)
                || (this.journeyFormItem.realmGet$reported_mileage() != null && this.journeyFormItem.realmGet$reported_mileage() > 0)){

                String mileageText = null;
                if(this.journeyFormItem.realmGet$planned_mileage() != null && this.journeyFormItem.realmGet$planned_mileage() > 0){
                    mileageText = ""+this.journeyFormItem.realmGet$planned_mileage();
                }
                if(this.journeyFormItem.realmGet$reported_mileage() != null && this.journeyFormItem.realmGet$reported_mileage() > 0){
                    if(mileageText == null) mileageText = "";
                    else mileageText += " / ";
                    mileageText += ""+this.journeyFormItem.realmGet$reported_mileage();
                }

                textPlannedMileage.setText(mileageText);
            }

            // "0" and the empty string are treated like a missing pole number and leave "-" in
            // place.
            if(this.journeyFormItem.realmGet$station_pole_number() != null && !this.journeyFormItem.realmGet$station_pole_number().equals("0") && !this.journeyFormItem.realmGet$station_pole_number().equals("")){
                textStationPoleNumber.setText(this.journeyFormItem.realmGet$station_pole_number());
            }

            // A running item with stop 0 uses its start time for both ends. A result of -1 picks
            // the past colour, 0 the current colour, and any other result the future colour.
            int timeslotType = TimeslotTypeHelper.getTimeslotType(journeyFormItem.realmGet$start_timestamp(), (journeyFormItem.realmGet$stop_timestamp() == 0 ? journeyFormItem.realmGet$start_timestamp() : journeyFormItem.realmGet$stop_timestamp()));
            if(timeslotType == -1){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPast));
            }
            else if(timeslotType == 0){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCurrent));
            }
            else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorFuture));
            }

            // check if we have a CharterJob
            if(this.journeyFormItem.realmGet$charter_job() != null){
                layoutAdditionalContainer.setVisibility(View.VISIBLE);
                layoutFromTo.setVisibility(View.VISIBLE);

                textFromPoint.setText(this.journeyFormItem.realmGet$charter_job().realmGet$from_place_info());
                textToPoint.setText(this.journeyFormItem.realmGet$charter_job().realmGet$to_place_info());
                textRouteDescription.setText(this.journeyFormItem.realmGet$charter_job().realmGet$route_description());

                // An additional text longer than 49 characters is cut to its first 50 characters
                // plus "...": a 60-character note shows 50 characters and the ellipsis, while a
                // null note shows as empty.
                String text = "";
                if(this.journeyFormItem.realmGet$charter_job().realmGet$additional() != null){
                    text = this.journeyFormItem.realmGet$charter_job().realmGet$additional();
                    if(text.length() > 49){
                        text = TextUtils.substring(text, 0, 50) + "...";
                    }
                    else {
                        text = this.journeyFormItem.realmGet$charter_job().realmGet$additional();
                    }
                }

                textInfo.setText(text);
            }
            else {
                layoutAdditionalContainer.setVisibility(View.GONE);
                layoutFromTo.setVisibility(View.GONE);
            }

            // This runs after the charter-job block and always sets the additional container
            // again, so the container stays visible when the item has a charter job or its own
            // non-null route_description. When that description is present it also replaces the
            // charter job's route description set above.
            if(this.journeyFormItem.realmGet$route_description() != null){
                layoutAdditionalContainer.setVisibility(View.VISIBLE);
                textRouteDescription.setVisibility(View.VISIBLE);
                textRouteDescription.setText(this.journeyFormItem.realmGet$route_description());
            }
            else {
                layoutAdditionalContainer.setVisibility(this.journeyFormItem.realmGet$charter_job() != null ? View.VISIBLE : View.GONE);
                textRouteDescription.setVisibility(this.journeyFormItem.realmGet$charter_job() != null ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // A plain tap opens the same context menu as the date text. On API 24 and above the
            // menu is placed at the date text's top-left corner; older versions use the no-argument
            // call.
            if(journeyFormItem != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textItemTime.showContextMenu(0f, 0f);
                } else {
                    textItemTime.showContextMenu();
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // A long press on the row only logs, and returning true marks it as handled.
            if(journeyFormItem != null){
                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }


        public void handleBackground() {
        }

    }

    /**
     * Both arguments are stored exactly as given, and neither is checked for null.
     */
    public JourneyFormItemAdapter(List<JourneyFormItem> journeyFormItems, GenericEntityActionListener genericEntityActionListener) {
        dataset = journeyFormItems;
        entityActionListener = genericEntityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public JourneyFormItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_journey_form_item, parent, false);
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached, because RecyclerView adds it itself.
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the layout manager and is within getItemCount as long as the
        // list is not changed without notifying the adapter.
        final JourneyFormItem obj = dataset.get(position);
        holder.setItem(obj);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
