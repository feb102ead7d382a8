package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.ArrayUtil;

/**
 * Reads from one in-memory byte array; subscribe hands this same instance to the callback at once,
 * so reading is synchronous and allowed only once per buffer.
 */
public final class ByteArrayReader implements Reader {
	
	public ByteArrayReader() {
		reset();
	}
	
	/**
	 * Constructor for byte array wrapper.
	 */
	public ByteArrayReader(byte[] buffer) {
		setBuffer(buffer);
	}
	
	/**
	 * Static constructor to wrap a byte array.
	 */
	public static ByteArrayReader wrap(byte[] buffer) {
		return new ByteArrayReader(buffer);
	}
	
	public void reset() {
		// set dummy buffer (i.e. empty)
		setBuffer(ArrayUtil.EMPTY_BYTES);
	}
	
	public void setBuffer(byte[] buffer) {
		setRange(buffer, 0, buffer.length);
	}
	
	/**
	 * When the range reaches the end of the array it is read in place starting at offset;
	 * otherwise the range is copied, e.g. offset 2, length 3 of a 10-byte array copies bytes 2..4
	 * into a new 3-byte array.
	 */
	public void setRange(byte[] buffer, int offset, int length) {
		if (length == buffer.length - offset) {
			// set olny the actual valid range
			this.position = offset;
			this.buffer = buffer;
		} else {
			 // TODO: optimize me!
			Log2.debug("ReaderWrapBuffer needs optimizations for buffer off/len (reduce array creation!).");
			this.position = 0;
			this.buffer = new byte[length];
			for (int i=0; i<length; i++) {
				this.buffer[i] = buffer[offset + i];
			}
		}
		
		// Setting a buffer reopens the reader, so a reused instance may be subscribed again.
		closed = false;
		error = null;
	}
	
	@Override
	public void subscribe(Callback callback) {
		if (closed) {
			// A second subscribe makes available() strongly negative and stores an error that
			// every later read throws; the callback is never called.
			position = buffer.length - Integer.MAX_VALUE;
			closed = true;
			error = new TaskException("Processor already registered.");
		} else {
			// pass on this same instance so the processor can read
			// this "already set up" stream:
			closed = true;
			callback.accept(this); // make reading itself actually synchronous (reliably)...
		}
	}

	@Override
	public int available() {
		return buffer.length - position;
	}

	@Override
	public byte peekByte(int index) throws TaskException {
		if (error != null) throw error;

		try {
			return buffer[position + index];
		} catch (Exception e) {
			throw new TaskException(e, "Error peeking byte at position " + index);
		}
	}

	@Override
	public void skip(int size) throws TaskException {
		if (error != null) throw error;
		position += size;
	}

	@Override
	public byte readByte() throws TaskException {
		if (error != null) throw error;

		try {
			return buffer[position++];
		} catch (Exception e) {
			throw new TaskException(e, "Error reading byte.");
		}
	}

	@Override
	public byte[] readBytes(int size) throws TaskException {
		if (error != null) throw error;

		byte[] data;
		// The whole unread array is returned without copying, so callers share it with this
		// reader.
		if (position == 0 && size == buffer.length) {
			// only one block of data, simply return that
			data = buffer;
			position += size;
		} else {
			// create new byte array and copy
			data = new byte[size];
			System.arraycopy(buffer, position, data, 0, size);
			position += size;
		}
		
		return data;
	}
	
	@Override
	public void readFully(byte[] buffer) throws TaskException {
		readFully(buffer, 0, buffer.length);
	}

	@Override
	public void readFully(byte[] buffer, int offset, int length) throws TaskException {
		if (error != null) throw error;

		try {
			System.arraycopy(this.buffer, position, buffer, offset, length);
			position += length; // advance
		} catch (Exception e) {
			throw new TaskException(e, "Error reading bytes at offset " + offset + " with length " + length + ".");
		}
	}
	
	@Override
	public void seekEnd() {
		try {
			if (error != null) throw error;

			// A second seekEnd throws; the checked TaskException passes through sneakyThrow
			// because seekEnd declares none.
			if (closed) throw new TaskException("Already closed.");
			else closed = true; // cleanup...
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
		throw (T) thrown;
	}
	
	/** The buffer. */
	private int position;
	private byte[] buffer;
	
	/** whether this source has closed/ended. */
	private boolean closed;

	/** Any exception that happened. */
	private TaskException error;

}
