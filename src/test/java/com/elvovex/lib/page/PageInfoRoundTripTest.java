package com.elvovex.lib.page;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.sale.remote.RemoteSaleService;
import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * A sale page as the sale service's reply carries it: the page's child references, written by position, come
 * back in the same order, each under its exchange.
 */
public class PageInfoRoundTripTest {

	@Test
	public void salePageKeepsItsChildren() {
		ServerStandIn server = ServerStandIn.install();
		PageInfo sent = new PageInfo(null);
		sent.title = "Gold";
		sent.children = new IndexedMap();
		ProductReference usd = new ProductReference(Currency.USD, 5L);
		ProductReference eur = new ProductReference(Currency.fromCode("EUR"), 7L);
		// Each reference is keyed by its exchange, USD first and EUR second, and this insertion
		// order is what the read by position at the end checks.
		sent.children.put(usd.getExchange(), usd);
		sent.children.put(eur.getExchange(), eur);
		server.reply(w -> { w.writeBoolean(true); PageInfo.serializer.writeNullable(w, sent); w.writeLength(0); });

		ServiceQuery query = new ServiceQuery(UserManager.USER, com.elvovex.lib.time.Time.now(),
				new ServerList(new ServerAddress("server.test", 80)), SecretKey.defaultKey);
		// the key is only read by submitSale
		RemoteSaleService sale = RemoteSaleService.create(query, "sale", SecretKey.defaultKey, null,
				"rsa2048p_" + Base64Codec.encode(new byte[] { 0, 1, 7, 3 }));
		// A one-element array lets the anonymous callback hand the page out, because a captured
		// local must be effectively final.
		final Object[] got = new Object[1];
		sale.sendByKey(new Callback<Pair<PageInfo, Receipt[]>>() {
			public void onSuccess(Pair<PageInfo, Receipt[]> result) { got[0] = result.getFirst(); }
			public void onProgress(float progress) { }
			// Any error fails the test here instead of leaving got[0] empty.
			public void onError(TaskException error) { throw new AssertionError(error); }
		}, "gold");

		PageInfo page = (PageInfo) got[0];
		assertEquals("Gold", page.getTitle());
		assertEquals(2, page.children.size());
		// A lookup by key: USD gives back the reference that was built with timestamp 5.
		assertEquals(5L, ((ProductReference) page.children.get(Currency.USD)).getTimestamp());
		// A read by position: index 1 is the second child put, the EUR reference.
		assertEquals(Currency.fromCode("EUR"), ((ProductReference) page.children.get(1)).getExchange());
	}
}
