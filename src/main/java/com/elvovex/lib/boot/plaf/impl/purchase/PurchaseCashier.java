/*
 * Connects the app's billing RemoteCashier to a gdx-pay PurchaseManager. handleRequest must run
 * once, first: it stores the OfferCache and copies per-store parameters into config. execute,
 * processPayment and reset each sync the offers into config through applyOffers before they
 * install, purchase or restore. The observer callbacks turn transactions into Purchase receipts; a
 * purchase result goes to the single pending CashierCallback held in listener under lock, while
 * restores and unclaimed purchases go to notifyPurchase. In sandbox mode for GOOGLE,
 * processPayment buys a test product and remembers the requested identifier so the receipt can
 * report it.
 */
package com.elvovex.lib.boot.plaf.impl.purchase;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.billing.OfferList;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.RemoteCashier;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

public final class PurchaseCashier extends RemoteCashier {

	/**
	 * Guards listener and pendingIdentifier, which are written by the calling thread and read by
	 * observer callbacks.
	 */
	final Object lock = new Object();
	/**
	 * At most one pending callback: processPayment sets it, and the first of handlePurchase,
	 * handlePurchaseCanceled or handlePurchaseError takes it and clears it.
	 */
	CashierCallback listener = null;

	/**
	 * Stays null until handleRequest runs; applyOffers reads it directly.
	 */
	private OfferCache context;
	private PurchaseManager purchaseManager;
	private PurchaseManagerConfig config;
	
	private boolean sandbox;
	/**
	 * The item the caller asked for during a sandbox purchase; the first receipt built afterwards
	 * uses it once and clears it.
	 */
	private String pendingIdentifier;
	
	/**
	 * config starts empty and is filled by handleRequest and applyOffers.
	 */
	public PurchaseCashier(Store store, PurchaseManager purchaseManager, boolean sandbox) {
		super(store);

		this.purchaseManager = purchaseManager;
		this.config = new PurchaseManagerConfig();
		
		this.sandbox = sandbox;
		this.pendingIdentifier = null;
	}
	
	public PurchaseCashier(Store store, PurchaseManager purchaseManager) {
		this(store, purchaseManager, false);
	}
	
	@Override
	public synchronized void handleRequest(final OfferCache context) {
		// handleRequest() may run only once; a second call throws and leaves the first context in place.
		if (this.context != null) {
			throw new RuntimeException("Cashier is already prepared.");
		}

		// set the context
		this.context = context;
		
		// apply the store parameters
		for (int i = 0; i < Store.getAll().length; i++) {
			Store store = Store.getAll()[i];
			Object info = context.lookup(store);
			if (info != null) {
				config.addStoreParam(storeName(store), info);
			}
		}
	}
	
	/**
	 * Needs handleRequest() to have run first, since it reads this.context. An offer already in the
	 * config under the same identifier is reused and updated. This is why execute, processPayment and
	 * reset can each call this without adding duplicates.
	 */
	private void applyOffers() {
		// add or update all the offers
		OfferList offers = this.context.getOffers();
		for (int i = 0; i < offers.size(); i++) {
			com.elvovex.lib.boot.billing.Offer offer = offers.getAt(i);
		
			// The new offer is added to config before its fields are set; because the same object
			// is then changed, the entry in config receives them.
			Offer gdxOffer = config.getOffer(offer.getIdentifier());
			if (gdxOffer == null) {
				gdxOffer = new Offer();
				config.addOffer(gdxOffer);
			}
			
			// CONSUMABLE maps to CONSUMABLE and CONSUMABLE_NOT to ENTITLEMENT; any other type
			// throws, which leaves the offers earlier in the list already applied.
			switch (offer.getType()) {
				case CONSUMABLE:
					gdxOffer.setType(OfferType.CONSUMABLE);
					break;
				case CONSUMABLE_NOT:
					gdxOffer.setType(OfferType.ENTITLEMENT);
					break;
				default: 
					throw new RuntimeException("Type not implemented: " + offer.getType());
			}
			
			gdxOffer.setIdentifier(offer.getIdentifier());
						
			// Store-specific identifiers are set only for stores that the offer has a property
			// for.
			for (int currentStore = 0; currentStore < Store.getAll().length; currentStore++) {
				Store store = Store.getAll()[currentStore];
				if (offer.hasProperty(store)) {
					gdxOffer.putIdentifierForStore(storeName(store), offer.getProperty(store));
				}
			}
		}
	}
	
	@Override
	protected void execute(final Listener listener) {
		// prepare
		applyOffers();

		// install
		try {
			// The third argument is true only when the configured market is APPLE.
			this.purchaseManager.install(new PurchaseObserver() {
				
				@Override
			    public void handleInstall() {
					// This listener is the execute parameter, not the CashierCallback field.
					listener.onDone();
				}

				@Override
			    public void handleInstallError(Throwable ex) {
					listener.onError(new TaskException("Error installing purchase system.", ex));
				}

				@Override
				public void handleRestore(Transaction[] transactions) {
					// All restored transactions are converted and sent as one batch; an empty
					// array produces an empty batch.
					final Purchase[] purchases = new Purchase[transactions.length];
					for (int i = 0; i < transactions.length; i++) {
						purchases[i] = toReceipt(transactions[i]);
					}
					PurchaseCashier.this.notifyPurchase(purchases);
				}

				@Override
				public void handleRestoreError(Throwable ex) {
					PurchaseCashier.this.notifyError(new TaskException("Error during restore: " + (ex != null ? ex.getMessage() : ex), ex));
				}

			    @Override
			    public void handlePurchase(Transaction transaction) {
					CashierCallback listener;
					// Taking and clearing under the lock lets only one callback use the pending
					// listener.
					synchronized (PurchaseCashier.this.lock) {
						listener = PurchaseCashier.this.listener;
						PurchaseCashier.this.listener = null;
					}
		
					if (listener != null) {
						listener.onPurchase(toReceipt(transaction));
					} else {
						// error -> use purchase listener
						Log2.error("GDXCashierBuild.handlePurchase: listener was 'null' - we redirect to purchase observer!");
						// A purchase that arrives with no pending listener is still delivered,
						// through notifyPurchase instead.
						PurchaseCashier.this.notifyPurchase(toReceipt(transaction));
					}
				}
				
				@Override
		    	public void handlePurchaseCanceled() {
					CashierCallback listener;
					synchronized (PurchaseCashier.this.lock) {
						listener = PurchaseCashier.this.listener;
						PurchaseCashier.this.listener = null;
					}
			
					if (listener != null) {
						listener.onComplete();
					} else {
						// error -> ignore
						Log2.error("GDXCashierBuild.handlePurchaseCanceled: listener was 'null'!");
					}
				}
		
				@Override
			    public void handlePurchaseError(Throwable ex) {
					CashierCallback listener;
					synchronized (PurchaseCashier.this.lock) {
						listener = PurchaseCashier.this.listener;
						PurchaseCashier.this.listener = null;
					}
		
					if (listener != null) {
						listener.onError(new TaskException("Error during purchase: \"" + ex + "\"", ex));
					} else {
						// error -> ignore
						Log2.debug("Cashier/Purchase error (no listener found!).", ex);
					}
				}
				
			}, config, Services.getScreen().getSettings().getMarket() == Store.APPLE); 
		} catch (Exception e) {
			// Only an exception thrown synchronously by install reaches here; its message depends
			// on whether the market is APPLE.
			if (Services.getScreen().getSettings().getMarket() == Store.APPLE) {
				listener.onError(new TaskException("Cannot access the purchasing system. iTunes could not be reached. Please try again later.", e));
			} else {
				listener.onError(new TaskException("Cannot access the purchasing system.", e));
			}
		}
	}

	@Override
	protected void stop() {
		purchaseManager.dispose();
	}
	
	/**
	 * Gives the key names used for each store in config; both handleRequest and applyOffers use
	 * it, and a store without a mapping throws.
	 */
	public static String storeName(Store store) {
		final String value;

		switch (store) {
		case AMAZON:
			value = "Amazon";
			break;
		case GOOGLE:
			value = "GooglePlay";
			break;
		case SAMSUNG:
			value = "Samsung";
			break;
		case OUYA:
			value = "OUYA";
			break;
		case APPLE:
			value = "AppleiOS";
			break;
		case STEAM:
			value = "STEAM";
			break;
		default:
			throw new RuntimeException("No mapping for exchange: " + store);
		}
		
		return value;
	}
	
	private Purchase toReceipt(Transaction transaction) {
		Purchase receipt = new Purchase(getStore(), transaction.getOrderId());

		// retrieve the proper identifier
		String identifier = transaction.getIdentifier();
		// In sandbox mode the requested identifier replaces the transaction's one, for example the
		// identifier passed to processPayment instead of the test product.
		if (sandbox) {
			synchronized (lock) {
				if (pendingIdentifier != null) {
					identifier = pendingIdentifier;
					pendingIdentifier = null;
				}
			}
		}
		receipt.setProductId(identifier);

		// look up product identifier
		String productIdentifier = null;
		// There is no break, so if several offers match, the last match decides the store-specific
		// identifier.
		for (int i = 0; i < config.getOfferCount(); i++) {
			com.badlogic.gdx.pay.Offer offer = config.getOffer(i);
			if (offer.getIdentifier().equals(identifier)) {
				productIdentifier = offer.getIdentifierForStore(transaction.getStoreName());
			}
		}
		// If an offer "coins" has a store identifier for the transaction's store name, that
		// identifier becomes the order id; otherwise "coins" itself is used.
		receipt.setOrderId(productIdentifier != null ? productIdentifier : identifier);
		
		// map receipt contents
		receipt.setPaidTime(transaction.getPurchaseTime() != null ? new Time(transaction.getPurchaseTime().getTime()) : null);

		receipt.setPayload(transaction.getTransactionData());
		receipt.setSignature(transaction.getTransactionDataSignature());

		// The product reference is built from currency and cost only when a currency code is
		// present; otherwise it is null.
		receipt.setProduct(transaction.getPurchaseCostCurrency() != null ? new ProductReference(Currency.fromCode(transaction.getPurchaseCostCurrency()), transaction.getPurchaseCost()) : null);
		receipt.setReason(transaction.getPurchaseText());

		// The reversal time and reversal text are stored as the request time and the receipt
		// token.
		receipt.setRequestTime(transaction.getReversalTime() != null ? new Time(transaction.getReversalTime().getTime()) : null);
		receipt.setRequestId(null);
		receipt.setReceiptId(null);
		receipt.setPayment((ProductReference) null);
		receipt.setReceiptToken(transaction.getReversalText());

		return receipt;
	}
	
	@Override
	public boolean isReady() {
		return false;
	}
	
	@Override
	public void processPayment(final CashierCallback listener, String itemId, String data) {
		if (data != null) {
			throw new RuntimeException("Payload has to be 'null'.");
		}

		// prepare
		applyOffers();
		
		// initiate
		synchronized (lock) {
			if (this.listener != null) {
				throw new RuntimeException("ListenerClose already registered!");
			}
			// The callback is registered before purchase() is called so that an observer callback
			// arriving quickly can find it.
			this.listener = listener;
		}

		Log2.debug("GDXCashierBuild: requesting to purchase resource with ID \"" + itemId + "\".");
		
		if (sandbox) {
			if (getStore() == Store.GOOGLE) {
				Log2.debug("Sandbox testing started for " + Store.GOOGLE + ".");
				Log2.debug("Requesting purchase of \"android.test.purchased\" instead of \"" + itemId + "\".");
			
				// buy the test product and remember the requested identifier for the receipt
				synchronized (lock) {
					// Both fields change under the lock, so a callback that reads
					// pendingIdentifier sees it set together with the swapped request.
					this.pendingIdentifier = itemId;
					itemId = "android.test.purchased";
				}
			} else {
				Log2.warn("Sandbox testing not supported for " + getStore() + ".");
			}
		}
		
		this.purchaseManager.purchase(itemId);
	}

	@Override
	public void reset() {
		// prepare
		applyOffers();
		
		// restore
		Log2.debug("GDXCashierBuild: requesting a purchase restore.");
		// The results arrive through handleRestore, which passes them to notifyPurchase rather
		// than to a pending listener.
		this.purchaseManager.purchaseRestore();
	}

}
