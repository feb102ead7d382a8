/*
 * Encodes the whole input in one pass as a single compressed block with a 9-byte header. encode
 * picks, at each position, a back reference from the hash table or a literal, and records each
 * choice as one bit of the current control word. writeMatch picks the shortest reference form for
 * the offset and length.
 */
package com.elvovex.lib.codec;

import java.util.Arrays;

/**
 * Compresses bytes into the format ByteDecoder reads (see there): back references are found
 * through a hash table of the last position of each 3-byte sequence.
 */
public final class ByteEncoder {

	private static final int MAX_OFFSET = 0x1FFFF;
	private static final int MAX_LENGTH = 258;
	/** The last bytes that are always written as literals. */
	private static final int LITERAL_END = 4;

	private ByteEncoder() {
	}

	public static byte[] encode(byte[] data) {
		int size = data.length;
		// Worst case: the header, every byte as a literal, and one control word per 31 items plus
		// one; for 62 bytes, that is 9 + 62 + 12 = 83.
		byte[] out = new byte[9 + size + ((size / 31) + 1) * 4];
		int[] last = new int[4096];
		Arrays.fill(last, -1);

		int pos = 9;
		int controlPos = pos;
		pos += 4;
		long control = 0;
		int bit = 0;
		int i = 0;
		while (i < size) {
			// A full word gets bit 31 set, the mark the decoder uses to know the word is used up.
			if (bit == 31) {
				writeInt(out, controlPos, control | 0x80000000L);
				controlPos = pos;
				pos += 4;
				control = 0;
				bit = 0;
			}
			int length = 0;
			int offset = 0;
			if (i <= size - ByteDecoder.MATCH_END) {
				int hash = hash(data, i);
				int candidate = last[hash];
				last[hash] = i;
				if ((candidate >= 0) && (i - candidate <= MAX_OFFSET)
						&& (data[candidate] == data[i]) && (data[candidate + 1] == data[i + 1]) && (data[candidate + 2] == data[i + 2])) {
					// Caps the match at 258 bytes and keeps the last 4 input bytes out of it.
					int max = Math.min(MAX_LENGTH, size - LITERAL_END - i);
					length = 3;
					while ((length < max) && (data[candidate + length] == data[i + length])) {
						length++;
					}
					offset = i - candidate;
				}
			}
			if (length >= 3) {
				control |= 1L << bit;
				pos = writeMatch(out, pos, offset, length);
				// Positions inside the match enter the table too, so later data can refer back to
				// them.
				for (int j = i + 1; (j < i + length) && (j <= size - ByteDecoder.MATCH_END); j++) {
					last[hash(data, j)] = j;
				}
				i += length;
			} else {
				out[pos++] = data[i++];
			}
			bit++;
		}
		writeInt(out, controlPos, control | 0x80000000L);

		// header: compressed, 9-byte header, level 3
		out[0] = 0x4F;
		writeInt(out, 1, pos);
		writeInt(out, 5, size);
		return Arrays.copyOf(out, pos);
	}

	private static int hash(byte[] data, int i) {
		int value = (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8) | ((data[i + 2] & 0xFF) << 16);
		return ((value * 0x9E3779B1) >>> 20) & 0xFFF;
	}

	private static int writeMatch(byte[] out, int pos, int offset, int length) {
		// For example, offset 100 with length 3 fails this test and takes the 2-byte form, (100 <<
		// 2) | 1 = 401.
		if ((length == 3) && (offset < 64)) {
			out[pos++] = (byte)(offset << 2);
		} else if ((length == 3) && (offset < 16384)) {
			pos = writeBytes(out, pos, (offset << 2) | 1, 2);
		} else if ((length <= 18) && (offset < 1024)) {
			pos = writeBytes(out, pos, (offset << 6) | ((length - 3) << 2) | 2, 2);
		} else if (length <= 33) {
			pos = writeBytes(out, pos, (offset << 7) | ((length - 2) << 2) | 3, 3);
		} else {
			pos = writeBytes(out, pos, ((long)offset << 15) | ((length - 3) << 7) | 3, 4);
		}
		return pos;
	}

	private static int writeBytes(byte[] out, int pos, long value, int count) {
		for (int i = 0; i < count; i++) {
			out[pos++] = (byte)(value >>> (8 * i));
		}
		return pos;
	}

	private static void writeInt(byte[] out, int pos, long value) {
		writeBytes(out, pos, value, 4);
	}

}
