/*
 * Receives the Binder request to start an activity, passes it to the entry stored under the
 * addon's current callback key in the collection for this session, then drops that entry.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;

public final class ActivityCallback extends ITsmActivityCallback.Stub {
    final UPTsmAddon addon;
    /**
     * Nothing here reassigns it, so every lookup and removal uses the 1000 collection.
     */
    private int sessionKey = 1000;

    public ActivityCallback(UPTsmAddon addon) {
        this.addon = addon;
    }

    // Forwards the request to the registered callback, then unregisters it.
    @Override
    public final void startActivity(String str, String str2, int i, Bundle bundle) {
        UPTsmAddon.forward(UPTsmAddon.callbacks(this.addon, this.sessionKey).get(UPTsmAddon.callbackKey(this.addon)), str, str2, i, bundle);
        UPTsmAddon.callbacks(this.addon, this.sessionKey).remove(UPTsmAddon.callbackKey(this.addon));
    }
}
