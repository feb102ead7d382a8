package com.elvovex.lib.crypto;

import javax.crypto.spec.SecretKeySpec;

/**
 * AES block cipher: encrypts single 16-byte blocks with the key set (16, 24 or 32 bytes).
 */
final class AesCipher extends Cipher {

	private javax.crypto.Cipher aes;

	AesCipher() {
	}

	public void setKey(byte[] key) {
		try {
			aes = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
			aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		} catch (Exception e) {
			throw new RuntimeException("Cannot set AES key.", e);
		}
	}

	/**
	 * Returns the encrypted copy of the 16-byte block.
	 */
	public byte[] encrypt(byte[] block) {
		try {
			return aes.doFinal(block);
		} catch (Exception e) {
			throw new RuntimeException("Cannot encrypt AES block.", e);
		}
	}

}
