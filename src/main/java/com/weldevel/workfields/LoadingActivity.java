/*
 * Runs a data sync on a worker thread behind a loading screen, then opens MainActivity once a sync
 * report says the sync has ended. onCreate reads the full_sync extra. onStart registers for
 * EventBus events and starts the sync. onMessageEvent gets SyncStateReportEvent reports on the
 * main thread. The flag picks a full sync for the logged worker or an incremental sync.
 * Registering in onStart and unregistering in onStop means reports only reach a started activity.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.event.SyncStateReportEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.SyncManager;

import io.realm.Realm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingActivity extends WeldevelAuthRequiredActivity {

    public static final String TAG = "LoadingActivity";
    
    public static final int MSG_ROGRESS = 1;
    
    TextView tv;
    Handler handler;
    
 	boolean fullSync;
    
    @Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Defaults to false, so an Intent without the extra runs an incremental sync.
		this.fullSync = intent.getBooleanExtra("full_sync", false);
		
		LogHelper.d(TAG, "lifecycle, onCreate");
		
		setContentView(R.layout.activity_loading);
		handler = new UIHandler();
		tv = (TextView) findViewById(R.id.loading_percent);
	}
	
	
    @Override
	public void onStart() {
	    super.onStart();
	    LogHelper.d(TAG, "lifecycle, onStart");
	    
	    EventBus.getDefault().register(this);
	    
	    // Both callbacks only log; moving on to MainActivity is driven by the sync state events,
	    // not by this callback.
	    WeldevelAction callback = new WeldevelAction() {
	    	@Override
	    	public void success() {
	    		LogHelper.d(TAG, "weldevelAction success called ...");
	    	}
	    	@Override
	    	public void failure() {
	    		LogHelper.d(TAG, "weldevelAction failure called ...");
	    	}
	    	
	    };
	    
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable() {
        	@Override
        	public void run() {
        		// Do background work
    			LogHelper.d(TAG, "message from background thread ...");
    			// The worker thread opens its own Realm instance, because a Realm instance is
    			// confined to the thread that opened it; the finally block closes it even if the
    			// sync throws.
    			Realm realmx = RealmForWeldevel.getRealmNewInstance();
    			try {
	        		SyncManager syncManager = new SyncManager(realmx);
	        		syncManager.setWeldevelActionCallback(callback);        		
	        		if (fullSync) {
	        			Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
	        			syncManager.executeFullSync(loggedWorker);
	        		} else {
	        			syncManager.executeIncrementalSyncForLoggedWorker();
	        		}
    			} finally {
    				realmx.close();
    				LogHelper.d(TAG, "getGlobalInstanceCount, ... 0 .realmx.isClosed()=" + realmx.isClosed());
    			}
    				
        		LogHelper.d(TAG, "getGlobalInstanceCount, ... 1 .realmx.isClosed()=" + realmx.isClosed());

    			realmx.close();
        		LogHelper.d(TAG, "getGlobalInstanceCount, ... 2. realmx.isClosed()=" + realmx.isClosed());

        		LogHelper.d(TAG, "getGlobalInstanceCount ... must be lower now");
        		
        		realmx.close();
        		LogHelper.d(TAG, "getGlobalInstanceCount, ... 3. realmx.isClosed()=" + realmx.isClosed());
        		
        	}
        });

    }
   
    @Override
	public void onStop() {
	    EventBus.getDefault().unregister(this);
	    
	    super.onStop();
	    
    }
    
    /**
     * Being sticky, the last posted report is delivered right after register in onStart, so a sync
     * that ended while the activity was stopped still leads on to MainActivity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SyncStateReportEvent event) {
    	
    	int totalCount = event.getTotalCount();
    	LogHelper.d(TAG, "lifecycle, onMessageEvent, event.isSyncEnded() =  " + event.isSyncEnded() + ", event.getTotalCount()=" + event.getTotalCount());
		LogHelper.d(TAG, "onMessageEvent .. SyncStateReportEvent ..");
       
    	// Reports with a total below 15 return here whether or not the sync has ended, so they
    	// cause neither a progress update nor navigation.
    	if (totalCount < 15) return; // ignore reports with too few items
    	
		// While the sync runs, the percentage is done*100/total in integer arithmetic, e.g. 7 of
		// 20 gives 35; it is stored in mPercent and logged.
		if (!event.isSyncEnded()) {
			// TODO update progressbar
			mPercent = event.getDoneCount() *100/event.getTotalCount();  
			LogHelper.d(TAG, "percent = " + mPercent);
    	} else {
    		// turn on logging
	    	LogHelper.enabled = true;
	    	
	    	Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	    	intent.putExtra("SKIP_SYNC", true);
	    	startActivity(intent);
		}
    }
    
    protected int mPercent = 0;
    
    private void setText(TextView text, String value){
        final TextView finalText = text;
        final String finalValue = value;
        runOnUiThread(new Runnable() {
            public void run() {
                finalText.setText(finalValue);
            }
        });
    }
    
	class UIHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {		
			if (msg.what == MSG_ROGRESS) {
				int p = (Integer) (msg.obj);
				tv.setText("p = " + p);
				
			}
		}
	};
	
	private static Realm realm;
	
	@Override
	public Realm getRealm() {    	
    	
    	// Held in a static field, the Realm is created on the first call and then shared by all
    	// instances of this class.
    	if (realm == null) {
    		realm = RealmForWeldevel.getRealmNewInstance();
    	}
    	return realm;
	}
}
