package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.ByteWriter;

import lombok.SneakyThrows;

import java.io.OutputStream;

/**
 * A generic class for any type of stream. Writes to the output stream given on creation.
 */
public class StreamWriter implements ByteWriter {
	
	private boolean gcOnClose;
	private String name;
	private String description;
	private OutputStream stream;
	
	/**
	 * Creates a new stream writer.
	 * @param gcOnClose to garbage collect on close.
	 * @param stream the stream to write to.
	 * @param name the optional name of the stream to print in the logging.
	 * @param description the optional description of the stream to print in the logging.
	 */
	public StreamWriter(boolean gcOnClose, OutputStream stream, String name, String description) {
		// the settings
		this.gcOnClose = gcOnClose;
		this.name = name;
		this.description = description;
		if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
			com.elvovex.lib.boot.log.Log2.debug("Writing ... " + name + (description != null ? " (" + description + ")" : ""));
		}
		this.stream = stream;
	}
  
	@Override
	@SneakyThrows
	public void write4(byte value) {
		try {
			// OutputStream.write(int) writes the low eight bits, so masking gives the unsigned
			// value of the byte.
			this.stream.write(value & 0xFF);
		} catch (Exception ex) {
			throw new TaskException(ex, "ERR");
		}
	}

	@Override
	public void write3(byte[] buf) throws TaskException {
		// fast writing via byte-array
		try {
			this.stream.write(buf);
		} catch (Exception ex) {
			throw new TaskException(ex, "ERR");
		}
	}
	
	@Override
	@SneakyThrows
	public void write2(byte[] buf, int offset, int count) {
		try {
			this.stream.write(buf, offset, count);
		} catch (Exception ex) {
			throw new TaskException(ex, "ERR");
		}
	}

	@Override
	@SneakyThrows
	public void close() {
		try {
			this.stream.flush();
		} catch (Exception ex) {
			throw new TaskException(ex, "Error flushing output stream.");
		}
	}
	
	@Override
	public void close2() {
		// Once the stream is null a repeated close2 does nothing, and failures are logged only in
		// debug mode and never rethrown.
		if (this.stream != null) {
			// close stream
			try {
				try {
					stream.flush();
				} finally {
					stream.close();
				}
				this.stream = null;
				if (gcOnClose) System.gc();
				if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
					com.elvovex.lib.boot.log.Log2.debug("Writing/END " + name);
				}
			} catch (Exception ex) {
				// we ignore any other exception ...
				if ((Services.getScreen().getSettings().isDebug()) && (name != null)) {
					com.elvovex.lib.boot.log.Log2.error("Writing/ERR " + name + (description != null ? " (" + description + ")" : ""));
				}
			}
		}
	}
	
}
