/* Stand-in for a Play services remote-call adapter (not rebuilt: a Google service library): runs the wrapped Play Games call. */
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

public final class RemoteCallAdapter implements RemoteCall {

    private final RemoteCall call;

    public RemoteCallAdapter(RemoteCall call) {
        this.call = call;
    }

    @Override
    public void accept(GoogleApi client, Task<Object> result) {
        call.accept(client, result);
    }
}
