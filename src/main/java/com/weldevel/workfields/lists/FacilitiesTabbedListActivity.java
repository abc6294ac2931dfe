/*
 * Shows facilities in a two-page tabbed list, with main facilities on page 0 and secondary ones on
 * page 1. The activity supplies its title, a pager adapter and the attribute type of the visible
 * page. The inner adapter creates each page's fragment and registers the activity as that
 * fragment's selection and action listener, so list events from either tab come back here.
 */
package com.weldevel.workfields.lists;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.listbuilder.EntityAttributeStats;

public class FacilitiesTabbedListActivity extends DefaultTabbedListActivity {

    public static final String TAG = "FacilitiesTabbedListActivity";


    @Override
    public String getListTitleString() {
        return getString(R.string.facility);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }

    /**
     * Reads the pager's current page on each call, so the result follows tab switches: page 0
     * gives the main facility type and any other page the secondary type.
     */
    @Override
    public int getEntityAttributeType() {
        // 1 = main facility tab, 2 = secondary facility tab
        if (viewPager.getCurrentItem() == 0) {
            return EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY;
        } else {
            return EntityAttributeStats.ATTRIBUTE_SECONDARY_FACILITY;
        }
    }

    /**
     * An inner class so getItem can pass the enclosing activity as listener. getCount comes from
     * TAB_TITLES, so a third title would add a page that getItem fills with a secondary facility
     * fragment.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        @StringRes
        private int[] TAB_TITLES = new int[]{R.string.main_facility, R.string.secondary_facility};
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if (position == 0) {
                MainFacilityListFragment mainFacilityListFragment = new MainFacilityListFragment();
                mainFacilityListFragment.setWeldevelEntitySelectionListener(FacilitiesTabbedListActivity.this);
                mainFacilityListFragment.setWeldevelEntityActionListener(FacilitiesTabbedListActivity.this);

                return mainFacilityListFragment;
            } else {
                SecondaryFacilityListFragment secondaryFacilityListFragment = new SecondaryFacilityListFragment();
                secondaryFacilityListFragment.setWeldevelEntitySelectionListener(FacilitiesTabbedListActivity.this);
                secondaryFacilityListFragment.setWeldevelEntityActionListener(FacilitiesTabbedListActivity.this);

                return secondaryFacilityListFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to getCount() - 1, which keeps the array index in range.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }


}
