/*
 * Supplies the material-usage screen with a five-tab pager for agricultural materials. The
 * activity hands its base class a SectionsPagerAdapter, which builds a new fragment for each tab.
 * The first tab shows the materials already selected, and each later tab lists the materials of
 * one category, all set to the agricultural dialog type.
 */
package com.weldevel.workfields;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AgriMaterialUsageActivity extends DefaultMaterialUsageActivity {

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter()
    {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;
        /**
         * The order matters: an entry's index is its tab position and, from index 1 on, also the
         * category id given to the listing fragment.
         */
        private int[] TAB_TITLES = new int[]{
                R.string.tab_material_selected,
                R.string.tab_material_fertilizers,
                R.string.tab_material_seeds,
                R.string.tab_material_plant_protection,
                R.string.tab_material_other
        };

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {


            // Position 0 is the only tab that gets the selected-materials fragment; every other
            // position falls to the listing branch.
            if(position==0) {
                MaterialSelectedFragment materialSelectedFragment = new MaterialSelectedFragment();

                materialSelectedFragment.setDialogType(MaterialListingFragment.DIALOG_TYPE_AGRI);

                return materialSelectedFragment;
            }
            else{
                MaterialListingFragment materialListingFragment = new MaterialListingFragment();

                materialListingFragment.setDialogType(MaterialListingFragment.DIALOG_TYPE_AGRI);

                // The tab position itself is the category id, so the fertilizers tab at position 1
                // asks for category 1 and the last tab, at position 4, asks for category 4.
                materialListingFragment.setMaterialCategoryId(position);

                return materialListingFragment;
            }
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
