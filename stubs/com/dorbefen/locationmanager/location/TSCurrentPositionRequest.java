/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller
 * (BackgroundGeolocationManager): a request for one position. The stand-in takes one fix; samples is accepted only.
 */
package com.dorbefen.locationmanager.location;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;

public class TSCurrentPositionRequest {
    private final boolean persist;
    private final TSLocationCallback callback;

    private TSCurrentPositionRequest(Builder builder) {
        persist = builder.persist;
        callback = builder.callback;
    }

    public boolean getPersist() {
        return persist;
    }

    public TSLocationCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private boolean persist = true;
        private TSLocationCallback callback;

        public Builder(Context context) {
        }

        public Builder setPersist(boolean persist) { this.persist = persist; return this; }
        public Builder setSamples(int samples) { return this; }
        public Builder setCallback(TSLocationCallback callback) { this.callback = callback; return this; }

        public TSCurrentPositionRequest build() {
            return new TSCurrentPositionRequest(this);
        }
    }
}
