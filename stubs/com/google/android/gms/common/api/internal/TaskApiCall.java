/* Stand-in for Play services' TaskApiCall (not rebuilt: a Google service library): one remote call, made by its Builder. */
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {

    public final RemoteCall remoteCall;

    TaskApiCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static final class Builder<A, R> {

        private RemoteCall remoteCall;

        public Builder<A, R> run(RemoteCall remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public TaskApiCall build() {
            // Accepts null; the real builder throws.
            return new TaskApiCall(remoteCall);
        }
    }
}
