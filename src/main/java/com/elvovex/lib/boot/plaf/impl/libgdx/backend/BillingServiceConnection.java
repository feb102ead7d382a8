/*
 * Connects the billing cashier to the Play billing service binding. On connect it wraps the binder
 * into the cashier's shared service field and fires the listener passed to GoogleCashier.execute;
 * on disconnect it clears the field.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

class BillingServiceConnection implements ServiceConnection {
	
	final GoogleCashier cashier;
	final Listener callback;
	
	BillingServiceConnection(GoogleCashier cashier, Listener callback) {
		this.cashier = cashier;
		this.callback = callback;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Must run before callback.onDone so that code started by the callback finds a usable
		// service.
		cashier.service = IInAppBillingService.Stub.asInterface(service);
		Log2.debug("AndroidCashierGoogle: Service Connected SUCCESSFULLY!");
		callback.onDone();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Clearing the field also makes GoogleCashier.stop skip unbinding.
		cashier.service = null;
		Log2.debug("AndroidCashierGoogle: Service Disconnected.");
	}
	
}
