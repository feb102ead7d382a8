/*
 * Reads bytes from a ByteInput in one of two modes, chosen by whether chunks is null. Before
 * subscribe, each read goes straight to the source. After subscribe, a ChunkListener queues each
 * incoming array in chunks, and reads consume from the head of that queue. chunkOffset records how
 * much of the first queued array is used, and available counts the queued bytes not yet read. In
 * queued mode, every read method first rethrows any error the listener recorded.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.ByteInput;

import java.util.LinkedList;

/**
 * A reader that wraps an asynchronous ByteInput source.
 *
 */
public final class AsyncByteReader implements Reader {
	
	public AsyncByteReader(ByteInput source) {
		this.source = source;
		closed = false;
	}
	
	public static AsyncByteReader create(ByteInput source) {
		return new AsyncByteReader(source);
	}

	@Override
	public void subscribe(Callback handler) {
		// Resetting the queue switches the read methods into queued mode. It comes before
		// setListener because the listener's callbacks append to chunks.
		chunks = new LinkedList<>(); 
		chunkOffset = 0;
		available = 0;
		error = null;
		source.setListener(new ChunkListener(this, handler));
	}

	@Override
	public int available() throws TaskException {
		int available;
		if (chunks != null) { // status: processing
			if (error != null) throw error;
			available = this.available;
		} else {
			available = source.available();
		}

		return available;
	}

	@Override
	public byte peekByte(int index) throws TaskException {
		byte b;
		if (chunks != null) { // status: processing
			if (error != null) throw error;

			try {
				// Shifts the index past bytes already consumed, then walks the chunks. With
				// chunkOffset 3 and chunk lengths 5 and 4, index 4 becomes 7, then 2 after the
				// first chunk, and returns byte 2 of the second chunk.
				index = index + chunkOffset;
				for (int i=0; true; i++) {
					byte[] chunk = (byte[])chunks.get(i);
					if (index < chunk.length) {
						b = chunk[index];
						break;
					} else {
						index = index - chunk.length;
					}
				}
			} catch (Exception e) {
				throw new TaskException(e, "Error peeking byte at position " + index);
			}
		} else {
			b = source.byteAt(index);
		}
		
		return b;
	}

	@Override
	public void skip(int size) throws TaskException {
		if (chunks != null) { // status: processsing
			if (error != null) throw error;
			
			// Checking against available keeps the loop within the queued bytes.
			if (size < 0) throw new TaskException("Error skipping bytes: cannot be negative.");
			else if (size > available) throw new TaskException("Error kipping " + size + " bytes: not enough data available.");
			
			// Each pass takes up to size bytes from the rest of the head chunk, or drops that
			// chunk if it is used up. A used-up chunk is only dropped when more bytes are needed.
			while (size > 0) {
				byte[] chunk = (byte[])chunks.getFirst();
				if (chunkOffset < chunk.length) {
					int count = chunk.length - chunkOffset;
					if (count > size) count = size;
					
					available = available - count;
					chunkOffset = chunkOffset + count;
					size = size - count;
				} else { // remove the chunk
					chunks.removeFirst();
					chunkOffset = 0;
				}
			}

		} else {
			source.skip2(size);
		}
	}

	@Override
	public byte readByte() throws TaskException {
		if (chunks != null) { // status: processsing
			if (error != null) throw error;
	
			try {
				while (true) {
					byte[] chunk = (byte[])chunks.getFirst();
					// Used-up head chunks are dropped until one has a byte left. An empty queue
					// makes getFirst throw, which is rethrown as a TaskException.
					if (chunkOffset < chunk.length)	{
						available--;
						byte b = chunk[chunkOffset];
						chunkOffset++;
						return b;
					} else { // remove the chunk
						chunks.removeFirst();
						chunkOffset = 0;
					}
				}
			} catch (Exception e) {
				throw new TaskException(e, "Error reading byte.");
			}
		} else { // status: none or done
			return source.readByte();
		}
	}

	@Override
	public byte[] readBytes(int size) throws TaskException {
		byte[] data;
		if (chunks != null) {
			// processing
			if (error != null) throw error;
			
			// just passing on?
			if (chunkOffset == 0 && size <= available && size >= 1 && ((byte[])chunks.getFirst()).length == size) {
				// return that chunk! => make sure to remove it first before returning!
				available = available - size;
				// When the head chunk is untouched and exactly size long, that array is returned
				// without copying. It is removed first so later reads skip it.
				data = (byte[])chunks.removeFirst();
			} else {
				// return a new buffer and copy
				data = new byte[size];
				readFully(data);
			}
		} else {
			// none or done
			data = source.readBytes(size);
		}

		return data;
	}

	@Override
	public void readFully(byte[] buffer) throws TaskException {
		if (buffer != null) {
			readFully(buffer, 0, buffer.length);
		} else {
			source.read(buffer);
		}
	}

	@Override
	public void readFully(byte[] buffer, int offset, int length) throws TaskException {
		if (chunks != null) {
			if (error != null) throw error;
			
			// Consumes like skip, but also copies each piece into buffer. Nothing checks against
			// available, so reading past the queue ends in getFirst throwing.
			while (length > 0) {
				try {
					// continue merging with next chunk
					byte[] chunk = (byte[])chunks.getFirst();
					if (chunkOffset < chunk.length) {
						int count = chunk.length - chunkOffset; // available from this chunk
						if (count > length) count = length; // reduce further if needed
						
						available = available - count;
						System.arraycopy(chunk, chunkOffset, buffer, offset, count);
						chunkOffset = chunkOffset + count;
						offset = offset + count;
						length = length - count;
					} else { // remove the chunk
						chunks.removeFirst();
						chunkOffset = 0;
					}
				} catch (Exception e) {
					throw new TaskException(e, "Error reading bytes at offset " + offset + " with length " + length + ".");
				}
			}
		} else {
			source.read(buffer, offset, length);
		}
	}
	
	@Override
	public void seekEnd() {
		// Rethrows a recorded error unchecked before closing the source; closed is not changed
		// here.
		try {
			if (error != null) throw error;

			source.close();
			source = null; // cleanup...
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public boolean isEnd() {
		return closed;
	}
	
	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave methods that declare none. The return
		// type only lets callers write throw.
		throw (T) thrown;
	}
	
	/** The processing status. */
	LinkedList chunks;
	/**
	 * Bytes already consumed from the first array in chunks.
	 */
	private int chunkOffset;
	/**
	 * The listener sets this to Integer.MAX_VALUE on error.
	 */
	int available;
	TaskException error;
	
	/** The source. */
	private ByteInput source;
	
	/** whether this source has closed/ended. */
	boolean closed;

}
