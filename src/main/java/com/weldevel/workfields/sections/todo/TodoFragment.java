/*
 * Builds the to-do list of plan and roster items and ties it to a horizontal date timeline.
 * getDataset queries Realm according to listingType and filters the items by searchQuery. It then
 * sorts them by the worker's display order and maps each day to its first list position in
 * dateToTimelineMap. initRecyclerView uses that map to scroll to today or to another listed day.
 * initTimeline uses it to mark days and to jump the list when a day is picked. The type buttons,
 * and events received between onStart and onStop, rebuild everything through reloadList.
 */
package com.weldevel.workfields.sections.todo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.badoualy.datepicker.MonthView;
import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.StartOfDayDate;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.TodoAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.workfields.event.TodoListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.PeriodicTaskManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoFragment extends Fragment {

    public static String TAG = "TodoFragment";

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager layoutManager;
    protected Button planTypeButton;
    protected Button scheduleTypeButton;
    protected Button buttonPlansAvailable;

    /**
     * Selects the query in getDataset. 1 is the worker's own plan items, 2 the worker's own roster
     * items, and 3 the unassigned items of the company. Any other value yields an empty list.
     */
    protected int listingType = 1;
    protected String searchQuery;

    /**
     * Each map goes from a day-start Date to a list index. The Plan and Roster maps hold positions
     * from before the sort and are read only by getLabelOld. dateToTimelineMap is replaced from
     * the sorted list and drives both the scrolling and the timeline labels.
     */
    protected Map<Date, Integer> dateToTimelineMapPlan;
    protected Map<Date, Integer> dateToTimelineMapRoster;
    protected Map<Date, Integer> dateToTimelineMap;

    /**
     * Replaced by a new list on every getDataset call.
     */
    List<RealmObject> list;

    DatePickerTimeline timeline;

    private RecyclerView.OnScrollListener scrollListener;

    public void setListingType(int listingType) {
        this.listingType = listingType;
    }

    public TodoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The maps are created here, before onCreateView and onStart, because initRecyclerView and
        // the timeline callbacks read dateToTimelineMap.
        dateToTimelineMapPlan = new HashMap<>();
        dateToTimelineMapRoster = new HashMap<>();
        dateToTimelineMap = new HashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "called onStart");
        // Registration is paired with the unregister in onStop, so events reload the list only
        // while the fragment is started.
        EventBus.getDefault().register(this);
        // The list is rebuilt on each start, so changes made while stopped appear. initTimeline
        // and handleButtonBackground depend on the view and buttons that onCreateView set up.
        initRecyclerView(getView());
        initTimeline();
        handleButtonBackground();
    }

    @Override
    public void onStop() {
        LogHelper.d(TAG, "called onStop");
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        // The list is already built once here, and onStart builds it again.
        initRecyclerView(view);

        planTypeButton = (Button) view.findViewById(R.id.button_plans);
        scheduleTypeButton = (Button) view.findViewById(R.id.button_schedules);
        buttonPlansAvailable = (Button) view.findViewById(R.id.button_plans_available);

        planTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of steps matters. reloadList replaces dateToTimelineMap first, and
                // then the timeline is bound again so its labels read the new map.
                setListingType(1);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        scheduleTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListingType(2);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        buttonPlansAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the other buttons, the timeline is bound again after reloadList has
                // replaced dateToTimelineMap, so its labels read the new map.
                setListingType(3);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        SessionManager.getInstance().getLoggedWorker();

        return view;
    }

    public void initTimeline() {
        // The timeline view is looked up on every call, and both its selection listener and its
        // label adapter are replaced.
        timeline = (DatePickerTimeline) getView().findViewById(R.id.datePickerTimeline);
        DatePickerTimeline.OnDateSelectedListener listener = new DatePickerTimeline.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                // The timestamp is only logged. The lookup uses the local-midnight Date from
                // getDate, which has to equal a key from getStartOfDayDate to match.
                int timestamp = getTimestamp(year , month, day);
                LogHelper.d(TAG, "year=" + year + ", month=" + month + ", day=" + day + ", timestamp=" + timestamp);
                Date dateSelected = getDate(year, month, day);
                // A day with no items leaves the list where it is. Otherwise the first item of
                // that day is scrolled to the top with offset 0.
                if (dateToTimelineMap.containsKey(dateSelected)) {
                    int index2 = dateToTimelineMap.get(dateSelected);
                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(index2, 0);
                }
                LogHelper.d(TAG, "date=" + dateSelected);
            }
        };
        timeline.setOnDateSelectedListener(listener);
        MonthView.DateLabelAdapter labelAdapter = new MonthView.DateLabelAdapter() {
            @Override
            public CharSequence getLabel(Calendar calendar, int index) {
                LogHelper.d(TAG, "getLabel called, index=" + index);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Date dayTimestamp = getDate(year , month, day);
                // A day with at least one listed item gets the marker string. Returning null
                // leaves the day without a label.
                if (dateToTimelineMap.containsKey(dayTimestamp)) {
                    return "\u25C6 ";
                }
                return null;
            }

            // Builds one label from separate roster and plan markers. If neither map has the day,
            // the string is empty and null is returned.
            public CharSequence getLabelOld(Calendar calendar, int index) {
                LogHelper.d(TAG, "getLabel called, index=" + index);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Date dayTimestamp = getDate(year , month, day);
                StringBuilder sb = new StringBuilder();
                if (dateToTimelineMapRoster.containsKey(dayTimestamp)) {
                    sb.append("\u25C6 ");
                }
                if (dateToTimelineMapPlan.containsKey(dayTimestamp)) {
                    sb.append("\u25C9");
                }
                String str = sb.toString();
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
                return null;
            }
        };
        timeline.setDateLabelAdapter(labelAdapter);
    }

    /**
     * Clears all three buttons to no background and black text. It then highlights only the button
     * matching listingType with the primary colour and white text. Any other value leaves no
     * button highlighted.
     */
    public void handleButtonBackground() {
        planTypeButton.setBackground(null);
        scheduleTypeButton.setBackground(null);
        buttonPlansAvailable.setBackground(null);

        planTypeButton.setTextColor(Color.BLACK);
        scheduleTypeButton.setTextColor(Color.BLACK);
        buttonPlansAvailable.setTextColor(Color.BLACK);

        if (listingType == 1) {
            planTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            planTypeButton.setTextColor(Color.WHITE);
        }
        else if (listingType == 2) {
            scheduleTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            scheduleTypeButton.setTextColor(Color.WHITE);
        }
        else if (listingType == 3) {
            buttonPlansAvailable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            buttonPlansAvailable.setTextColor(Color.WHITE);
        }
    }

    /**
     * Returns the seconds since the epoch of the day's local midnight, narrowed to int.
     */
    public static int getTimestamp(int year, int month, int day) {
        Date date = getDate(year, month, day);
        int timestamp = (int)(date.getTime() / 1000);
        return timestamp;
    }

    /**
     * Month is zero-based, as in Calendar.MONTH, and the device's default time zone applies. Every
     * time field is zeroed, so the result is the day's local midnight and can serve as a key in
     * dateToTimelineMap.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date date = c.getTime();
        return date;
    }

    protected void initRecyclerView(View view) {

        // Every list rebuild also starts a periodic sync through PeriodicTaskManager.
        PeriodicTaskManager.getInstance().executePeriodicSync();
        LogHelper.d(TAG, "initRecyclerView fired ...");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);


        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // A new layout manager and adapter are made on each call, so the list starts at the top
        // before the scroll below.
        recyclerView.setLayoutManager(layoutManager);

        // getDataset runs here and, as a side effect, replaces dateToTimelineMap, which the code
        // below reads. The cast requires the hosting activity to implement
        // GenericEntityActionListener.
        mAdapter = new TodoAdapter(getDataset(), (GenericEntityActionListener)getActivity());
        recyclerView.setAdapter(mAdapter);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only logs, and only when the list has settled at its bottom edge.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogHelper.d(TAG, "recyclerView end");
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        int currentTimestamp = TimeUtils.getCurrentTimestamp();
        // Today's start-of-day Date is the first choice of scroll target.
        Date currentDate = ConversionHelper.getStartOfDayDate(currentTimestamp);
        if (!dateToTimelineMap.containsKey(currentDate)) {

            WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();

            long currentTimestampLong = TimeUtils.getCurrentTimestampLong();
            // today has no entries: pick another listed day depending on the display order
            for (Date dateLoop : dateToTimelineMap.keySet()) {
                // With display order 0, the first key earlier than now is taken; with any other
                // order, the first key later than now. Keys come in HashMap iteration order, so
                // when several days qualify, the choice among them does not follow date order.
                if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                    if (dateLoop.getTime() >= currentTimestampLong) {
                        continue;
                    }
                }
                else {
                    if (dateLoop.getTime() <= currentTimestampLong) {
                        continue;
                    }
                }
                currentDate = dateLoop;
                break;
            }
        }

        LogHelper.d(TAG, "Format=" + DateFormat.format("dd.MM.yyyy HH:mm:ss", currentDate).toString());
        LogHelper.d(TAG, "dateToTimelineMap.size()=" + dateToTimelineMap.size());

        // If no day qualified, currentDate is still today and is missing from the map, so no
        // scroll happens. An empty list also ends here.
        if (dateToTimelineMap.containsKey(currentDate)) {
            int index = dateToTimelineMap.get(currentDate);
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(index, 0);
        }
    }

    public void reloadList() {
        initRecyclerView(getView());
    }

    /**
     * Truncates a timestamp in seconds to the start of its day.
     * @param timestamp int
     * @return int
     */
    public int getDayStartStamp(int timestamp) {
        // Integer division drops the part of the current 86400-second day. For example, 90000 /
        // 86400 = 1, and 1 * 86400 = 86400. The boundary is therefore midnight UTC, not local
        // midnight.
        return timestamp / 86400 * 86400;
    }

    public List<RealmObject> getDataset() {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // If no worker is logged in, this empty list is returned before the sort.
        // dateToTimelineMap then keeps its previous contents.
        list = new ArrayList<RealmObject>();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if( worker == null ){
            return list;
        }

        if ( listingType == 1 ) {
            // Selects the worker's open plan items: not deleted, not executed, with a non-zero
            // planned start. They are ordered by planned stop, newest first.
            RealmResults<Planitem> collection = WeldevelApp.getRealm().where(Planitem.class)
                .equalTo("worker.uuid", worker.realmGet$uuid() )
                .equalTo("is_deleted", false)
                .equalTo("is_executed", false)
                .notEqualTo("planned_start_timestamp", 0)
                .findAll().sort("planned_stop_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_PLAN collection = "+collection.size());


            // index counts only items that pass the search filter, so it is a position in the list
            // before sorting.
            int index = 0;
            for (Planitem planitem : collection) {
                if (mayAdd(planitem)) {
                    Date dateLoop = planitem.getStartOfDayDate();
                    list.add(planitem);
                    if (!dateToTimelineMapPlan.containsKey(dateLoop)) {
                        dateToTimelineMapPlan.put(dateLoop, index);
                    }
                    index++;
                }
            }
        }
        else if ( listingType == 3 ) {
            // Without a company, the query matches the company uuid "-" rather than a real
            // company.
            String companyUuid = "-";
            if (worker.realmGet$company() != null) {
                companyUuid = worker.realmGet$company().realmGet$uuid();
            }
            RealmResults<Planitem> collection = WeldevelApp.getRealm().where(Planitem.class)
                .isNull("worker")
                .equalTo("company.uuid", companyUuid)
                .equalTo("is_deleted", false)
                .equalTo("is_executed", false)
                .notEqualTo("planned_start_timestamp", 0)
                .findAll().sort("planned_stop_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_UNASSIGNED collection = "+collection.size());
            int index = 0;
            for (Planitem planitem : collection) {
                // The seconds value is multiplied by 1000L, so the arithmetic to milliseconds runs
                // in long.
                cal.setTimeInMillis(planitem.realmGet$planned_start_timestamp() * 1000L);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                Date startOfDay = cal.getTime();
                if (mayAdd(planitem)) {
                    list.add(planitem);
                    if (!dateToTimelineMapPlan.containsKey(startOfDay)) {
                        dateToTimelineMapPlan.put(startOfDay, index);
                    }
                    index++;
                }
            }

            // Unassigned roster items of the same company are appended after the plan items. They
            // get no map entry here and are placed only by the sort below.
            RealmResults<Rosteritem> collection2 = WeldevelApp.getRealm().where(Rosteritem.class)
                .isNull("worker")
                .equalTo("company.uuid", companyUuid)
                .equalTo("is_deleted", false)
                .notEqualTo("from_timestamp", 0)
                .findAll().sort("to_timestamp", Sort.DESCENDING);

            for (Rosteritem rosteritem : collection2) {
                if (mayAdd(rosteritem)) {
                    list.add(rosteritem);
                }
            }
        }
        else if ( listingType == 2 ) {
            // Selects the worker's roster items with roster_type_indicator at most 2 and a
            // non-zero start, newest start first.
            RealmResults<Rosteritem> collection = WeldevelApp.getRealm().where(Rosteritem.class)
                .equalTo("worker.uuid", worker.realmGet$uuid() )
                .equalTo("is_deleted", false)
                .lessThanOrEqualTo("roster_type_indicator", 2)
                .notEqualTo("from_timestamp", 0)
                .findAll().sort("from_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_SCHEDULE collection = "+collection.size());
            int index = 0;
            for (Rosteritem rosteritem : collection) {
                if (mayAdd(rosteritem)) {
                    list.add(rosteritem);
                    Date dateLoop = rosteritem.getStartOfDayDate();
                    if (!dateToTimelineMapRoster.containsKey(dateLoop)) {
                        dateToTimelineMapRoster.put(dateLoop, index);
                    }
                    index++;
                }
            }
        }

        //sort timeline based on selected order
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        // The sort and the rebuild of dateToTimelineMap happen only when worker properties exist.
        // Otherwise the list keeps its query order.
        if (workerProperties != null) {
            Collections.sort(list, new Comparator<RealmObject>() {
                @Override
                public int compare(RealmObject o1, RealmObject o2) {
                    LogHelper.d(TAG, "comparingObjects ...");
                    // Every list element is cast to StartOfDayDate. Equal sort timestamps return
                    // 0, and Collections.sort is stable, so those items keep their query order.
                    // For example, with timestamps 200 and 100 and display order 0, the result is
                    // -1 and 200 comes first; with any other order, 100 comes first.
                    if (((StartOfDayDate) o1).getTimestampForSorting() == ((StartOfDayDate) o2).getTimestampForSorting()) {
                        return 0;
                    } else if (((StartOfDayDate) o1).getTimestampForSorting() > ((StartOfDayDate) o2).getTimestampForSorting()) {
                        if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                            return -1; //newer to older
                        } else {
                            return 1; //older to newer
                        }
                    } else {
                        if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                            return 1; //newer to older
                        } else {
                            return -1; //older to newer
                        }
                    }
                }
            });

            // Only the first index of each day is stored. For example, days A, A, B give A→0 and
            // B→2, and those are the positions the timeline scrolls to.
            int index = 0;
            dateToTimelineMap = new HashMap<>();
            for (RealmObject object : list) {
                Date dateLoop = ((StartOfDayDate)object).getStartOfDayDate();
                if (!dateToTimelineMap.containsKey(dateLoop)) {
                    dateToTimelineMap.put(dateLoop, index);
                }
                index++;
            }
        }

        return list;
    }

    public boolean mayAdd(Planitem planitem) {
        boolean mayAdd = true;
        // A null or empty query accepts every item. Otherwise the item is kept only if its full
        // summary contains the query, ignoring case.
        if (!(searchQuery == null || searchQuery.length() <= 0 )) {
            String summary = SummaryBuilder.getFullSummary(planitem);
            if (summary.toUpperCase().indexOf(searchQuery.toUpperCase()) >= 0) {
                mayAdd = true;
            }
            else {
                mayAdd = false;
            }
        }
        return mayAdd;
    }

    public boolean mayAdd(Rosteritem rosteritem) {
        // Applies the same rule as the plan-item overload, to the roster item's summary.
        boolean mayAdd = true;
        if (!(searchQuery == null || searchQuery.length() <= 0 )) {
            String summary = SummaryBuilder.getFullSummary(rosteritem);
            if (summary.toUpperCase().indexOf(searchQuery.toUpperCase()) >= 0) {
                mayAdd = true;
            }
            else {
                mayAdd = false;
            }
        }
        return mayAdd;
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        LogHelper.d(TAG, "onMessageEvent( WorkdoneStartedEvent event )");
        // These events only rebuild the list with the current listing type and query.
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(TodoListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoListRequiresUpdateEvent event )");
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStoppedEvent event) {
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(TodoAndDoneEntityListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event )");
        // The query is stored, so later reloads from buttons or other events stay filtered until a
        // new query arrives.
        searchQuery = event.getSearchString();
        reloadList();
    }

    public void setButtonActive() {
    }
}
