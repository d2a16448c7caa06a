/*
 * Stores app-supplied activity callbacks in a map of maps, whose outer key is a session number and
 * inner key the addon's hashCode, and returns an ActivityCallback tied to this addon.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import java.util.*;

public class UPTsmAddon {
    private final Map<Integer, Map<Integer, ITsmActivityCallback>> mCallbacks = new HashMap<>();

    // The app hands the returned binder to the card service.
    public ActivityCallback registerActivityCallback(ITsmActivityCallback callback) {
        // The session 1000 and this addon's hashCode never change, so registering again on the
        // same addon replaces the earlier callback.
        callbacks(this, 1000).put(callbackKey(this), callback);
        return new ActivityCallback(this);
    }

    static Map<Integer, ITsmActivityCallback> callbacks(UPTsmAddon addon, int sessionKey) {
        return addon.mCallbacks.computeIfAbsent(sessionKey, k -> new HashMap<>());
    }

    static int callbackKey(UPTsmAddon addon) {
        return addon.hashCode();
    }

    static void forward(ITsmActivityCallback callback, String str, String str2, int i, Bundle bundle) {
        if (callback != null) {
            callback.startActivity(str, str2, i, bundle);
        }
    }
}
