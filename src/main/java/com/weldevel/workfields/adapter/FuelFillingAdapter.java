/*
 * Shows a list of FuelFilling records as RecyclerView rows: onCreateViewHolder inflates
 * row_fuel_filling, and onBindViewHolder passes the element at each position to
 * ViewHolder.setItem, which writes fuel name, facility, amount and filling time into the row. Row
 * taps and long presses only write a debug log.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.workfields.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FuelFillingAdapter extends RecyclerView.Adapter<FuelFillingAdapter.ViewHolder> {

    public static String TAG = "ListableEntityAdapter";

    /**
     * Held by reference; the adapter reads size and elements straight from this list, so edits
     * need the usual notify calls.
     */
    private List<FuelFilling> dataset;

    // Constructor
    public FuelFillingAdapter(List<FuelFilling> dataset) {
        this.dataset = dataset;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public FuelFillingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_fuel_filling, parent, false);
        FuelFillingAdapter.ViewHolder vh = new FuelFillingAdapter.ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(FuelFillingAdapter.ViewHolder holder, int position) {
        FuelFilling item = dataset.get(position);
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
        public TextView fuelNameTextView;
        public TextView fillingTimeTextView;
        public TextView facilityTextView;
        public View colorableView;
        public TextView amountTextView;
        public FuelFilling fuelFilling;

        public ViewHolder(View view) {
            super(view);

            fuelNameTextView = (TextView) view.findViewById(R.id.fuel_name);
            amountTextView = (TextView) view.findViewById(R.id.amount);
            facilityTextView = (TextView) view.findViewById(R.id.facility);
            fillingTimeTextView = (TextView) view.findViewById(R.id.filling_time);

            // The whole row is the click target; both handlers only log, and only after an item
            // has been bound.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            context = view.getContext();
        }

        public void setItem(FuelFilling fuelFilling) {
            this.fuelFilling = fuelFilling;

            // Every text is written on each bind, with "-" for a missing fuel or facility, so a
            // recycled row never keeps values from its previous item.
            if (this.fuelFilling.realmGet$fuel() != null) {
                fuelNameTextView.setText(this.fuelFilling.realmGet$fuel().realmGet$name());
            } else {
                fuelNameTextView.setText("-");
            }

            if (this.fuelFilling.realmGet$facility() != null) {
                facilityTextView.setText(this.fuelFilling.realmGet$facility().realmGet$name());
            } else {
                facilityTextView.setText("-");
            }

            // Appends "L" to String.valueOf of the amount with no rounding or formatting, so an
            // amount of 40 shows as 40L.
            amountTextView.setText(String.valueOf(this.fuelFilling.realmGet$amount()) + "L");

            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // Seconds are widened to long before the multiply, then formatted in the device's
            // default time zone as day.month.year and 24-hour time.
            cal.setTimeInMillis((long)this.fuelFilling.realmGet$filling_time_timestamp() * 1000L);
            fillingTimeTextView.setText(DateFormat.format("dd.MM.yyyy HH:mm", cal).toString());

        }

        public void handleBackground() {
        }

        @Override
        public void onClick(View view) {
            if (fuelFilling != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (fuelFilling != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // Returning true consumes the long press so onClick does not also fire.
            return true;
        }
    }
}
