/* Stand-in for Play services' RemoteCall (not rebuilt: a Google service library): the work of one client call, which completes its task. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface RemoteCall {

    void accept(GoogleApi client, Task<Object> result);
}
