package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;
import java.util.List;
import lombok.SneakyThrows;

/**
 * A writer that buffers all the written bytes into memory blocks for later retrieval. Note that retrieval 
 * needs to copy the blocks if the data doesn't fit exactly into a single block.
 *
 * @see BufferHolder
 * @see ByteWriter
 */
public final class BlockBuffer implements ByteWriter {

	private List /*byte[]*/ blocks;
	private int blockIndex;
	private int blockPos;
	private int blockSize;
	private int length;
	
	/**
	 * Once end has been called, every further write, begin or end throws.
	 */
	private boolean closed;
	
	public BlockBuffer() {
		this(1024);
	}
	
	public BlockBuffer(int size) {
		this.blockSize = size;
		// A size of 0 would never advance blocks and divide by zero in toByteArray, so 1 is used
		// instead.
		if (this.blockSize == 0) {
			this.blockSize = 1; // a single byte blocks...	
		}
		
		this.blockIndex = 0;
		this.blockPos = 0;
		this.length = 0;
		this.blocks = new ArrayList(2);

		this.closed = false;
	}

	/**
	 * Wraps the given array as its only block without copying, but length stays 0, so writing
	 * starts over it at position 0 and toByteArray only sees written bytes.
	 */
	public BlockBuffer(byte[] content) {
		this.blockSize = content.length;
		if (this.blockSize == 0) {
			this.blockSize = 1; // a single byte blocks...
		}
		this.blockIndex = 0;
		this.blockPos = 0;
		this.length = 0;
		this.blocks = new ArrayList(1);
		if (content.length > 0) {
			this.blocks.add(content);
		}

		this.closed = false;
	}


	/**
	 * Lets code in other packages reach the buffer, which BufferHolder exposes only to this
	 * package.
	 */
	public static BlockBuffer bufferOf(BufferHolder bufferHolder) {
		return bufferHolder.getBuffer();
	}
	
	/** Implementation of writing and storing single byte. */
	private void appendByte(byte b) {
		// A new block is allocated only when the previous one is full.
		if (blockIndex >= blocks.size()) {
			blocks.add(new byte[blockSize]);
		}
		
		((byte[])blocks.get(blockIndex))[blockPos++] = b;
		length++;

		// The index moves on as soon as a block fills, so the next byte allocates a fresh block.
		if (blockPos >= blockSize) {
			// move to next buffer.
			blockIndex++;
			blockPos = 0;
		}
	}
	
	@Override
	@SneakyThrows
	public void writeByte(byte value) {
		if (closed) {
			throw new TaskException("Already closed.");
		}
		appendByte(value);
	}
	
	@Override
	public void writeBytes(byte[] bytes) {
		write(bytes, 0, bytes.length);
	}
	
	@Override
	@SneakyThrows
	public void write(byte[] b, int offset, int length) {
		if (closed) {
			throw new TaskException("Already closed.");
		}
		int i = 0;
		while (i < length) {
			appendByte(b[offset]);
			i++;
			offset++;
		}
	}

	public byte[] toByteArray() {
		byte[] bytes;
		// Returns the internal array without copying when it holds exactly the written bytes, so
		// later writes to the array show through.
		if ((blocks.size() == 1) && (((byte[])blocks.get(0)).length == length)) {
			// return just the single array.
			bytes = (byte[])blocks.get(0);
			
		} else {
			// construct a new array.
			bytes = new byte[length];
			// Rounded up, e.g. 2500 bytes in 1024-byte blocks copies 1024, 1024 and 452.
			int count = (length + blockSize - 1) / blockSize; // rounded up
			int remaining = length;
			int offset = 0;
			for (int i = 0; i < count; i++) {
				if (remaining > blockSize) {
					System.arraycopy(blocks.get(i), 0, bytes, offset, blockSize);
					remaining = remaining - blockSize;
					offset = offset + blockSize;
				} else {
					System.arraycopy(blocks.get(i), 0, bytes, offset, remaining);
				}
			}
		}
		
		return bytes;
	}

	/**
	 * begin does nothing but check that the buffer is still open.
	 */
	@Override
	@SneakyThrows
	public void begin() {
		if (closed) {
			throw new TaskException("Already closed.");
		}
	}

	@Override
	@SneakyThrows
	public void end() {
		if (closed) {
			throw new TaskException("Already closed.");
		}
		closed = true;
	}

}
