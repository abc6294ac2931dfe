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
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        LogHelper.d( "SyncManager", "JsonHttpResponseHandler onSuccess , response="+jsonObject );

        syncManager.handleSyncResponse(jsonObject, actualWorkerUuid , false  );
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        LogHelper.d( "SyncManager", "JsonHttpResponseHandler onFailure "+throwable.getMessage() );
    }

}
