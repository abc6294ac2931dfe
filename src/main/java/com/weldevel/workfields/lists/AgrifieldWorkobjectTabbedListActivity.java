/*
 * Shows a tabbed list whose tabs depend on the logged-in worker's company type: types 1 and 3 get
 * an agrifield tab followed by a workobject tab, and every other type gets only the workobject
 * tab. The pager adapter fills its title array once in its constructor, and getItem, getPageTitle
 * and getCount all read that same array, so positions, titles and fragments stay aligned. Each
 * fragment it creates gets this activity as both its selection listener and its action listener.
 */
package com.weldevel.workfields.lists;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.core.model.Company;
import com.weldevel.workfields.R;
import com.weldevel.workfields.manager.SessionManager;

public class AgrifieldWorkobjectTabbedListActivity extends DefaultTabbedListActivity {

    public static final String TAG = "FacilitiesTabbedListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.facility);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;
        /**
         * String resource ids of the tab titles, in tab order; also decides which fragment each
         * position creates.
         */
        private int[] tabTitles;


        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
            // The company type is read once when the adapter is built, so a later company change
            // doesn't alter the tabs of this adapter.
            Company company = SessionManager.getInstance().getLoggedWorker().realmGet$company();
            int company_type_id = company.realmGet$company_type().realmGet$id();

            // agrifields are only shown for company types 1 and 3
            if (company_type_id == 1 || company_type_id == 3) {
                int[] tabTitles = {R.string.agrifield, R.string.workobject};
                this.tabTitles = tabTitles;
            } else {
                int[] tabTitles = {R.string.workobject};
                this.tabTitles = tabTitles;
            }
        }

        /**
         * The title id, not the raw position, chooses the fragment: for types 1 or 3, position 0
         * gives agrifields and position 1 gives workobjects; otherwise position 0 gives
         * workobjects.
         */
        @Override
        public Fragment getItem(int position) {

            // getItem is called to instantiate the fragment for the given Page.
            if (tabTitles[position] == R.string.agrifield) {
                AgrifieldListFragment frag = new AgrifieldListFragment();
                frag.setWeldevelEntitySelectionListener(AgrifieldWorkobjectTabbedListActivity.this);
                frag.setWeldevelEntityActionListener(AgrifieldWorkobjectTabbedListActivity.this);
                return frag;
            } else {
                WorkobjectListFragment frag = new WorkobjectListFragment();
                frag.setWeldevelEntitySelectionListener(AgrifieldWorkobjectTabbedListActivity.this);
                frag.setWeldevelEntityActionListener(AgrifieldWorkobjectTabbedListActivity.this);
                return frag;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getResources().getString(tabTitles[position]);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
