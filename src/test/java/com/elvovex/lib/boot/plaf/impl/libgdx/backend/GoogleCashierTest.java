/*
 * Under Robolectric, binds the Play billing intent to a bare Binder, so the billing service
 * connects but nothing answers it. The test builds an enabled coin product, puts its source among
 * the offers and wraps GoogleCashier in a CompositeCashier. It then buys the item twice through
 * InventoryExtern. The callback records a payment as "paid: ..." and an error by its message, so
 * the two identical errors show the failed first purchase did not keep the cashier busy.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.billing.CompositeCashier;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.inventory.InventoryExtern;
import com.elvovex.lib.inventory.InventoryPurchaseTest;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductBuilder;
import com.elvovex.lib.properties.OrderedMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying an item in a Google Play build: the billing service (its stand-in) has no store behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleCashierTest {

	@Test
	public void buyingCoinsEndsUnpaid() {
		InventoryPurchaseTest.installDevice();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the Play store app answers the billing service's binding
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// A plain Binder implements no billing calls, so any purchase request the cashier makes
		// through it cannot succeed.
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), new Binder());

		Product2 coins = ProductBuilder.create(new Product(Product.defaultInfo), 100L, "coins.100").setEnabled(true).build();
		OfferCache offers = OfferCache.create(new OrderedMap(16), false, 32);
		offers.getOffers().add(coins.getSource());
		CompositeCashier cashier = new CompositeCashier(new GoogleCashier(activity, 1974));
		cashier.setOfferCache(offers);
		InventoryExtern inventory = new InventoryExtern(cashier, offers.getOffers(), null, null);

		final List<String> errors = new ArrayList<String>();
		Callback callback = new Callback() {
			@Override
			public void onProgress(float progress) {
			}

			@Override
			public void onSuccess(Object value) {
				errors.add("paid: " + value);
			}

			@Override
			public void onError(TaskException exception) {
				errors.add(exception.getMessage());
			}
		};
		inventory.purchaseItem(callback, coins, null);
		// Idling the main looper runs the work posted by the first purchase, so it has ended
		// before the second one starts.
		shadowOf(Looper.getMainLooper()).idle();
		// a purchase that never started leaves the cashier free for the next one
		inventory.purchaseItem(callback, coins, null);

		// Exactly two entries: one error per purchase and no payment.
		assertEquals(2, errors.size());
		assertEquals("Error requesting a purchase.", errors.get(0));
		assertEquals("Error requesting a purchase.", errors.get(1));
	}
}
