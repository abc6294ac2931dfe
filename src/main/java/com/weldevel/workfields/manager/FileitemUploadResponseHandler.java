/*
 * Async HTTP callback for a file item upload. A JSON success response is passed to
 * SyncManager.handleSyncResponse, with the worker uuid captured at construction and false as the
 * third argument. Failures are only logged.
 */
package com.weldevel.workfields.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldevel.core.helper.LogHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

class FileitemUploadResponseHandler extends JsonHttpResponseHandler {
    final SyncManager syncManager;
    final String actualWorkerUuid;

    FileitemUploadResponseHandler(SyncManager syncManager, final String actualWorkerUuid ){
        this.syncManager = syncManager;
        this.actualWorkerUuid = actualWorkerUuid;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        LogHelper.d( "SyncManager", "JsonHttpResponseHandler onSuccess , response="+response );

        // The uuid fixed at construction is used, not one read when the response arrives.
        syncManager.handleSyncResponse(response, actualWorkerUuid , false  );
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        LogHelper.d( "SyncManager", "JsonHttpResponseHandler onFailure "+throwable.getMessage() );
    }

}
