/* Stand-in for Play services' TaskApiCall (not rebuilt: a Google service library): a_2 = its Builder, a = the remote call, a() = build(). */
package h4;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class m_2 {

    public final RemoteCall remoteCall;

    m_2(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static final class a_2<A, R> {

        public RemoteCall a;

        public m_2 a() {
            return new m_2(a);
        }
    }
}
