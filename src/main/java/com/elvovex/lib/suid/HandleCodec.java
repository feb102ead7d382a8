/*
 * Turns a Handle into 32 base-32 characters in four dash-separated groups, and back. encode packs
 * the 128-bit suid and the 32-bit index into four 40-bit words, scrambles them with shuffleBits,
 * and writes each word as eight 5-bit characters. decode undoes these steps in the opposite order.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.text.TextUtil;

/**
 * A base-32 encoder/decoder for handles.
 */
public final class HandleCodec {

	public static String encode(Handle handle) {
		// parse the decoded document
		Suid suid = handle.getSuid();
		int index = handle.getIndex();

		long high = suid.getHigh();
		long low = suid.getLow();
		long bits[] = new long[4];
		// map to 4 longs of 40 bits each (high to low)
		bits[0] = (high >>> 24) & 0x00ffffffffffL;
		bits[1] = ((high << 16) & 0x00ffffff0000L) | ((low >>> 48) & 0x00000000ffffL);
		bits[2] = (low >>> 8) & 0x00ffffffffffL;
		bits[3] = ((low << 32) & 0x00ff00000000L) | (index & 0x0000ffffffffL);

		// shuffle the bits around
		shuffleBits(bits, true);
		
		StringBuilder encoded = new StringBuilder();
		for (int i=0; i<bits.length; i++) {
			if (i > 0) encoded.append('-');
			for (int j=0; j<8; j++) {
				long v = bits[i];
				encoded.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt((int)((v >>> (7-j) * 5) & 0x00001f)));
			}
		}
		
		return encoded.toString();
	}
	
	public static Handle decode(String documentId) {
		// keep only encoding characters
		documentId = TextUtil.toUpperCase(documentId);
		StringBuilder encoded = new StringBuilder(32);
		for (int i=0; i<documentId.length(); i++) {
			final char c = documentId.charAt(i);
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c) >= 0) {
				encoded.append(c);
			}
		}
		// Dashes and other characters are dropped; fewer than 32 remaining returns null, and
		// characters past the 32nd are ignored.
		if (encoded.length() < 4 * 8) return null;
		
		// parse the encoded document
		int offset = 0;
		long bits[] = new long[4];
		for (int i=0; i<bits.length; i++) {
			long v = 0;
			for (int j=0; j<8; j++) {
				v = (v << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(encoded.charAt(offset++));
			}
			bits[i] = v;
		}
		
		// un-shuffle the bits around
		shuffleBits(bits, false);

		long high = (bits[0] << 24) | (bits[1] >>> 16);
		long low = (bits[1] << 48) | (bits[2] << 8) | (bits[3] >>> 32);
		int index = (int) (bits[3] & 0xffffffffL);

		Suid suid = new Suid(high, low);
		return new Handle(suid, index);
	}
	
	
	// ---------------------------------------------------------------------------------------
	

	private static void shuffleBits(long[] bits, boolean encoding) {
		// exchange 16 bits between bits[0] and bits[1]
		if (encoding) {
			long preserved = bits[1] & 0x00ffffL;
			bits[1] &= ~0xffffL;
			bits[1] |= (bits[0] & 0x00ffff000000L) >>> 24;
			bits[0] &= ~0xffff000000L;
			bits[0] |= (preserved << 24);
			
			// flip bits of bits[1]
			bits[1] = ~bits[1];
		}
		
		// shuffle
		for (int i=0, offset=0; i<bits.length; i++) {
			// Each bit position b is swapped for only one word pair, pair number b mod 6, so the
			// swaps commute and this loop is its own inverse, used unchanged in both directions.
			for (int j=i+1; j<bits.length; j++, offset++) {
				// swap every 6th bit, starting at a growing offset
				for (int b=offset; b<64; b+=6) {
					swapBits(bits, i, j, b, b);
				}
			}
		}

		// Decoding undoes the flip, masked back to 40 bits, and then repeats the 16-bit exchange,
		// which is its own inverse.
		if (!encoding) {
			// flip bits of bits[1]
			bits[1] = ~bits[1] & 0xffffffffffL;

			long preserved = bits[1] & 0x00ffffL;
			bits[1] &= ~0xffffL;
			bits[1] |= (bits[0] & 0x00ffff000000L) >>> 24;
			bits[0] &= ~0xffff000000L;
			bits[0] |= (preserved << 24);
		}
	}
	
	private static void swapBits(long[] bits, int i1, int i2, int p1, int p2) {
		long tmp = bits[i1];
		bits[i1] = bits[i1] & ~(1L << p1) | (((bits[i2] >>> p2) & 1L) << p1);
		bits[i2] = (((tmp >>> p1) & 1L) << p2) | bits[i2] & ~(1L << p2);
	}
	
}
