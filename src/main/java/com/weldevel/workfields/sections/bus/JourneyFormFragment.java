/*
 * Shows the logged-in worker's non-deleted journey forms from Realm in a RecyclerView and turns
 * row actions from JourneyFormAdapter into screens, dialogs or the start of a workdone. getDataset
 * chooses forms that start either before or from today's local midnight, depending on
 * timeslotType. reloadList rebuilds the adapter whenever one of the subscribed EventBus events
 * arrives. The fragment is registered on the bus only between onStart and onStop, so events posted
 * while it is stopped are not delivered. The list is built in onCreateView and again in onStart,
 * each time with a fresh adapter.
 */
package com.weldevel.workfields.sections.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.JourneyFormAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.event.JourneyRequiresUpdateEvent;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for showing the journey forms
 * of the logged worker
 */
public class JourneyFormFragment extends Fragment implements GenericEntityActionListener {

    public static String TAG = "JourneyFormFragment";

    /**
     * Selects what getDataset returns: -1 gives forms starting before today's midnight, newest
     * first. Any other value, including this default of 2, gives forms starting at or after
     * midnight, oldest first.
     */
    protected int timeslotType = 2;

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected String searchQuery;
    /**
     * Filled only by mapToTimeline, which maps each start day (a Date at local midnight) to an
     * index in the list it is given. It is created in onCreate, so mapToTimeline must not run
     * before that.
     */
    protected Map<Date, Integer> dateToTimelineMap;

    protected DatePickerTimeline timeline;

    /**
     * Created lazily by getJourneyFormDialogHelper and null until then, so read it through that
     * getter.
     */
    JourneyFormDialogHelper journeyFormDialogHelper;

    public JourneyFormFragment() {
        super();
    }

    /**
     * Lets the caller choose the time slot, for example -1 for past forms; the no-argument
     * constructor keeps 2. The choice is kept in the arguments, which a recreated fragment gets back.
     */
    public JourneyFormFragment( int timeslotType ) {
        this.timeslotType = timeslotType;
        Bundle arguments = new Bundle();
        arguments.putInt( "timeslotType", timeslotType );
        setArguments( arguments );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        if ( getArguments() != null ) {
            timeslotType = getArguments().getInt( "timeslotType", timeslotType );
        }

        dateToTimelineMap = new HashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started state.
        // The rebuild that follows picks up changes made while the fragment was stopped.
        EventBus.getDefault().register( this );
        // getView() returns the root inflated in onCreateView, so the same recycler view gets a
        // new layout manager and an adapter built from current data.
        initRecyclerView( getView() );
    }

    /**
     * Called when Fragment transitions to UI-inactive (STOPPED) state.
     * Unregister view event bus
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister( this );
        super.onStop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.fragment_journey_form, container, false);

        initRecyclerView( rootView );

        return rootView;
    }



    /**
     * Builds a Date at 00:00:00.000 of the given day in the default time zone. month is zero-based
     * as in Calendar, so month 0 is January. Calendar is lenient by default, so day 32 of month 0
     * rolls over to day 1 of February.
     */
    public static Date getDate(final int year, final int month, final int day) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.set( Calendar.YEAR, year );
        calendar.set( Calendar.MONTH, month );
        calendar.set( Calendar.DAY_OF_MONTH, day );
        calendar.set( Calendar.HOUR_OF_DAY, 0 );
        calendar.set( Calendar.MINUTE, 0 );
        calendar.set( Calendar.SECOND, 0 );
        calendar.set( Calendar.MILLISECOND, 0 );

        return calendar.getTime();
    }

    /**
     * Replaces the recycler view's layout manager and adapter each time it runs, so it can be
     * called again on the same root.
     */
    protected void initRecyclerView( View rootView ) {
        LogHelper.d(TAG, "initRecyclerView fired ...");

        recyclerView = rootView.findViewById( R.id.recycler_view );
        recyclerView.setHasFixedSize( true );

        layoutManager = new LinearLayoutManager( getActivity().getApplicationContext() );
        recyclerView.setLayoutManager( layoutManager );

        List<JourneyForm> dataset = getDataset();

        mAdapter = new JourneyFormAdapter( dataset, this );

        recyclerView.setAdapter( mAdapter );

    }

    /**
     * Only the first workdone of each day is kept. For starts on days A, A, B the map gets A→0 and
     * B→2, while entries already in the map from earlier calls are left unchanged. The L suffix
     * makes the seconds-to-milliseconds product a long.
     */
    public void mapToTimeline( List<Workdone> dataset ) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        int i = 0;
        for( Workdone workdone : dataset ) {
            calendar.setTimeInMillis( workdone.getStart_timestamp()*1000L );
            // Milliseconds are not reset, because a time built from whole seconds already has zero
            // milliseconds; the key therefore equals getDate's value for that day.
            calendar.set( Calendar.HOUR_OF_DAY, 0 );
            calendar.set( Calendar.MINUTE, 0 );
            calendar.set( Calendar.SECOND, 0 );

            Date date = calendar.getTime();
            LogHelper.d(TAG, "dateToTimelineMap insert date.getTime()=" + date.getTime() );
            if( !dateToTimelineMap.containsKey( date )) {
                dateToTimelineMap.put( date, i );
            }
            i++;
        }
    }

    /**
     * recyclerView is assigned only in initRecyclerView, so this must run after the view has been
     * created.
     */
    public void reloadList() {
        mAdapter = new JourneyFormAdapter( getDataset(), this );
        recyclerView.setAdapter( mAdapter );
    }

    /**
     * Returns an empty list when nobody is logged in. Otherwise the Realm results are copied into
     * a plain list for the adapter.
     */
    public List<JourneyForm> getDataset() {
        List<JourneyForm> dataset = new ArrayList<>();

        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if( loggedWorker == null ) {
            return dataset;//just an empty array
        }

        // Local midnight today, converted below to whole seconds so it can be compared with
        // start_timestamp. A form starting one second before midnight goes to the -1 list; one
        // starting exactly at midnight goes to the other list.
        Calendar calendar = Calendar.getInstance();
        calendar.set( Calendar.MILLISECOND, 0 );
        calendar.set( Calendar.SECOND, 0 );
        calendar.set( Calendar.MINUTE, 0 );
        calendar.set( Calendar.HOUR_OF_DAY, 0 );

        // "normal" mode: starting today = day 0
        // timeslotType=-1 means older than today (day 0 excluded)
        int timeBorder = (int)( calendar.getTimeInMillis() / 1000 );//today

        Sort sort = Sort.DESCENDING;
        // The worker filter follows the worker link by uuid and leaves out soft-deleted forms.
        RealmQuery query = WeldevelApp.getRealm().where( JourneyForm.class )
                .equalTo( "worker.uuid", loggedWorker.getUuid() )
                .equalTo( "is_deleted", false )
        ;

        // The two branches split at the same boundary, so every non-deleted form of the worker
        // falls in exactly one of the two lists.
        if( timeslotType == -1 ) {
            query.lessThan("start_timestamp", timeBorder);
        } else {
            query.greaterThanOrEqualTo("start_timestamp", timeBorder);
            sort = Sort.ASCENDING;
        }

        // sort returns the results ordered by start_timestamp in the direction chosen above.
        RealmResults<JourneyForm> list = query
                .findAll()
                .sort("start_timestamp", sort);
        ;

        for( JourneyForm journeyForm : list ) {
            dataset.add( journeyForm );
        }

        return dataset;
    }


    /**
     * Subscriber method to event
     * WorkdoneStartedEvent fired by WorkdoneManager
     * @param event The event object
     */
    @Subscribe
    public void onMessageEvent( WorkdoneStartedEvent event ) {
        // No threadMode is given, so EventBus calls every subscriber here on the posting thread.
        // Since reloadList touches views, these events must be posted from the main thread.
        LogHelper.d( TAG, "onMessageEvent( WorkdoneStartedEvent event )" );

        reloadList();
    }

    @Subscribe
    public void onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event ) {
        LogHelper.d( TAG, "onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event )" );

        searchQuery = event.getSearchString();
        reloadList();

    }

    @Subscribe
    public void onMessageEvent( JourneyRequiresUpdateEvent event ) {
        LogHelper.d( TAG, "onMessageEvent( JourneyRequiresUpdateEvent event )" );

        reloadList();
    }

    @Subscribe
    public void onMessageEvent( WorkdoneStoppedEvent event ) {
        reloadList();
    }

    public JourneyFormDialogHelper getJourneyFormDialogHelper() {
        if( journeyFormDialogHelper == null ) {
            // The helper is bound to the activity that is current at the first call.
            journeyFormDialogHelper = new JourneyFormDialogHelper( getActivity() );
        }

        return journeyFormDialogHelper;
    }

    // implements fn from GenericEntityActionListener
    @Override
    public void fireAction( Object object, int actionID ) {
        // The object must be a JourneyForm; any other type throws ClassCastException.
        JourneyForm journeyForm = (JourneyForm) object;
        // Opens the form item screen and passes the form's uuid as "uuid".
        if( actionID == 9 ) {
            Intent intent = new Intent( getActivity(), BusJourneyFormItemActivity.class );
            intent.putExtra( "uuid", journeyForm.getUuid() );
            startActivity( intent );
        } else if( actionID == 16 ) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            WorkdoneManager workdoneManager = WorkdoneManager.getInstance();

            // A new workdone starts only when none is ongoing. The form's facility is written into
            // the session's active parameter bundle inside a Realm write transaction before
            // startWorkdone receives the bundle.
            if( workdoneManager.getOngoing() == null ) {

                ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();

                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                activeParametersBundle
                        .setMain_facility( journeyForm.getFacility() );
                realm.commitTransaction();

                workdoneManager.startWorkdone( loggedWorker, activeParametersBundle );
            }

            // The active journey form is set even when a workdone was already running, and
            // MainActivity opens in both cases.
            JourneyManager.getInstance().setActiveJourneyForm( journeyForm );

            Intent intent = new Intent( getActivity(), MainActivity.class );
            startActivity( intent );
        } else if( actionID == 10 ) {
            // Opens the same odometer dialog as the branch below; only the second argument differs
            // (1 here, 0 there).
            getJourneyFormDialogHelper().openOdometerDialog( journeyForm, 1 );
        } else if( actionID == 15 ) {
            getJourneyFormDialogHelper().openOdometerDialog( journeyForm, 0 );
        } else if( actionID == 19 ) {
            getJourneyFormDialogHelper().openDriverNotesDialog( journeyForm );
        } else if( actionID == 13 ) {
            // Without a facility, the fault screen opens with no extras.
            Intent intent = new Intent( getActivity(), FaultItemActivity.class );
            if( journeyForm.getFacility() != null ) {
                intent.putExtra("facility_uuid", journeyForm.getFacility().getUuid());
                intent.putExtra("open_add_dialog", true );
            }
            startActivity( intent );
        } else if( actionID == 11 ) {
            // The fuel filling screen receives only the journey form uuid.
            Intent intent = new Intent( getActivity(), FuelFillingActivity.class );
            intent.putExtra( "journey_form_uuid", journeyForm.getUuid() );
            startActivity( intent );
        } else if( actionID == 12 ) {
            // The journey form uuid is always passed; the facility uuid is passed only when the
            // form has a facility.
            Intent intent = new Intent( getActivity(), FacilityDetailsActivity.class );
            intent.putExtra( "journey_form_uuid", journeyForm.getUuid() );
            if( journeyForm.getFacility() != null ) {
                intent.putExtra( "facility_uuid", journeyForm.getFacility().getUuid());
            }
            startActivity( intent );
        }
    }
    // implements fn from GenericEntityActionListener
    @Override
    public void fireAction( String objectUuid, int actionID ) {}
}
