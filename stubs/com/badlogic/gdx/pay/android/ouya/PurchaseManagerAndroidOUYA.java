// Stand-in for gdx-pay's com.badlogic.gdx.pay.android.ouya.PurchaseManagerAndroidOUYA (the OUYA
// store module, not the real one): an empty store where every purchase fails.
package com.badlogic.gdx.pay.android.ouya;

import android.app.Activity;

import com.badlogic.gdx.pay.android.EmptyStorePurchaseManager;

public class PurchaseManagerAndroidOUYA extends EmptyStorePurchaseManager {

    public PurchaseManagerAndroidOUYA(Activity activity, int requestCode) {
        super("OUYA");
    }
}
