/*
 * Runs one background pass under WorkManager. It logs Realm instance counts and memory use, then
 * opens a Realm for the worker thread. On that Realm it runs the production-line check, then the
 * periodic notification check and the periodic sync through one PeriodicTaskManager, and reports
 * success.
 */
package com.weldevel.workfields.background;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.manager.PeriodicTaskManager;
import com.weldevel.workfields.manager.ProductionLineManager;

import io.realm.Realm;

public class SyncWorker extends Worker {

	public static final String TAG = SyncWorker.class.getSimpleName();

	private Context mContext;

	/**
	 * Static, so it is shared by every SyncWorker. Only getRealm fills it, and it is separate from
	 * the instance that doWork opens.
	 */
	private static Realm realm = null;

	public SyncWorker(Context context, WorkerParameters params) {
		super(context, params);
		mContext = context;
	}

	@Override
	public ListenableWorker.Result doWork() {
		// get a new instance of the realm on this executing thread

		LogHelper.d(TAG, "lifecycle, doWork() call ");
		showDataLog();

		long _threadId = Thread.currentThread().getId();

		RealmForWeldevel.showRealmInstanceCount();
		LogHelper.d(TAG, "Realm.getGlobalInstanceCount reporting, calling thread=" + _threadId);

		// A Realm instance belongs to the thread that opened it, so one is opened on the executing
		// thread. Both managers share it, and the try block closes it when the block exits.
		try (Realm realm = RealmForWeldevel.getRealmNewInstance()) {

			new ProductionLineManager(realm).checkProcess();

			PeriodicTaskManager periodicTaskManager = new PeriodicTaskManager(realm);
			// Set before both executions, so the manager knows to close the Realm after running.
			periodicTaskManager.setCloseRealmAfterRun(true);
			periodicTaskManager.executePeriodicNotificationCheck();
			periodicTaskManager.executePeriodicSync();

			RealmForWeldevel.showRealmInstanceCount();

			realm.close();
		}

		LogHelper.d(TAG, "doWork: Ended");
		// Success is reported whenever the block finishes; an exception from a manager leaves
		// doWork before reaching this line.
		return ListenableWorker.Result.success();
	}

	@Override
	public void onStopped() {
		super.onStopped();
	}

	public void showDataLog() {
		LogHelper.d(TAG, "Realm.getGlobalInstanceCount .. =" + Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()) + ", getUsedMemorySize=" + Utils.getUsedMemorySize());
	}


	/**
	 * The first call opens an instance and keeps it in the static field, and every later call from
	 * any SyncWorker gets that same instance.
	 */
	public Realm getRealm() {
		if (realm == null) {
			realm = RealmForWeldevel.getRealmNewInstance();
		}
		return realm;
	}
}
