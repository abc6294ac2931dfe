/*
 * Registration screen built on top of LoginActivity. Its register button calls registerSubmit.
 * That method checks five fields plus password equality and counts the errors. Only with zero
 * errors does it call doRegister, which posts a JSON body to the createclient endpoint through the
 * app's shared Volley queue. A status of 1 shows a success message and logs in through remoteAuth
 * with the submitted username and password. Other replies map to a user-exists message or a
 * generic failure. doRegisterNotWorking sends the same fields as form parameters through an async
 * HTTP client.
 */
package com.weldevel.workfields.sections.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.databinding.ActivityRegisterBinding;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends LoginActivity {

    /**
     * A separate binding from LoginActivity's private one; loginSubmit in the parent still reads
     * the parent's binding.
     */
    private ActivityRegisterBinding binding;
    public static String TAG = "RegisterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs LoginActivity's onCreateInit, which inflates the login layout and sets its
        // listeners before this class replaces the content view below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The views of this binding become the content, so the field reads and error markers below
        // act on what is on screen.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.register.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                registerSubmit();
            }
        });

    }

    public void registerSubmit(){

        // Each checkNull adds 0 or 1 and a password mismatch adds 1, so the count never goes below
        // zero.
        int errors = 0;
        errors += checkNull(binding.fullnameContainer);
        errors += checkNull(binding.companyNameContainer);
        errors += checkNull(binding.usernameContainer);
        errors += checkNull(binding.passwordContainer);
        errors += checkNull(binding.passwordAgainContainer);

        // Runs after checkNull, so a mismatch message replaces any cleared or length error on the
        // first password field. Example: "abcd" against "abce" adds 1 and marks only the first
        // password field.
        if(!binding.passwordContainer.getEditText().getText().toString().equals(binding.passwordAgainContainer.getEditText().getText().toString())){
            errors++;
            binding.passwordContainer.getEditText().setError(getResources().getString(R.string.error_msg_password_mismatch));
            binding.passwordContainer.setError(getResources().getString(R.string.error_msg_password_mismatch));
        }

        // Because errors is never negative, this means exactly zero failed checks.
        if(errors <= 0) {
            doRegister();
        }

    }

    /**
     * Returns 1 and sets the same message on both the EditText and its layout when the text is
     * empty or shorter than 3 characters. Otherwise it clears both errors and returns 0, so a
     * resubmit removes old markers. Example: "ab" has length 2 and gets the minimum-length error,
     * while "abc" passes.
     */
    private int checkNull(TextInputLayout input){
        if(TextUtils.isEmpty(input.getEditText().getText())){
            input.getEditText().setError(getResources().getString(R.string.error_msg_required));
            input.setError(getResources().getString(R.string.error_msg_required));
            return 1;
        } else if(input.getEditText().getText().length() < 3){
            input.getEditText().setError(getResources().getString(R.string.error_msg_min_3_characters_required));
            input.setError(getResources().getString(R.string.error_msg_min_3_characters_required));
            return 1;
        } else {
            input.getEditText().setError(null);
            input.setError(null);
            return 0;
        }
    }

    /**
     * Posts form parameters with a JSON Accept header. On success it only logs the response; on
     * failure it shows the register-failed message.
     */
    public void doRegisterNotWorking(){

        LogHelper.d(TAG, "doRegister");
        LogHelper.d(TAG, "https://app.company.example/api/createclient");
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Accept", "application/json");
        RequestParams paramsToString = new RequestParams();
        paramsToString.put("locale", "en");
        paramsToString.put("fullname", binding.fullname.getText());
        paramsToString.put("email", binding.username.getText());
        paramsToString.put("company_name", binding.companyName.getText());
        paramsToString.put("password", binding.password.getText());
        paramsToString.put("auth_provider", "email");
        paramsToString.put("company_regnum", "");
        paramsToString.put("auth_provider_id", "");
        paramsToString.put("auth_provider_token", "");
        paramsToString.put("auth_provider_payload", "");

        client.post("https://app.company.example/api/createclient", paramsToString, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        LogHelper.d(TAG, "JsonHttpResponseHandler onSuccess , response=" + response );
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                        LogHelper.d(TAG, "JsonHttpResponseHandler onFailure " + e.getMessage());
                        Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                    }

        });
    }

    public void doRegister() {

        LogHelper.d(TAG, "https://app.company.example/api/createclient");
        WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();
        // Captured before the request is queued, so the callback logs in with the values present
        // at submit time even if the fields change later.
        final String username = binding.username.getText().toString();
        final String password = binding.password.getText().toString();

        // The username field is sent as the email. Locale is fixed to "en", and the provider
        // fields other than auth_provider are empty strings.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("locale", "en");
        paramsMap.put("fullname", binding.fullname.getText().toString());
        paramsMap.put("email", binding.username.getText().toString());
        paramsMap.put("company_name", binding.companyName.getText().toString());
        paramsMap.put("password", binding.password.getText().toString());
        paramsMap.put("auth_provider", "email");
        paramsMap.put("company_regnum", "");
        paramsMap.put("auth_provider_id", "");
        paramsMap.put("auth_provider_token", "");
        paramsMap.put("auth_provider_payload", "");

        JSONObject params = new JSONObject(paramsMap);

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://app.company.example/api/createclient",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogHelper.d(TAG, response.toString());
                try {
                    // A missing status throws JSONException and lands in the generic failure
                    // branch. A non-1 status with no "key" field also throws and gets the same
                    // result.
                    if(response.getInt("status") == 1){
                        Message.success(getApplicationContext(), getString(R.string.msg_register_success));
                        remoteAuth(username, password);
                    } else if(response.getString("key").equals("register_failure_user_exists")) {
                        Message.failure(getApplicationContext(), getString(R.string.msg_register_failed_user_exists));
                    } else {
                        Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                    }
                } catch (JSONException e) {
                    Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogHelper.d(TAG, error.toString());
                Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
            }
        }
        ) {
            // Supplies only an Accept header of any type for this request.
            @Override
            public Map getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "*/*");
                return params;
            }
        };


        queue.add(stringRequest);

    }

}
