package com.weldevel.workfields.sections.factory;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.manager.SessionManager;

/**
 * Base of the factory terminal's inner pages, opened from FactoryFrontpageActivity. Like the front page
 * it keeps the screen on and ends a logged worker's session after 60 s without a touch; here the page
 * then closes, back to the front page, which shows the terminal logged out.
 */
public class FactoryBaseActivity extends WeldevelBaseActivity {

    private static final String TAG = "FactoryBaseActivity";

    protected CountDownTimer sinceLastClickCountdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartLongTimer();
    }

    @Override
    protected void onPause() {
        stopLongTimer();
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        restartLongTimer();
    }

    public void stopLongTimer() {
        if (sinceLastClickCountdownTimer != null) {
            sinceLastClickCountdownTimer.cancel();
        }
    }

    public void restartLongTimer() {
        stopLongTimer();

        // allow only if logged in
        if (SessionManager.getInstance().getLoggedWorker() == null) {
            return;
        }

        sinceLastClickCountdownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                LogHelper.d(TAG, "no touch for 60 s, logging out");
                deleteActiveSession();
                finish();
            }
        }.start();
    }
}
