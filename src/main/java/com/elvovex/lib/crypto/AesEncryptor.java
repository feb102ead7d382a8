package com.elvovex.lib.crypto;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.math.MathUtil;

public class AesEncryptor {

	// ---------- static utility ----------
	
	/**
	 * Returns a newly generated random key (32 bytes) for this encryptor.
	 */
	public static byte[] generateKey() {
		// need 256 bits (32 bytes) for AES
		return Services.getNetwork().getRandom().nextBytes(32);
	}
	
	// ---------- instance ----------
	
	// parts for this aes encryptor
	private byte[] counter;
	
	private byte[] key;
	private AesCipher cipher;
	
	public AesEncryptor(byte[] key) {
		this.key = key;
		
		this.cipher = new AesCipher();
		this.cipher.setKey(key);
	}
	
	/**
	 * A ID (fingerprint) of this encryptor.
	 */
	public String getKeyId() {
		return "aes" + (key.length * 8) + "_" + Base64Codec.encode(key);
	}
	
	/**
	 * Encrypts the data into a binary cipher data.
	 */
	public byte[] encrypt(byte[] data) {
		if (counter == null) {
			counter = new byte[16];
		}
		
		// we first put the the 4-byte original data length into the result array
		byte[] result = new byte[((data.length - 1) / 16 + 1) * 16 + 4];
		result[0] = (byte) ((data.length >>> 24) & 0xFF);
		result[1] = (byte) ((data.length >>> 16) & 0xFF);
		result[2] = (byte) ((data.length >>>  8) & 0xFF);
		result[3] = (byte) ((data.length >>>  0) & 0xFF);
		
		for (int i = 4; i < result.length; ) {
			// copy in current block data
			for (int j = 0; j < 16; ) {
				// copy into encryption block
				if (i - 4 < data.length) {
					counter[j] = data[i - 4];
					
				} else {
					// fill up
					counter[j] = (byte) MathUtil.randomInt(256);
				}
				j++;
				i++;
			}
			
			// and encrypt this block
			counter = cipher.encrypt(counter);
			
			// put in result
			for (int j = i - 16; j < (i - 16) + 16; j++) {
				result[j] = counter[j - (i - 16)];
			}
		}
		
		return result;
	}
	
	@Override
	public String toString() {
		return getKeyId();
	}
	
}
