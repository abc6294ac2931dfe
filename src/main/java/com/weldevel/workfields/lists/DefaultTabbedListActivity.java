package com.weldevel.workfields.lists;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldevel.workfields.R;

public class DefaultTabbedListActivity extends BaseListActivity {

    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_tabbed_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initDrawer(toolbar);
        // there has to be a view pager adapter to be overridden in extended classes
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(getFragmentPagerAdapter());

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        if (getListTitleString() != null) {
            setTitle(getListTitleString());
        }
    }
    // also there has to be a listtitlestring
    public String getListTitleString() {
        return null;
    }
    // apdapt this method in extended classes, otherwise it return null
    // which will lead to a crash
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return null;
    }
}
