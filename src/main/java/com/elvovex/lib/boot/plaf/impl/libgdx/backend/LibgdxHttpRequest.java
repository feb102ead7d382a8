package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Net;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.log.Log2;

import lombok.SneakyThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class LibgdxHttpRequest implements Net.HttpResponseListener, ExtendedCart {
	
	private final Object lock = new Object();

	private int baseTimeout;
	
	private Net.HttpRequest request;
	private int bufferSize;
	private ByteArrayOutputStream buffer;

	private Net.HttpResponse response;
	private TaskException error;
	
	ByteListener listener;
	private boolean finished; // onEnd has been called or callback used
	
	LibgdxHttpRequest(HttpRequestBuilder builder, int bufferSize, boolean useTimeouts, long timeout1, long timeout2) {
		// Keep-alive is switched off process-wide, matching the Connection: close header set
		// below.
		System.setProperty("http.keepAlive", "false");
			
		int connectTimeout;
		int readTimeout;
		if (useTimeouts) {
			// use timeouts provided in method call
			connectTimeout = (int) timeout1;
			readTimeout = (int) timeout2;
		} else {
			// use default timeouts from builder
			connectTimeout = (int) builder.getConnectTimeout();
			readTimeout = (int) builder.getReadTimeout();
		}
		// The larger of the two timeouts is the base for the upload timeout in fill().
		baseTimeout = connectTimeout > readTimeout ? connectTimeout : readTimeout;

		request = new Net.HttpRequest(builder.getMethod());
		request.setUrl(builder.getPath2());
		  
		if (builder.getHeaders() != null) {
			for (int i = 0; i < builder.getHeaders().size(); i++) {
				String key = builder.getHeaders().keyAt(i);
				request.setHeader(key, builder.getHeaders().get(key));
			}
		}
	  
		// Set after the copied headers, so it replaces any Content-Type given there.
		request.setHeader("Content-Type", builder.getContentType());

		// just to be sure do again (will close anyway)
		request.setHeader("Connection", "close");
		
		// for output stuff!
		this.bufferSize = bufferSize;
		buffer = null;
		
		listener = null;
		finished = false;
	}
	
	@Override  
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		// Callbacks may arrive on a libgdx network thread, so all result state is guarded by lock.
		synchronized (lock) {
			response = httpResponse;
			dispatchResult();
		}
	}
	  
	@Override  
	public void failed(Throwable t) {
		synchronized (lock) {
			error = new TaskException(t, "Error sending request.");
			Log2.debug("Error during I/O (swallowed!).", t);
			dispatchResult();
		}
	}

	@Override
	public void cancelled() {
		synchronized (lock) {
			error = new TaskException("Request cancelled.");
			dispatchResult();
		}
	}
	
	@Override
	public void setListener(ByteListener listener) {
		synchronized (lock) {
			this.listener = listener;
			// If the result arrived before a listener was set, it is delivered now; dispatchResult
			// does nothing while listener is null.
			dispatchResult();
		}
		// make sure the request is actually send... otherwise nothing will happen
		if (this.request != null) {
			try {
				// keeps the handler for a TaskException raised while sending
				if (false) {
					throw (TaskException) null;
				}
				close();
			} catch (TaskException e) {
				listener.onError(e);
			}
		}
	}
	
	/** Result dispatched to listener. */
	private void dispatchResult() {
		// dispatch result
		if (!finished && listener != null) {
			// response data has arrived
			if (response != null) {
				// convert
				byte[] result = null;
				try {
					result = response.getResult();
				} catch (Throwable e) {
					result = null;
					error = new TaskException("Error reading result.", e);
				}
				// status code available?
				if (response.getStatus() == null) {
					error = new TaskException("Connection Error w/o Status Code (was 'null').");
					listener.onError(error);
					finished = true;
				} else if (response.getStatus().getStatusCode() != 200) {
					// something bad happened...
					error = new TaskException("Connection Error /w Status Code = " + response.getStatus().getStatusCode() + ".");
					listener.onError(error);
					finished = true;
				} else if (result != null) {
					// data is available!
					listener.onData(result);
					finished = true;
					// end of request data
					listener.onEnd();
				} else {
					// error receiving data...
					listener.onError(error);
					finished = true;
				}
			// error occured... then the response will never be available anymore...
			} else if (error != null) {
				listener.onError(error);
				finished = true;
			}
		}
	}
	
	// READING
	
	@Override
	public int available() throws TaskException {
		// Streaming reads are not offered; the result comes whole through the listener's onData.
		throw new TaskException("Not supported. Use processor.");
	}
	  
	@Override
	public byte byteAt(int offset) throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	
	@Override
	public void skip2(int i) throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	  
	@Override
	public byte readByte() throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	 
	@Override
	public byte[] readBytes(int size) throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	  
	@Override
	public void read(byte[] data) throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	  
	@Override
	public void read(byte[] data, int offset, int i) throws TaskException {
		throw new TaskException("Not supported. Use processor.");
	}
	
	// WRITING

	@Override
	public void write4(byte data) {
		// The buffer is created on first write, so a request with nothing written is sent without
		// a body.
		if (buffer == null) {
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		this.buffer.write(data);
	}
	
	@Override
	public void write3(byte[] data) throws TaskException {
		if (this.buffer == null) {
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		try {
			this.buffer.write(data);	
		} catch(Exception e) {
			throw new TaskException(e, "Error writing byte-array.");
		}
	}
	  
	@Override
	@SneakyThrows
	public void write2(byte[] data, int offset, int i) {
		if (this.buffer == null) {
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		try {
			this.buffer.write(data, offset, i);	
		} catch(Exception e) {
			throw new TaskException(e, "Error writing byte-array.");
		}
		
	}
	  
	@Override
	public void close2() {
		// do nothing...
	}
	
	@Override
	public void fill() {
		// A null request means it was already sent, so repeat calls of close or fill do
		// nothing.
		if (this.request != null) {
			// make sure all is written
			close2();
			// send out the request
			Net.HttpRequest request = this.request;
			request.setTimeOut(baseTimeout);
			// add buffer if needed
			if (buffer != null) {
				byte[] data = buffer.toByteArray();
				request.setContent(new ByteArrayInputStream(data), data.length);
				request.setHeader("Content-Length", String.valueOf(data.length));
				// dynamic timeout, when large data is sent in 
				int timeout;
				// Example: baseTimeout 10000 gives a threshold of 80000 bytes; a 160000-byte body
				// gets 10000 + 10000 = 20000 millis.
				if (data.length < baseTimeout * 8) {
					// for small data, have a min of baseTimeout 
					timeout = baseTimeout;
				} else {
					// increase timeout by 1/16 to allow slower upload speed with larger packages
					// 8192/16 = 512 millis -> means for a 8k package 16k/s or 16kB/s or 128kBit/s min upload speed is required
					timeout = baseTimeout + (data.length / 16);
				}
				// set timeout
				request.setTimeOut(timeout);
			}
			// Clearing the request makes this the only send; later writes build a new buffer that
			// is never sent.
			this.request = null; // clear reference to allow gc
			this.bufferSize = -1;
			this.buffer = null; // clear to allow gc
			// run delayed
			Services.getScreen().schedule(new SendRequestTask(this, request));
		}
	}
	
	@Override
	public void close() {
		// send out the request
		fill();
	}

}
