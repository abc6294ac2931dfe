package com.weldevel.workfields.sections.todo;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a list of entities based on the time line.
 */

public class TodoActivity extends DrawerAwareActivity implements GenericEntityActionListener,
    SearchView.OnQueryTextListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment goes into R.id.fragment_placeholder. It casts this activity to
        // GenericEntityActionListener when it builds its adapter, so this class must keep
        // implementing that interface.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment frag = new TodoFragment();
        ft.replace(R.id.fragment_placeholder, frag);
        ft.commit();
        setContentView(R.layout.activity_done);
    }

    /**
     * Add actionBar menu items
     *
     * @param menu Menu
     * @see Menu
     * @return boolean ... menu shown?
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_only_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Both the change and the submit callback lead to applyFilter, so the list is filtered on
        // every keystroke, not only on submit.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        // Returning false marks the event as not handled, so SearchView still carries out its own
        // submit behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        applyFilter(query);
        return false;
    }

    public void applyFilter(String query) {
        LogHelper.d("WeldevelAuthRequiredActivity", "applyFilter .. search=" + query);
        // The event is posted without sticky delivery. Only a fragment registered at this moment,
        // between its onStart and onStop, receives the query.
        EventBus.getDefault().post(new TodoAndDoneEntityListRequiresUpdateEvent(query));
    }

}
