/*
 * Shows the bus front page layout after the base activity's creation steps, with no further state
 * or behaviour.
 */
package com.weldevel.workfields.sections.bus;

import android.os.Bundle;

import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelBaseActivity;

public class BusFrontpageActivity extends WeldevelBaseActivity {
    private static final String TAG = "BusFrontpageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_frontpage);
    }
}
