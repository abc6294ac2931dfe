/*
 * Shows the list of worktypes and saves the simple form's result as a Worktype record. On save,
 * the form's name and the active worker's company are written to a new or edited Worktype inside
 * one Realm transaction. The change is then broadcast as a JSON diff, and the list is redrawn.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class WorktypeListActivity extends DefaultListActivity {

	public static final String TAG = "WorktypeListActivity";

	@Override
	public EntityListBuilder getEntityListBuilder() {
		// The builder is made once and cached in the inherited field, so the worker logged in at
		// the first call decides which worktypes this activity lists.
		if (entityListBuilder == null) {
			Worker worker = SessionManager.getInstance().getLoggedWorker();
			entityListBuilder = new WorktypeListBuilder(worker);
		}
		return entityListBuilder;
	}

	@Override
	public String getListTitleString() {
		return getString(R.string.worktype);
	}
	
	@Override
	public SimpleFormFragment.OnSaveListener getOnSaveListener() {
		return new SimpleFormFragment.OnSaveListener() {
			@Override
			public void onSave(Map formFieldValues) {
				// A diff with no prior object, used for a new worktype, so the broadcast carries
				// only the after state.
				JsonDiff jsonDiff = new JsonDiff("Worktype");
				Worker worker = SessionManager.getInstance().getActiveWorker();
				Realm realm = WeldevelApp.getRealm();
				// The transaction must be open before createObject and the setters, since Realm
				// rejects writes to managed objects outside one.
				realm.beginTransaction();
				Worktype worktype;
				if (editable != null) {
					worktype = (Worktype)editable;
					// For an edit, the diff is built from the object before its name and company
					// change, so it can hold the before state.
					jsonDiff = new JsonDiff(worktype, "Worktype");
				} else {
					worktype = realm.createObject(Worktype.class, UUID.randomUUID().toString());
				}
				// The form must supply a "name" entry; a missing one makes toString throw before
				// the transaction is committed.
				worktype.setName(formFieldValues.get("name").toString());
				worktype.setCompany(worker.getCompany());
				realm.commitTransaction();
				// The after state is taken once the commit has applied the new values.
				jsonDiff.setObjectAfter(worktype);

				MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

				setListView();
			}
		};
	}
}
