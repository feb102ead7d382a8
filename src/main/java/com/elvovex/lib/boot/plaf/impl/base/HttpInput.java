/*
 * Runs a one-shot HTTP request and reads the response through the buffered-input base class. The
 * write methods collect a request body in memory. On the first read, the base calls openStream,
 * which runs connect to configure the connection from the resource and send any body, then returns
 * the response stream. A connect failure is stored, rethrown by later opens and reported by
 * setListener, so the request is never retried. Only close2 reaches the base close.
 */
package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.handle.ByteListener;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class HttpInput extends AbstractBufferedInput implements ExtendedCart {

	private HttpURLConnection connection;
	/**
	 * First connect failure, kept so that every later attempt reports the same exception.
	 */
	private TaskException error;
	private final Object lock = new Object();
	
	private HttpResource source;
	private boolean overrideTimeouts;
	private long connectTimeout;
	private long readTimeout;
	/**
	 * Also the one-shot flag: connect sets it to -1 after sending, so later calls skip the
	 * request.
	 */
	private int bufferSize;
	/**
	 * Request body collected by the write methods; null until the first write, which sizes it with
	 * bufferSize.
	 */
	private ByteArrayOutputStream body;
	
	/* package */ HttpInput(HttpResource resource, int bufferSize, boolean overrideTimeouts, long connectTimeout, long readTimeout, boolean synchronous) {
		// bufferSize also caps the base's read chunks, and the URL names this input in debug logs.
		super(false, synchronous, bufferSize, resource.getPath2());
		this.source = resource;
		this.overrideTimeouts = overrideTimeouts;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.bufferSize = bufferSize;
		this.body = null;
	}

	protected InputStream openStream() throws TaskException {
		// open stream
		synchronized (lock) {
			// check if an error has occurred previously?
			if (error != null) throw error; 
	    	// connect
	    	try {
	    		// create a connection
	    		connect();
	    		// read data
	    		return connection.getInputStream();
	    	} catch (FileNotFoundException ex) {
	        	// HttpURLConnection raises this on getInputStream for a missing resource, such as
	        	// a 404 response.
	        	throw new TaskException("File not found: " + ex.getMessage(), ex);
		    } catch (SocketTimeoutException ex) {
		        throw new TaskException("Connection timeout for " + source.getPath2() + ".", ex);
	    	} catch (Exception ex) {
	    		throw TaskException.wrap(ex);
	    	}
		}
	}

	/**
	 * A stored failure goes straight to the listener; otherwise the base reads inline or schedules
	 * a ReadTask.
	 */
	@Override
	public void setListener(ByteListener listener) {
		// check for error
		if (error != null)
			listener.onError(error);
		else
			// custom handling
			super.setListener(listener);
	}
	
	private void connect() throws TaskException {
		if (bufferSize != -1) {
			// need to connect (and write data ... if any written)
			byte[] payload = this.body != null ? this.body.toByteArray() : null;
			bufferSize = -1;  // this connector is a one-time use
			body = null;  // payload was extracted above, in case there was any
			try {
		        int connectTimeout;
		    	int readTimeout;
				// Timeouts passed in at construction win over the resource's own; both are
				// narrowed to the int milliseconds URLConnection takes.
				if (overrideTimeouts) {
					connectTimeout = (int) this.connectTimeout;
					readTimeout = (int) this.readTimeout;
				} else {
					connectTimeout = (int) source.getConnectTimeout();
					readTimeout = (int) source.getReadTimeout();
				}
				// open connection
				synchronized (lock) {
					connection = (HttpURLConnection) new URL(source.getPath2()).openConnection();
					connection.setRequestMethod(source.getMethod());
					// Output is enabled only when a body exists, so a request without writes sends
					// none.
					connection.setDoOutput(payload != null);  // need output?
					connection.setDoInput(true);
			        connection.setUseCaches(false);
			        connection.setRequestProperty("Content-Type", source.getContentType());
			        connection.setRequestProperty("Connection", "close");
			        connection.setConnectTimeout(connectTimeout);
			        connection.setReadTimeout(readTimeout);
			        // Custom headers are set after the defaults, so one named Content-Type
			        // replaces the value set above.
			        if (source.getHeaders() != null) {
			            for (int i = 0; i <source.getHeaders().size(); i++) {
			                String key = (String) source.getHeaders().keyAt(i);
			                String value = (String) source.getHeaders().get(key);
			                connection.setRequestProperty(key, value);
			            }
			        }
			        // The body is written to the connection before openStream asks for the
			        // response.
			        if (payload != null)
			        	connection.getOutputStream().write(payload);
				}
	    	} catch (FileNotFoundException ex) {
	    		error = new TaskException("File not found: " + ex.getMessage(), ex);
	    		throw error;
		    } catch (SocketTimeoutException ex) {
		    	error = new TaskException("Connection timeout for " + source.getPath2() + ".", ex);
		    	throw error;
	    	} catch (Exception ex) {
	    		error = TaskException.wrap(ex);
	    		throw error;
	    	}
		} else {
			// we don't need to connect... already have been processed with write(...) capability.
		}
	}

	@Override
    public void write4(byte b) {
		// write to our buffering stream
		if (this.body == null) this.body = new ByteArrayOutputStream(bufferSize);
		this.body.write(b);
	}
	
	@Override
	public void write3(byte[] buff) throws TaskException {
		// write to our buffering stream
		if (this.body == null) this.body = new ByteArrayOutputStream(bufferSize);
		try {
			this.body.write(buff);
		} catch (Exception ex) {
    		throw TaskException.wrap(ex, "Error writing byte-array.");
		}
	}
	
	@Override
	@SneakyThrows
    public void write2(byte[] buf, int offset, int length) {
		// write to our buffering stream
		if (this.body == null) this.body = new ByteArrayOutputStream(bufferSize);
		try {
			this.body.write(buf, offset, length);
		} catch (Exception ex) {
    		throw TaskException.wrap(ex, "Error writing byte-array.");
		}
	}

	/**
	 * Left empty, so the response stream stays open until close2.
	 */
	@Override
    public void close() {
		// ignore
	}

	@Override
	public void fill() {
		close();
	}

	@Override
	public void close2() {
		// fill only reaches the empty close. super.close then closes the stream and marks the
		// input closed, and throws if that already happened.
		fill();
		super.close();
	}

}
