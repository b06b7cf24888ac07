/*
 * Adapts a Tasks outcome to RemoteConfigManager's static handlers. Success forwards the result
 * cast to Boolean, and failure forwards the exception, each together with the stored manager.
 */
package app.dranetec;

import com.google.firebase.perf.config.RemoteConfigManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RemoteConfigCallback implements OnSuccessListener<Object>, OnFailureListener {

    public final RemoteConfigManager configManager;

    public RemoteConfigCallback(RemoteConfigManager configManager, int depIdentifier) {
        this.configManager = configManager;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a Boolean throws ClassCastException here.
        RemoteConfigManager.onFetchAndActivateSuccess(configManager, (Boolean) result);
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.onFetchAndActivateFailure(configManager, e);
    }

}
