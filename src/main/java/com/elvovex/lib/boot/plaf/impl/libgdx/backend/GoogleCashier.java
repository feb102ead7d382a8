/*
 * Sells and restores in-app items through the Play billing service on Android. execute binds the
 * service, and BillingServiceConnection fills the service field and fires the callback.
 * handleRequest must supply the offer catalog before processPayment or reset use it.
 * processPayment launches the buy dialog and parks one CashierCallback under lock, and
 * onActivityResult takes it back once. A purchase is reported either directly or, for consumable
 * offers, after a PurchaseConsumer thread consumes it. reset lists owned items, consumes
 * consumables silently and reports all of them through notifyPurchase.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleCashier extends ActivityHandler {
	
	/** The response codes at Google. */
	static final String[] responseCodes = {"0:OK", "1:User Canceled", "2:Unknown", "3:Billing Unavailable", "4:Item Unavailable", "5:Developer Error", "6:Error", "7:Item Already Owned", "8:Item Not Owned"};
	
	/** The purchase states returned by the Google server. */ 
	private static final String[] purchaseStates = {"0:Purchased", "1:Canceled", "2:Refunded"};
	
	// our offer catalog
	private OfferCache catalog;
	
	// Helper classes to manage service binding and make connection calls... 
	IInAppBillingService service;
    /**
     * Created in execute and reused by stop to unbind the same connection.
     */
    private ServiceConnection connection;
	
    // purchase handling
    private final Object lock = new Object();
	/**
	 * Callback of the single purchase waiting for onActivityResult, or null when none is pending.
	 * It is read and written only while holding lock.
	 */
	private CashierCallback listener;
	
	/**
	 * The store is always GOOGLE. The activity must forward results carrying this request code to
	 * onActivityResult.
	 */
	public GoogleCashier(Activity context, int requestCode) {
		super(Store.GOOGLE, context, requestCode);
	}
	
	/**
	 * Results with any other request code are ignored. Otherwise the pending listener is handled
	 * exactly once, whatever the outcome.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// in case of SUCCESSFUL purchase, let's track it
		if (requestCode == getRequestCode()) {
			CashierCallback listener;
			// Taking and clearing the listener in one locked step delivers the result to one
			// callback only and frees the cashier for the next purchase.
			synchronized (lock) {
				listener = this.listener;
				this.listener = null;
			}
			
			// let's analyze what we've got...
			if (resultCode == Activity.RESULT_OK) {
				try {
					// A missing RESPONSE_CODE extra reads as 0 and takes the success path. If the
					// purchase data is then absent, JSON parsing throws and the catch below
					// reports it.
					int code = result.getIntExtra("RESPONSE_CODE", 0);
					if (code == 0) {
						String data = result.getStringExtra("INAPP_PURCHASE_DATA");
						String signature = result.getStringExtra("INAPP_DATA_SIGNATURE");
						
						// The product id inside the purchase JSON is Google's SKU. parsePurchase
						// maps it back to a catalog identifier.
						String sku = new JSONObject(data).getString("productId");
						Purchase p = parsePurchase(sku, data, signature);
						
						// is the purchase consumable (directly ready to purchase again)?
						if (catalog.getOffers().getByIdentifier(p.getProductId()).getType() == OfferType.CONSUMABLE) {
							// register for consuming the item
							Log2.debug("AndroidCashierGoogle: consuming purchase with resource identifier \"" + p.getProductId() + "\" (ID for store: \"" + p.getOrderId() + "\") started...");
							// The purchase token is what the consume call needs.
							String token = new JSONObject(data).getString("purchaseToken");
							
							// The listener moves to the consumer thread, which calls onPurchase
							// only if consumption succeeds. The callback therefore arrives later
							// and on another thread.
							Thread consumer = new PurchaseConsumer(this, token, p, listener);
							consumer.start();
						} else {
							// default action is ok (not consumable)
							Log2.debug("AndroidCashierGoogle: purchase with resource identifier \"" + p.getProductId() + "\" (ID for store: \"" + p.getOrderId() + "\") SUCCESSFULLY completed.");

							// notify on purchase...
							if (listener != null) {
								// Non-consumables are reported immediately on the calling thread.
								listener.onPurchase(p);
							} else {
								// no listener found!
								Log2.error("AndroidCashierGoogle: no listener registered to respond!");
							}
						}
					} else if (code == 1) {
						// Code 1 is a user cancel and completes without error, like
						// RESULT_CANCELED below.
						Log2.debug("AndroidCashierGoogle: purchase request was cancelled.");
						
						// notify on cancel...
						if (listener != null) {
							listener.onComplete();
						} else {
							// no listener found!
							Log2.error("AndroidCashierGoogle: no listener registered to respond!");
						}
					} else {
						// Codes 2 to 8 index their label directly, for example 7 gives "7:Item
						// Already Owned". A code outside 0..8 throws
						// ArrayIndexOutOfBoundsException, which the catch below turns into an
						// error callback.
						Log2.debug("AndroidCashierGoogle: purchase request FAILED /w error " + responseCodes[code] + ".");
						
						// notify on error...
						if (listener != null) {
							listener.onError(new TaskException("Purchase request FAILED /w error " + responseCodes[code] + "."));
						} else {
							// no listener found!
							Log2.error("AndroidCashierGoogle: no listener registered to respond!");
						}
					}
				} catch (Exception e) {
					// Covers JSON parse errors and any runtime exception raised while decoding the
					// result.
					Log2.warn("AndroidCashierGoogle: FAILED to handle purchase.", e);
					
					// notify on error...
					if (listener != null) {
						listener.onError(new TaskException("FAILED to handle purchase.", e));
					} else {
						// no listener found!
						Log2.error("AndroidCashierGoogle: no listener registered to respond!");
					}
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				// The activity itself reported cancellation, handled the same as response code 1.
				Log2.debug("AndroidCashierGoogle: purchase request was cancelled.");
				
				// notify on cancel...
				if (listener != null) {
					listener.onComplete();
				} else {
					// no listener found!
					Log2.error("AndroidCashierGoogle: no listener registered to respond!");
				}
			} else {
				// Any other activity result code is treated as failure.
				Log2.error("AndroidCashierGoogle: purchase FAILED with result code \"" + resultCode + "\".");
				
				// notify on error...
				if (listener != null) {
					listener.onError(new TaskException("Purchase FAILED with result code \"" + resultCode + "\"."));
				} else {
					// no listener found!
					Log2.error("AndroidCashierGoogle: no listener registered to respond!");
				}
			}
		}
	}

	/**
	 * Stores the catalog that processPayment, reset and parsePurchase all read, so it has to be
	 * called before them. The warning is logged whenever the catalog has an entry for this store.
	 */
	@Override
	public void handleRequest(OfferCache catalog) {
		this.catalog = catalog;
		if (catalog.lookup(getStore()) != null) {
			Log2.warn("CashierAndroidGooge: we ignore the public-key and do not verify purchase! We have to do server-verification!");
		}
	}
	
	/**
	 * Binding is asynchronous. On success the callback fires later from
	 * BillingServiceConnection.onServiceConnected, and a failure to start binding reports the
	 * error at once.
	 */
	@Override
	protected void execute(Listener callback) {
		// bind to service
		try {
            connection = new BillingServiceConnection(this, callback);
            
            Log2.debug("AndroidCashierGoogle: Binding Service...");
            // Setting the package makes the bind intent explicit and aimed only at the Play Store
            // app.
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            getActivity().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			Log2.debug("AndroidCashierGoogle: FAILED to bind service.", e);
			callback.onError(new TaskException("FAILED to bind service.", e));
		}
	}

	/**
	 * Unbinds only while the service is connected, because the field is null before connection and
	 * after a disconnect.
	 */
	@Override
	protected void stop() {
		// disconnect from service...
		if (service != null) {
			Log2.info("AndroidCashierGoogle: Unbinding Service...");
			getActivity().unbindService(connection);
		}
	}

	@Override
	public boolean isReady() {
		// Always reports not ready, regardless of binding state.
		return false;
	}
	
	/**
	 * Starts a purchase for a catalog resource identifier. The result arrives later through
	 * onActivityResult, or at once through onError if the request cannot be made. The verification
	 * argument is not read here.
	 */
	@Override
	public void processPayment(CashierCallback listener, String id, String verification) {
		// check if we are already processing a purchase!
		boolean inUse = false;
		synchronized (lock) {
			// A non-null listener means a purchase dialog is still awaiting its result.
			inUse = (this.listener != null);
		}
		if (inUse) {
			listener.onError(new TaskException("We already have an ongoing purchase (listener is active)."));
		} else {
			// The id is the catalog's resource identifier, not the store SKU.
			Offer offer = catalog.getOffers().getByIdentifier(id);
			if (offer == null) {
				listener.onError(new TaskException("No offer found for resource identifier \"" + id + "\"."));
			} else {
				// The store-specific SKU is what the billing service expects.
				String sku = offer.getIdentifierFor(getStore());
				Log2.debug("AndroidCashierGoogle: starting purchase with resource identifier \"" + id + "\" (ID for store: \"" + sku + "\") started...");
				try {
					// start the navigation to google purchase dialog
					Bundle buyIntentBundle = service.getBuyIntent(3, getActivity().getPackageName(), sku, "inapp", null);
					// Needs service to be bound. If it is null, the call throws and the catch
					// below reports the error.
					PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
					// call and wait for the callback via (onActivityResult):
	                synchronized (lock) {
	                	// Registered before launching the dialog so the listener is already in
	                	// place when the result comes back.
	                	this.listener = listener;
	                }
	                
	                // The result returns through the activity to onActivityResult with this
	                // request code.
	                getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(),
	                		getRequestCode(), new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
				} catch (Exception e) {
					Log2.warn("AndroidCashierGoogle: Error requesting a purchase.", e);
					// no purchase dialog was started, so no result is awaited
					synchronized (lock) {
						this.listener = null;
					}
					listener.onError(new TaskException("Error requesting a purchase.", e));
				}
            }
		}
	}
	
	/**
	 * Restores owned items through the billing service using notifyPurchase and notifyError
	 * instead of a per-call listener. Consumable items are consumed in the background with no
	 * callback.
	 */
	@Override
	public void reset() {
		// restore the purchases and go from there...
		try {
			Log2.debug("AndroidCashierGoogle: request of purchase restore started...");
			// A null continuation token requests the first page of owned items.
			Bundle bundle = service.getPurchases(3, getActivity().getPackageName(), "inapp", null);
			int code = bundle.getInt("RESPONSE_CODE");
			// A non-zero code outside 0..8 throws when indexing responseCodes, and the outer catch
			// reports it through notifyError instead.
			if (code == 0) {
				// we have purchases - wee
		        ArrayList<String> skuList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
		        // The SKU, data and signature lists are parallel and are read by the same index.
		        ArrayList<String> dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		        ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
		        // A non-null value means more pages exist.
		        String continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");

		        // take this purchased items for proper entitlement
		        List<Purchase> items = new ArrayList<Purchase>(dataList.size());
		        // Each item is parsed and reported, including consumables, which are consumed
		        // after being added to the list.
		        for (int i = 0; i < dataList.size(); ++i) {
		        	String sku = skuList.get(i);
		        	String data = dataList.get(i);
		        	
		            Purchase p = parsePurchase(sku, data, signatureList.get(i));
		        	items.add(p);
		            
			        // do we have a consumable item? then silently consume!
			        if (catalog.getOffers().getByIdentifier(p.getProductId()).getType() == OfferType.CONSUMABLE) {
						Log2.debug("AndroidCashierGoogle: consuming purchase with resource identifier \"" + p.getProductId() + "\" (ID for store: \"" + p.getOrderId() + "\") started...");
			    		
			    		// get the purchase token
			    		String token = new JSONObject(data).getString("purchaseToken");
		
			    		// No listener is given, so the outcome of consuming is only logged.
			    		Thread consumer = new SilentConsumer(this, token, p);
			    		consumer.start();
			        }
		        }
	
		        // if continuationToken != null, call getPurchases again and pass in the token to retrieve more items
		        if (continuationToken != null) {
		        	// Only the first page is reported. The remaining items are not loaded here.
		        	Log2.warn("AndroidCashierGoogle: customer has >700 purchases --> we need to use continuation token to load rest of purchases (needs implementation!).");
		        }

		        // notify service with purchased items
			    notifyPurchase(items.toArray(new Purchase[items.size()]));
			} else {
				// The label comes from responseCodes, for example 3 gives "3:Billing Unavailable".
				Log2.error("AndroidCashierGoogle: FAILED to restore items /w error " + responseCodes[code] + ".");
				notifyError(new TaskException("FAILED to restore items /w error " + responseCodes[code] + "."));
			}
		} catch (Exception e) {
			Log2.warn("AndroidCashierGoogle: error restoring purchases.", e);
			// Also catches exceptions from JSON parsing and from an unbound service.
			notifyError(new TaskException("Error restoring purchases.", e));
		}
	}
	
	/**
	 * Returns a purchase item parsed from the JSON data from Google's Play.
	 */
	private Purchase parsePurchase(String sku, String data, String signature) throws JSONException {
		Log2.debug("AndroidCashierGoogle: parsing purchase information received for SKU \"" + sku + "\".\n" + data);
    	// Maps one purchase JSON record onto a Purchase. Required keys missing from the JSON throw
    	// JSONException to the caller.
    	JSONObject json = new JSONObject(data);
	    
	    // The Purchase is constructed with Google's orderId as its id.
	    String id = json.getString("orderId");
	    // The store SKU is translated back to the catalog's resource identifier, which becomes the
	    // product id.
	    String resourceId = catalog.getOffers().findIdentifierFor(sku, getStore()).getIdentifier();
	    // purchaseTime is read as epoch milliseconds.
	    Time time = new Time(json.getLong("purchaseTime"));
	    String token = json.getString("purchaseToken");
	    // purchaseState 0, 1 or 2 selects the label. Any other value throws
	    // ArrayIndexOutOfBoundsException.
	    String purchaseState = purchaseStates[json.getInt("purchaseState")];
	    // A non-zero state gets a request time one second after the purchase, so 5000 ms gives
	    // 6000 ms. Purchased items get null.
	    Time purchaseStateChange = json.getInt("purchaseState") != 0 ? new Time(time.toMillis() + 1000L) : null;

	    Purchase p = new Purchase(getStore(), id); 
	    p.setProductId(resourceId);
	    // The order-id slot holds the SKU, which is why the log lines print it as the store ID.
	    p.setOrderId(sku);
	    p.setPaidTime(time);
	    p.setPayload(data);
	    p.setToken(token);
	    p.setProduct(null);
	    // The reason carries the state label, for example "0:Purchased".
	    p.setReason(purchaseState);
	    p.setRequestTime(purchaseStateChange);
    
	    // don't need (optional) these:
	    p.setRequestId(null);
	    p.setReceiptId(null);
	    p.setPayment(null);
	    p.setReceiptToken(null);
	    
	    return p;
	}
    
}
