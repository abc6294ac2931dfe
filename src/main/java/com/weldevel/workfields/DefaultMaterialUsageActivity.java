/*
 * The editable work is looked up once and cached, so the tabs and dialogs reading it through
 * getEditableWorkdone share one object. The pager adapter maps a tab position to a fresh fragment
 * and a title.
 */
package com.weldevel.workfields;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.lists.DefaultTabbedListActivity;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.WorkdoneRepository;

/**
 * Material usage of a work: the work given by extra WORKDONE_UUID, else the ongoing one.
 * Tab 0 shows the materials already used, tab 1 all materials; a tap opens
 * DefaultMaterialUsageDialog. The search of the base class filters the lists.
 */
public class DefaultMaterialUsageActivity extends DefaultTabbedListActivity {

    public static final String TAG = "DefaultMaterialUsageActivity";

    /**
     * Holds the work once it is resolved. It stays null, and the lookup is repeated on the next
     * call, when neither the intent's work nor an ongoing work is found.
     */
    protected Workdone editableWorkdone;

    /**
     * An intent with WORKDONE_UUID is looked up for the logged-in worker only; an intent without
     * it falls back to the ongoing work.
     */
    public Workdone getEditableWorkdone() {
        if (editableWorkdone == null) {
            String workdoneUuid = getIntent().getStringExtra("WORKDONE_UUID");
            if (workdoneUuid != null) {
                Worker worker = SessionManager.getInstance().getLoggedWorker();
                editableWorkdone = new WorkdoneRepository(worker).getByUuid(workdoneUuid);
            } else {
                editableWorkdone = WorkdoneManager.getInstance().getOngoing();
            }
        }
        return editableWorkdone;
    }

    @Override
    public String getListTitleString() {
        return getString(R.string.material);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;
        /**
         * The length of this array sets the tab count, and each position picks its title here.
         */
        private int[] TAB_TITLES = new int[]{
                R.string.tab_material_selected,
                R.string.material
        };

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 is special; any other position gets the full material list.
            if (position == 0) {
                return new MaterialSelectedFragment();
            }
            return new MaterialListingFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the title string for the tab position from TAB_TITLES.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
