/*
 * Shows materials in a tabbed list with a single page. The adapter creates a
 * MaterialSimpleListFragment and registers the activity as its selection and action listener. The
 * activity supplies the title and a fixed entity attribute type.
 */
package com.weldevel.workfields.lists;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.workfields.R;

public class MaterialTabbedListActivity extends DefaultTabbedListActivity {
    public static final String TAG = "MaterialTabbedListActivity";


    @Override
    public String getListTitleString() {
        return getString(R.string.material);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }
    /**
     * The pager is not consulted, since the only page shows materials.
     */
    @Override
    public int getEntityAttributeType() {
        // entity attribute type of materials
        return 13;
    }

    /**
     * An inner class so getItem can register the enclosing activity as listener.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        @StringRes
        private int[] TAB_TITLES = new int[]{R.string.material};
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        /**
         * Ignores position and returns a new fragment on each call; this matches the pages only
         * while TAB_TITLES has one entry.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            MaterialSimpleListFragment materialSimpleListFragment = new MaterialSimpleListFragment();
            materialSimpleListFragment.setWeldevelEntitySelectionListener(MaterialTabbedListActivity.this);
            materialSimpleListFragment.setWeldevelEntityActionListener(MaterialTabbedListActivity.this);

            return materialSimpleListFragment;

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be below getCount(), here only 0.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
