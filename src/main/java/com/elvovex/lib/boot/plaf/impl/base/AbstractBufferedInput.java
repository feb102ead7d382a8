package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.log.Log2;

import lombok.SneakyThrows;

import java.io.InputStream;

/**
 * A generic class for any type of stream. The stream is retrieved from the implementation class
 * in case of the first read.
 * 
 * This class allows for automatic buffering of a given 'size' and also features a peek() operation
 * on the byte array used for buffering. This can be useful in parsers.
 */
public abstract class AbstractBufferedInput implements ByteInput {
	
	private byte[] buffer;  // our buffer
	private int bufferPos;  // the buffer position
	private int bufferCount;  // the buffer fill count
	private boolean processing = false;
	private final Object lock = new Object();
	
	private boolean gcOnClose;
	private boolean synchronous;
	
	private String name;
	private String description;
	
	// these are the maximum/initial buffering sizes
	private int maxBufferSize;
	private int initialBufferSize;
	
	// the underlying stream
	InputStream stream;
	private boolean closed;
	
	/**
	 * Creates a buffered file input method with given buffer size.
	 * 
	 * @param gcOnClose force a garbage collection on close.
	 * @param name the name to be used or null if debugging should not be used.
	 * @param maxBufferSize the maximum size of the buffer. Choose Integer.MAX_VALUE for maximum to
	 * automatically choose optimum.
	 */
	protected AbstractBufferedInput(boolean gcOnClose, boolean synchronous, int maxBufferSize, String name) {
		this(gcOnClose, synchronous, maxBufferSize, name, null);
	}

	/**
	 * Creates a buffered file input method with given buffer size.
	 * 
	 * @param gcOnClose force a garbage collection on close.
	 * @param name the name to be used or null if debugging should not be used.
	 * @param description some optional description or null if not needed.
	 * @param maxBufferSize the maximum size of the buffer. Choose Integer.MAX_VALUE for maximum to
	 * automatically choose optimum.
	 */
	protected AbstractBufferedInput(boolean gcOnClose, boolean synchronous, int maxBufferSize, String name, String description) {
		this(gcOnClose, synchronous, maxBufferSize, name, description, false);
	}
	
	/**
	 * Creates a buffered file input method with given buffer size.
	 * 
	 * @param gcOnClose force a garbage collection on close.
	 * @param name the name to be used or null if debugging should not be used.
	 * @param description some optional description or null if not needed.
	 * @param maxBufferSize the maximum size of the buffer. Choose Integer.MAX_VALUE for maximum to
	 * automatically choose optimum.
	 * @param automatic true if done by automatic mechanism.
	 */
	protected AbstractBufferedInput(boolean gcOnClose, boolean synchronous, int maxBufferSize, String name, String description, boolean automatic) {
		// the settings
		this.gcOnClose = gcOnClose;
		this.synchronous = synchronous;
		this.name = name;
		this.description = description;
		if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
			if (automatic) {
				com.elvovex.lib.boot.log.Log2.debug("Reading/AUT " + name + (description != null ? " (" + description + ")" : ""));
			} else {
				com.elvovex.lib.boot.log.Log2.debug("Reading ... " + name + (description != null ? " (" + description + ")" : ""));
			}
		}

		// the buffer initials
		this.maxBufferSize = maxBufferSize;
		// The initial chunk size is capped at 64 KiB, so a max of 1 MiB starts at 65536 bytes
		// while a max of 4096 stays at 4096.
		this.initialBufferSize = (maxBufferSize >= 64 * 1024 ? 64 * 1024 : maxBufferSize);
		
		// the stream is created on first usage
		this.stream = null;
		this.closed = false;
	}
	
	/**
	 * Reads all data and passes it on to the given listener, either right away or in a scheduled task.
	 * @param listener the listener receiving the data, the end or an error.
	 */
	@Override
	public void setListener(ByteListener listener) {
		// make sure we don't process twice
		boolean wasProcessing;
		// Test-and-set under the lock lets only the first caller start reading; any later call
		// gets an error on its own listener.
		synchronized (lock) {
			wasProcessing = this.processing;
			this.processing = true;
		}
		if (wasProcessing) {
			listener.onError(new TaskException("Already processing."));
		} else {
			if (synchronous) {
				try {
					// we open the stream now
					this.stream = openStream();
					// read until we reach the end
					boolean finished = false;
					// Loops until readChunk reports -1, which happens on end of stream, on an I/O
					// error or when there is no stream.
					while (!finished)
						finished = (readChunk(listener) == -1);
					// we're done.
				} catch (TaskException ex) {
					listener.onError(ex);
				}
			} else {
				// open to read all data in a separate thread
				Services.getScreen().schedule(new ReadTask(this, listener));
			}
		}
	}

	/**
	 * Reads one chunk and hands it to the listener. Returns 0 while more may follow and -1 once
	 * onEnd or onError has been sent.
	 */
	int readChunk(ByteListener listener) {
		// do we have a stream?
		int result = 0;
		if (this.stream != null) {
			try {
				byte[] buf;
				// decide how big the buffer should be
				int available = this.stream.available();
				// When available() reports nothing, the initial size is used, so a 0 never yields
				// an empty read buffer.
				if (available == 0)
					buf = new byte[this.initialBufferSize];
				else if ((available > 0) && (available <= maxBufferSize))
					buf = new byte[available];
				else
					buf = new byte[maxBufferSize];
	
				// read chunk
				int read = this.stream.read(buf);
				if (read >= 1) {
					// read something?
					byte[] chunk;
					// Copies to an exact-length array so the listener never sees trailing unused
					// bytes; a full read passes the buffer itself.
					if (read < buf.length) {
						// only part of buffer is used; resize
						chunk = new byte[read];
						System.arraycopy(buf, 0, chunk, 0, read);
					} else {
						// the entire buffer is used
						chunk = buf;
					}
					// handle data
					listener.onData(chunk);
					result = 0;  // read attempt successful
				} else {
					// close the stream
					this.stream.close();
					this.stream = null;
					this.closed = true;
					listener.onEnd();
					if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
						Log2.debug("Reading/EOS " + name);  // something must have been read
					}
					result = -1;  // end of file
				}
			} catch (Exception ex) {
				// close the stream
				try {
					// Closing can fail here or the stream may already be null; either case is
					// swallowed so that onError below is always sent.
					this.stream.close();
					this.stream = null;
					this.closed = true;
					// possibly gc
					if (gcOnClose) System.gc();
				} catch (Exception ignore) {}

				listener.onError(new TaskException(ex, "Data I/O error."));
				if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
					com.elvovex.lib.boot.log.Log2.debug("Reading/ERR " + name + (description != null ? " (" + description + ")" : ""));
				}
				result = -1;
			}
		} else {
			// no stream: nothing to read (end of stream)
			listener.onEnd();
			result = -1;
		}
		return result;
	}

	/**
	 * Opens the stream on first use and refills the buffer only once it is fully consumed. After
	 * this, bufferCount is -1 at end of stream.
	 */
	private void fill() throws TaskException {
		if (this.closed) throw new TaskException("Stream already closed.");
		if (this.stream == null) {
			synchronized (lock) {
				this.processing = true;
			}
			this.stream = openStream();
		}
		if (this.bufferCount == 0) {
			try {
				if (this.buffer == null) {
					// With Integer.MAX_VALUE the size steps by available(): up to 1024 gives 1
					// KiB, up to 8192 gives 8 KiB, and anything larger gives 64 KiB.
					if (maxBufferSize == Integer.MAX_VALUE) {
						// decide about buffer size
						int available = stream.available();
						if (available <= 1024)
							this.buffer = new byte[1024];
						else if (available <= 8192)
							this.buffer = new byte[8192];
						else
							this.buffer = new byte[64 * 1024];
					} else {
						this.buffer = new byte[maxBufferSize];
					}
				}
				// fill
				this.bufferPos = 0;
				// The buffer is sized only once, on the first fill, and is reused for every later
				// read.
				this.bufferCount = stream.read(this.buffer);
				if (bufferCount == -1) {
					// at end of file
					stream.close();
					stream = null;
				}
			} catch (Exception ex) {
				throw new TaskException(ex, "ERR");
			}
		}
	}
	
	/**
	 * Returns the number of bytes ready for reading.
	 */
	@Override
	public int available() throws TaskException {
		this.fill();
		// Maps the end-of-stream marker -1 to 0 for callers.
		return (bufferCount == -1) ? 0 : bufferCount;
	}

	/**
	 * Peeks at a current byte on the stream without consuming the byte.
	 * @return the byte value.
	 * @throws TaskException if an error occurs.
	 */
	@Override
	public byte byteAt(int off) throws TaskException {
		// try to fill the buffer
		this.fill();
		
		// check on buffer
		byte result;
		// A peek offset is relative to the unread data and can never reach past one full buffer.
		if (off >= this.buffer.length)
			throw new TaskException("Buffer too small for peek(...). Explicitly define bigger buffer size during opening of the stream (now: " + this.buffer.length + " bytes).");
		// Moves the unread bytes to index 0 so that the offset and the fill count are measured
		// from the same origin.
		if (off >= this.bufferCount) {
			// data not loaded. lets shift the buffer and try to get more data into the buffer. need to shift existing data to position 0.
			if (bufferPos != 0) {
				for (int i = 0; i < this.bufferCount; i++)
					this.buffer[i] = this.buffer[this.bufferPos + i];
				this.bufferPos = 0;
			}
			// try to read further data into the buffer; we should be able to read more until the max. offset has been filled (or EOF)
			try {
				// Reads repeatedly, since one read may return fewer bytes than needed. End of
				// stream during a peek is an error.
				while (off >= this.bufferCount) {
					int read = stream.read(this.buffer, this.bufferCount, this.buffer.length - bufferCount);
					if (read == -1)
						throw new TaskException("ERR");
					this.bufferCount += read;
				}
				// we should now be good to go!
				result = this.buffer[off];
			} catch (Exception ex) {
				throw new TaskException("Error during input (peek).");
			}
		} else {
			// all data available. we can just read one byte from the buffer
			result = this.buffer[this.bufferPos + off];
		}
		
		return result;
	}
	
	/**
	 * Moves ahead by count bytes across refills. Hitting end of stream first throws an error.
	 */
	@Override
	public void skip2(int count) throws TaskException {
		while (count > 0) {
			// try to fill the buffer with content
			this.fill(); 

			// check EOF
			if (this.bufferCount == -1) throw new TaskException("EOS during skip(...).");
			
			// skip through buffer
			if (count >= this.bufferCount) {
				// need to read beyond the current buffer; we clear it out
				count -= this.bufferCount;
				// Marks the buffer as consumed so that the next fill() reads fresh data.
				this.bufferCount = 0;  // let's reload next time
			} else {
				// just move the pointer in the current buffer
				this.bufferPos += count;
				this.bufferCount -= count;
				count = 0;  // all done
			}
		}
	}
	
	@Override
	public byte readByte() throws TaskException {
		this.fill();
		// bufferCount is -1 only after fill() has seen end of stream.
		if (this.bufferCount == -1) throw new TaskException("EOF");
		this.bufferCount--;
		return this.buffer[this.bufferPos++];
	}
	
	@Override
	public byte[] readBytes(int count) throws TaskException {
		byte[] buf = new byte[count];
		this.read(buf);
		return buf;
	}
	
	@Override
	public void read(byte[] buf) throws TaskException {
		this.read(buf, 0, buf.length);
	}
	
	/**
	 * Copies exactly count bytes, refilling as needed. If the stream ends first, an exception is
	 * thrown and buf is left partly written.
	 */
	@Override
	public void read(byte[] buf, int offset, int count) throws TaskException {
		while (count > 0) {
			// try to fill the buffer with content
			this.fill(); 

			// check EOF
			if (this.bufferCount == -1) throw new TaskException("EOF");
			
			// read through buffer
			if (count >= this.bufferCount) {
				// need to read beyond the current buffer; we copy buffer out (until the end)
				System.arraycopy(this.buffer, this.bufferPos, buf, offset, this.bufferCount);
				offset += this.bufferCount;
				count -= this.bufferCount;
				this.bufferCount = 0;  // let's reload next time
			} else {
				// just copy out parts from the current buffer
				System.arraycopy(this.buffer, this.bufferPos, buf, offset, count);
				this.bufferPos += count;
				this.bufferCount -= count;
				count = 0;  // all done
			}
		}
	}

	/**
	 * Opens the stream to use.
	 * @return the input stream.
	 * @throws TaskException if an error occurs.
	 */
	protected abstract InputStream openStream() throws TaskException;

	@Override
	@SneakyThrows
	public void close() {
		// A second close is treated as a programming error rather than ignored.
		if (this.closed)
			throw new RuntimeException("Already closed.");  // actually a fatal problem
		try {
			if (this.stream != null) {
				stream.close();
				this.stream = null;
			}
			// we ignore anything that was already saved in the buffer (irrelevant)
			this.closed = true;
			if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
				com.elvovex.lib.boot.log.Log2.debug("Reading/END " + name);
			}
		} catch (Exception ex) {
			stream = null;
			closed = true;
			// The state is marked closed before rethrowing, so a failed close cannot be retried.
			throw new TaskException("Error closing input stream.", ex);
		}
	};
	
}
