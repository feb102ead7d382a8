package com.elvovex.lib.boot.graphics2;

/**
 * Receives the pixel arrays that drawing and copying code is done with. The arrays are not kept for
 * reuse: once released, the caller gives them up and the garbage collector frees them.
 */
public final class BytePool {

	private BytePool() {
	}

	/**
	 * Gives up the array; the caller must not use it afterwards.
	 */
	public static void release(byte[] bytes) {
		// not pooled: nothing hands out arrays from here
	}

}
