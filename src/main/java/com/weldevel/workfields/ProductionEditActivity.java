package com.weldevel.workfields;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.dialog.ProductionDialog;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.MaterialRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;

/**
 * Counts the production of one product (extra MATERIAL_UUID) for a work (extra WORKDONE_UUID)
 * in the full-screen ProductionDialog; closing the dialog closes this screen.
 */
public class ProductionEditActivity extends WeldevelAuthRequiredActivity {

    public static final String TAG = "ProductionEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the dialog keeps its instance, so after a recreation it is found again
        ProductionDialog dialog = (ProductionDialog) getSupportFragmentManager().findFragmentByTag("ProductionDialog");
        if (dialog == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            dialog = new ProductionDialog();
            dialog.setWorkdone(new WorkdoneRepository(worker).getByUuid(getIntent().getStringExtra("WORKDONE_UUID")));
            dialog.setMaterial(new MaterialRepository(worker).getByUuid(getIntent().getStringExtra("MATERIAL_UUID")));
            dialog.show(getSupportFragmentManager(), "ProductionDialog");
        }

        dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
