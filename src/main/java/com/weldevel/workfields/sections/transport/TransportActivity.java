package com.weldevel.workfields.sections.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;

/**
 * Transport cases of the logged worker (TransportListFragment); the add button opens the form of
 * the draft case (TransportFormActivity). The list reloads in its onStart, so on the way back too.
 * The list's long press (action 7) goes to WeldevelBaseActivity.fireAction, which has no use for it.
 */
public class TransportActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = TransportActivity.class.getSimpleName();

    protected FloatingActionButton addFAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_simple_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initDrawer(toolbar);
        setTitle(R.string.menu_transport);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_placeholder, new TransportListFragment());
        transaction.commit();

        // the list layout's second button (list relations) has no use here
        findViewById(R.id.fab_relations).setVisibility(View.GONE);
        addFAB = (FloatingActionButton) findViewById(R.id.fab_add);
        addFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TransportActivity.this, TransportFormActivity.class));
            }
        });
    }
}
