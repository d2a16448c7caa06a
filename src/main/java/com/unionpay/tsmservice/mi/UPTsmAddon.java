/*
 * Tracks activity callbacks the same way as the plain package's addon, and also acts as a
 * ServiceConnection. It turns connect and disconnect events into messages 0 and 1 on a Handler
 * bound to the main looper and to a HandlerCallback built with this addon. notifyConnected and
 * notifyDisconnected walk one static listener list in the order the listeners were added.
 */
package com.unionpay.tsmservice.mi;

import android.content.*;
import android.os.*;
import java.util.*;

public class UPTsmAddon implements ServiceConnection {
    public interface UPTsmConnectionListener {
        void onTsmConnected();

        void onTsmDisconnected();
    }

    /**
     * Static, so a listener hears events from every addon instance, and one added twice is
     * notified twice.
     */
    private static final List<UPTsmConnectionListener> sListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new HandlerCallback(this));
    private final Map<Integer, Map<Integer, ITsmActivityCallback>> mCallbacks = new HashMap<>();

    public static void addConnectionListener(UPTsmConnectionListener listener) {
        sListeners.add(listener);
    }

    // The app hands the returned binder to the card service.
    public ActivityCallback registerActivityCallback(ITsmActivityCallback callback) {
        callbacks(this, 1000).put(callbackKey(this), callback);
        return new ActivityCallback(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The name and binder are ignored, and the message is only queued, so any handling happens
        // later on the main thread.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mHandler.sendEmptyMessage(1);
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

    static void notifyConnected() {
        sListeners.forEach(UPTsmConnectionListener::onTsmConnected);
    }

    static void notifyDisconnected() {
        sListeners.forEach(UPTsmConnectionListener::onTsmDisconnected);
    }
}
