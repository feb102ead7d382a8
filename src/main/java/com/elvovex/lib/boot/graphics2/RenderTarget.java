package com.elvovex.lib.boot.graphics2;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.gl.api.GlApi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * A framebuffer that draws into a texture. Without a render target a surface draws into the
 * default framebuffer, the screen.
 */
final class RenderTarget {

	/** The framebuffer bound when the first target was made: the screen's. */
	private static int defaultId = -1;

	private final int id;
	private final int textureId;

	RenderTarget(int textureId) {
		GlApi gl = ImageFactory.gl;
		getDefaultId();
		this.textureId = textureId;
		IntBuffer ids = newIntBuffer();
		gl.genFramebuffers(1, ids);
		id = ids.get(0);
		gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, id);
		gl.framebufferTexture2D(GL20.GL_FRAMEBUFFER, GL20.GL_COLOR_ATTACHMENT0, GL20.GL_TEXTURE_2D, textureId, 0);
		int status = gl.checkFramebufferStatus(GL20.GL_FRAMEBUFFER);
		gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, defaultId);
		if (status != GL20.GL_FRAMEBUFFER_COMPLETE) {
			release();
			throw new RuntimeException("Framebuffer for texture " + textureId + " not complete: " + status);
		}
	}

	static int getDefaultId() {
		if (defaultId < 0) {
			IntBuffer ids = newIntBuffer();
			ImageFactory.gl.getIntegerv(GL20.GL_FRAMEBUFFER_BINDING, ids);
			defaultId = ids.get(0);
		}
		return defaultId;
	}

	private static IntBuffer newIntBuffer() {
		return ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	int getId() {
		return id;
	}

	/**
	 * Writes RGBA pixels into the texture: width x height pixels at (x, y), rows stride pixels apart
	 * in the array starting at offset; flipped puts the first row at the bottom.
	 */
	void drawBytes(int x, int y, int width, int height, byte[] pixels, int offset, int stride, boolean flipped) {
		GlApi gl = ImageFactory.gl;
		ByteBuffer row = ByteBuffer.allocateDirect(width * 4);
		gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);
		for (int i = 0; i < height; i++) {
			row.clear();
			row.put(pixels, offset + i * stride * 4, width * 4);
			row.flip();
			int rowY = flipped ? y + height - 1 - i : y + i;
			gl.texSubImage2D(GL20.GL_TEXTURE_2D, 0, x, rowY, width, 1, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, row);
		}
		gl.bindTexture(GL20.GL_TEXTURE_2D, 0);
	}

	void release() {
		IntBuffer ids = newIntBuffer();
		ids.put(0, id);
		ImageFactory.gl.deleteFramebuffers(1, ids);
	}

}
