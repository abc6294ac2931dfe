/*
 * Binds a list of InspectionCaseItem records to inspection rows in a RecyclerView and turns taps
 * into numeric action codes sent to a GenericEntityActionListener. The adapter holds the list, the
 * listener and a finished flag. Each ViewHolder reads that flag once, while it is being built, to
 * decide whether the OK and not-OK buttons and the description tap are offered. onBindViewHolder
 * hands the item at a position to setItem, which records it as the holder's current item so later
 * clicks report the right record. setItem then fills the task texts and colours the card by
 * handled and in-order state; the listener decides what each code means.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.os.Build;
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
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.List;

public class InspectionCaseItemAdapter extends RecyclerView.Adapter<InspectionCaseItemAdapter.ViewHolder> {
    /**
     * Log tag shared by every LogHelper call in the adapter and its holders.
     */
    public static String TAG = "InspectionCaseItemAdapter";

    /**
     * The constructor keeps the caller's list reference; onBindViewHolder indexes into it and
     * getItemCount reports its size, so both must see the same list.
     */
    private List<InspectionCaseItem> dataset;
    private GenericEntityActionListener entityActionListener;
    /**
     * Set once by the constructor before any holder exists and read by each ViewHolder
     * constructor; nothing in this class changes it afterwards.
     */
    private boolean isFinished = false;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener {

        /**
         * Translates context-menu item ids into listener action codes: 25 becomes 20, 26 becomes
         * 21, 27 becomes 22. Any other id fires nothing but still returns true, so the click
         * counts as handled.
         */
        private final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                LogHelper.d(TAG, "onMenuItemClick..." + menuItem.getItemId());
                // menu item ids map to different listener action codes
                switch (menuItem.getItemId()) {
                    // Id 25 is the set-mileage entry added in onCreateContextMenu; it reports code
                    // 20 with whatever item is bound at click time.
                    case 25: {
                        entityActionListener.fireAction(inspectionCaseItem, 20);
                        return true;
                    }
                    case 26: {
                        entityActionListener.fireAction(inspectionCaseItem, 21);
                        return true;
                    }

                    case 27: {
                        entityActionListener.fireAction(inspectionCaseItem, 22);
                        return true;
                    }
                    default:
                }
                return true;
            }
        };

        /**
         * Replaced by setItem on every bind; the click listeners read it when they fire, not when
         * they were created, so a recycled holder reports the item bound last.
         */
        public InspectionCaseItem inspectionCaseItem;
        public TextView actionsTextView;
        public TextView tagIdTextView;
        public Button deleteTagBtn;
        public TextView addedAtTextView;
        public TextView textClock;
        public Context context;
        public TextView textItemTime;
        public TextView textPreSoldSeats;
        public TextView textStationPoleNumber;
        public TextView textFirstline;
        public TextView textDecsription;
        public View colorableView;
        public CardView cardView;
        public TextView textActionDesc;
        public TextView textLongDesc;
        public TextView textShortDesc;
        public TextView textStatus;
        public TextView textPlannedMileage;
        LinearLayout layoutAdditionalContainer;
        LinearLayout layoutFromTo;
        public Button buttonNotok;
        public Button buttonOk;


        /**
         * Looks up the row's views once per holder, so later binds only update text and colour
         * without searching the view hierarchy.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_view);
            this.textActionDesc = itemView.findViewById(R.id.action_desc_edit);
            this.textLongDesc = itemView.findViewById(R.id.long_desc_edit);
            this.textShortDesc = itemView.findViewById(R.id.short_desc_edit);
            this.textStatus = itemView.findViewById(R.id.text_status);
            this.textDecsription = itemView.findViewById(R.id.description_edit);
            this.buttonNotok = itemView.findViewById(R.id.button_notok);
            this.buttonOk = itemView.findViewById(R.id.button_ok);

            // When the adapter was built with isFinished true, both buttons are hidden and no
            // click listeners are attached, so the row cannot fire codes 25, 26 or 29.
            if (isFinished) {
                buttonOk.setVisibility(View.GONE);
                buttonNotok.setVisibility(View.GONE);
            } else {
                buttonOk.setVisibility(View.VISIBLE);
                buttonNotok.setVisibility(View.VISIBLE);

                // OK sends code 26 and not-OK sends code 25, each paired with the currently bound
                // item.
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entityActionListener.fireAction(inspectionCaseItem, 26);
                    }
                });
                buttonNotok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entityActionListener.fireAction(inspectionCaseItem, 25);
                    }
                });
                // A tap on the description sends code 29; it is wired only in the unfinished case.
                textDecsription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entityActionListener.fireAction(inspectionCaseItem, 29);
                    }
                });
            }


            this.context = itemView.getContext();
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
                                        ContextMenu.ContextMenuInfo menuInfo) {
            LogHelper.d(TAG, "onCreateContextMenu");
            boolean old = isOlderThanThreshold();

            // Uses no group and no explicit order; the click goes through menuItemClickListener,
            // which turns id 25 into action code 20.
            MenuItem mileageItem = menu.add(Menu.NONE, 25, Menu.NONE, context.getText(R.string.menuitem_set_mileage));
            mileageItem.setOnMenuItemClickListener(menuItemClickListener);

        }

        /**
         * Returns true whatever item is bound.
         */
        public boolean isOlderThanThreshold() {
            return true;
        }

        public void handleBackground() {

        }

        public void setItem(InspectionCaseItem item) {

            this.inspectionCaseItem = item;


            // With no inspection task all three task texts show "-"; with a task, each non-null
            // field is shown as stored and each null one as "-".
            if (item.realmGet$inspection_task() != null) {

                if (item.realmGet$inspection_task().realmGet$action_desc() != null) {
                    this.textActionDesc.setText(item.realmGet$inspection_task().realmGet$action_desc());
                } else {
                    this.textActionDesc.setText("-");
                }

                if (item.realmGet$inspection_task().realmGet$long_desc() != null) {
                    this.textLongDesc.setText(item.realmGet$inspection_task().realmGet$long_desc());
                } else {
                    this.textLongDesc.setText("-");
                }

                if (item.realmGet$inspection_task().realmGet$short_desc() != null) {
                    this.textShortDesc.setText(item.realmGet$inspection_task().realmGet$short_desc());
                } else {
                    this.textShortDesc.setText("-");
                }
            } else {
                this.textActionDesc.setText("-");
                this.textLongDesc.setText("-");
                this.textShortDesc.setText("-");
            }


            // Three outcomes: handled and in order gives the OK text and colour, handled but not
            // in order gives not-OK, and unhandled gives undone whatever is_in_order holds.
            if (item.realmGet$is_handled()) {
                // handled


                if (item.realmGet$is_in_order()) {
                    // ok
                    this.textStatus.setText(context.getString(R.string.inspection_ok));
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorInspectionOk));

                } else {
                    // notok
                    this.textStatus.setText(context.getString(R.string.inspection_notok));
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorInspectionNotOk));
                }


            } else {
                // undone


                this.textStatus.setText(context.getString(R.string.inspection_undone));
                cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.colorInspectionUndone));
            }

            // Written from the item as stored, with no "-" fallback, unlike the task fields above.
            this.textDecsription.setText(this.inspectionCaseItem.realmGet$description());
        }


        /**
         * With an item bound, opens the context menu anchored to textItemTime; from API 24 the
         * two-argument form places it at that view's position within its parent.
         */
        @Override
        public void onClick(View view) {

            if (inspectionCaseItem != null) {


                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    textItemTime.showContextMenu(0f, 0f);
                } else {
                    textItemTime.showContextMenu();
                }

            }
        }


        /**
         * Returns true even when no item is bound, so every long press counts as consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            if (inspectionCaseItem != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public InspectionCaseItemAdapter(List<InspectionCaseItem> dataset, GenericEntityActionListener entityActionListener, boolean isFinished) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
        // Must be stored before the RecyclerView creates holders, because each holder reads it
        // only in its constructor.
        this.isFinished = isFinished;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public InspectionCaseItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_inspection_case_item, parent, false);
        // Each new holder captures the current isFinished value while it is being built.
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(InspectionCaseItemAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        InspectionCaseItem item = dataset.get(position);
        // Rebinding overwrites the holder's item, so listeners attached earlier act on this item
        // from now on.
        holder.setItem(item);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list is never null-checked, so the caller must pass a list.
        return dataset.size();
    }
}
