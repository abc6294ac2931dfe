/*
 * Base for drawer screens with a form that is saved through subclass hooks. Subclasses supply
 * persist and saveAndbroadcastEntity, and may override validate and clearForm. The save menu item
 * runs saveFormData, which validates and then calls persist, saveAndbroadcastEntity and clearForm
 * in that order before finishing. Fields wired through addTextChangedListener are persisted on
 * every edit, and the Up button also persists before finishing.
 */
package com.weldevel.workfields;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;

public abstract class AbstractFormActivity extends DrawerAwareActivity {

    protected boolean validationActive;

    public AbstractFormActivity() {
        this.validationActive = false;
    }

    /**
     * Registers a watcher whose onTextChanged calls persist on each edit. persist therefore runs
     * often and must cope with partly typed input.
     */
    public void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                                    }
                                    @Override
                                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                                        persist();
                                    }

                                    @Override
                                    public void afterTextChanged(final Editable s) {
                                    }
        });

    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case the caller receives RESULT_CANCELED; otherwise the default back handling runs.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_CANCELED, returnIntent);
            this.finish();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        persist();
        this.finish();
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.save_button_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            saveFormData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void saveFormData() {

        int errorCount = this.validate();
        LogHelper.d("WeldevelAuthRequiredActivity", "errorCount=" + errorCount);

        // Any positive count blocks saving and shows one generic message, and nothing is
        // persisted.
        if (errorCount > 0) {

            Message.failure(this, this.getResources().getString(R.string.error_msg_some_required_fields_empty));

        } else {

            this.persist();
            this.saveAndbroadcastEntity();
            this.clearForm();
            this.finish();
        }
    }

    public abstract void persist();    //TODO return void OR boolean

    public abstract void saveAndbroadcastEntity();

    public void clearForm() {
    }

    /**
     * The default reports zero errors, so a subclass that doesn't override it always goes straight
     * to persisting.
     */
    public int validate() {
        return 0;
    }
}
