/*
 * Copies primitive arrays into new libGDX BufferUtils buffers, which are direct, in native byte
 * order, and sized exactly to the source length.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.utils.BufferUtils;
import com.elvovex.lib.boot.gl.api.BufferFactory;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GdxBufferFactory implements BufferFactory {

	@Override
	public FloatBuffer toFloatBuffer(float[] source) {
		FloatBuffer result = BufferUtils.newFloatBuffer(source.length);
		// Every source element is copied; an empty array yields a zero-capacity buffer, and a null
		// array throws at source.length.
		BufferUtils.copy(source, 0, result, source.length);
		return result;
	}

	@Override
	public ByteBuffer toByteBuffer(byte[] source) {
		ByteBuffer result = BufferUtils.newByteBuffer(source.length);
		BufferUtils.copy(source, 0, result, source.length);
		return result;
	}

	@Override
	public ShortBuffer toShortBuffer(short[] source) {
		ShortBuffer result = BufferUtils.newShortBuffer(source.length);
		BufferUtils.copy(source, 0, result, source.length);
		return result;
	}

}
