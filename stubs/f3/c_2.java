/* Stand-in for Firebase Performance's device-cache loading task (not rebuilt: a Google service): opens the preferences of the store on the executor. */
package f3;

import android.content.Context;

import app.dranetec.LocalConfigStore;

public final class c_2 implements Runnable {
    public final LocalConfigStore store;
    public final Context context;

    public c_2(LocalConfigStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        if (store.prefs == null && context != null) {
            store.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
