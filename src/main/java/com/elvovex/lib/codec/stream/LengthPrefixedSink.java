package com.elvovex.lib.codec.stream;

import java.util.ArrayList;
import java.util.List;

/**
 * A length prefixed sink buffering all written bytes in chunks and forwarding them preceded by a length 
 * prefix. The length prefix consists of 4 bytes in network byte order.
 * <p>
 * Note this sink holds all written data in memory until it is forwarded.
 * 
 * @see ByteWriter
 */
public final class LengthPrefixedSink extends ForwardingSink {
	
	private int chunkSize;
	private int chunkIndex;
	private int chunkPos;
	private int length;
	private List chunks;
	
	public LengthPrefixedSink(ByteWriter next) {
		this(next, 1024);
	}
	
	public LengthPrefixedSink(ByteWriter next, int size) {
		super(next);

		// Chunks are a quarter of the given size, e.g. 1024 gives 256-byte chunks; sizes below 4
		// fall back to 1.
		this.chunkSize = size / 4;
		if (this.chunkSize == 0) {
			this.chunkSize = 1;
		}
		
		this.chunkIndex = 0;
		this.chunkPos = 0;
		this.length = 0;
		this.chunks = new ArrayList(4);
	}
	
	@Override
	public void writeByte(byte value) {
		// Chunks are allocated lazily and reused after a flush, since the list is never cleared.
		if (chunkIndex >= chunks.size()) {
			chunks.add(new byte[chunkSize]);
		}
		
		((byte[])chunks.get(chunkIndex))[chunkPos++] = value;
		length++;

		if (chunkPos >= chunkSize) {
			// move to next chunk.
			chunkIndex++;
			chunkPos = 0;
		}
	}

	@Override
	public void writeBytes(byte[] bytes) {
		write(bytes, 0, bytes.length);
	}

	@Override
	public void write(byte[] bytes, int offset, int count) {
		int i = 0;
		while (i < count) {
			writeByte(bytes[offset]);
			i++;
			offset++;
		}
	}
	
	/**
	 * The length is written as 4 big-endian bytes, so payloads are limited to int range.
	 */
	@Override
	protected void writeContent() {
		// write length.
		super.writeByte((byte)((length >>> 24) & 0xFF));
		super.writeByte((byte)((length >>> 16) & 0xFF));
		super.writeByte((byte)((length >>>  8) & 0xFF));
		super.writeByte((byte)((length >>>  0) & 0xFF));

		// write the data.
		int count = (length + chunkSize - 1) / chunkSize; // rounded up
		int remaining = length;
		for (int i = 0; i < count; i++) {
			// A chunk exactly filled to chunkSize goes through the else branch, which writes the
			// full remaining count.
			if (remaining > chunkSize) {
				super.writeBytes((byte[])chunks.get(i));
				remaining = remaining - chunkSize;
			} else {
				super.write((byte[])chunks.get(i), 0, remaining);
			}
		}
		
		// clear.
		chunkIndex = 0;
		chunkPos = 0;
		length = 0;
	}

}
