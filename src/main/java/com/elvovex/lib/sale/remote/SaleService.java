/*
 * Sale operations on a service that is also a Session and an Authentication; each method returns
 * nothing and reports its outcome through the callback.
 */
package com.elvovex.lib.sale.remote;

import com.elvovex.lib.boot.billing.Entitlement;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.page.PageInfo;

/**
 * The sale access service.
 */
public interface SaleService extends Session, Authentication {

	public void sendByKey(Callback<Pair<PageInfo,Receipt[]>> callback, String key);

	/**
	 * In RemoteSaleService, key and locale are written as strings, while info is encrypted before
	 * it is sent.
	 */
	public void submitSale(Callback<Purchase> callback, String key, Member customer, ProductReference product, Entitlement info, String locale);

	public void queryReceipt(Callback<Purchase[]> callback, Member target);
}
