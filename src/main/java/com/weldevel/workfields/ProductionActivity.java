package com.weldevel.workfields;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.workfields.lists.DefaultTabbedListActivity;

/**
 * Production line of the ongoing work: tab 0 shows the products already counted for it,
 * tab 1 all products of the company. A tap opens ProductionEditActivity (see ProductionFragment).
 * The search of the base class filters the lists.
 */
public class ProductionActivity extends DefaultTabbedListActivity {

    public static final String TAG = "ProductionActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.folder_production);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;
        private int[] TAB_TITLES = new int[]{
                R.string.tab_material_selected,
                R.string.production
        };

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ProductionFragment();
            }
            return new ProductionListingFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
