/*
 * Same shape as com.unionpay.tsmservice.ITsmActivityCallback but a separate type, so the two
 * cannot stand in for each other.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;

public interface ITsmActivityCallback {
    void startActivity(String str, String str2, int i, Bundle bundle);

    abstract class Stub extends Binder implements ITsmActivityCallback {
    }
}
