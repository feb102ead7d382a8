package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.billing.CashierHandler;
import com.elvovex.lib.boot.billing.OfferList;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.PurchaseObserver;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.CallbackGroup;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ListenerGroup;
import com.elvovex.lib.account.access.Member;

/**
 * Base for platform stores. Concurrent callers that arrive while a request is in flight are merged
 * into group listeners and notified together once it ends.
 */
public abstract class Inventory {

  CashierHandler cashier;
  private OfferList catalog;

  // pending requests: concurrent callers are grouped while a request is running

  final Object installLock = new Object();
  Listener pendingCashier = null;
  boolean idle = true;
  boolean cashierInstalled = false;
  PurchaseObserver cashierInstaller = null;

  final Object queueLock = new Object();
  Listener queuedCashier = null;
  boolean queueReady = false;

  final Object callbackLock = new Object();
  Callback pendingCallback = null;

  /**
   * cashier is required, so code elsewhere can call it without a null check.
   */
  protected Inventory(CashierHandler cashier, OfferList currencies) {
    if (cashier == null) throw new RuntimeException("Cashier cannot be null: use Cashier.None as replacement.");

    // set cashier
    this.cashier = cashier;

    // remember catalog
    this.catalog = currencies;
  }

  protected OfferList getCatalog() {
    return catalog;
  }

  // *** restore ***

  public final void restore(Callback callback) {
    // Only the first caller starts a restore; later callers join pendingCallback and get the same
    // result.
    boolean handle = false;
    synchronized (callbackLock) {
      if (pendingCallback != null) {
        // there is an existing listener pending: create a group of all the listeners
        pendingCallback = new CallbackGroup(pendingCallback, callback);
      }
      else {
        // we need to install and remember the listener
        pendingCallback = callback;
        handle = true;
      }
    }

    if (handle) {
      ensureInstalled(
        new RestoreCashierCallback(this),
        null);
    }
  }

  // *** cashier helper ***

  public final void enqueueCashier(Listener cashierListener) {
    // Once the queue is ready, a caller is answered right away with no further install.
    boolean handle = false;
    synchronized (queueLock) {
      if (queueReady) {
        cashierListener.onDone();
      }
      else if (queuedCashier != null) {
        queuedCashier = new ListenerGroup(queuedCashier, cashierListener);
      }
      else {
        queuedCashier = cashierListener;
        handle = true;
      }
    }

    if (handle) {
      onInstalled(new QueuedCashierCallback(this));
    }

  }

  /**
   * With no identifier the install goes through onCancelled; with an unknown one the product is
   * requested before the install.
   */
  private void ensureInstalled(Listener listener, String cashierIdentifier) {
    if (cashierIdentifier != null) {
      // find product from cashier-identifier
      if (getCatalog().getByIdentifier(cashierIdentifier) != null) {
        installCashier(listener);
      }
      else {
        // product is not in catalog: request it first
        requestPurchase(
          new CashierInstallListener(this, listener),
          cashierIdentifier);
      }
    }
    else {
      // no cashier-identifier given
      onCancelled(new CashierRetryListener(this, listener));
    }
  }

  /**
   * Only the first waiting caller registers an observer; the rest join pendingCashier. idle is
   * cleared so the installer keeps the install.
   */
  void installCashier(Listener listener) {
    boolean handle = false;
    synchronized (installLock) {
      if (cashierInstalled) {
        listener.onDone();
      }
      else {
        if (pendingCashier != null) {
          pendingCashier = new ListenerGroup(pendingCashier, listener);
        }
        else {
          pendingCashier = listener;
          handle = true;
        }

        idle = false;
      }
    }

    if (handle) {
      // and do the billing install
      Log2.debug("Inventory: installing cashier...");
      cashierInstaller = new CashierInstaller(this);
      cashier.addObserver(cashierInstaller);
    }
  }

  // *** dispose/uninstall cashier

  public final void dispose() {
    // Setting idle here makes an install still in progress remove its observer as soon as it
    // finishes.
    synchronized (installLock) {
      if (cashierInstalled) {
        Log2.debug("Inventory: disposing cashier...");
        cashierInstalled = false;
        cashier.removeObserver(cashierInstaller);
        cashierInstaller = null;
      }
      idle = true;
    }

    // also uninstall if the queue is ready
    synchronized (queueLock) {
      if (queueReady) {
        queueReady = false;
        uninstall();
      }
    }

  }

  // *** product info ***

  public final boolean isOwned(ProductInfo prod) {
    // A product counts as owned only while its purchase record is valid; with no record it is not
    // owned.
    Deadline purchase = findPurchase(prod);
    return (purchase != null ? purchase.isValid() : false);
  }

  public final long getRemaining(ProductInfo prod) {
    Deadline purchase = findPurchase(prod);
    // With no purchase record, 0 is returned as the time left.
    return (purchase != null ? purchase.getTimeLeft() : 0L);
  }

  public final void purchaseGroup(Callback callback, ProductGroup prodGroup) {
    purchase(callback, prodGroup.getName(), prodGroup.getProducts());
  }

  /**
   * Throws for any product type outside the three handled cases, even though the product is
   * active.
   */
  public final boolean canPurchase(Product2 item, Member gifter) {
    boolean isEnabled = item.isActive();
    if (isEnabled == true) {
      switch (item.getItem().getType()) {
        case MEMBERSHIP: {
          // no constraint
        } break;
        case CONSUMABLE: {
          // no constraint
        } break;
        case CONSUMABLE_NOT: {
          // prevent multiple purchases (unless for gifting)
          if (gifter == null) {
            // A gifter skips the ownership check, so a product already owned can still be bought
            // as a gift.
            isEnabled = !isOwned(item.getItem());
          }
        } break;
        default: {
          // not (yet) implemented!
          throw new RuntimeException("Product type not implemented: " + item.getItem().getType());
        }
      }
    }
    return isEnabled;
  }

  public final boolean allowsGifting() {
    return cashier.isReady();
  }

  /**
   * Every outcome is reported through callback2: an error, or success with TRUE or FALSE.
   */
  public final void purchaseItem(Callback callback2, Product2 item, Member gifter) {
    // check so there is no double charge...
    if (canPurchase(item, gifter) == true) {
      if (item.isFree()) {
        if (gifter != null) {
          // free items cannot be gifted
          callback2.onError(new TaskException("FreeProductsCannotBeGiftedETC[i18n]: Free products cannot be gifted to other users."));
        }
        else {
          // A free item is claimed through onRequestRejected instead of a payment.
          onRequestRejected(
            new GiftPurchaseCallback(this, callback2),
            item.getSource().getIdentifier());
        }
      }
      else {
        // do we allow gifting and is the gifter null or cashier ready?
        if (gifter == null || allowsGifting()) {
          // buy product (install cashier as appropriate)
          Log2.debug("Inventory.cashierInstall: running...");
          ensureInstalled(
            new CashierPurchaseCallback(this, callback2, item, gifter),
            item.getSource().getIdentifier());
        }
        else {
          callback2.onError(new TaskException("TheStoreDoesNotAllowGiftingETC[i18n]: The store does not allow gifting products to other users."));
        }
      }
    }
    else {
      // send message back that product is already purchased or disabled
      callback2.onError(new TaskException("Already purchased or disabled: " + item.toView() + "."));
    }
  }

  // *** platform abstract methods ***

  // *** cashier/purchase ***

  protected abstract void onRequestRejected(Listener cashierCallback, String cashierIdentifier);

  public abstract void startCashier(Listener cashierCallback);

  protected abstract void uninstall();

  protected abstract void onInstalled(Listener cashierCallback);

  protected abstract void onCancelled(Listener cashierCallback);

  protected abstract void requestPurchase(Listener cashierCallback, String identifier);

  protected abstract void bargain(Listener cashierCallback, Purchase offer);

  // dispatcher for purchases

  protected abstract void offerBargains(Listener cashierCallback, Purchase[] offers);

  public abstract void grantProduct(Listener listener, ProductInfo prod, long amount, ProductInfo prod2);

  public abstract void setRecurring(Listener listener, boolean val);

  /** Same as setRecurring: syncs the inventory, after a delay when delayed is set. */
  public void update(Listener listener, boolean delayed) {
    setRecurring(listener, delayed);
  }

  /** Same as setRecurring. */
  public void reload(Listener listener, boolean delayed) {
    setRecurring(listener, delayed);
  }

  /** Same as setRecurring. */
  public void refresh(Listener listener, boolean delayed) {
    setRecurring(listener, delayed);
  }

  /** Same as setRecurring: the listener (e.g. the end of a login) runs once the inventory is synced. */
  public void run(Listener listener, boolean delayed) {
    setRecurring(listener, delayed);
  }

  /** Same as setRecurring. */
  public void hide(Listener listener, boolean delayed) {
    setRecurring(listener, delayed);
  }

  /** Whether the cashier queue has been started (enqueueCashier finished) and not disposed since. */
  public boolean isEnabled() {
    synchronized (queueLock) {
      return queueReady;
    }
  }

  /** Same as getRemaining: e.g. the coins left for Product.defaultInfo. */
  public long getValue(ProductInfo prod) {
    return getRemaining(prod);
  }

  public abstract Deadline findPurchase(ProductInfo prod);

  public abstract void restorePurchases(Callback listener);

  public abstract void purchase(Callback listener, String reason, ProductInfo... prods);

  public abstract ProductInfo[] getProducts();

  public abstract Product getDetails(ProductInfo prod);

  /** Same as getProducts. */
  public ProductInfo[] getProductInfos() {
    return getProducts();
  }

  /** Same as getDetails. */
  public Product getProduct(ProductInfo prod) {
    return getDetails(prod);
  }

  /** Same as getDetails, answered to the callback (the avatar editor loads the owned product this way). */
  public void load(Callback callback, ProductInfo prod) {
    callback.onSuccess(getDetails(prod));
  }

  /** Same as findPurchase. */
  public Deadline getDeadline(ProductInfo prod) {
    return findPurchase(prod);
  }

}
