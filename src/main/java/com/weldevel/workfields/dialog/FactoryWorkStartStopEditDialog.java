/*
 * Shows the start, pause and stop panel for the logged-in worker on the factory screen, and acts
 * on the choice with WorkdoneManager. onCreateDialog reads the ongoing workdone and sets the
 * buttons, the worktype label and endAction. With no ongoing worktype, it first copies the current
 * rosteritem into the active parameters bundle. onStart starts an eight-second countdown that
 * fills a progress bar, and onFinish performs endAction if the user has not chosen. Every exit
 * goes through goToMain, which cancels the countdown and the dialog, then either logs out through
 * FactoryFrontpageActivity or restarts that activity's long timer. Work-changing actions post a
 * FactoryRequiresUpdateEvent before logging out.
 */
package com.weldevel.workfields.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.R;
import com.weldevel.workfields.event.FactoryRequiresUpdateEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.factory.FactoryFrontpageActivity;
import com.weldevel.workfields.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Start Edit Pause dialogs
 */
public class FactoryWorkStartStopEditDialog extends DialogFragment {
    public static final String TAG = "FactoryWorkStartStopEditDialog";

    /**
     * Codes for what the countdown does when it runs out; endAction holds one of them.
     */
    public static final int END_ACTION_START_WORK = 1;
    public static final int END_ACTION_START_PAUSE = 2;
    public static final int END_ACTION_STOP_PAUSE = 3;
    public static final int END_ACTION_STOP_WORK = 4;

    public Activity activity;
    private Button startStopButton;
    private Button editButton;
    private Button cancelButton;
    private Button pauseButton;
    private TextView dialogHeader;
    private TextView worktypeName;


    private boolean useCountdownTimer = false;
    public CountDownTimer countDownTimer;
    public ProgressBar closingIndicatorBar;

    /**
     * Set in onCreateDialog to START_WORK, STOP_PAUSE or STOP_WORK, and read by the countdown's
     * onFinish. The value 0 leads onFinish to its plain exit without logout.
     */
    public int endAction = 0;
    /**
     * The ongoing workdone that timed stop and pause actions apply to. It stays null when no work
     * has started, which blocks those actions.
     */
    public Workdone editable = null;

    public FactoryWorkStartStopEditDialog() {
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient a builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_start_pause_stop, null);

        startStopButton = dialogView.findViewById(R.id.start_stop_button);
        editButton = dialogView.findViewById(R.id.edit_button);
        cancelButton = dialogView.findViewById(R.id.cancel_button);
        pauseButton = dialogView.findViewById(R.id.pause_button);
        dialogHeader = dialogView.findViewById(R.id.dialog_header);
        worktypeName = dialogView.findViewById(R.id.worktype_name);

        // Placeholder only: both branches below replace this listener, so the button never keeps a
        // no-op handler.
        startStopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelDialog();
            }
        });

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoing = workdoneManager.getOngoing();
        ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
        if (worker != null) {
            dialogHeader.setText(worker.getFullname());
        }

        String workLocalisation = getResources().getString(R.string.work);

        if (ongoing == null || ongoing.getWorktype() == null) {
            // No worktype from an ongoing workdone: take it from the current rosteritem or the active parameters
            Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);

            // The bundle setters run inside a Realm write transaction, so the rosteritem's
            // worktype, project, customer, facilities, cost account and maintenance unit become
            // the active parameters together.
            if (rosteritem != null) {
                Realm localRealm = RealmForWeldevel.getRealm();
                localRealm.beginTransaction();
                activeParametersBundle.setWorktype(rosteritem.getWorktype());
                activeParametersBundle.setProject(rosteritem.getProject());
                activeParametersBundle.setCustomer(rosteritem.getCustomer());
                activeParametersBundle.setMain_facility(rosteritem.getMain_facility());
                activeParametersBundle.setSecondary_facility(rosteritem.getSecondary_facility());
                activeParametersBundle.setCost_account(rosteritem.getCost_account());
                activeParametersBundle.setMaintenance_unit(rosteritem.getMaintenance_unit());
                localRealm.commitTransaction();
                LogHelper.d(TAG, "copied Rosteritem to activeParametersBundle");
            }

            // The label prefers the rosteritem's worktype and falls back to whatever worktype the
            // bundle already holds. If neither exists, the label keeps its layout text.
            if (rosteritem != null && rosteritem.getWorktype()!=null) {
                worktypeName.setText(workLocalisation + ": " + rosteritem.getWorktype().getDisplayName());
            } else if (activeParametersBundle.getWorktype()!=null){
                worktypeName.setText(workLocalisation + ": " + activeParametersBundle.getWorktype().getDisplayName());
            }
        } else if (ongoing != null && ongoing.getWorktype() != null) {
            worktypeName.setText(workLocalisation + ": " + ongoing.getWorktype().getDisplayName());
        }

        // A positive start timestamp means work is running, so the dialog offers stop and pause.
        // Otherwise it offers only start and hides the pause button.
        if (ongoing != null && ongoing.getStart_timestamp() > 0) {
            startStopButton.setText(R.string.stop_work);
            editable = ongoing;
            cancelButton.setText(R.string.cancel);
            pauseButton.setVisibility(View.VISIBLE);

            startStopButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Uses the ongoing workdone captured when the dialog was built, then logs the
                    // worker out.
                    workdoneManager.stopWorkdone(ongoing);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                }
            });

            // When the countdown runs out, a paused workdone has its pause ended and a running one
            // is stopped.
            if (ongoing.is_paused()) {
                endAction = END_ACTION_STOP_PAUSE;
                pauseButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                startStopButton.setBackgroundColor(Color.RED);
                endAction = END_ACTION_STOP_WORK;

            }

            if (ongoing.is_paused()) {
                pauseButton.setText(R.string.back_from_pause);
                pauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Fetches the ongoing workdone again at click time and does nothing to it
                        // if work has ended meanwhile, but still logs out.
                        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                        Workdone ongoing = workdoneManager.getOngoing();
                        if (ongoing != null) {
                            workdoneManager.stopPause(ongoing);
                            EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                        }

                        goToMain(true);
                    }
                });
            } else {
                pauseButton.setText(R.string.pause_work);
                pauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                        Workdone ongoing = workdoneManager.getOngoing();
                        if (ongoing != null) {
                            workdoneManager.startPause(ongoing);
                            EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                        }

                        goToMain(true);
                    }
                });
            }
        } else {
            startStopButton.setText(R.string.start_work);
            startStopButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // The countdown's expiry starts work the same way the start button does.
            endAction = END_ACTION_START_WORK;


            startStopButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The rosteritem for the current stamp is looked up at click time and takes
                    // precedence; without one, work starts from the active parameters bundle.
                    Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);
                    if (rosteritem != null) {

                        LogHelper.d(TAG, "rosteritem is found");
                        workdoneManager.startWorkdone(worker, rosteritem);
                    } else {
                        LogHelper.d(TAG, "rosteritem is not found");
                        ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
                        workdoneManager.startWorkdone(worker, activeParametersBundle);
                    }
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                }
            });

            cancelButton.setText(R.string.cancel);

            pauseButton.setVisibility(View.GONE);


        }
        closingIndicatorBar = dialogView.findViewById(R.id.closing_indicator);

        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The countdown is stopped before opening the edit screen so its end action cannot
                // fire after the user has moved on.
                countDownTimer.cancel();
                goToEdit();
            }
        });


        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView)
                // Add action buttons
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        cancelDialog();

                    }
                });


        return builder.create();
    }

    /**
     * Counts down 8000 ms in 100 ms ticks and turns the remaining time into the elapsed percentage
     * for the bar. For example, 6000 ms left gives (8000 − 6000) / 8000 × 100 = 25. Each call
     * replaces countDownTimer with a new, started timer.
     */
    public void runCountDownTimer() {

        int totalTime = 8000;
        int tick = 100;

        this.countDownTimer = new CountDownTimer(totalTime, tick) {

            public void onTick(long millisUntilFinished) {
                int remainingMSeconds = (int) millisUntilFinished;
                int percentCompleted = (int) (100.0 * ((double) totalTime - remainingMSeconds) / totalTime);
                // code to find the percentage
                FactoryWorkStartStopEditDialog.this.setDialogProgressPercent(percentCompleted);

            }

            public void onFinish() {
                // Stop and pause actions need the captured workdone, and each successful branch
                // posts an update and logs out. Any other combination closes the dialog without
                // logout.
                if (endAction == END_ACTION_STOP_WORK && editable != null) {

                    WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                    workdoneManager.stopWorkdone(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_STOP_PAUSE && editable != null) {

                    WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                    workdoneManager.stopPause(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_START_PAUSE && editable != null) {

                    WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                    workdoneManager.startPause(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_START_WORK) {

                    WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                    Worker worker = SessionManager.getInstance().getLoggedWorker();

                    // With no logged-in worker nothing is started, yet the update event is still
                    // posted and the logout still runs.
                    if (worker != null) {
                        Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);
                        if (rosteritem != null) {
                            LogHelper.d(TAG, "rosteritem is found");
                            workdoneManager.startWorkdone(worker, rosteritem);
                        } else {
                            LogHelper.d(TAG, "rosteritem is not found");
                            ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
                            workdoneManager.startWorkdone(worker, activeParametersBundle);

                        }
                    }
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else {
                    goToMain();
                }
                // code to fire this event when progress is completed
            }

        }.start();

    }

    public void setDialogProgressPercent(int p) {
        closingIndicatorBar.setProgress(p);
    }


    @Override
    public void onStop() {
        // Cancelling here keeps the countdown from firing its end action while the dialog is not
        // shown. onStart then starts a fresh one.
        countDownTimer.cancel();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The countdown is started here, after the dialog exists, and restarts from zero each time
        // the fragment starts again.
        runCountDownTimer();


    }


    /**
     * Closing by hand keeps the worker logged in and only restarts the activity's long timer.
     */
    public void cancelDialog() {
        goToMain();
    }


    public void goToMain() {
        goToMain(false);
    }

    /**
     * Cancelling the countdown first keeps onFinish from running a second exit. Both the dialog
     * cancel and the activity calls swallow exceptions, so when the host is not a
     * FactoryFrontpageActivity the dialog closes with no logout or timer change.
     */
    public void goToMain(boolean logout) {
        countDownTimer.cancel();
        try {
            this.getDialog().cancel();
        } catch (Exception e) {
        }

        try {
            if (logout) {
                ((FactoryFrontpageActivity) getActivity()).stopLongTimer();
                ((FactoryFrontpageActivity) getActivity()).doLogoutAndGoLoginPage();
            } else {
                ((FactoryFrontpageActivity) getActivity()).restartLongTimer();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Closes the dialog and opens FactoryWorkEditActivity without logging out or touching the long
     * timer. The caller cancels the countdown first.
     */
    public void goToEdit() {
        try {
            this.getDialog().cancel();
        } catch (Exception e) {
        }

        Intent goToEditPage = new Intent(getActivity(), FactoryWorkEditActivity.class);
        startActivity(goToEditPage);
    }
}
