/*
 * Builds a login dialog with two input modes, a username/password form and a PIN pad, switched by
 * two toggle buttons. The login button passes non-empty credentials to the host activity: factory
 * initial login when the device has no company, otherwise the base activity's username/password
 * login. The PIN field logs in as soon as it holds four digits. A card field with no soft keyboard
 * sends its collected text when Enter arrives. Keypad buttons write into the PIN field through
 * onClick and then return focus to the card field.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.LoadingActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.sections.factory.FactoryFrontpageActivity;

/**
 * Show a login dialog with username/password/pin input
 */

public class LoginDialog extends DialogFragment implements View.OnTouchListener, View.OnClickListener {

    public static final String TAG = "LoginDialog";

    /**
     * Inflated root; findView searches only inside it, so it must be set before initViews or
     * findView run.
     */
    View view;
    LinearLayout pinpadLayout;
    LinearLayout usernameLayout;
    Button toPinpadButton;
    Button toUsernameButton;
    Button loginButton;
    EditText username;
    EditText password;
    private boolean isStart = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        view = inflater.inflate(R.layout.dialog_login, null);

        username = view.findViewById(R.id.username);
        password = view.findViewById(R.id.password);

        loginButton = view.findViewById(R.id.login);
        pinpadLayout = view.findViewById(R.id.pinpad_layput);
        usernameLayout = view.findViewById(R.id.username_layout);
        toPinpadButton = view.findViewById(R.id.toPinpadButton);
        toUsernameButton = view.findViewById(R.id.toUsernameButton);

        // Both toggle buttons call the same method, which flips whichever layout is currently
        // showing.
        toPinpadButton.setOnClickListener(v -> switchPinpadUsername());

        toUsernameButton.setOnClickListener(v -> switchPinpadUsername());

        loginButton.setOnClickListener(v -> {
            // The device company decides both the host activity type and the login call. The host
            // is cast to that type, so a different host throws ClassCastException. If either field
            // is empty, the click does nothing and the dialog stays open.
            if(DeviceAndSystemManager.getInstance().getDeviceCompany() == null) {
                FactoryFrontpageActivity act = (FactoryFrontpageActivity) getActivity();
                if(!TextUtils.isEmpty(username.getText()) && !TextUtils.isEmpty(password.getText())) {
                    act.factoryInitialLogin(username.getText().toString(), password.getText().toString());
                    return;
                }
            } else {
                WeldevelBaseActivity act = (WeldevelBaseActivity) getActivity();
                if(!TextUtils.isEmpty(username.getText()) && !TextUtils.isEmpty(password.getText())) {
                    act.doUsernamePasswordLogin(username.getText().toString(), password.getText().toString());
                    return;
                }
            }
        });

        // Looked up here because the watcher below needs it before initViews runs; initViews
        // fetches the same view again.
        mPasswordField = view.findViewById(R.id.password_field);

        LogHelper.d(TAG, "mPasswordField=" + mPasswordField);
        mPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String card = s.toString();
                int stringLen =  s.length();
                LogHelper.d(TAG, "input text length=" + stringLen);

                // Login fires only when the text is exactly four characters long and all are
                // digits. For example, typing 1, 2, 3, 4 triggers it at length 4, while 12a4 is
                // ignored and stays in the field. Clearing the field afterwards re-enters this
                // method with length 0, which does nothing.
                if(stringLen == 4) {
                    if(TextUtils.isDigitsOnly(card)) {
                        // On success the host starts LoadingActivity; on failure the callback only
                        // logs, and the dialog is left as it is.
                        WeldevelBaseActivity.WeldevelAction loginAction = new WeldevelBaseActivity.WeldevelAction() {
                            @Override
                            public void success() {
                                LogHelper.d(TAG, "weldevelAction success called ...");
                                Intent intent = new Intent(getActivity(), LoadingActivity.class);
                                getActivity().startActivity(intent);
                            }
                            @Override
                            public void failure() {
                                LogHelper.d(TAG, "weldevelAction failure called ...");
                            }
                        };
                        ((FactoryFrontpageActivity) getActivity()).logWithPin(card, loginAction );
                        mPasswordField.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRfidHostField = (EditText) findView(R.id.rfid_host);
        // TYPE_NULL keeps the soft keyboard from opening for this field while it still receives
        // hardware key events; the field starts empty and focused.
        mRfidHostField.setInputType(InputType.TYPE_NULL);
        resetRfidHostField();
        mRfidHostField.setOnKeyListener((view, keyCode, event) -> {
            String card = new StringBuffer()
                    .append(mRfidHostField.getText().toString())
                    .toString();
            LogHelper.d(TAG, "card code length=" + card.length());
            // Keys other than Enter return false and are typed into the field. On Enter, the text
            // gathered so far is sent once on key-down and the field is cleared. Both down and up
            // are consumed, so Enter is never inserted.
            if(keyCode == KeyEvent.KEYCODE_ENTER){
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((FactoryFrontpageActivity) getActivity()).logWithPin(card);
                    resetRfidHostField();
                }
                return true;
            }
            return false;
        });

        initViews();

        builder.setView(view)
                .setNegativeButton(R.string.close, (dialog, id) -> getDialog().cancel());



        // With no device company, the layouts are flipped once from their inflated visibility,
        // matching the factory login path that the button takes in this case.
        if(DeviceAndSystemManager.getInstance().getDeviceCompany() == null) {
            switchPinpadUsername();
        }

        return builder.create();
    }

    /**
     * Shows the pin pad and hides the username form when the pad is gone, and does the reverse
     * otherwise, so exactly one of the two is visible after any call.
     */
    public void switchPinpadUsername() {
        if(pinpadLayout.getVisibility() == View.GONE){
            pinpadLayout.setVisibility(View.VISIBLE);
            usernameLayout.setVisibility(View.GONE);
        }else{
            pinpadLayout.setVisibility(View.GONE);
            usernameLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogHelper.d(TAG, "onTouch was called ...");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogHelper.d(TAG, "Action was DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogHelper.d(TAG, "Action was MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogHelper.d(TAG, "Action was UP");
                break;
        }
        return true;
    }



    EditText mPasswordField;

    EditText mRfidHostField;

    /**
     * Empties the card field and focuses it, so the next code is read into an empty field.
     */
    public void resetRfidHostField() {
        mRfidHostField.setText("");
        mRfidHostField.requestFocus();
    }


    @Override
    public void onClick(View view) {
        // Digit keys are recognised by their number_button tag and append their label to the PIN
        // field, which can trigger the four-digit login. Focus then goes back to the card field.
        if (view.getTag() != null) {
            if ("number_button".equals(view.getTag())) {
                mPasswordField.append(((TextView) view).getText());
                mRfidHostField.requestFocus();
                return;
            }
        }
        switch (view.getId()) {
            case R.id.t9_key_backspace:
                final Editable digits = mPasswordField.getText();
                final int len = digits.length();
                // Removes only the last character; on an empty field it does nothing.
                if (len > 0) {
                    digits.delete(len - 1, len);
                }
                mRfidHostField.requestFocus();
                break;

            case R.id.t9_key_clear:
                // Clears the PIN field, and the length-0 change triggers no login; the card field
                // is reset as well.
                mPasswordField.setText(null);
                resetRfidHostField();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the ten digit keys plus clear and backspace to this fragment's onClick; it must run
     * after the layout is inflated.
     */
    private void initViews(){
        mPasswordField = (EditText) findView(R.id.password_field);

        findView(R.id.t9_key_0).setOnClickListener(this);
        findView(R.id.t9_key_1).setOnClickListener(this);
        findView(R.id.t9_key_2).setOnClickListener(this);
        findView(R.id.t9_key_3).setOnClickListener(this);
        findView(R.id.t9_key_4).setOnClickListener(this);
        findView(R.id.t9_key_5).setOnClickListener(this);
        findView(R.id.t9_key_6).setOnClickListener(this);
        findView(R.id.t9_key_7).setOnClickListener(this);
        findView(R.id.t9_key_8).setOnClickListener(this);
        findView(R.id.t9_key_9).setOnClickListener(this);

        findView(R.id.t9_key_clear).setOnClickListener(this);
        findView(R.id.t9_key_backspace).setOnClickListener(this);
    }
    /**
     * The result is cast to whatever type the caller assigns it to, so a mismatch throws
     * ClassCastException at the call site.
     */
    protected <T extends View> T findView(int id)
    {
        T view = (T) this.view.findViewById(id);
        return view;
    }


}
