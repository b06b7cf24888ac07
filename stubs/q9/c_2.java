/* Stand-in for a Play services remote-call adapter (not rebuilt: a Google service library): runs the wrapped leaderboards call. */
package q9;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

public final class c_2 implements RemoteCall {

    private final RemoteCall call;

    public c_2(RemoteCall call) {
        this.call = call;
    }

    @Override
    public void accept(b_2 client, Task<Object> result) {
        call.accept(client, result);
    }
}
