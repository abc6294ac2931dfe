/*
 * A RecyclerView adapter that shows one row per BrigadeWorkItem. Each row has the worker name, the
 * work type, a highlight when selected, and either a live clock for started work or a START label.
 * Taps are only reported to a BrigadeWorkerSelectionListener: a row tap picks select or deselect
 * from the item's current isSelected state, a long tap always deselects, and START calls
 * startOneWorker for an item that has not started. The adapter keeps the caller's list by
 * reference, so changes to that list appear after the caller notifies the adapter.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.TimeTickerClock;
import com.weldevel.workfields.classes.brigade.BrigadeWorkItem;

import java.util.List;

public class BrigadeWorkAdapter extends RecyclerView.Adapter<BrigadeWorkAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";

    /**
     * The list passed to the constructor is kept as is, not copied.
     */
    private List<BrigadeWorkItem> dataset;
    private BrigadeWorkerSelectionListener listener;

    /**
     * The adapter never changes selection or start state itself. A row's colour or clock changes
     * only after the item changes and the row is bound again.
     */
    public interface BrigadeWorkerSelectionListener {
        void workerSelected(BrigadeWorkItem workItem);
        void workerDeselected(BrigadeWorkItem workItem);
        void startOneWorker(BrigadeWorkItem workItem);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public BrigadeWorkAdapter(List<BrigadeWorkItem> myDataset, BrigadeWorkerSelectionListener myListener) {
        dataset = myDataset;
        listener = myListener;
    }

    @Override
    public BrigadeWorkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_brigade_work, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BrigadeWorkItem object = dataset.get(position);
        holder.setItem(object);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * Uses the worker id as the item id. RecyclerView consults it only when stable ids are
     * enabled, and two items for the same worker would then share an id.
     */
    @Override
    public long getItemId(int position) {
        return dataset.get(position).getWorkerId();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView workerNameTextView;
        public TextView worktypeTextView;
        public TextView clockTextView;
        public TextView startstopTextView;
        public CardView cardView;
        public Context context;
        public View colorableView;
        public Button workerStartButton;
        public BrigadeWorkItem brigadeWorkItem;

        public ViewHolder(View v) {
            super(v);
            workerNameTextView = v.findViewById(R.id.worker_name);
            worktypeTextView = v.findViewById(R.id.worktype);
            clockTextView = v.findViewById(R.id.clock);
            startstopTextView = v.findViewById(R.id.startstop);
            cardView = v.findViewById(R.id.card_view);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            context = v.getContext();
        }

        /**
         * Holders are recycled, so each branch below resets every visibility, colour and listener
         * that the other branch sets. Otherwise a reused row could keep a clock or START handler
         * from its previous item.
         */
        public void setItem(BrigadeWorkItem item) {

            brigadeWorkItem = item;
            workerNameTextView.setText(brigadeWorkItem.getWorkerFullname());

            // A literal "null" string is treated like a missing name and shown as "-".
            if(brigadeWorkItem.getWorktypeName() == null || brigadeWorkItem.getWorktypeName().equals("null")) {
                worktypeTextView.setText("-");
            }else {
                worktypeTextView.setText(brigadeWorkItem.getWorktypeName());
            }

            if(brigadeWorkItem.isSelected()) {
                cardView.setCardBackgroundColor(Color.parseColor("#e3f1e2"));
            }else {
                cardView.setCardBackgroundColor(Color.WHITE);
            }

            //The work is started
            if(brigadeWorkItem.getStartTimestamp() > 0) {

                startstopTextView.setVisibility(View.GONE);
                clockTextView.setVisibility(View.VISIBLE);
                clockTextView.setTextColor(Color.parseColor("#43a047"));
                // The clock counts from the item's start timestamp. start(1000) is called on every
                // bind of a started row, and the one-second tick matches the seconds shown in
                // HH:mm:ss.
                TimeTickerClock.registerClock(clockTextView, "HH:mm:ss", brigadeWorkItem.getStartTimestamp());
                TimeTickerClock.start(1000);
                clockTextView.setOnClickListener(null);

            //Not started yet
            } else {

                //Hide the clock and offer a start button instead
                clockTextView.setTextColor(Color.TRANSPARENT);
                // Unregistering stops the ticker from updating a recycled view that showed a
                // running clock for its previous item.
                TimeTickerClock.unRegisterClock(clockTextView);
                clockTextView.setVisibility(View.GONE);
                startstopTextView.setVisibility(View.VISIBLE);
                startstopTextView.setText("\u25BA START");
                startstopTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogHelper.d(TAG, "onClick ..");
                        // Checks the item again at tap time, since it may have been started after
                        // this row was bound.
                        if(brigadeWorkItem != null && brigadeWorkItem.getStartTimestamp() == 0) {
                            listener.startOneWorker(brigadeWorkItem);
                        }
                    }
                });
            }
        }

        public void handleBackground() {
        }

        @Override
        public void onClick(View v) {
            // Picks the callback from the selection state at tap time, so repeated taps alternate
            // only if the listener updates isSelected.
            if(brigadeWorkItem != null) {
                if(brigadeWorkItem.isSelected()) {
                    listener.workerDeselected(brigadeWorkItem);
                }else {
                    listener.workerSelected(brigadeWorkItem);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if(brigadeWorkItem != null) {
                listener.workerDeselected(brigadeWorkItem);
            }
            // Returning true consumes the long press, so the row's normal click does not follow
            // it.
            return true;
        }
    }

}
