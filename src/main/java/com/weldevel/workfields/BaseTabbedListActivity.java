/*
 * An activity that only inflates the shared tabbed-list layout when it is created.
 */
package com.weldevel.workfields;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseTabbedListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tabbed_list);

    }
}
