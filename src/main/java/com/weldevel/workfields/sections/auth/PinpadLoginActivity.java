/*
 * Two inputs lead to the same login call. Pinpad buttons append digits to mPasswordField, whose
 * text watcher calls logWithPin once four digits are present. The rfid_host field is kept focused
 * so a card reader's keystrokes land there, and its key listener calls logWithPin on ENTER. Both
 * paths share loginAction and clear their own field right after each attempt, so the next attempt
 * starts from an empty input; focus is handed back to rfid_host after every pinpad press.
 */
package com.weldevel.workfields.sections.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.LoadingActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.databinding.KeyboardBinding;

/**
 * Login with a 4-digit PIN typed on the pinpad, or with a card read by a keyboard-wedge RFID reader
 * (text + ENTER into rfid_host): logWithPin, then LoadingActivity.
 */
public class PinpadLoginActivity extends WeldevelBaseActivity implements View.OnClickListener {

    public static String TAG = "PinpadLoginActivity";

    protected KeyboardBinding keyboard;
    protected EditText mPasswordField;
    protected EditText mRfidHostField;

    /**
     * Shared by PIN and card logins; on failure only a log line is written, since the calling path
     * clears its field itself.
     */
    protected WeldevelAction loginAction = new WeldevelAction() {
        @Override
        public void success() {
            LogHelper.d(TAG, "weldevelAction success called ...");
            forwardToPage(LoadingActivity.class);
        }

        @Override
        public void failure() {
            LogHelper.d(TAG, "weldevelAction failure called ...");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpad_login);

        // The keyboard binding has to exist before initViews reads passwordField from it, and
        // initViews has to run before the watcher below is attached to mPasswordField.
        keyboard = KeyboardBinding.bind(findViewById(R.id.layout_keyboard));
        initViews();

        mPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // the PIN itself is not logged
                LogHelper.d(TAG, "input text length=" + inputText.length());

                // Typing 1, 2, 3, 4 triggers a login on the fourth press, while "123" or "12a4"
                // does nothing.
                if (inputText.length() == 4 && TextUtils.isDigitsOnly(inputText)) {
                    logWithPin(inputText, loginAction);
                    // Clearing re-enters this watcher with an empty string, which fails the length
                    // test, so no second login is started.
                    mPasswordField.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRfidHostField = (EditText) findViewById(R.id.rfid_host);
        // make inputtype=none, so the soft keyboard does not show up.
        mRfidHostField.setInputType(InputType.TYPE_NULL);
        // Starts empty and focused, so the first card read is captured here.
        resetRfidHostField();

        mRfidHostField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                String cardCode = mRfidHostField.getText().toString();
                // the card code itself is not logged
                LogHelper.d(TAG, "card code length=" + cardCode.length());

                // Every key reaches this listener; only ENTER with more than two characters
                // collected counts as a card, so a stray ENTER or a two-character code such as
                // "12" is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER && cardCode.length() > 2) {
                    logWithPin(cardCode, loginAction);
                    resetRfidHostField();
                    // Consuming ENTER keeps it from being handled further by the field.
                    return true;
                }
                // Returning false lets ordinary keys be typed into the field as the reader sends
                // them.
                return false;
            }
        });
    }

    public void resetRfidHostField() {
        mRfidHostField.setText("");
        mRfidHostField.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Digit buttons are recognised by their "number_button" tag, and their own label is
        // appended as the digit, so each button's text must be the digit it stands for.
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            mPasswordField.append(((TextView) v).getText());
            // Focus goes back to rfid_host after each press, so a card read between pinpad presses
            // still ends up in the reader field.
            mRfidHostField.requestFocus();
            return;
        }

        if (v.getId() == R.id.t9_key_backspace) {
            final Editable digits = mPasswordField.getText();
            final int len = digits.length();
            // Backspace on an empty field does nothing.
            if (len > 0) {
                digits.delete(len - 1, len);
            }
            mRfidHostField.requestFocus();
        } else if (v.getId() == R.id.t9_key_clear) {
            // Clear empties the PIN and also resets the reader field, dropping any partly read
            // card code.
            mPasswordField.setText(null);
            resetRfidHostField();
        }
    }

    /**
     * Only the ten digits, clear and backspace are wired to onClick; mPasswordField comes from the
     * same binding, so onClick and the watcher work on one field.
     */
    private void initViews() {
        mPasswordField = keyboard.passwordField;
        keyboard.t9Key0.setOnClickListener(this);
        keyboard.t9Key1.setOnClickListener(this);
        keyboard.t9Key2.setOnClickListener(this);
        keyboard.t9Key3.setOnClickListener(this);
        keyboard.t9Key4.setOnClickListener(this);
        keyboard.t9Key5.setOnClickListener(this);
        keyboard.t9Key6.setOnClickListener(this);
        keyboard.t9Key7.setOnClickListener(this);
        keyboard.t9Key8.setOnClickListener(this);
        keyboard.t9Key9.setOnClickListener(this);

        keyboard.t9KeyClear.setOnClickListener(this);
        keyboard.t9KeyBackspace.setOnClickListener(this);
    }
}
