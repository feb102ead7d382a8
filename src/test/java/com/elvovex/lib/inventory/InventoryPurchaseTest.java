/*
 * Drives InventoryExtern and CompositeCashier on a platform installed before each test and cleared
 * after it. One test makes two purchases through a backend that cannot sell. Another resets stored
 * balances whose license stamp does not match. A third starts a cashier whose observers change
 * before its backend answers. Results arrive through callbacks into lists and are checked as soon
 * as the calls return, so each case needs its callbacks to run before the call that triggers them
 * returns.
 */
package com.elvovex.lib.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.billing.AbstractCashier;
import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.CompositeCashier;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.PurchaseObserver;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Edition;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxSystemInfo;
import com.elvovex.lib.boot.plaf.impl.purchase.PurchaseCashier;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Buying an item in a store build (Samsung: gdx-pay's OpenIAB module, here its stand-in, which sells nothing), and
 * the stamp that the bought balances are kept under.
 */
public class InventoryPurchaseTest {

	/** The device: a clock, a log, an identity and the build's configuration (a Samsung build, free edition). */
	public static void installDevice() {
		// The instance initializer sets the configuration, so the store and edition are in place
		// before Services receives the platform.
		Services.setPlatform(new ClockPlatform() {
			{
				setInfo(new Configuration(new Version(), new Time(0L), false, "Game", "game.pack", "rom", "http://localhost", Store.SAMSUNG, Edition.FREE));
			}

			@Override
			public Logger getLogger() {
				return Logger.NO_OP;
			}

			@Override
			public Environment getEnvironment() {
				return new GdxSystemInfo("device-1", null, null, "Game", "1.0", "Android OS", "15", "Phone", null, null, 0L);
			}
		});
	}

	@Before
	public void setUp() {
		installDevice();
	}

	@After
	public void tearDown() {
		// Clearing the platform keeps this device out of other test classes that share the static
		// Services.
		Services.setPlatform(null);
	}

	@Test
	public void buyingCoinsEndsUnpaid() {
		// the coins as the store's product list names them, set up as GameCoinStore sets up its store
		Product2 coins = ProductBuilder.create(new Product(Product.defaultInfo), 100L, "coins.100").setEnabled(true).build();
		// The cashier and the inventory share this one offers list, which holds the only product
		// on sale.
		OfferCache offers = OfferCache.create(new OrderedMap(16), false, 32);
		offers.getOffers().add(coins.getSource());
		CompositeCashier cashier = new CompositeCashier(new PurchaseCashier(Store.SAMSUNG, new PurchaseManagerAndroidOpenIAB(null, 1974)));
		cashier.setOfferCache(offers);
		InventoryExtern inventory = new InventoryExtern(cashier, offers.getOffers(), null, null);

		final List<Object> results = new ArrayList<Object>();
		Callback callback = new Callback() {
			@Override
			public void onProgress(float progress) {
			}

			@Override
			public void onSuccess(Object value) {
				results.add(value);
			}

			@Override
			public void onError(TaskException exception) {
				results.add(exception);
			}
		};
		// Each failed purchase reports through onError, adding one TaskException to results per
		// call.
		inventory.purchaseItem(callback, coins, null);
		// the failed purchase leaves the cashier free for the next one
		inventory.purchaseItem(callback, coins, null);

		// Two results, one per purchase, show that the second call was handled on its own and not
		// swallowed by the first.
		assertEquals(2, results.size());
		for (Object result : results) {
			// The cast fails if a purchase succeeded, since onSuccess stores the value and not an
			// exception.
			assertTrue(((TaskException) result).getMessage().startsWith("Error during purchase"));
		}
	}

	@Test
	public void balancesWithoutTheirStampAreReset() {
		// A cashier with no backends is enough here, as only applyProperties and isOwned are
		// called.
		InventoryExtern inventory = new InventoryExtern(new CompositeCashier(), null, null, null);
		inventory.products = new KeyedList(1);
		inventory.products.add(new Product(Product.defaultInfo));

		// no stamp, a stamp that is none, a stamp of other balances
		for (String stamp : new String[] {null, "1", "AAAAAAAA-AAAAAAAA-AAAAAAAA-AAAAAAAA"}) {
			TypedProperties balances = new TypedProperties();
			// A positive balance is stored each time, so isOwned returning false shows that the
			// balance was reset and was not merely absent.
			balances.setLong("balance-" + Product.defaultInfo + "-amount", 1000L);
			if (stamp != null) {
				balances.setString("license", stamp);
			}
			// Each pass feeds a fresh property set into the same inventory.
			inventory.applyProperties(balances);
			assertFalse(stamp, inventory.isOwned(Product.defaultInfo));
		}
	}

	@Test
	public void storeLeftBeforeTheCashierStartsIsReadyOnceWhenOpenedAgain() {
		// a store whose start answers later; stopping it drops the start still under way
		final List<Listener> starts = new ArrayList<Listener>();
		// The backend keeps each start handler without answering it, so the test decides when a
		// start finishes. Stop drops the pending starts, and isReady is true while one is pending.
		CompositeCashier cashier = new CompositeCashier(new AbstractCashier() {
			@Override
			protected void execute(Listener handler) {
				starts.add(handler);
			}

			@Override
			protected void stop() {
				starts.clear();
			}

			@Override
			public void handleRequest(OfferCache offerCache) {
			}

			@Override
			public void processPayment(CashierCallback callback, String product, String payload) {
			}

			@Override
			public boolean isReady() {
				return !starts.isEmpty();
			}

			@Override
			public void reset() {
			}
		});
		final List<String> readies = new ArrayList<String>();
		class Shop implements PurchaseObserver {
			final String name;

			Shop(String name) {
				this.name = name;
			}

			public void onReady() {
				readies.add(name);
			}

			public void onCashierError(TaskException ex) {
			}

			public void onPurchase(Purchase... purchases) {
			}

			public void onComplete() {
			}

			public void onError(TaskException ex) {
			}
		}
		Shop first = new Shop("first");
		Shop second = new Shop("second");
		// Removing the only observer before the start answers stops the backend and drops that
		// start; adding the second observer then begins a start again.
		cashier.addObserver(first);
		cashier.removeObserver(first);
		cashier.addObserver(second);
		// Completing the starts from a copy lets onDone add to or clear starts without disturbing
		// this loop.
		for (Listener start : new ArrayList<Listener>(starts)) {
			start.onDone();
		}

		// Exactly one ready call, for second: first gets none and second is not told twice.
		assertEquals("[second]", readies.toString());
	}
}
