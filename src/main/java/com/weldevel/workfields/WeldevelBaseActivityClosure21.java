/*
 * Volley JSON request tied to a WeldevelBaseActivity that sends a single Accept header. The
 * method, URL, body and callbacks are passed unchanged to JsonObjectRequest.
 */
package com.weldevel.workfields;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class WeldevelBaseActivityClosure21
extends JsonObjectRequest {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure21(WeldevelBaseActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "*/*");
        return headers;
    }
}
