/*
 * Raises bytes, read as an unsigned big-endian number, to the private exponent modulo the modulus,
 * and returns the result as big-endian bytes with no leading sign byte.
 */
package com.elvovex.lib.crypto;

import java.math.BigInteger;

final class RawRsa {

	private BigInteger privateExponent;
	private BigInteger publicExponent;
	private BigInteger modulus;
	
	public RawRsa(BigInteger privateExponent, BigInteger publicExponent, BigInteger modulus) {
		this.privateExponent = privateExponent;
		this.publicExponent = publicExponent;
		this.modulus = modulus;
	}
	
	// converts to big-endian bytes without an extra sign byte
	private byte[] toBytes(final BigInteger x) {
		// Rounds the bit length up to whole bytes: 256 has 9 bits, so it takes 2 bytes; zero has 0
		// bits and still gets 1 byte.
		final int bytes = (x.bitLength() - 1) / Byte.SIZE + 1; 
		final byte[] le = new byte[bytes];
		for (int i = 0, shift = 0; i < bytes; i++, shift += Byte.SIZE) {
			for (int bit = 0; bit < Byte.SIZE; bit++) {
				if (x.testBit(shift + bit)) {
					le[bytes - i - 1] |= 1<<bit;
				}
			}
		}
		return le;
	}	
	
	public byte[] apply(final byte[] data) {
		// signum 1 reads the data as a non-negative value
		return toBytes(new BigInteger(1, data).modPow(privateExponent, modulus));
	}
	
}
