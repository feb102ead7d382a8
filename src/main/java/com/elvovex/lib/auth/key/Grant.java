package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.crypto.AesEncryptor;

/**
 * The credential as it goes out at the head of each request: serialized and sealed (AES) with the
 * service's secret key, or unsealed under the empty default key.
 */
public final class Grant {

	public static final GrantSerializer serializer = new GrantSerializer();

	final byte[] sealed;

	Grant(byte[] sealed) {
		this.sealed = sealed;
	}

	public static Grant create(Credential credential, SecretKey key) {
		try {
			byte[] plain = Credential.serializer.serialize(credential);
			return new Grant(key.isEmpty() ? plain : new AesEncryptor(key.bytes).encrypt(plain));
		} catch (TaskException e) {
			throw new RuntimeException("Cannot serialize credential.", e);
		}
	}

}
