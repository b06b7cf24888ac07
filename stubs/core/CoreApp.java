/* Stand-in for Firebase's FirebaseApp (not rebuilt: a Google service), under the names its callers use. */
package core;

import android.content.Context;

public class CoreApp {
    private static CoreApp instance;

    // The application context.
    public final Context a;

    private CoreApp(Context context) {
        a = context;
    }

    // The app is set up once; later calls return the same one.
    public static synchronized CoreApp initializeApp(Context context) {
        if (instance == null) {
            instance = new CoreApp(context.getApplicationContext());
        }
        return instance;
    }

    // getInstance
    public static synchronized CoreApp c() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    // checkNotDeleted: this stand-in's app is never deleted.
    public void a() {
    }
}
