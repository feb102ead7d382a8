package com.elvovex.lib.codec;

import com.elvovex.lib.a.task.TaskException;

/**
 * Decompresses the byte format written by ByteEncoder (the QuickLZ level 3 block format).
 * <p>
 * A block starts with a header: a flag byte (bit 0: compressed, bit 1: 9-byte header, bits 2-3:
 * level), then the block size and the decompressed size (4 bytes little-endian each in the 9-byte
 * header, 1 byte each in the 3-byte header). A stored block holds the bytes as they are. A
 * compressed block is a sequence of 32-bit little-endian control words, each followed by up to 31
 * items: its bits, lowest first, tell a literal byte (0) from a back reference (1). The highest
 * bit only marks the end of the word. The last 10 bytes are always literals.
 */
public final class ByteDecoder {

	/** Matches only start at positions up to the decompressed size less this many bytes. */
	static final int MATCH_END = 11;

	private ByteDecoder() {
	}

	/**
	 * Same as decode.
	 */
	public static byte[] decompress(byte[] data) throws TaskException {
		return decode(data);
	}

	/**
	 * Returns the decompressed bytes of the block.
	 */
	public static byte[] decode(byte[] data) throws TaskException {
		if ((data == null) || (data.length < 3)) {
			throw new TaskException("Compressed data is missing or too short.");
		}
		try {
			int flags = data[0];
			boolean longHeader = (flags & 2) != 0;
			int start = longHeader ? 9 : 3;
			int size = longHeader ? (int)readInt(data, 5) : (data[2] & 0xFF);
			if (size < 0) {
				throw new TaskException("Invalid decompressed size: " + size + ".");
			}
			byte[] result = new byte[size];
			if ((flags & 1) == 0) {
				// stored as is
				System.arraycopy(data, start, result, 0, size);
				return result;
			}
			int level = (flags >>> 2) & 3;
			if (level != 3) {
				throw new TaskException("Compression level not supported: " + level + ".");
			}

			int src = start;
			int dst = 0;
			long control = 1;
			while (dst < size) {
				if (control == 1) {
					control = readInt(data, src);
					src += 4;
				}
				if (((control & 1) == 1) && (dst <= size - MATCH_END)) {
					// back reference: the low bits of the first byte tell its form
					long fetch = readInt(data, src);
					int offset;
					int length;
					if ((fetch & 3) == 0) {
						offset = (int)((fetch & 0xFF) >>> 2);
						length = 3;
						src += 1;
					} else if ((fetch & 2) == 0) {
						offset = (int)((fetch & 0xFFFF) >>> 2);
						length = 3;
						src += 2;
					} else if ((fetch & 1) == 0) {
						offset = (int)((fetch & 0xFFFF) >>> 6);
						length = (int)((fetch >>> 2) & 15) + 3;
						src += 2;
					} else if ((fetch & 127) != 3) {
						offset = (int)((fetch >>> 7) & 0x1FFFF);
						length = (int)((fetch >>> 2) & 0x1F) + 2;
						src += 3;
					} else {
						offset = (int)(fetch >>> 15);
						length = (int)((fetch >>> 7) & 255) + 3;
						src += 4;
					}
					int from = dst - offset;
					if ((offset <= 0) || (from < 0) || (dst + length > size)) {
						throw new TaskException("Corrupt compressed data at " + src + ".");
					}
					// byte by byte, as the reference may overlap the bytes it writes
					for (int i = 0; i < length; i++) {
						result[dst + i] = result[from + i];
					}
					dst += length;
				} else {
					result[dst++] = data[src++];
				}
				control >>>= 1;
			}
			return result;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new TaskException(e, "Compressed data is truncated.");
		}
	}

	/**
	 * Reads up to 4 bytes little-endian; bytes past the end read as 0.
	 */
	static long readInt(byte[] data, int index) {
		long value = 0;
		for (int i = 3; i >= 0; i--) {
			value = (value << 8) | ((index + i < data.length) ? (data[index + i] & 0xFF) : 0);
		}
		return value;
	}

}
