/*
 * Feeds a RecyclerView with a mixed list of Planitem and Rosteritem records, each shown as a
 * row_todo card. onCreateViewHolder inflates the card, and the ViewHolder constructor wires the
 * buttons whose behavior never changes. onBindViewHolder passes each list element to
 * ViewHolder.setItem, which fills the texts, shows or hides buttons and picks a background tint.
 * Every button reports back to the GenericEntityActionListener given to the constructor, as
 * fireAction with the bound record and an integer action code. Holders are recycled, so setItem
 * first resets what a previous record may have left, and the listeners read the holder's fields at
 * click time instead of capturing a record.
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

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.StartOfDayDate;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.classes.PlanitemActionListener;

import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";
    /**
     * Held by reference exactly as passed in. Each element must be a Planitem or a Rosteritem that
     * also implements StartOfDayDate, because setItem casts every bound record to that type when
     * it picks the card color.
     */
    private List<RealmObject> dataset;
    /**
     * Card tints for records in the past, in the future and on today. setItem reads them on every
     * bind, so if they are reassigned through these public fields the new colors apply from the
     * next bind onward.
     */
    public int backgroundColorPast;
    public int backgroundColorFuture;
    public int backgroundColorToday;

    /**
     * Receives every button action from every row. It must be non-null, because each click handler
     * calls it without a null check.
     */
    private GenericEntityActionListener entityActionListener;
    private PlanitemActionListener planitemActionListener;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * State of the most recent bind. realmObject is replaced on every setItem call, while
         * planitem and rosteritem are set only when a record of their own type is bound, so they
         * can still hold an earlier record.
         */
        public RealmObject realmObject;
        public Planitem planitem;
        public Rosteritem rosteritem;
        public TextView mTextView;

        public TextView worktypeNameTextView;
        public TextView durationTextView;
        public TextView workFromToTimeTextView;
        public TextView workDetailsTextView;
        public TextView doneTextView;
        public Button startFromButton;
        public Button markDoneButton;
        public Button filesButton;
        public Button viewButton;
        public Button viewInspectionButton;
        public View colorableView;
        public CardView cardView;
        public Context context;

        /**
         * Looks up the child views and attaches the listeners that stay the same for every record.
         * Because those listeners read planitem or realmObject only when clicked, they always act
         * on whatever record is bound at that moment.
         */
        public ViewHolder(View v) {
            super(v);

            worktypeNameTextView = (TextView) v.findViewById(R.id.worktype_name);
            durationTextView = (TextView) v.findViewById(R.id.duration);
            workFromToTimeTextView = (TextView) v.findViewById(R.id.work_from_to_time);
            workDetailsTextView = (TextView) v.findViewById(R.id.work_details);
            cardView = (CardView) v.findViewById(R.id.card_view);
            doneTextView = (TextView) v.findViewById(R.id.done_text);

            filesButton = (Button) v.findViewById(R.id.btn_files);
            viewButton = (Button) v.findViewById(R.id.btn_view);
            viewInspectionButton = (Button) v.findViewById(R.id.btn_view_inspection);

            // Fires action 30, but only for a Planitem that has an inspection case. setItem also
            // hides this button in every other case, so the checks here mirror that visibility.
            viewInspectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(planitem!=null){
                        if(planitem.realmGet$inspection_case()!=null){
                            entityActionListener.fireAction(planitem, 30);
                        }
                    }
                }
            });
            // Fires action 4 with the bound Planitem. setItem shows this button only when the plan
            // item has at least one file.
            filesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(planitem!=null){
                        entityActionListener.fireAction(planitem, 4);
                    }
                }
            });
            // Fires action 3 with whatever record is bound, whether it is a Planitem or a
            // Rosteritem.
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(realmObject!=null){
                        LogHelper.d(TAG,"firePlanitemAction, start from..");
                        entityActionListener.fireAction(realmObject, 3);
                    }
                }
            });

            // its label and action are set on every bind, in setItem
            startFromButton = (Button) v.findViewById(R.id.btn_startfrom);

            // The done label is identical for every record, so it is set once here. The start
            // button is different: setItem sets its label on each bind, because that label changes
            // for unassigned items.
            markDoneButton = (Button) v.findViewById(R.id.btn_mark_done);
            String markDoneLabel = "\u2714 " + WeldevelApp.getContext().getText(R.string.btn_done);
            markDoneButton.setText(markDoneLabel);
            // Fires action 2 with the bound record. The button is visible only for a Planitem that
            // is not executed and has a worker.
            markDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(realmObject!=null){
                        LogHelper.d(TAG,"firePlanitemAction, start from..");
                        entityActionListener.fireAction(realmObject, 2);
                    }
                }
            });

            // Context of the inflated row. setItem uses it for most string lookups.
            context = v.getContext();
        }

        /**
         * Binds a Planitem or Rosteritem to the views
         *
         * @param item Planitem or Rosteritem to bind
         */
        public void setItem(RealmObject item) {
            StringBuffer workinfoStringBuffer;
            StringBuilder todoInfoStringBuilder;
            String displayTime = "";
            String displayDate = "";
            Calendar calendar;
            long secondInMillis;
            calendar = Calendar.getInstance(Locale.ENGLISH);
            // Resets what a recycled holder may carry over. The files button reappears only for a
            // Planitem with files, and the white card color set here is always overwritten at the
            // end of this method.
            this.filesButton.setVisibility(View.GONE);
            this.cardView.setCardBackgroundColor(Color.WHITE);
            realmObject = item;
            // The start label and its action-1 listener are restored on every bind. Without this
            // step, a row that earlier showed an unassigned item would keep the take label and
            // action 6.
            startFromButton.setText("\u25ba " + WeldevelApp.getContext().getText(R.string.btn_start));
            startFromButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(realmObject!=null){
                        LogHelper.d(TAG,"firePlanitemAction, start from..");
                        entityActionListener.fireAction(realmObject, 1);
                    }
                }
            });
            if(realmObject instanceof Planitem) {
                planitem = (Planitem)realmObject;

                if(planitem.realmGet$inspection_case()!=null){
                    viewInspectionButton.setVisibility(View.VISIBLE);
                } else {
                    viewInspectionButton.setVisibility(View.GONE);
                }

                // An executed item hides both action buttons and shows the done text in their
                // place.
                if(planitem.realmGet$is_executed()){
                    markDoneButton.setVisibility(View.GONE);
                    startFromButton.setVisibility(View.GONE);
                    doneTextView.setVisibility(View.VISIBLE);
                    cardView.setCardBackgroundColor(Color.parseColor("#efefef"));
                } else {
                    markDoneButton.setVisibility(View.VISIBLE);
                    startFromButton.setVisibility(View.VISIBLE);
                    doneTextView.setVisibility(View.GONE);
                }

                // With an inspection case, the title reads "<inspection>: <case description>",
                // followed by "; <worktype name>" when a worktype is set. Without an inspection
                // case, the title is the worktype name, or "-" when there is no worktype.
                if(planitem.realmGet$inspection_case()!=null){
                    String worktypeName = context.getString(R.string.inspection) + ": ";
                    worktypeName += planitem.realmGet$inspection_case().getFullDescription();
                    if(planitem.realmGet$worktype()!=null){
                        worktypeName += "; " + planitem.realmGet$worktype().realmGet$name();
                    }
                    worktypeNameTextView.setText(worktypeName);
                } else {
                    if(planitem.realmGet$worktype()!=null){
                        worktypeNameTextView.setText(planitem.realmGet$worktype().realmGet$name());
                    } else {
                        worktypeNameTextView.setText("-");
                    }
                }

                // This check runs after the executed check. So an item without a worker always
                // shows the take button with action 6 and red unassigned text, even if it was
                // already executed, and its done text is hidden again.
                if(planitem.realmGet$worker()==null){
                    markDoneButton.setVisibility(View.GONE);
                    startFromButton.setVisibility(View.VISIBLE);
                    doneTextView.setVisibility(View.GONE);
                    String startLabel = "\u2714 " + WeldevelApp.getContext().getText(R.string.take_todoitem);
                    startFromButton.setText(startLabel);
                    durationTextView.setText(WeldevelApp.getContext().getText(R.string.unassigned_plan));
                    startFromButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(realmObject!=null){
                                LogHelper.d(TAG,"firePlanitemAction, start from..");
                                entityActionListener.fireAction(realmObject, 6);
                            }
                        }
                    });
                    durationTextView.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    durationTextView.setTextColor(Color.parseColor("#43a047"));
                    durationTextView.setText(WeldevelApp.getContext().getText(R.string.plan));
                }

                if(planitem.realmGet$planned_start_timestamp()>0){
                    secondInMillis = (long)planitem.realmGet$planned_start_timestamp()*1000;
                }

                // Builds the details text from each optional part that is present. Each part
                // starts with a bullet, and description, creator and cost start on a new line. For
                // example, a workobject and a customer with a contact person and phone give "•
                // <object> • <customer> (<person>, <phone>) ".
                workinfoStringBuffer = new StringBuffer();
                if(planitem.realmGet$workobject()!=null){
                    workinfoStringBuffer.append("\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$workobject().getDisplayName());
                    workinfoStringBuffer.append(" ");
                }
                if(planitem.realmGet$main_facility()!=null){
                    workinfoStringBuffer.append("\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$main_facility().realmGet$name());
                    workinfoStringBuffer.append(" ");
                }
                if(planitem.realmGet$secondary_facility()!=null){
                    workinfoStringBuffer.append("\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$secondary_facility().realmGet$name());
                    workinfoStringBuffer.append(" ");
                }
                if(planitem.realmGet$maintenance_unit()!=null){
                    workinfoStringBuffer.append("\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$maintenance_unit().realmGet$name());
                    if(planitem.realmGet$maintenance_unit().realmGet$location_address()!=null){
                        workinfoStringBuffer.append(" (");
                        workinfoStringBuffer.append(planitem.realmGet$maintenance_unit().realmGet$location_address());
                        workinfoStringBuffer.append(")");
                    }
                    workinfoStringBuffer.append(" ");
                }
                if(planitem.realmGet$customer()!=null){
                    workinfoStringBuffer.append("\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$customer().realmGet$name());
                    if(planitem.realmGet$customer_person()!=null){
                        workinfoStringBuffer.append(" (");
                        workinfoStringBuffer.append(planitem.realmGet$customer_person().realmGet$name());
                        if(planitem.realmGet$customer_person().realmGet$phone()!=null){
                            workinfoStringBuffer.append(", ");
                            workinfoStringBuffer.append(planitem.realmGet$customer_person().realmGet$phone());
                        }
                        workinfoStringBuffer.append(")");
                    }
                    workinfoStringBuffer.append(" ");
                }
                // The outer id is appended with no trailing space, so any line that follows is
                // started by its own newline.
                if(planitem.realmGet$outer_id()!=null){
                    workinfoStringBuffer.append("\u2022 ID2 ");
                    workinfoStringBuffer.append(planitem.realmGet$outer_id());
                }
                // An empty description is skipped, the same as a null one.
                if(planitem.realmGet$description()!=null && !planitem.realmGet$description().equals("")){
                    workinfoStringBuffer.append("\n\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$description());
                    workinfoStringBuffer.append(" ");
                }
                if(planitem.realmGet$creator_fullname()!= null){
                    workinfoStringBuffer.append("\n\u2022 ");
                    workinfoStringBuffer.append(context.getString(R.string.plan_created_by));
                    workinfoStringBuffer.append(": ");
                    workinfoStringBuffer.append(planitem.realmGet$creator_fullname());
                }
                // Files only control the button's visibility and add nothing to the text.
                if(planitem.realmGet$planitem_files()!=null && planitem.realmGet$planitem_files().size()>0){
                    this.filesButton.setVisibility(View.VISIBLE);
                } else {
                    this.filesButton.setVisibility(View.GONE);
                }
                // The cost value is written as stored, followed by " EUR".
                if(planitem.realmGet$cost()!=null){
                    workinfoStringBuffer.append("\n\u2022 ");
                    workinfoStringBuffer.append(planitem.realmGet$cost());
                    workinfoStringBuffer.append(" EUR");
                    workinfoStringBuffer.append(" ");
                }
                workDetailsTextView.setText(workinfoStringBuffer.toString());
                calendar = Calendar.getInstance(Locale.ENGLISH);
                // Timestamps are in seconds. The value is widened to long before it is multiplied
                // by 1000, because an int product overflows for any value above 2147483 seconds.
                if(planitem.realmGet$planned_start_timestamp()>0){
                    secondInMillis = (long)planitem.realmGet$planned_start_timestamp()*1000;
                    calendar.setTimeInMillis(secondInMillis);
                    displayTime = "" + DateFormat.format("HH:mm:ss", calendar).toString();
                    displayDate = "" + DateFormat.format("dd.MM.yyyy", calendar).toString();
                }

                String displayDateTo = "";
                String displayTimeTo = "";
                if(planitem.realmGet$planned_stop_timestamp()>0){
                    secondInMillis = (long)planitem.realmGet$planned_stop_timestamp()*1000;
                    calendar.setTimeInMillis(secondInMillis);
                    displayTimeTo += DateFormat.format("HH:mm:ss", calendar).toString();
                    displayDateTo += DateFormat.format("dd.MM.yyyy", calendar).toString();
                }

                // When start and stop format to the same date, only the times follow it, for
                // example "<date> 08:00:00 - 16:30:00"; otherwise the stop date is repeated before
                // the stop time. A missing stop leaves the end empty. With both timestamps at 0,
                // both dates are empty and equal, so the text is just spaces around a dash.
                if(displayDate.equals(displayDateTo)){
                    displayDate += " " + displayTime + " - " + displayTimeTo;
                } else {
                    displayDate += " " + displayTime + " - " + displayDateTo + " " + displayTimeTo;
                }
                workFromToTimeTextView.setText(displayDate);
            } else if(realmObject instanceof Rosteritem) {
                rosteritem = (Rosteritem)realmObject;
                markDoneButton.setVisibility(View.GONE);
                doneTextView.setVisibility(View.GONE);
                viewInspectionButton.setVisibility(View.GONE);
                startFromButton.setVisibility(View.VISIBLE);
                todoInfoStringBuilder = new StringBuilder();

                // The details start with the parameter summary when it is non-empty. The creator
                // line is added only when roster_type_indicator is not 2.
                String parameterSummary = SummaryBuilder.getPameterSummary(rosteritem);
                if(parameterSummary!=null && !parameterSummary.equals("")){
                    todoInfoStringBuilder.append(parameterSummary);
                }

                if(rosteritem.realmGet$roster_type_indicator()!=2){
                    if(rosteritem.realmGet$creator_fullname()!= null){
                        todoInfoStringBuilder.append("\n\u2022 ");
                        todoInfoStringBuilder.append(context.getString(R.string.schedule_created_by));
                        todoInfoStringBuilder.append(": ");
                        todoInfoStringBuilder.append(rosteritem.realmGet$creator_fullname());
                    }
                }

                workDetailsTextView.setText(todoInfoStringBuilder.toString());

                // The status line normally shows the schedule label. When roster_type_indicator is
                // 2, it shows the waiting-for-verification text if roster_status_indicator is also
                // 2, and stays empty otherwise.
                String durationRowText = WeldevelApp.getContext().getText(R.string.schedule).toString();
                if(rosteritem.realmGet$roster_type_indicator()==2){
                    if(rosteritem.realmGet$roster_status_indicator()==2){
                        durationRowText = context.getString(R.string.waiting_for_verification);
                    } else {
                        durationRowText = "";
                    }
                }
                durationTextView.setText(durationRowText);

                if(rosteritem.realmGet$worktype()!=null){
                    worktypeNameTextView.setText(rosteritem.realmGet$worktype().realmGet$name());
                } else {
                    worktypeNameTextView.setText("-");
                }
                // The vacation label overrides the worktype name or "-" set just above.
                if(rosteritem.realmGet$roster_type_indicator()==2){
                    worktypeNameTextView.setText(context.getString(R.string.vacation));
                }
                // Uses the same seconds-to-date conversion and the same same-day shortening as for
                // plan items, here with the from and to timestamps.
                calendar = Calendar.getInstance(Locale.ENGLISH);
                if(rosteritem.realmGet$from_timestamp()>0){
                    secondInMillis = (long)rosteritem.realmGet$from_timestamp()*1000;
                    calendar.setTimeInMillis(secondInMillis);
                    displayTime = "" + DateFormat.format("HH:mm:ss", calendar).toString();
                    displayDate = "" + DateFormat.format("dd.MM.yyyy", calendar).toString();
                }

                String displayDateTo = "";
                String displayTimeTo = "";
                if(rosteritem.realmGet$to_timestamp()>0){
                    secondInMillis = (long)rosteritem.realmGet$to_timestamp()*1000;
                    calendar.setTimeInMillis(secondInMillis);
                    displayTimeTo += DateFormat.format("HH:mm:ss", calendar).toString();
                    displayDateTo += DateFormat.format("dd.MM.yyyy", calendar).toString();
                }

                if(displayDate.equals(displayDateTo)){
                    displayDate += " " + displayTime + " - " + displayTimeTo;
                } else {
                    displayDate += " " + displayTime + " - " + displayDateTo + " " + displayTimeTo;
                }

                workFromToTimeTextView.setText(displayDate);

                // Without a worker, the start button becomes the take button with action 6, and
                // the status line is replaced by the red unassigned label. This overrides the
                // vacation or verification text chosen above.
                if(rosteritem.realmGet$worker()==null){
                    String startLabel = "\u2714 " + WeldevelApp.getContext().getText(R.string.take_todoitem);
                    startFromButton.setText(startLabel);
                    startFromButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(realmObject!=null){
                                LogHelper.d(TAG,"firePlanitemAction, start from..");
                                entityActionListener.fireAction(realmObject, 6);
                            }
                        }
                    });
                    durationTextView.setText(WeldevelApp.getContext().getText(R.string.unassigned_schedule));
                    durationTextView.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    durationTextView.setTextColor(Color.parseColor("#43a047"));
                }
            }

            // The background is chosen in this order. An executed Planitem is grey. A record whose
            // start-of-day date equals today's start of day gets the today tint. Otherwise, a
            // sorting timestamp later than now gives the future tint, and anything else, including
            // a timestamp equal to now, gives the past tint.
            int nowTimestampInSeconds = TimeUtils.getCurrentTimestamp();
            Date startOfTodayDate =  ConversionHelper.getStartOfDayDate(TimeUtils.getCurrentTimestamp());
            // This cast runs for every record before the checks below, so a bound record that does
            // not implement StartOfDayDate throws a ClassCastException here.
            StartOfDayDate startOfDayDate = (StartOfDayDate)realmObject;
            if(realmObject instanceof Planitem && ((Planitem)realmObject).realmGet$is_executed()){
                this.cardView.setCardBackgroundColor(Color.parseColor("#efefef"));
            } else if(startOfDayDate.getStartOfDayDate().equals(startOfTodayDate)){
                this.cardView.setCardBackgroundColor(backgroundColorToday);
            } else {
                if(startOfDayDate.getTimestampForSorting()>nowTimestampInSeconds){
                    this.cardView.setCardBackgroundColor(backgroundColorFuture);
                } else {
                    this.cardView.setCardBackgroundColor(backgroundColorPast);
                }
            }
        }

        /**
         * Only logs the click and fires no action.
         */
        @Override
        public void onClick(View view) {
            if(planitem!=null){
                LogHelper.d(TAG,"onClick ...");
            }
        }

        /**
         * Returns true, so the long click counts as handled even though it only logs.
         */
        @Override
        public boolean onLongClick(View view) {
            if(planitem!=null){
                LogHelper.d(TAG,"onLongClick ...");
            }
            return true;
        }



        public void handleBackground() {
        }
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public TodoAdapter(List<RealmObject> dataset, GenericEntityActionListener entityActionListener) {
        // Stores the list and the listener as given and sets the default tints: light red for the
        // past, light green for the future and a stronger green for today.
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
        backgroundColorPast = Color.parseColor("#fff3f2");
        backgroundColorFuture = Color.parseColor("#e8f4ea");
        backgroundColorToday = Color.parseColor("#d2e7d6");
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_todo, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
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
        // The row count follows the list's current size. The list is not copied, so changes to it
        // appear after the usual RecyclerView notify calls.
        return dataset.size();
    }
}
