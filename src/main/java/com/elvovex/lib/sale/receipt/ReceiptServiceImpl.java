/*
 * Client-side receipt block store that talks to the "receipt" endpoint of a named service. create
 * asks the query for that endpoint and passes the encryption key and authentication to
 * AbstractRemoteBlockStore. The three overrides supply the serializers it uses: PageLocation for
 * items, PageKey for keys and ReceiptData for payloads.
 */
package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.page.PageKey;
import com.elvovex.lib.page.PageLocation;

/**
 * The client-side receipt service manager implementation for communication with the remote service.
 */
public class ReceiptServiceImpl extends AbstractRemoteBlockStore implements ReceiptService {

	public ReceiptServiceImpl(Animation requestor, SecretKey encryption, Authentication authentication) {
		super(requestor, encryption, authentication);
	}
	
	public static ReceiptServiceImpl create(ServiceQuery query, String serviceName, SecretKey encryption, Authentication authentication) {
		// Sale calls this with serviceName "sale", so the request targets "sale" with the sub-name
		// "receipt".
		return new ReceiptServiceImpl(query.request(serviceName, "receipt"), encryption, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return PageLocation.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return PageKey.serializer;
	}

	@Override
	protected ObjectSerializer payloadSerializer() {
		return ReceiptData.serializer;
	}
}
