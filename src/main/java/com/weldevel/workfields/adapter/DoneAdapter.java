/*
 * Shows a list of Workdone records in a RecyclerView, one row_done row per record, and turns taps
 * on each row's buttons and context menu into numeric action codes sent to the
 * WorkdoneActionListener given at construction. onBindViewHolder hands the record at a position to
 * ViewHolder.setItem, which stores it in the holder and fills the worktype name, duration, detail
 * and from/to time views. The button and menu listeners set up in the ViewHolder constructor read
 * that stored workdone only when they fire, so they always act on whichever record was bound last.
 * The dataset list is kept by reference, so changes to it appear only after the adapter is
 * notified.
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

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.DurationSnippet;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.WorkdoneActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DoneAdapter extends RecyclerView.Adapter<DoneAdapter.ViewHolder> {

    public static String TAG = "DoneAdapter";

    /**
     * Read directly by getItemCount and onBindViewHolder; an empty list gives zero rows.
     */
    private List<Workdone> dataset;

    /**
     * Receives every action fired from a row and is called without a null check, so it must be set
     * whenever a button or menu item can be pressed.
     */
    private WorkdoneActionListener workdoneActionListener;

    public DoneAdapter(List<Workdone> myDataset, WorkdoneActionListener listener) {
        dataset = myDataset;
        this.workdoneActionListener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_done, parent, false);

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

    /**
     * Inner, non-static class, so its listeners can reach the adapter's workdoneActionListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener, View.OnCreateContextMenuListener {
        public TextView mTextView;
        public View colorableView;
        public TextView durationTextView;
        public TextView worktypeNameTextView;
        public TextView workFromToTimeTextView;
        public TextView workDetailsTextView;
        /**
         * Record currently shown by this holder; it stays null until the first setItem, which is
         * why the start-over and click handlers check it.
         */
        public Workdone workdone;
        public Context context;
        public Button startOverButton;

        public Button addInfoButton;
        public Button addPhotoButton;

        // context menu
        public Button moreButton;

        public ViewHolder(View v) {
            super(v);

            context = v.getContext();

            worktypeNameTextView = (TextView) v.findViewById(R.id.worktype_name);
            durationTextView = (TextView) v.findViewById(R.id.duration);
            workFromToTimeTextView = (TextView) v.findViewById(R.id.work_from_to_time);
            workDetailsTextView = (TextView) v.findViewById(R.id.work_details);

            moreButton = (Button) v.findViewById(R.id.btn_more);
            // Registering the holder as context-menu creator makes the showContextMenu calls below
            // build the menu through onCreateContextMenu.
            moreButton.setOnCreateContextMenuListener(this);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From API level 24 (N) the menu can be anchored at coordinates, here the
                    // button's top-left corner in its own coordinates; older versions fall back to the default
                    // placement.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.showContextMenu(0f, 0f);
                    } else {
                        view.showContextMenu();
                    }

                }
            });

            // The row itself gets click and long-click handlers, and both of them only log.
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            startOverButton = (Button) v.findViewById(R.id.btn_startover);
            startOverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Action code 1 is sent only when a record is bound; taps on a holder that has
                    // not been filled yet do nothing.
                    if(workdone != null) {
                        // start over
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_START_OVER);
                    }
                }
            });
            // Labels come from the application context's string resources, each prefixed with a
            // symbol character, and are set once per holder rather than on every bind.
            startOverButton.setText("\u25ba " + WeldevelApp.getContext().getText(R.string.btn_start_over));
            moreButton.setText("\u22ee " + WeldevelApp.getContext().getText(R.string.btn_more));

            context = v.getContext();
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

            LogHelper.d(TAG,"onCreateContextMenu");

            // Each item gets its own group (0 to 5) and an item id (7, 3, 6, 8, 11, 23) that
            // menuItemClickListener switches on, so an id changed here must be changed there too.
            MenuItem viewContextMenuItem = menu.add(0, 7,
                    0, context.getText(R.string.menuitem_view));
            viewContextMenuItem.setOnMenuItemClickListener(menuItemClickListener);

            MenuItem editContextMenuItem = menu.add(1, 3,
                    0, context.getText(R.string.menuitem_edit));
            editContextMenuItem.setOnMenuItemClickListener(menuItemClickListener);

            MenuItem signContextMenuItem = menu.add(2, 6,
                    0, context.getText(R.string.menuitem_sign));
            signContextMenuItem.setOnMenuItemClickListener(menuItemClickListener);

            // Add Info (both text and picture)
            MenuItem addInfoMenuItem = menu.add(3, 8,
                    0, context.getText(R.string.menuitem_add_info));
            addInfoMenuItem.setOnMenuItemClickListener(menuItemClickListener);

            // Plan info
            if(workdone != null && workdone.realmGet$planitem() != null) {
                MenuItem planInfoMenuItem = menu.add(4, 11,
                        0, context.getText(R.string.plan_info));
                planInfoMenuItem.setOnMenuItemClickListener(menuItemClickListener);
            }

            // Add Cost
            MenuItem addCostInfoMenuItem = menu.add(5, 23,
                    0, context.getText(R.string.menuitem_add_cost));
            addCostInfoMenuItem.setOnMenuItemClickListener(menuItemClickListener);
        }

        // Maps context menu item ids to workdone actions
        private final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                LogHelper.d(TAG,"onMenuItemClick..." + menuItem.getItemId());
                int id = menuItem.getItemId();
                // Item ids are translated into different action codes, e.g. the view item with id
                // 7 fires code 10 and add cost with id 23 fires code 12; only id 11 keeps its
                // number. Unknown ids reach default and fire nothing.
                switch (id) {
                    case 7: // view
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_VIEW);
                        break;
                    case 3: // edit
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_EDIT);
                        break;
                    case 6: // sign
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_ADD_SIGNATURE);
                        break;
                    case 11: // plan info
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_SHOW_PLAN_INFO);
                        break;
                    case 8: // add info
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_ADD_INFO);
                        break;
                    case 23: // add cost
                        workdoneActionListener.fireWorkdoneAction(workdone, WorkdoneActionListener.ACTION_ADD_COST);
                        break;
                    default: break;
                }
                // Returning true marks the click as handled for every id, including unknown ones.
                return true;
            }
        };

        public void handleBackground() {
        }

        /**
         * Fills all views from work and runs again on every rebind; the worktype name and duration
         * views are cleared when their data is absent.
         */
        public void setItem(Workdone work) {
            workdone = work;

            if (workdone.realmGet$worktype() != null) {
                worktypeNameTextView.setText(workdone.realmGet$worktype().realmGet$name());
            } else {
                worktypeNameTextView.setText("");
            }

            // set duration string
            if (workdone.realmGet$start_timestamp() > 0
                    && workdone.realmGet$stop_timestamp() > 0) {

                String prefix = "";
                // is_approved is a nullable Boolean, so it is null-checked before unboxing; only
                // an explicit true adds the marker prefix.
                if(workdone.realmGet$is_approved() != null && workdone.realmGet$is_approved()) {
                    prefix = "\u2714 ";
                }

                // Runs only when both timestamps are positive, meaning the work has started and
                // stopped; DurationSnippet receives both timestamps plus the total pause time and
                // returns the text shown.
                String durationString = prefix + DurationSnippet.getHourMinuteSecondString(
                        workdone.realmGet$start_timestamp(),
                        workdone.realmGet$stop_timestamp(),
                        workdone.realmGet$pause_total_duration());
                durationTextView.setText(durationString);
            } else {
                durationTextView.setText("");
            }

            // set work-details string
            StringBuffer workDetailString = new StringBuffer();
            // Related entities each add a bullet, their name and a space on one line, in a fixed
            // order: work object, main facility, secondary facility, customer, cost account,
            // project; absent ones are skipped without leaving a gap.
            if (workdone.realmGet$workobject() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$workobject().realmGet$name());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$main_facility() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$main_facility().realmGet$name());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$secondary_facility() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$secondary_facility().realmGet$name());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$customer() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$customer().realmGet$name());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$cost_account() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$cost_account().realmGet$name());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$project() != null) {
                workDetailString.append("\u2022 ");
                workDetailString.append(workdone.realmGet$project().realmGet$name());
                workDetailString.append(" ");
            }
            // Free-text fields, cost and distance each start on a new line; an empty description
            // is skipped the same as a null one.
            if (workdone.realmGet$description() != null
                    && !workdone.realmGet$description().equals("")) {
                workDetailString.append("\n\u2022 ");
                workDetailString.append(workdone.realmGet$description());
                workDetailString.append(" ");
            }
            if (workdone.realmGet$description_extended() != null
                    && !workdone.realmGet$description_extended().equals("")) {
                workDetailString.append("\n\u2022 ");
                workDetailString.append(workdone.realmGet$description_extended());
                workDetailString.append(" ");
            }

            // The cost is always followed by a fixed EUR unit, independent of locale.
            if (workdone.realmGet$cost() != null) {
                workDetailString.append("\n\u2022 ");
                workDetailString.append(workdone.realmGet$cost());
                workDetailString.append(" EUR");
                workDetailString.append(" ");
            }

            // A distance of zero or less is left out, just like a missing one.
            if (workdone.realmGet$distance_reported() != null
                    && workdone.realmGet$distance_reported() > 0) {
                workDetailString.append("\n\u2022 ");
                workDetailString.append(workdone.realmGet$distance_reported());
                workDetailString.append(" km");
                workDetailString.append(" ");
            }

            // When no field is present the view gets an empty string, which also clears text left
            // from a previous bind.
            workDetailsTextView.setText(workDetailString.toString());

            // One Calendar serves both start and stop, so each time's strings must be formatted
            // before the next setTimeInMillis overwrites it; it uses the device's default time
            // zone.
            Calendar timestamp = Calendar.getInstance(Locale.ENGLISH);

            String dateString = "";
            String startTimeString = "";
            String endDateString = "";
            String endTimeString = "";

            if (workdone.realmGet$start_timestamp() > 0) {
                // Timestamps are stored in seconds and multiplied by 1000L as a long, so e.g. 3600
                // becomes 3,600,000 ms without int overflow.
                timestamp.setTimeInMillis(workdone.realmGet$start_timestamp() * 1000L);
                startTimeString = DateFormat.format("HH:mm", timestamp).toString();
                dateString = DateFormat.format("dd.MM.yyyy", timestamp).toString();
            }

            if (workdone.realmGet$stop_timestamp() > 0) {
                timestamp.setTimeInMillis(workdone.realmGet$stop_timestamp() * 1000L);
                endTimeString = "" + DateFormat.format("HH:mm", timestamp).toString();
                endDateString = DateFormat.format("dd.MM.yyyy", timestamp).toString();
            }

            // Gives start date and time, a separator, then stop date and time; if a timestamp is
            // not positive its half stays blank, so a running record shows the start followed by
            // the separator and spaces.
            String workFromToTime =
                    dateString + " " + startTimeString
                    + " \u2192 "
                    + endDateString + " " + endTimeString;

            workFromToTimeTextView.setText(workFromToTime);
        }

        /**
         * Row taps only log when a record is bound; no action is fired.
         */
        @Override
        public void onClick(View v) {
            if (workdone != null) {
                LogHelper.d(TAG,"onClick ...");
            }
        }

        /**
         * Returning true consumes the long press even when nothing is bound.
         */
        @Override
        public boolean onLongClick(View v) {
            if (workdone != null) {
                LogHelper.d(TAG,"onLongClick ...");
            }
            return true;
        }
    }
}
