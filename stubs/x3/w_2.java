/* Stand-in for a Play services remote-call adapter (not rebuilt: a Google service library): runs the wrapped achievements call. */
package x3;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

import l5.f_2;

public final class w_2 implements RemoteCall {

    private final f_2 call;

    public w_2(f_2 call) {
        this.call = call;
    }

    @Override
    public void accept(b_2 client, Task<Object> result) {
        call.accept(client, result);
    }
}
