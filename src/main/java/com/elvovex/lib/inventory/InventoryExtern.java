package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.billing.CashierHandler;
import com.elvovex.lib.boot.billing.OfferList;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.gear.GearStore;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.HandleCodec;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.charset.CharsetUtf8;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app purchase inventory backed by a cash service.
 */
public final class InventoryExtern extends Inventory {
	
	/**
	 * Local cache of the product list, written only when saveProducts sees a change.
	 */
	private final static String PRODUCT_FILE = "inventory_extern_product.conf";
	/**
	 * Properties file holding each product's expiry, amount and a license stamp over those values.
	 */
	private final static String BALANCE_FILE = "inventory_extern_balance.conf";
	
	// we use a cash service for product information and in-app purchase interfacing
	private final Object accountLock = new Object();
	/**
	 * Guarded by accountLock so getAccount can be read from callback threads.
	 */
	private CashService account; 
	
	// products and balances
	final Object productLock = new Object();
	/**
	 * Replaced wholesale, never edited in place; read it under productLock.
	 */
	KeyedList/*<Product>*/ products;
	/**
	 * Balances line up with products through their ProductInfo, and are rebuilt by applyProperties
	 * or replaced by saveBalances.
	 */
	private KeyedList/*<Deadline>*/ balances;
	
	// storage
	private Handle storage;
	
	
	public InventoryExtern(CashierHandler cashierHandler, OfferList catalog, CashService account) {
		// we store files in the cash folder
		this(cashierHandler, catalog, account, GearStore.getGear("cash"));
	}
	
	/**
	 * The storage handle is the folder that holds both cache files.
	 */
	public InventoryExtern(CashierHandler cashierHandler, OfferList catalog, CashService account, Handle storage) {
		super(cashierHandler, catalog);
		this.storage = storage;
		synchronized (accountLock) {
		    this.account = account;
		}
	}
	
	public CashService getAccount() {
		synchronized (accountLock) {
			return account;
		}
	}

	@Override
	protected void onInstalled(final Listener listener) {
		// attempt to load the product list from cash service
		Listener loadListener = new InstallLoadListener(this, listener);
		
		// start the cashier
		startCashier(loadListener);
	}
	
	@Override
	protected void uninstall() {
		// cleanup
		products = null;
		balances = null;
	}

	@Override
	public void setRecurring(final Listener listener, boolean recurring) {
		if (recurring == false) {
			// we check and sync directly
			startCashier(listener);
		} else {
			// sync after a delay
			long delay = 10000L;
			Services.getScreen().schedule(new DelayedSyncTask(this, delay, listener));
		}
	}

	@Override
	public void startCashier(final Listener listener) {
		// With no account or no login, the local files stand in for the cash service.
		if ((getAccount() == null) || (getAccount().isLoaded() == false)) {
			// not logged in: load the products/deadlines from the local files
			loadFromFile(listener);
		} else {
			loadFromAccount(listener);
		}
	}

	/**
	 * Fetches the whole range (0 to Long.MAX_VALUE); ProductSaveHandler then writes the result to
	 * the files.
	 */
	private void loadFromAccount(Listener listener) {
		// attempt to load the product/balance and save to files
		getAccount().fetch(new ProductSaveHandler(this, listener), 0, Long.MAX_VALUE, true);
	}
	
	/**
	 * Products load before balances because applyProperties builds one balance per loaded product.
	 */
	void loadFromFile(final Listener listener) {
		// load the product file first
		loadProductFile(new ProductRefreshCallback(this, listener));
	}
	
	private void loadProductFile(final Listener listener) {
		// load the products
		Handle productFile = productFile();
		try {
			if (productFile.exists()) {
				// load the file list into products
				ResourceLoader.load(new ProductListDecoder(this, listener), productFile);
			} else {
				// we don't have a product list, yet
				synchronized (productLock) {
					// An empty list rather than null, so later lookups and applyProperties need no
					// null check.
					this.products = new KeyedList(0);
				}
				
				// progagate ok...
				listener.onDone();
			}
		} catch (RuntimeException e) {
			listener.onError(TaskException.wrap(e));
		}
	}
	
	/**
	 * Adopts the new list whether or not it changed; the file is only rewritten on a change,
	 * judged by product presence and next expiry.
	 */
	void saveProducts(final Listener listener, KeyedList listenerProducts) {
		// determine if the product list has changed
		boolean changed = false;
		synchronized (productLock) {
			if (products != null) {
				// This only looks for new or altered products; products dropped from the new list
				// do not count as a change.
				for(long i=0; i<listenerProducts.size(); i++) {
					// compare each product against the previous list
					Product product = (Product)listenerProducts.get(i);
					Product old = (Product)products.find(product.getInfo());
					if (old == null) {
						// product not found, so changed
						changed = true;
						break;
					} else if (old.getNext().sameAs(product.getNext()) == false) {
						// expiry not same, so changed
						changed = true;
						break;
					} else {
						// no other errors --> proceed
					}
				}
			} else {
				// no products specified previously, changed
				changed = true;
			}
			
			// update reference
			this.products = listenerProducts;
		}
		
		if (changed == true) {
			// write out the product file
			try {
				// write to resource
				byte[] data = Product.serializer.serializeArray(listenerProducts.toArray(new Product[(int)listenerProducts.size()]));
				
				// write file
				Handle listenerFile = productFile();
				try {
                    // A failure creating the folders is reported to the listener, but the write below still runs,
                    // so the listener may hear from both.
                    storage.createDirectories();
                } catch (TaskException e) {
                    listener.onError(e);
                }
				Persistence.writeBytesAsync(new ProductSavedCallback(this, listener), data, listenerFile);
			} catch (Throwable e) {
				listener.onError(new TaskException("Error serializing product list.", e));
			}
		} else {
			// all done
			listener.onDone();
		}
	}
	
	private Handle productFile() {
		return storage.getChild(PRODUCT_FILE);
	}

	/**
	 * Requires products to be loaded first, since applyProperties reads products without a null
	 * check.
	 */
	final void loadBalanceFile(final Listener listener) {
		// load balance from properties file...
		Handle balanceFile = balanceFile();
		try {
			if (balanceFile.exists()) {
				// read properties file
				ResourceLoader.loadWithDecoder(new BalanceParseHandler(this, listener), balanceFile, CharsetUtf8.INSTANCE);
			} else {
				// no properties, apply empty
				applyProperties(new TypedProperties());
				
				// progagate ok...
				listener.onDone();
			}
		} catch (RuntimeException e) {
			listener.onError(TaskException.wrap(e));
		}
	}
	
	@SuppressWarnings("unchecked")
	void applyProperties(TypedProperties props) {
		synchronized (productLock) {
			// empty properties have no license to check
			boolean compromised = (props.size() == 0);
	
			// let's set the balances according to the file
			KeyedList balances = new KeyedList(products.size());
			// The checksum adds each product's Suid timestamp plus its expiry, or its amount when
			// there is no expiry; saveBalances must sum the same way.
			long total = 0;
			for(int i=0; i<products.size(); i++) {
				Product product = (Product)products.get(i);
				Deadline purchase = new Deadline(Member.EMPTY, product.getInfo());
				long dateValue = props.getLong(expiryKey(product.getInfo()), -1);
				// -1 in the file means no expiry date.
				purchase.setDate((dateValue != -1) ? new Time(dateValue) : null);
				purchase.setTime(props.getLong(amountKey(product.getInfo()), 0));
				balances.add(purchase);
				
				// keep track of the total value and use as a check of validity
				long seed = (((Suid)product.getInfo().getValue()).getTimestamp());
				total += seed + (
						(purchase.getDate() != null) ? purchase.getDate().getValue() : purchase.getTime()
				);
			}
			this.balances = balances;
			
			// check if the license key is corresponding
			if (compromised == false) {
				String licenseKey = props.getString(licenseKey());
				// The device seed ties the stamp to this device, so a copied file fails the check.
				long currentNumber = total + Services.getScreen().getDevice().getSeed();
				int licenseNumber = HashUtil.mixLong(currentNumber);
				
				// check if license file was corrupted
				if (licenseKey == null || HandleCodec.decode(licenseKey) == null || licenseNumber != HandleCodec.decode(licenseKey).getIndex()) {
					Log2.error("InventoryExtern: license key doesn't match --> reseting balances.");
					for(int i=0; i<products.size(); i++) {
						// cleanup product deadlines
						Deadline deadline = findPurchase(((Product)products.get(i)).getInfo());
						deadline.setDate(null);
						deadline.setTime(0);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private void saveBalances(final Listener listener, KeyedList listenerBalances) {
		boolean changed = false;
		synchronized (productLock) {
			// determine if any balance has changed
			if (balances != null) {
				for(long i=0; i<listenerBalances.size(); i++) {
					// determine if any expiry or time changed
					Deadline deadline = (Deadline)listenerBalances.get(i);
					Deadline old = (Deadline)balances.find(deadline.newCursor());
					if (old == null) {
						// table failure, not found
						changed = true;
						break;
					} else if (old.equals(deadline) == false) {
						// table failure, not same
						changed = true;
						break;
					} else {
						// no other errors --> proceed
					}
				}
			} else {
				// no balances specified previously, changed
				changed = true;
			}
			
			// update reference
			this.balances = listenerBalances;
		}
		
		if (changed == true) {
			// collect the balances into new properties
			TypedProperties props = new TypedProperties();
			
			long total = 0;
			synchronized (productLock) {
				// add all product balance settings to the properties file and then save
				for(int i=0; i<listenerBalances.size(); i++) {
					Deadline deadline = (Deadline)listenerBalances.get(i);
					long expiry = (deadline.getDate() != null) ? deadline.getDate().getValue() : -1;
					props.setLong(expiryKey(deadline.getValue()), expiry);
					props.setLong(amountKey(deadline.getValue()), deadline.getTime());

					// keep track of the total value and use as a check of validity
					long seed = (((Suid)deadline.getValue().getValue()).getTimestamp());
					// This must stay the same sum as in applyProperties, or every reload resets
					// the balances.
					total += seed + (
							(deadline.getDate() != null) ? deadline.getDate().getValue() : deadline.getTime()
					);
				}
			}
			
			// create a license stamp that also depends on the balance values
			long currentNumber = total + Services.getScreen().getDevice().getSeed();
			int licenseNumber = HashUtil.mixLong(currentNumber);			
			String licenseKey = HandleCodec.encode(new com.elvovex.lib.suid.Handle(Suid.createDefault(), licenseNumber));
			props.setString(licenseKey(), licenseKey);

			// write out the properties to file
			Handle balanceFile = balanceFile();
			try {
                // A failure creating the folders is reported, but the write still goes ahead.
                storage.createDirectories();
            } catch (TaskException e) {
                listener.onError(e);
            }
			Persistence.writeStringAsyncWithOptions(new BalanceSavedCallback(this, listener), props.toText(), balanceFile, CharsetUtf8.INSTANCE);
		} else {
			// all done
			listener.onDone();
		}
	}
	
	private Handle balanceFile() {
		return storage.getChild(BALANCE_FILE);
	}
	
	private String licenseKey() {
		return "license";
	}
	
	private String expiryKey(ProductInfo product) {
		return balanceKey(product) + "-expiry";
	}
	private String amountKey(ProductInfo product) {
		return balanceKey(product) + "-amount";
	}
	private String balanceKey(ProductInfo product) {
		return "balance-" + product.toString();
	}
	
	@Override
	public Product getDetails(ProductInfo product) {
		// get product details (price, description, etc.)
		synchronized (productLock) {
			return (Product)products.find(product);
		}
	}
	
	/**
	 * Matches on the description itself, or matches an id's text after '#' against a description
	 * of the form "official:#<id>".
	 */
	public Product findProduct(String productId) {
		if (productId != null) {
			// attempt to find the product with the id as description or as official ID
			synchronized (productLock) {
				for(long i=0; i<products.size(); i++) {
					String description = ((Product)products.get(i)).getDescription();
					if (productId.equals(description)) {
						// found
						return (Product)products.get(i);
					} else {
						// maybe it is an official id?
						if (description != null && description.startsWith("official:#")) {
							String officialId = description.substring("official:#".length());
							// With no '#' in productId, indexOf gives -1, so the whole id is
							// compared.
							String otherId = productId.substring(productId.indexOf('#')+1);
							if (otherId.equals(officialId)) {
								// yes, found
								return (Product)products.get(i);
							}
						}
					}
				}
			}
		} 
		
		// not found
		return null;
	}

	@Override
	public ProductInfo[] getProducts() {
		// get all the products (for purchasing)
		synchronized (productLock) {
			// The list is copied under the lock, so the caller gets a snapshot.
			ProductInfo[] products = new ProductInfo[(int)this.products.size()];
			for(int i=0; i<this.products.size(); i++) {
				products[i] = ((Product)this.products.get(i)).getInfo();
			}
			return products;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Deadline findPurchase(ProductInfo product) {
		// get a certain product balance
		synchronized (productLock) {
			Deadline purchase;
			// A linear scan by equals; returns null for a product that has no balance line.
			for(long i=0; i<balances.size(); i++) {
				purchase = (Deadline)balances.get(i);
				if (purchase.getValue().equals(product)) return purchase;
			}
			return null;
		}
	}
	
	@Override
	public void restorePurchases(final Callback callback) {
		// restore through the account of the current member
		getAccount().remove(callback, getAccount().getIdentity());
	}

	/**
	 * Reloads the balances from the account and syncs them with the local ones, as offerBargains
	 * does without bargains.
	 */
	void restorePurchases(final Listener listener) {
		getAccount().loadAll(new BalanceResultHandler(this, listener));
	}

	@Override
	public void grantProduct(Listener listener, ProductInfo product, long time, ProductInfo container) {
		// we add time and product to event and return to listener after a refresh...
		getAccount().sync(new ReloadListener(this, listener), getAccount().getIdentity(), product, time, container);
	}

	@Override
	protected void onCancelled(Listener listener) {
		// load the products into the catalog
		getAccount().scan(new ProductsLoadedCallback(this, listener), 0, Long.MAX_VALUE);
	}

	@Override
	protected void requestPurchase(final Listener listener, String productId) {
		// look up the product by its name
		getAccount().store(new ProductCallback(this, listener, productId), new ProductName(productId));
	}
	
	@Override
	public void purchase(Callback listener, String productId, ProductInfo... containers) {
		// find product associated with productId
		if (productId != null) {
			// Logged in, the product is resolved from the local list; otherwise the account is
			// asked to resolve the id.
			if (getAccount().isLoaded()) {
				// we have a product code, attempt to find product
				Product product = findProduct(productId); // may be null
				
				// send the event, standard...
				queryProductsFor(listener, (product != null) ? product.getInfo() : null, containers);
			} else {
				// we have the direct product id, attempt to get product
				getAccount().open(new OfficialProductCallback(this, productId, listener, containers), productId);
			}
		} else {
			// send the event without a specific product
			queryProductsFor(listener, (ProductInfo)null, containers);
		}
	}

	/**
	 * Builds [product, containers...]; with no product the containers go through unchanged, and
	 * they may be null.
	 */
	void queryProductsFor(Callback listener, ProductInfo product, ProductInfo[] containers) {
		// put the product (if any) in front of the containers
		ProductInfo[] productAndContainers = null;
		if (product != null) {
			// we have a product, create items
			productAndContainers = new ProductInfo[((containers != null) ? containers.length : 0) + 1];
			
			// fill in product first
			productAndContainers[0] = product;
			
			// fill in containers
			if (containers != null) {
				for(int i=0; i<containers.length; i++) {
					productAndContainers[i+1] = containers[i];
				}
			}
		} else {
			// we don't have any product, only item list requested
			productAndContainers = containers;
		}
		
		// send transfer event
		getAccount().transferAll(new ProductItemsCallback(this, listener), 0, Long.MAX_VALUE, productAndContainers, true);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected void bargain(Listener listener, Purchase purchase) {
		if (purchase == null) {
			// no purchase given: restore
			restoreBargains(listener);
		} else {
			Session session = Services.getNetwork().getSession();
			// Online but not logged into the account: unpaid purchases are turned into product
			// queries and paid ones are rejected.
			if (getAccount().isLoaded() == false &&
				session != null &&
				session.isLoggedIn() == true) {
				if (purchase.isUnpaid() == true) {
					// offer the purchase by its product id
					offerProductIds(listener, new String[]{purchase.getProductId()});
				} else {
					listener.onError(new TaskException("Purchase not valid."));
				}
			} else {
				// add bargain unto local account
				getAccount().queue(new RefreshCallback(this, listener), purchase);
			}
		}
	}

	@Override
	protected void onRequestRejected(Listener listener, String productId) {
		Session session = Services.getNetwork().getSession();
		if (getAccount().isLoaded() == false &&
			session != null &&
			session.isLoggedIn() == true) {
			// offer the product id
			offerProductIds(listener, new String[] {productId});
		} else {
			// add bargain to local account
			getAccount().queueKey(new ProductStoreCallback(this, listener), productId);
		}
	}
	
	final void restoreBargains(Listener listener) {
		// use the normal bargain restore
		offerBargains(listener, (Purchase[])null);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void offerBargains(Listener listener, Purchase[] bargains) {
		// save all local purchases to the account
		if (bargains == null) {
			// reset the callback
			getAccount().reset();
			
			// apply local and send back to listener --> save balances and ok to listener...
			getAccount().loadAll(new BalanceResultHandler(this, listener));
		} else {
			// determine if we are (online but) not logged in...
			Session session = Services.getNetwork().getSession();
			if (getAccount().isLoaded() == false &&
				session != null &&
				session.isLoggedIn() == true) {
				// account exists and user online but not logged in
				// collect the product ids of the unpaid purchases
				List productIds = new ArrayList(bargains.length);
				// Only unpaid bargains are offered; the others are dropped here.
				for(int i=0; i<bargains.length; i++) {
					if (bargains[i].isUnpaid() == true) {
						productIds.add(bargains[i].getProductId());
					}
				}
				
				// offer them as product ids
				offerProductIds(listener, (String[])productIds.toArray(new String[productIds.size()]));
			} else {
				// otherwise just store all bargains
				getAccount().queueAll(new BalanceStoreCallback(this, listener), bargains);
			}
		}
	}
	
	private void offerProductIds(Listener listener, String... productIds) {
		// install the cashier first, then query the products
		Listener cashierListener = new ProductQueryTask(this, productIds, listener);
		installCashier(cashierListener);
	}
	
	/**
	 * Merges the deadlines from the account with the local state, then saves them; the passed list
	 * is changed in place.
	 */
	final void syncPurchases(Listener listener, KeyedList listenerDeadlines) {
		// when online, keep the non-consumable balances that are missing from the new list
		Session session = Services.getNetwork().getSession();
		if (session != null && session.isLoggedIn() == true) {
			// Online, non-consumable balances missing from the new list are kept, so an incomplete
			// list from the server does not lose owned items.
			if (balances != null) {
				for(int i=0; i<balances.size(); i++) {
					Deadline balance = (Deadline)balances.get(i);
					if (balance.getValue().getType() == ProductType.CONSUMABLE_NOT) {
						// non-consumable product: look for it in the new list
						boolean found = false;
						for(int j=0; j<listenerDeadlines.size(); j++) {
							Deadline deadline = (Deadline)listenerDeadlines.get(j);
							if (balance.getValue().equals(deadline.getValue()) == true) {
								// found
								found = true;
								break;
							}
						}
						
						// NOT found --> keep the existing balance
						if (found == false) {
							listenerDeadlines.add(balance);
						}
					}
				}
			}
		}
	
		// add all products that have no balance yet
		synchronized (productLock) {
			for(long i=0; i<products.size(); i++) {
				Product product = (Product)products.get(i);
				
				// find deadline in deadlines
				Deadline found = null;
				for(long j=0; j<listenerDeadlines.size(); j++) {
					if (((Deadline)listenerDeadlines.get(j)).getValue().equals(product.getInfo())) {
						found = (Deadline)listenerDeadlines.get(j);
						break;
					}
				}
				
				// if first time use, create an entry with 0 time and date...
				if (found == null) {
					// add a new (empty) balance line
					// if logged in then with member else with native
					Member member = getAccount().isLoaded() ? getAccount().getIdentity() : Member.EMPTY;
					listenerDeadlines.add(new Deadline(member, product.getInfo()));
				}
			}
		}
		
		// and save the balances
		saveBalances(new IgnoreSaveErrorCallback(this, listener), listenerDeadlines);
	}
}
