/*
 * Empty activity whose only work is inflating the activity_core_blank layout after the superclass
 * setup in onCreate.
 */
package com.weldevel.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CoreBlankActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_blank);
    }
}
