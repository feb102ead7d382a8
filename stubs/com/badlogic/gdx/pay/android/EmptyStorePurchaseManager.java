// Shared base of the stand-ins for gdx-pay's Android store modules (openiab, ouya); not part of the
// real gdx-pay. The store behind it is empty: it installs, knows no items and no past purchases,
// and every purchase fails, so nothing is ever paid.
package com.badlogic.gdx.pay.android;

import android.content.Intent;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public abstract class EmptyStorePurchaseManager implements PurchaseManager {

    private final String storeName;
    private PurchaseObserver observer;

    protected EmptyStorePurchaseManager(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public String storeName() {
        return storeName;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (observer == null) {
            throw new GdxPayException("Purchase manager is not installed.");
        }
        observer.handlePurchaseError(new GdxPayException("The store " + storeName + " is not available: \"" + identifier + "\" cannot be purchased."));
    }

    @Override
    public void purchaseRestore() {
        if (observer == null) {
            throw new GdxPayException("Purchase manager is not installed.");
        }
        observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }

    /**
     * Gets the activity results meant for the store; no purchase is ever started, so none is
     * awaited.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // nothing awaited
    }

    @Override
    public String toString() {
        return storeName;
    }
}
