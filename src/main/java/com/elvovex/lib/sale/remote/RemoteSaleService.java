package com.elvovex.lib.sale.remote;

import com.elvovex.lib.boot.billing.Entitlement;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.crypto.AesEncryptor;
import com.elvovex.lib.crypto.RsaEncryptor;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.page.PageInfo;

/**
 * The client access for the sale service. The session services are called remotely.
 */
public final class RemoteSaleService extends AbstractClient implements SaleService {

	private RsaEncryptor cipher;
	
	/**
	 * The public key is fixed per client; each submitSale call encrypts a fresh AES key with it.
	 */
	public RemoteSaleService(Animation requestor, SecretKey encryption, Authentication authentication, String publicKey) {
		super(requestor, encryption, authentication);
		
		// public key cipher for the encrypted request data
		this.cipher = new RsaEncryptor(publicKey);
	}
	
	public static RemoteSaleService create(ServiceQuery query, String name, SecretKey encryption, Authentication authentication, String publicKey) {
		return new RemoteSaleService(query.request(name), encryption, authentication, publicKey);
	}

	@Override
	public void queryReceipt(Callback<Purchase[]> callback, Member account) {
		// write request...
		try {
			// A synchronous request is built, and a write failure goes to the callback instead of
			// propagating.
			OrderWriter target = this.createSyncRequest();
			
			// order
			target.writeByte((byte) 1);
			
			// account
			Member.serializer.writeNullable(target, account);
			
			// ...and get back result
			target.write(new ItemsCallback(this, callback));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void sendByKey(Callback<Pair<PageInfo,Receipt[]>> callback, String key) {
		// write request...
		try {
			OrderWriter target = this.createSyncRequest();
			
			// order
			target.writeByte((byte) 10);
			
			// key
			target.writeString(key);
			
			// ...and get back result
			target.write(new LinesCallback(this, callback));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

	@Override
	public void submitSale(Callback<Purchase> callback, String key, Member customer, ProductReference product, Entitlement info, String locale) {
		// write request...
		try {
			OrderWriter target = this.createSyncRequest();
			
			// order
			target.writeByte((byte) 12);

			// key
			target.writeString(key);
			
			// customer
			Member.serializer.writeNullable(target, customer);
			
			// product
			ProductReference.SERIALIZER.writeNullable(target, product);

			// locale
			target.writeString(locale);
			
			// info is encrypted with a fresh symmetric key, which is itself encrypted with the public key cipher
			byte[] symmetricKey = AesEncryptor.generateKey();
			AesEncryptor aes = new AesEncryptor(symmetricKey);
			byte[] encryptedKey = cipher.encrypt(symmetricKey);
			byte[] encryptedInfo = aes.encrypt(Entitlement.serializer.serialize(info));
			// The encrypted key must precede the encrypted info, because the receiver needs the
			// AES key first.
			target.writeBytes(encryptedKey);
			target.writeBytes(encryptedInfo);
			
			// ...and get back result
			target.write(new ItemCallback(this, callback));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
}
