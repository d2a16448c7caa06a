/*
 * Handles Binder activity-start requests for the addon by forwarding each one to the entry
 * registered under its current callback key, then removing that entry.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ActivityCallback extends ITsmActivityCallback.Stub {
    final UPTsmAddon addon;
    /**
     * Never changed in this class, so both the get and the remove address the 1000 collection.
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
