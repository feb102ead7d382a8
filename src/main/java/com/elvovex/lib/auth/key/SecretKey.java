package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.charset.Base64Codec;

import java.util.Arrays;

/**
 * The shared secret (salt) of a service or room; grants sent to the service are sealed with it.
 * Its text form is the Base64 of its bytes. The empty key seals nothing.
 */
public final class SecretKey {

	public static final ObjectSerializer serializer = new SecretKeySerializer();

	/** The key of services whose entry names none: empty, so grants go out unsealed. */
	public static final SecretKey defaultKey = new SecretKey(new byte[0]);

	final byte[] bytes;

	SecretKey(byte[] bytes) {
		this.bytes = bytes;
	}

	public static SecretKey fromBytes(byte[] bytes) {
		return new SecretKey(bytes.clone());
	}

	/**
	 * Reads the text form written by encode; blank text (null from an empty field) gives the default (empty) key.
	 *
	 * @throws IllegalArgumentException if the text is not Base64.
	 */
	public static SecretKey parse(String text) {
		byte[] bytes = text == null ? new byte[0] : Base64Codec.decode(text.trim());
		return bytes.length == 0 ? defaultKey : new SecretKey(bytes);
	}

	public String encode() {
		return Base64Codec.encode(bytes);
	}

	boolean isEmpty() {
		return bytes.length == 0;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof SecretKey) && Arrays.equals(((SecretKey) other).bytes, bytes);
	}

	@Override
	public String toString() {
		return encode();
	}

}
