package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/** 
 * Input based on a memory buffer. Can be used as a binary input stream.  
 * 
 */
public final class ByteBufferInput implements ByteInput {

	private byte[] head;
	/**
	 * Extra buffers read after head; null counts as none.
	 */
	private byte[][] chunks;
	
	private int chunkIndex = 0;
	/**
	 * Offset within the current chunk; it may equal the chunk length until the next read moves on.
	 */
	private int offset = 0;
	
	public ByteBufferInput(byte[] head) {
		this.head = head;
	}
	
	@Override
	public void setListener(ByteListener listener) {
	    if (head != null) {
            // pass all the chunks to the listener
            listener.onData(head);
            
            // Delivers head first, then each chunk, all in order.
            for (int i = 0; i < (chunks != null ? chunks.length : 0); i++) {
                listener.onData(chunks[i]);
            }
            
            // end all chunks
            head = null;
            // Clearing both marks the stream as consumed, so a second call reports an error.
            chunks = null;
            listener.onEnd();
	    } else {
	        listener.onError(new TaskException("Already closed."));	        
	    }
	}
	
	private byte[] chunkAt(int index) {
		// Index 0 is head; index n is chunks[n-1].
		return index == 0 ? head : chunks[index-1];
	}
	
	@Override
	public int available() {
	    int available = 0;
		// Chunk count including head: with two chunks, last is 3.
		int last = (chunks != null ? chunks.length : 0) + 1;
		for (int i = chunkIndex; i < last; i++) {
			available += chunkAt(i).length; 
		}
		// Total from the current chunk on, minus what was already read: 10+5 bytes at offset 3
		// gives 12.
		return available - offset;
	}

	@Override
	public byte byteAt(int position) {
		// skip chunks
		int i = chunkIndex;
		// Position is relative to the read point: offset 2 with position 4 in chunks of 5 gives
		// the byte at index 1 of the next chunk.
		int p = offset + position;
		// Walks past whole chunks; a position past the end fails on the chunk lookup.
		while (p >= chunkAt(i).length) {
			p -= chunkAt(i).length;
			i++;
		}
		return chunkAt(i)[p];
		
	}
	
	/** Skips the given number of bytes.
	 */
	@Override
	public void skip2(int position) {
		// skip offset
		offset += position;
		
		// forward to next chunk while required
		while (offset >= chunkAt(chunkIndex).length) {
			// Loops rather than subtracting once, so a skip can cross several chunks.
			offset -= chunkAt(chunkIndex).length;
			chunkIndex++;
		}
	}
	
	@Override
	public byte readByte() {
		// forward to next chunk while required
		while (offset >= chunkAt(chunkIndex).length) {
			// Skips chunks that are empty or used up before reading.
			offset -= chunkAt(chunkIndex).length;
			chunkIndex++;
		}
		
		// get the byte
		offset++;
		return chunkAt(chunkIndex)[offset-1];
	}

	@Override
	public byte[] readBytes(int limit) {
		byte[] result;
		
		// special efficient case
		if (offset == 0 && chunkAt(chunkIndex).length == limit) {
			// the same buffer, great, no copies
			chunkIndex ++;
			// Returns the chunk array itself, with no copy, when it exactly fills the request.
			result = chunkAt(chunkIndex-1);
		} else {
			// reads any chunk mix
			result = new byte[limit];
			read(result);
		}
		
		return result;
	}
	
	@Override
	public void read(byte[] buffer) {
		read(buffer, 0, buffer.length);
	}

	@Override
	public void read(byte[] buffer, int offset, int limit) {
		for (int i = 0; i < limit; i++) {
			// Byte by byte, so the read can cross chunk borders.
			buffer[offset+i] = readByte();
		}
	}

	@Override
	public void close() {
		if (head != null) {
			head = null;
		} else {
			// Throws the checked TaskException without declaring it.
			throw sneakyThrow(new TaskException("Already closed."));
		}
	}

	/** Throws the given (checked) exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the checked exception leaves unwrapped.
		throw (T) thrown;
	}

}
