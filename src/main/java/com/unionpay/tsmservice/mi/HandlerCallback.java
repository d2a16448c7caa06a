/*
 * Turns handler message codes into static addon notifications: code 0 announces a connection and
 * code 1 a disconnection.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class HandlerCallback implements Handler.Callback {
    final UPTsmAddon addon;

    HandlerCallback(UPTsmAddon addon) {
        this.addon = addon;
    }

    /**
     * Holds this instance's lock, so concurrent calls notify one at a time.
     */
    @Override
    public final synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UPTsmAddon.notifyConnected();
                return true;
            case 1:
                UPTsmAddon.notifyDisconnected();
                return true;
            // Returning false lets the Handler fall back to its own handleMessage for codes other
            // than 0 and 1.
            default:
                return false;
        }
    }
}
