// Stand-in for com.android.vending.billing.IInAppBillingService (the Google Play in-app billing
// service interface, version 3; not the real one). No store is behind it: it knows no purchases,
// starts no purchase and grants nothing.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub {

        /** Response code: billing is not available. */
        static final int BILLING_UNAVAILABLE = 3;
        /** Response code: the item is not owned. */
        static final int ITEM_NOT_OWNED = 8;

        public static IInAppBillingService asInterface(IBinder binder) {
            return binder == null ? null : new Unpaid();
        }
    }

    /** The service without a store: nothing is owned and nothing can be bought. */
    final class Unpaid implements IInAppBillingService {

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", Stub.BILLING_UNAVAILABLE);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return Stub.ITEM_NOT_OWNED;
        }
    }
}
