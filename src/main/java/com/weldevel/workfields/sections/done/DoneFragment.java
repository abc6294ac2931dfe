/*
 * Rebuilds its whole list from Realm each time it starts and on three kinds of EventBus events,
 * which it only receives between onStart and onStop. getDataset fills list and dateToTimelineMap
 * in one pass, so timeline markers and scroll targets match the filtered rows the adapter shows.
 * The date timeline reads that map: days with works get a marker label, and selecting such a day
 * scrolls to its first row. A search query received by event is kept and applied on every later
 * reload.
 */
package com.weldevel.workfields.sections.done;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.badoualy.datepicker.MonthView;
import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.DoneAdapter;
import com.weldevel.workfields.classes.WorkdoneActionListener;
import com.weldevel.workfields.databinding.FragmentDoneBinding;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.sections.todo.TodoFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the finished works of the logged worker, newest first, tied to a horizontal date
 * timeline like TodoFragment. The hosting activity handles the row actions, so it has to
 * implement WorkdoneActionListener.
 */
public class DoneFragment extends Fragment {

    public static String TAG = "DoneFragment";

    protected FragmentDoneBinding binding;
    /**
     * Replaced with a new DoneAdapter on every reload.
     */
    protected RecyclerView.Adapter mAdapter;
    /**
     * Also replaced on each reload; the timeline listener reads this field, so it always scrolls
     * the current layout manager.
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Null or empty means no filtering; the value survives reloads triggered by the other events.
     */
    protected String searchQuery;

    /**
     * Maps a day-start Date to the list position of the first work started that day.
     */
    protected Map<Date, Integer> dateToTimelineMap;

    /**
     * The last dataset handed to the adapter, rebuilt by getDataset.
     */
    List<Workdone> list;

    public DoneFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the map exists before the first getDataset, which replaces it anyway.
        dateToTimelineMap = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "called onStart");
        // Registered here and unregistered in onStop, so events are handled only while the
        // fragment is started; a fresh list is built at every start.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initTimeline();
    }

    @Override
    public void onStop() {
        LogHelper.d(TAG, "called onStop");
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void initTimeline() {
        DatePickerTimeline timeline = binding.datePickerTimeline;
        timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                Date dateSelected = TodoFragment.getDate(year, month, day);
                if (dateToTimelineMap.containsKey(dateSelected)) {
                    // Scrolls so the first work of that day sits at the top; selecting a day
                    // without works leaves the list where it is.
                    int index2 = dateToTimelineMap.get(dateSelected);
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index2, 0);
                }
                LogHelper.d(TAG, "date=" + dateSelected);
            }
        });
        timeline.setDateLabelAdapter(new MonthView.DateLabelAdapter() {
            @Override
            public CharSequence getLabel(Calendar calendar, int index) {
                Date dayTimestamp = TodoFragment.getDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Only days that have a finished work get a marker; returning null gives the other
                // days none.
                if (dateToTimelineMap.containsKey(dayTimestamp)) {
                    return "\u25C6 ";
                }
                return null;
            }
        });
    }

    protected void initRecyclerView() {
        LogHelper.d(TAG, "initRecyclerView fired ...");
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // The cast throws if the hosting activity does not implement WorkdoneActionListener.
        mAdapter = new DoneAdapter(getDataset(), (WorkdoneActionListener) getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    public void reloadList() {
        // A reload builds a new layout manager and adapter rather than updating the old adapter.
        initRecyclerView();
    }

    public List<Workdone> getDataset() {
        list = new ArrayList<>();
        // The map is rebuilt together with the list, so positions never point at rows of an older
        // dataset.
        dateToTimelineMap = new HashMap<>();

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker == null) {
            // With no logged worker, both the list and the map stay empty.
            return list;
        }

        // Finished works only: a stop_timestamp of 0 marks a work still running, and deleted works
        // are left out; newest start first.
        RealmResults<Workdone> collection = WeldevelApp.getRealm().where(Workdone.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .notEqualTo("stop_timestamp", 0) // finished
                .findAll().sort("start_timestamp", Sort.DESCENDING);
        LogHelper.d(TAG, "collection = " + collection.size());

        // index counts only rows that pass the filter, so it equals the row's position in the
        // adapter.
        int index = 0;
        for (Workdone workdone : collection) {
            if (mayAdd(workdone)) {
                list.add(workdone);
                Date dateLoop = ConversionHelper.getStartOfDayDate(workdone.realmGet$start_timestamp());
                // Because the list runs newest first, the first row seen for a day is its latest
                // started work, and later rows of that day keep its position. Works started Mon
                // 15:00, Mon 09:00 and Sun 18:00 give Mon→0 and Sun→2; if the search hides Mon
                // 15:00, they give Mon→0 and Sun→1.
                if (!dateToTimelineMap.containsKey(dateLoop)) {
                    dateToTimelineMap.put(dateLoop, index);
                }
                index++;
            }
        }
        return list;
    }

    public boolean mayAdd(Workdone workdone) {
        if (searchQuery == null || searchQuery.length() <= 0) {
            return true;
        }
        String summary = SummaryBuilder.getFullSummary(workdone);
        // Case-insensitive substring match on the full summary, so "weld" matches a summary
        // containing "Welding".
        return summary.toUpperCase().indexOf(searchQuery.toUpperCase()) >= 0;
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStoppedEvent event) {
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(TodoAndDoneEntityListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event )");
        // Stored before reloading, so the new query is used now and by later reloads.
        searchQuery = event.getSearchString();
        reloadList();
    }
}
