/*
 * Wraps a remote sale client as an AsyncBase manager registered under the "sale" type. open looks
 * up the service query for TYPE through discovery. create builds a RemoteSaleService, a receipt
 * block store and a news section from that query and the user. The three public operations forward
 * unchanged to the SaleService handler, which reports results or errors through the given callback
 * rather than by return value.
 */
package com.elvovex.lib.sale;

import com.elvovex.lib.boot.billing.Entitlement;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.page.PageInfo;
import com.elvovex.lib.sale.receipt.ReceiptService;
import com.elvovex.lib.sale.receipt.ReceiptServiceImpl;
import com.elvovex.lib.sale.remote.RemoteSaleService;
import com.elvovex.lib.sale.remote.SaleService;

/**
 * The sale interface.
 */
public final class Sale extends AsyncBase {
	private NewsSection news;
	private ReceiptService receipts;

	public static final ManagerType TYPE = new ManagerType("sale");
	
	@Override
	protected Session getHandler() {
		return getSaleService();
	}
	
	private Sale(UserManager user, SaleService handler, ReceiptService receipts, NewsSection news) {
		super(user, handler);
		
		this.receipts = receipts;
		this.news = news;
	}

	@Override
	public String getName() {
		return "sale";
	}
	
	/**
	 * The key argument ends up as the public key string that RemoteSaleService uses to encrypt the
	 * entitlement data in submitSale.
	 */
	public static Sale open(UserManager user, NetworkDiscovery discovery, String key) {
		return create(user, discovery.getDiscovery().find(TYPE), key);
	}

	public static Sale create(UserManager user, ServiceQuery query, String key) {
		return new Sale(user, RemoteSaleService.create(query, "sale", query.getEncryption(), user, key), ReceiptServiceImpl.create(query, "sale", query.getEncryption(), user), NewsSection.create(user, query));
	}

	public void start() {
		// nothing to do	
	}
	
	/**
	 * The cast relies on the handler held by the base being the SaleService given to the private
	 * constructor.
	 */
	protected SaleService getSaleService() {
		return (SaleService)super.getHandler();
	}
	
	public void queryReceipt(Callback<Purchase[]> callback, Member target) {
		getSaleService().queryReceipt(callback, target);
	}
	
	public void sendByKey(Callback<Pair<PageInfo,Receipt[]>> callback, String key) {
		getSaleService().sendByKey(callback, key);
	}
	
	/**
	 * secret is sent as the request's key string, while info is the part that gets encrypted.
	 */
	public void submitSale(Callback<Purchase> callback, String secret, Member customer, ProductReference product, Entitlement info, String locale) {
		getSaleService().submitSale(callback, secret, customer, product, info, locale);
	}
}
