package com.elvovex.lib.crypto;

import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.math.ArrayUtil;

import java.math.BigInteger;

public class RsaEncryptor {

	// ---------- instance ----------
	
	// parts for this rsa encryptor
	private byte[] keyBytes;
	private RawRsa rsa;

	public RsaEncryptor(String key) {
		this(Base64Codec.decode(key.substring(9)));
	}
	
	public RsaEncryptor(byte[] key) {
		this.keyBytes = key;
		
		// modulus and exponent lengths
		byte[] modulusBytes = new byte[((keyBytes[0] & 0xFF) << 8) + ((keyBytes[1] & 0xFF) << 0)];
		for (int i = 0; i < modulusBytes.length; i++) {
			modulusBytes[i] = keyBytes[i + 2];
		}
		byte[] exponentBytes = new byte[keyBytes.length - modulusBytes.length - 2];
		for (int i = 0; i < exponentBytes.length; i++) {
			exponentBytes[i] = keyBytes[i + 2 + modulusBytes.length];
		}
		
		this.rsa = new RawRsa(new BigInteger(exponentBytes), null, new BigInteger(modulusBytes));
	}
	
	/**
	 * A ID (fingerprint) of this encryptor.
	 */
	public String getKeyId() {
		return ("rsa2048" + (keyBytes.length > 900 ? "s" : "p")) + "_" + Base64Codec.encode(keyBytes);
	}
	
	public int getMaxBlockSize() {
		return 2048/8 - 11;
	}
	
	/**
	 * Encrypts the data into a binary cipher data.
	 */
	public byte[] encrypt(byte[] data) {
		// check byte length
		if (data.length > this.getMaxBlockSize()) {
			throw new RuntimeException("RSA: too many bytes to encrypt: " + data.length + " (max=" + this.getMaxBlockSize() + ")");
		}
		
		byte[] result;
		if (data.length == 0) {
			result = ArrayUtil.EMPTY_BYTES;
			
		} else {
			// encrypt
			byte[] encrypted = rsa.apply(data);

			// we put the 4-byte original data length into the result array
			result = new byte[encrypted.length + 4];
			result[0] = (byte) ((data.length >>> 24) & 0xFF);
			result[1] = (byte) ((data.length >>> 16) & 0xFF);
			result[2] = (byte) ((data.length >>>  8) & 0xFF);
			result[3] = (byte) ((data.length >>>  0) & 0xFF);
			
			// also copy in the encrypted data
			System.arraycopy(encrypted, 0, result, 4, encrypted.length);
		}
		
		return result;
	}
	
	@Override
	public String toString() {
		return getKeyId();
	}
	
}
