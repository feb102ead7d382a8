/*
 * An Android activity-result hook that forwards only results with request code 1974 to the OpenIAB
 * purchase manager and ignores all others.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidEventListener;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB;

/*package*/ class OpenIabResultListener implements AndroidEventListener {
	final ExecAndroidLibGDX activity;
	final PurchaseManager manager;

	OpenIabResultListener(ExecAndroidLibGDX activity, PurchaseManager manager){
		this.activity = activity;
		this.manager = manager;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1974){
			// The manager must be a PurchaseManagerAndroidOpenIAB, or the first matching result
			// throws ClassCastException.
			PurchaseManagerAndroidOpenIAB manager = (PurchaseManagerAndroidOpenIAB)this.manager;
			manager.onActivityResult(requestCode, resultCode, data);
		}
	}
}
