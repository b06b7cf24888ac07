/* Stand-in for Cloud Firestore's Executors (not rebuilt: a cloud database service): b = DIRECT_EXECUTOR, runs on the calling thread. */
package r8;

import java.util.concurrent.Executor;

public final class g_2 {

    public static final Executor b = Runnable::run;
}
