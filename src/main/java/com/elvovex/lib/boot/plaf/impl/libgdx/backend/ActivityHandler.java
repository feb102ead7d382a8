package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.app.Activity;
import android.content.Intent;

import com.elvovex.lib.boot.billing.RemoteCashier;
import com.elvovex.lib.boot.config.Store;

/**
 * This class allows a side-channel to receive "Android activity result" callback that needs to be forwared from the
 * actual Android activity.
 */
public abstract class ActivityHandler extends RemoteCashier {
	
	/** The Android activity. */
	private Activity activity;
	
	/** The request code to identify us. */
	private int requestCode;
	
	protected ActivityHandler(Store store, Activity activity, int requestCode) {
		super(store);
		
		this.activity = activity;
		this.requestCode = requestCode;
	}

	protected final Activity getActivity() {
		return activity;
	}
	
	protected final int getRequestCode() {
		return requestCode;
	}
	
	/** Takes a callback from an Android activity result intent of type Intent. */
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	
}
