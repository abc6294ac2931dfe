/*
 * Shows one card per FactoryFolder and colors it by the state of the folder's current Workdone:
 * none, paused or running. setItem writes the worker's name, the worktype and the card color, and
 * for a running record registers the row's clock view with the shared TimeTickerClock together
 * with the record's start timestamp. Tapping the card hands the bound folder to the
 * FolderClickListener passed in by the activity.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.FactoryFolder;
import com.weldevel.workfields.classes.TimeTickerClock;
import com.weldevel.workfields.sections.factory.FactoryFrontpageActivity;

import java.util.List;
import java.util.Map;

public class FactoryFolderAdapter extends RecyclerView.Adapter<FactoryFolderAdapter.ViewHolder> {

    public static String TAG = "FactoryFolderAdapter";

    private List<FactoryFolder> dataset;

    private Map<String, String> map;

    private FactoryFrontpageActivity.FolderClickListener listener;

    public FactoryFolderAdapter(List<FactoryFolder> myDataset, FactoryFrontpageActivity.FolderClickListener listener) {
        dataset = myDataset;
        this.listener = listener;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_factory_folder, parent, false);

        return new ViewHolder(v);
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

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public View view;
        public TextView mNfcView;
        public TextView mPinView;
        public TextView mRfidView;
        public View colorableView;
        public TextView clockTextView;
        public TextView workerNameTextViev;
        public TextView worktypeTextView;

        public Button pinButton;
        public Button rfidButton;
        public Button nfcButton;
        public Context context;

        public FactoryFolder factoryFolder;

        CardView cardView;

        private ColorStateList clockTextColors;

        public ViewHolder(View v) {
            super(v);

            this.view = v;

            workerNameTextViev = (TextView) v.findViewById(R.id.text_worker_name);
            clockTextView = (TextView) v.findViewById(R.id.text_clock);
            clockTextColors = clockTextView.getTextColors();
            worktypeTextView = (TextView) v.findViewById(R.id.text_worktype);

            cardView = (CardView) v.findViewById(R.id.card_view);
            // Only the card gets the click listener, so the folder is delivered only for taps on
            // the card.
            cardView.setOnClickListener(this);

            context = v.getContext();
        }
        
        public void setItem(FactoryFolder factoryFolder) {
            this.factoryFolder = factoryFolder;
            handleBackground();

            // The name view's background is cleared on every bind.
            workerNameTextViev.setBackground(null);

            // Set worker name, clock and background
            if (factoryFolder.getDisplayWorker() != null) {
                workerNameTextViev.setText(factoryFolder.getDisplayWorker().getFullname());
            } else {
                workerNameTextViev.setText("-");
            }

            // Three cases, checked in order: no record hides the clock, a paused record keeps the
            // view but stops its ticking, and anything else registers it. Unregistering matters
            // because holders are recycled: a clock view left registered would keep counting for
            // the folder it showed before.
            if (factoryFolder.getWorkdone() == null) {
                // No work as of yet, set default background
                cardView.setCardBackgroundColor(Color.parseColor("#efefef"));
                clockTextView.setTextColor(Color.TRANSPARENT);
                TimeTickerClock.unRegisterClock(clockTextView);
                clockTextView.setVisibility(View.GONE);
            } else if(factoryFolder.getWorkdone() != null && factoryFolder.getWorkdone().realmGet$is_paused()) {
                // Paused
               cardView.setCardBackgroundColor(Color.parseColor("#fdf3b5"));
               clockTextView.setTextColor(Color.TRANSPARENT);
                TimeTickerClock.unRegisterClock(clockTextView);
               clockTextView.setText("PAUSED");
            } else if (factoryFolder.getWorkdone() != null) {
                // Registers the view with a time pattern and the record's start timestamp, then
                // starts the ticker at a 1000 ms interval; start is called on every bind of a
                // running folder.
                TimeTickerClock.registerClock(clockTextView, "HH:mm:ss", factoryFolder.getWorkdone().realmGet$start_timestamp());
                TimeTickerClock.start(1000L);
                clockTextView.setTextColor(clockTextColors);
                clockTextView.setVisibility(View.VISIBLE);
                cardView.setCardBackgroundColor(Color.parseColor("#c8e6c9"));
            }

            // The worktype line is blank unless a record exists with a worktype and a start
            // timestamp above zero.
            if (factoryFolder.getWorkdone() != null) {
                if (factoryFolder.getWorkdone().realmGet$worktype() != null && factoryFolder.getWorkdone().realmGet$start_timestamp() > 0) {
                    worktypeTextView.setText(factoryFolder.getWorkdone().realmGet$worktype().getDisplayName());
                } else {
                    worktypeTextView.setText("");
                }
            } else {
                worktypeTextView.setText("");
            }

        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }

        /**
         * Delegates to the activity's listener only when a folder is bound.
         */
        @Override
        public void onClick(View view) {
            if (factoryFolder != null) {
                listener.onFolderClick(factoryFolder);
            }
        }

        public void handleBackground() {
        }
    }
}
