/*
 * An Android activity-result hook that forwards only results with request code 1974 to the OUYA
 * purchase manager and ignores all others.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidEventListener;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.ouya.PurchaseManagerAndroidOUYA;

/*package*/ class OuyaResultListener implements AndroidEventListener {
	final ExecAndroidLibGDX activity;
	final PurchaseManager manager;

	OuyaResultListener(ExecAndroidLibGDX activity, PurchaseManager manager){
		this.activity = activity;
		this.manager = manager;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1974){
			// The manager must be a PurchaseManagerAndroidOUYA, or the first matching result
			// throws ClassCastException.
			PurchaseManagerAndroidOUYA manager = (PurchaseManagerAndroidOUYA)this.manager;
			manager.onActivityResult(requestCode, resultCode, data);
		}
	}
}
