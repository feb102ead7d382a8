// Stand-in for gdx-pay's com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB (the
// OpenIAB store module, not the real one): an empty store where every purchase fails.
package com.badlogic.gdx.pay.android.openiab;

import android.app.Activity;

import com.badlogic.gdx.pay.android.EmptyStorePurchaseManager;

public class PurchaseManagerAndroidOpenIAB extends EmptyStorePurchaseManager {

    public PurchaseManagerAndroidOpenIAB(Activity activity, int requestCode) {
        super("OpenIAB");
    }
}
