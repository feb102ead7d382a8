package com.elvovex.lib.ui.pict;

import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * Encoded audio (as loaded from an MP3 or WAV file) together with a count of its users.
 */
public class Audio implements Retainable {

	private byte[] data;
	private int users;

	protected Audio(byte[] data) {
		this.data = data;
	}

	/**
	 * Wraps the encoded bytes; null data gives no audio.
	 */
	public static Audio fromBytes(byte[] data) {
		return data != null ? new Audio(data) : null;
	}

	/**
	 * The encoded bytes.
	 */
	public byte[] getBytes() {
		return data;
	}

	@Override
	public synchronized void retain() {
		users++;
	}

	/**
	 * Releasing more often than retaining leaves the count at zero.
	 */
	@Override
	public synchronized void release() {
		if (users > 0) users--;
	}

}
