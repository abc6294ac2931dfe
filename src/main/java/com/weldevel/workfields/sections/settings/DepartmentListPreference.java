/*
 * Builds the choices once, in the constructor: copies the xml entries and values, appends the
 * non-deleted departments of the logged worker's company sorted by name, and sets both arrays
 * back.
 */
package com.weldevel.workfields.sections.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.weldevel.core.model.Department;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings' department choice (list_department): after the entries of the xml ("0", no department) the departments
 * of the logged worker's company by uuid, as DeviceAndSystemManager.getActiveDepartment reads them.
 */
public class DepartmentListPreference extends ListPreference {

    public DepartmentListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<CharSequence> entries = new ArrayList<>(Arrays.asList(getEntries()));
        List<CharSequence> values = new ArrayList<>(Arrays.asList(getEntryValues()));
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Without a logged worker or company, only the xml entries remain.
        if (worker != null && worker.realmGet$company() != null) {
            for (Department department : WeldevelApp.getRealm().where(Department.class)
                    .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .sort("name")
                    .findAll()) {
                // Name and uuid are appended together, so index i of the labels and of the values
                // always names the same department.
                entries.add(department.realmGet$name());
                values.add(department.realmGet$uuid());
            }
        }
        // A zero-length array lets toArray allocate one of the right size.
        setEntries(entries.toArray(new CharSequence[0]));
        setEntryValues(values.toArray(new CharSequence[0]));
    }
}
