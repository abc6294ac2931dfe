/*
 * Shows JourneyForm records as cards in a RecyclerView, coloured by whether their time slot is
 * past, current or future. Each card lists start and stop times, sheet number, planned mileage,
 * vehicle registration and odometer readings. Tapping the row or its date line opens a context
 * menu, and menuItemClickListener converts the chosen item id into an action code for the
 * GenericEntityActionListener. Tapping an odometer field sends the same code as the matching menu
 * entry. Editing entries are disabled and odometer taps ignored once isOlderThanThreshold is true.
 * setItem must run before any click, because every handler reads the bound journeyForm.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.helper.TimeslotTypeHelper;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JourneyFormAdapter extends RecyclerView.Adapter<JourneyFormAdapter.ViewHolder> {
    public static String TAG = "JourneyFormAdapter";

    /**
     * The caller's list, read at bind time and for the item count; the constructor stores the
     * reference as passed.
     */
    private List<JourneyForm> dataset;
    private GenericEntityActionListener entityActionListener;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener {

        /**
         * Id-to-code table: 16 to 10 (end odometer), 17 to 9 (details), 18 to 11 (fuel filling),
         * 19 to 12 (machine details), 20 to 13 (machine fault), 21 to 15 (start odometer), 22 to
         * 16 (start journey form), 24 to 19 (driver notes). Unknown ids fire nothing but still
         * return true.
         */
        private final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                LogHelper.d(TAG, "onMenuItemClick..." + menuItem.getItemId());
                // menu item ids map to different listener action codes
                switch (menuItem.getItemId()) {
                    // Code 10 is also what a tap on the stop-odometer text sends, so both paths
                    // must stay in step.
                    case 16: {
                        entityActionListener.fireAction(journeyForm, 10);
                        return true;
                    }
                    case 17: {
                        entityActionListener.fireAction(journeyForm, 9);
                        return true;
                    }

                    case 18: {
                        entityActionListener.fireAction(journeyForm, 11);
                        return true;
                    }
                    case 19: {
                        entityActionListener.fireAction(journeyForm, 12);
                        return true;
                    }
                    case 20: {
                        entityActionListener.fireAction(journeyForm, 13);
                        return true;
                    }
                    // Code 15 matches the start-odometer tap handler set in the constructor.
                    case 21: {
                        entityActionListener.fireAction(journeyForm, 15);
                        return true;
                    }
                    case 22: {
                        entityActionListener.fireAction(journeyForm, 16);
                        return true;
                    }

                    case 24: {
                        entityActionListener.fireAction(journeyForm, 19);
                        return true;
                    }
                    default:
                }
                return true;
            }
        };

        /**
         * Set by setItem; stays null until the first bind, which is why the handlers below check
         * it before firing.
         */
        public JourneyForm journeyForm;
        public TextView actionsTextView;
        public TextView tagIdTextView;
        public Button deleteTagBtn;
        public TextView addedAtTextView;
        public TextView textClock;
        public Context context;
        public TextView textItemTime;
        public TextView textFirstline;
        public View colorableView;
        public CardView cardView;
        public TextView textSheetNumber;
        public TextView textPlannedMileage;
        public TextView textFacility;
        public TextView textStartTime;
        public TextView textStopTime;
        public TextView textStartOdometer;
        public TextView textStopOdometer;
        public TextView textOdometerDiff;

        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_view);
            this.textSheetNumber = itemView.findViewById(R.id.sheet_number_edit);
            this.textPlannedMileage = itemView.findViewById(R.id.planned_mileage_edit);
            this.textFacility = itemView.findViewById(R.id.facility_edit);
            this.textStartTime = itemView.findViewById(R.id.start_time_edit);
            this.textStopTime = itemView.findViewById(R.id.stop_time_edit);
            this.textItemTime = itemView.findViewById(R.id.text_item_time);
            this.textStartOdometer = itemView.findViewById(R.id.start_odometer_edit);
            this.textStopOdometer = itemView.findViewById(R.id.stop_odometer_edit);
            this.textOdometerDiff = itemView.findViewById(R.id.odometer_diff_edit);
            this.textFirstline = itemView.findViewById(R.id.text_firstline);

            // Makes this holder the menu builder for textItemTime, so any showContextMenu on that
            // view ends up in onCreateContextMenu.
            textItemTime.setOnCreateContextMenuListener(this);

            // A plain tap on the date line opens the menu; from API 24 it is placed at the view's
            // top-left corner, and older versions use the default placement.
            textItemTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        v.showContextMenu(0f, 0f);
                    } else {
                        v.showContextMenu();

                    }

                }
            });

            // A tap anywhere else on the row opens the same menu through onClick; long presses go
            // to onLongClick, which consumes them.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            // Sends code 10, the same as the end-odometer menu entry, and does nothing when no
            // form is bound or the form is past the age threshold.
            textStopOdometer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (journeyForm != null && !isOlderThanThreshold()) {
                        entityActionListener.fireAction(journeyForm, 10);
                    }
                }
            });
            // Sends code 15, the same as the start-odometer menu entry, under the same two
            // conditions.
            textStartOdometer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (journeyForm != null && !isOlderThanThreshold()) {
                        entityActionListener.fireAction(journeyForm, 15);
                    }
                }
            });

            this.context = itemView.getContext();
        }

        /**
         * Passes the form's stop timestamp and 3600 * 12 = 43200 to TimeUtils.isOlderThan; with no
         * form bound it returns false, so editing stays allowed.
         */
        public boolean isOlderThanThreshold() {
            return (journeyForm != null && TimeUtils.isOlderThan(journeyForm.realmGet$stop_timestamp(), 3600 * 12));
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
                                        ContextMenu.ContextMenuInfo menuInfo) {
            LogHelper.d(TAG, "onCreateContextMenu");
            // Evaluated each time the menu is built, so a form that crosses the threshold while on
            // screen loses its editing entries the next time the menu opens.
            boolean old = isOlderThanThreshold();

            MenuItem startJourneyFormItem = menu.add(Menu.NONE, 22, Menu.NONE, context.getText(R.string.menuitem_start_journey_form));
            startJourneyFormItem.setOnMenuItemClickListener(menuItemClickListener);

            // Starting the form, both odometer entries, fuel filling and driver notes are disabled
            // for old forms; details, machine details and machine fault stay enabled.
            startJourneyFormItem.setEnabled(!old);

            // Group ids 1 to 4 are passed to Menu.add here; the first menu entry and both odometer
            // entries use Menu.NONE.
            MenuItem detailsItem = menu.add(1, 17, Menu.NONE, context.getText(R.string.menuitem_view_details));
            detailsItem.setOnMenuItemClickListener(menuItemClickListener);


            MenuItem set_start_odometer_item = menu.add(Menu.NONE, 21, Menu.NONE, context.getText(R.string.menuitem_set_start_odometer));
            set_start_odometer_item.setOnMenuItemClickListener(menuItemClickListener);
            set_start_odometer_item.setEnabled(!old);

            MenuItem set_end_odometer_item = menu.add(Menu.NONE, 16, Menu.NONE, context.getText(R.string.menuitem_set_end_odometer));
            set_end_odometer_item.setOnMenuItemClickListener(menuItemClickListener);
            set_end_odometer_item.setEnabled(!old);




            // performing actions

            MenuItem fuelFillingItem = menu.add(2, 18, Menu.NONE, context.getText(R.string.menuitem_add_fuel_filling));
            fuelFillingItem.setOnMenuItemClickListener(menuItemClickListener);
            fuelFillingItem.setEnabled(!old);

            MenuItem machineDetailsItem = menu.add(3, 19, Menu.NONE, context.getText(R.string.menuitem_machine_details));
            machineDetailsItem.setOnMenuItemClickListener(menuItemClickListener);

            MenuItem machineFaultItem = menu.add(4, 20, Menu.NONE, context.getText(R.string.menuitem_add_machine_fault));
            machineFaultItem.setOnMenuItemClickListener(menuItemClickListener);

            // Shares group 4 with the machine-fault entry but, unlike it, is disabled for old
            // forms.
            MenuItem addDriverNotesItem = menu.add(4, 24, Menu.NONE, context.getText(R.string.menuitem_add_driver_notes));
            addDriverNotesItem.setOnMenuItemClickListener(menuItemClickListener);
            addDriverNotesItem.setEnabled(!old);
        }

        public void handleBackground() {

        }

        public void setItem(JourneyForm item) {

            this.journeyForm = item;

            // Both timestamps decide the slot type: -1 selects the past colour, 0 the current
            // colour, and any other value the future colour.
            int timeslotType = TimeslotTypeHelper.getTimeslotType(journeyForm.realmGet$start_timestamp(), this.journeyForm.realmGet$stop_timestamp());

            // -1 = past, 0 = current, otherwise future
            if (timeslotType == -1) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPast));
            } else if (timeslotType == 0) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCurrent));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorFuture));
            }

            // One Calendar is reused, first at the start time and later at the stop time, so every
            // start-based text must be formatted before it is moved.
            Calendar currentJourneyPlanItemCalendar = Calendar.getInstance(Locale.ENGLISH);
            // The stored value is multiplied by 1000L to turn seconds into milliseconds; the long
            // factor keeps a value such as 1,700,000,000 from overflowing int on its way to
            // 1,700,000,000,000.
            currentJourneyPlanItemCalendar.setTimeInMillis(this.journeyForm.realmGet$start_timestamp() * 1000L);

            // 24-hour clock, so a start at quarter past two in the afternoon shows 14:15.
            textStartTime.setText(DateFormat.format("HH:mm", currentJourneyPlanItemCalendar).toString());
            String itemTime = DateFormat.format("EEE. dd.MM.yyyy", currentJourneyPlanItemCalendar).toString();
            // The date line adds " ☰" after the weekday-and-date text; this is the view that opens
            // the menu when tapped.
            textItemTime.setText(itemTime + " ☰");

            // Moves the shared Calendar to the stop time; only the stop-time text is formatted
            // after this.
            currentJourneyPlanItemCalendar.setTimeInMillis(this.journeyForm.realmGet$stop_timestamp() * 1000L);
            textStopTime.setText(DateFormat.format("HH:mm", currentJourneyPlanItemCalendar).toString());

            this.textSheetNumber.setText(this.journeyForm.realmGet$sheet_number());

            // A null or non-positive planned mileage leaves the field blank; 42 shows as "42 km".
            if (this.journeyForm.realmGet$total_planned_mileage() != null && this.journeyForm.realmGet$total_planned_mileage() > 0) {
                this.textPlannedMileage.setText(this.journeyForm.realmGet$total_planned_mileage() + " km");
            } else {
                this.textPlannedMileage.setText("");
            }

            // Shows the facility's registration number, or "-" when no facility is linked.
            if (this.journeyForm.realmGet$facility() != null) {
                this.textFacility.setText(this.journeyForm.realmGet$facility().realmGet$reg_number());
            } else {
                this.textFacility.setText("-");
            }

            if (this.journeyForm.realmGet$start_odometer() != null) {
                this.textStartOdometer.setText(String.valueOf(this.journeyForm.realmGet$start_odometer()));
            } else {
                this.textStartOdometer.setText("-");
            }

            if (this.journeyForm.realmGet$stop_odometer() != null) {
                this.textStopOdometer.setText(String.valueOf(this.journeyForm.realmGet$stop_odometer()));
            } else {
                this.textStopOdometer.setText("-");
            }

            // Stays 0 unless both readings exist; start 1200 and stop 1350 give 150, shown as
            // "150.0" because the value is a double.
            double odometerDiff = 0;

            if (this.journeyForm.realmGet$start_odometer() != null && this.journeyForm.realmGet$stop_odometer() != null) {
                odometerDiff = this.journeyForm.realmGet$stop_odometer() - this.journeyForm.realmGet$start_odometer();
            }

            // A zero or negative difference, including the missing-reading case, shows "-" instead
            // of a number.
            if (odometerDiff > 0) {
                this.textOdometerDiff.setText(String.valueOf(odometerDiff));
            } else {
                this.textOdometerDiff.setText("-");
            }

            // Prefixed with " #", so sheet number 17 shows as " #17".
            textFirstline.setText(" #" + this.journeyForm.realmGet$sheet_number());
        }

        /**
         * Row taps open the same context menu as the date line, but only after a form has been
         * bound.
         */
        @Override
        public void onClick(View view) {

            if (journeyForm != null) {


                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    textItemTime.showContextMenu(0f, 0f);
                } else {
                    textItemTime.showContextMenu();
                }

            }
        }


        /**
         * Always returns true, so long presses count as consumed whether or not a form is bound.
         */
        @Override
        public boolean onLongClick(View view) {
            if (journeyForm != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public JourneyFormAdapter(List<JourneyForm> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        // The listener receives every action code from menus and odometer taps; it is called
        // without a null check.
        this.entityActionListener = entityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public JourneyFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_journey_form, parent, false);
        // Each holder wires its own listeners once here; binding later only swaps the form they
        // act on.
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(JourneyFormAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        JourneyForm item = dataset.get(position);
        // Replaces the holder's form, so its listeners and its age check use this form from now
        // on.
        holder.setItem(item);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list is never null-checked, so the caller must pass a list.
        return dataset.size();
    }
}
