/*
 * Lists Planitem records, each showing its linked InspectionCase, as colored card rows of a
 * RecyclerView. onBindViewHolder passes each Planitem to ViewHolder.setItem, which caches the plan
 * item and its case, fills the texts and picks the card color from the case's progress. Tapping
 * the row, or choosing an entry in the context menu opened from the item-count text, forwards the
 * cached case to the adapter's GenericEntityActionListener with an action code. ViewHolder is an
 * inner class and reads that listener from the adapter.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.Planitem;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InspectionCaseAdapter extends RecyclerView.Adapter<InspectionCaseAdapter.ViewHolder> {

    public static String TAG = "InspectionCaseAdapter";

    /**
     * Elements are Planitem, not InspectionCase; each must link to a non-null inspection case,
     * since setItem dereferences it without a check.
     */
    private List<Planitem> dataset;
    private GenericEntityActionListener entityActionListener;

    // Constructor
    public InspectionCaseAdapter(List<Planitem> dataset, GenericEntityActionListener ela) {
        this.dataset = dataset;
        this.entityActionListener = ela;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public InspectionCaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_inspection_case, parent, false);
        InspectionCaseAdapter.ViewHolder vh = new InspectionCaseAdapter.ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(InspectionCaseAdapter.ViewHolder holder, int position) {
        Planitem item = dataset.get(position);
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
            implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener {

        public Context context;
        public TextView textFirstline;
        public TextView textClock;
        public TextView textItemCount;
        public TextView textPlannedStart;
        public TextView textFacility;
        public TextView textInspectionTemplate;

        public View colorableView;
        public TextView actionsTextView;
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public Button deleteTagBtn;

        public CardView cardView;
        public Planitem planitem;
        public InspectionCase inspectionCase;

        public ViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.card_view);

            textPlannedStart = (TextView) view.findViewById(R.id.planned_start_edit);
            textFacility = (TextView) view.findViewById(R.id.facility_edit);
            textInspectionTemplate = (TextView) view.findViewById(R.id.inspection_template_edit);
            textItemCount = (TextView) view.findViewById(R.id.text_item_count);

            // Registers this holder to build the menu for the count text only; a plain tap on that
            // text opens the same menu via the listener below, and that tap does not reach the
            // row's onClick.
            textItemCount.setOnCreateContextMenuListener(this);

            textItemCount.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // From API 24 the menu can be shown floating at a given point, here the view's
                    // top-left corner in its own coordinates; older versions only have the plain call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        /* Show the floating context menu anchored at the view's position */
                        v.showContextMenu(0f, 0f);
                    } else {
                        /* Otherwise just show the context menu as usual */
                        v.showContextMenu();
                    }
                }
            });

            // A tap anywhere else on the row fires action 24 directly, the same code as the first
            // menu entry.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            context = view.getContext();
        }

        public void setItem(Planitem planitem) {
            this.planitem = planitem;
            // Cached so the click and menu handlers, which run later, act on the case bound to
            // this row.
            this.inspectionCase = planitem.realmGet$inspection_case();

            if (inspectionCase.realmGet$facility() != null) {
                textFacility.setText(inspectionCase.realmGet$facility().getDisplayName());
            } else {
                textFacility.setText("-");
            }

            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // Seconds are widened to long before the multiply; the pattern puts an abbreviated
            // weekday and a period before the date.
            cal.setTimeInMillis((long) this.planitem.realmGet$planned_start_timestamp() * 1000L);

            final String dateTimeText = DateFormat.format("EEE. dd.MM.yyyy HH:mm", cal).toString();

            textPlannedStart.setText(dateTimeText);

            if (inspectionCase.realmGet$inspection_template() != null) {
                textInspectionTemplate.setText(inspectionCase.realmGet$inspection_template().realmGet$name());
            } else {
                textInspectionTemplate.setText("-");
            }

            String itemCountText = "";

            if (inspectionCase.realmGet$input_finished()) {
                itemCountText = context.getString(R.string.finished);
            } else {
                itemCountText = context.getString(R.string.unfinished);
            }

            itemCountText += " ";

            int handledItemCount = inspectionCase.getHandledItemCount();
            int totalItemCount = inspectionCase.getTotalItemCount();

            String strCount = String.valueOf(handledItemCount) + "/" + String.valueOf(totalItemCount);

            itemCountText += strCount +  " \u2630";

            textItemCount.setText(itemCountText);


            // Finished with 2 faulty items gives colorInspectionNotOk, finished with 0 gives
            // colorInspectionOk, and any unfinished case gives colorInspectionUndone whatever its
            // faults.
            if (inspectionCase.realmGet$input_finished()) {
                // inspection input finished
                int faultyItemCount = inspectionCase.getFaultyItemCount();

                if (faultyItemCount > 0) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorInspectionNotOk));
                } else {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorInspectionOk));
                }
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorInspectionUndone));
            }
        }

        public void handleBackground() {
        }

        @Override
        public void onClick(View view) {
            if (inspectionCase != null) {
                entityActionListener.fireAction(inspectionCase, 24);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (inspectionCase != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // Returning true consumes the long press so the row's onClick does not also fire
            // action 24.
            return true;
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            LogHelper.d(TAG, "onCreateContextMenu");

            final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    LogHelper.d(TAG, "onMenuItemClick..." + item.getItemId());

                    // Menu ids are passed on unchanged as action codes; any other id does nothing
                    // but is still reported handled by returning true.
                    switch (item.getItemId()) {
                        case 24:
                            // inspectionCase is read when the entry is clicked, so it is the case
                            // bound to this holder at that moment.
                            entityActionListener.fireAction(inspectionCase, 24);
                            break;

                        case 28:
                            entityActionListener.fireAction(inspectionCase, 28);
                            break;

                        case 30:
                            entityActionListener.fireAction(inspectionCase, 30);
                            break;
                    }

                    return true;
                }
            };

            int order = 0;
            isOlderThanThreshold();

            // The click listener switches on the item ids 24, 28 and 30, so each add must keep its
            // id in step with a case there.
            MenuItem item = contextMenu.add(0, 24, order, context.getText(R.string.open_inspection));
            item.setOnMenuItemClickListener(menuItemClickListener);

            // The finish entry is always added but disabled unless the case is unfinished and
            // fully handled: an unfinished 5/5 case enables it, while 4/5 or any finished case
            // leaves it visible but greyed out.
            item = contextMenu.add(1, 28, order, context.getText(R.string.mark_inspection_finished));
            item.setOnMenuItemClickListener(menuItemClickListener);

            // can only be marked finished once every item has been handled
            item.setEnabled(!inspectionCase.realmGet$input_finished() && (inspectionCase.getTotalItemCount() == inspectionCase.getHandledItemCount()));

            item = contextMenu.add(0, 30, order, context.getText(R.string.inspection_summary));
            item.setOnMenuItemClickListener(menuItemClickListener);
        }

        public boolean isOlderThanThreshold() {
            return true;
        }
    }


}
