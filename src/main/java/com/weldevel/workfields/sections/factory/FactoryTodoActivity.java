package com.weldevel.workfields.sections.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.sections.todo.TodoFragment;

/**
 * Plans and schedules of the worker logged in at the factory terminal (TodoActivity without the drawer).
 * TodoFragment's adapter sends its actions to this activity: WeldevelBaseActivity.fireAction.
 */
public class FactoryTodoActivity extends FactoryBaseActivity implements GenericEntityActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        setTitle(R.string.tab_todo);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment frag = new TodoFragment();
        ft.replace(R.id.fragment_placeholder, frag);
        ft.commit();
    }
}
