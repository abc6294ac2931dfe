/*
 * Shows a screen that only inflates the translation layout, with no further setup.
 */
package com.weldevel.translation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TranslationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
    }
}
