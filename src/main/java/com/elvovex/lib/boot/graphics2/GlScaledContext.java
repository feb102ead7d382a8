package com.elvovex.lib.boot.graphics2;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.log.Log2;

import java.nio.ByteBuffer;

/**
 * Render context that can draw into an offscreen texture at a scaled size and then stretch it onto
 * the real screen-size context.
 */
public final class GlScaledContext extends GlUtil implements TimedMedia {
	private double seconds;
	private long millis;
	private GlUtil scaledContext;
	private GlTexture scaledTexture;
	private ColorBlindness filter, pendingFilter;
	
	GlScaledContext() {
		super(null);
	}
	
	@Override
	public final double getSeconds() {
		return seconds;
	}
	
	@Override
	public final long getMillis() {
		return millis;
	}
	
	public final void setSeconds(double seconds) {
		this.seconds = seconds;
		// Millis is truncated, so 1.9996 seconds gives 1999.
		this.millis = (long)(1000 * seconds);
		
		reset(); 
	}

	public void setBlindnessFilter(ColorBlindness filter) {
		this.pendingFilter = filter;
		bindAndFlush();
		
		try {
			// apply filter now
			setupShader(this.filter, this.pendingFilter);
			
		} catch (Exception e) {
			Log2.error("Error setting blindness filer \"" + filter + "\".", e);
		}
	}
	
	public void renderPixels(int x, int y, int width, int height, byte[] pixels, int offset, int length) {
		// make sure our context is bound and active
		bindAndFlush();
		
		// render pixel map (y flipped to bottom-up)
		getRenderTarget().drawBytes(x, getHeight() - (y + height), width, height, pixels, offset, length, true);
	}

	/**
	 * Reads back width x height pixels at (x, y), counted from the top, into the buffer as RGBA,
	 * starting at offset with rows stride pixels apart. Pending drawing is flushed first.
	 */
	public void copyToOffset(int x, int y, int width, int height, byte[] buffer, int offset, int stride) {
		bindAndFlush();

		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		ImageFactory.gl.readPixels(x, getHeight() - (y + height), width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
		// GL rows run bottom-up, so the last row read is the top row of the region
		for (int row = 0; row < height; row++) {
			pixels.position((height - 1 - row) * width * 4);
			pixels.get(buffer, offset + row * stride * 4, width * 4);
		}
	}

	public final void resize(int w, int h, int scaledWidth, int scaledHeight) {
		// might need to erase scaling context if size changed
		if (scaledContext != null) {
			// Any change to the screen size or the scaled size discards the scaling setup so it is
			// rebuilt below for the new sizes.
			if ((getWidth() != scaledWidth) || (getHeight() != scaledHeight) || (scaledContext.getWidth() != w) || (scaledContext.getHeight() != h)) {
				disposeScaling();
				Log2.debug("Context Scaling: disposed!");
			}
		}
		
		// scaling needed/or changed?
		if ((scaledContext == null) && ((scaledWidth != w) || (scaledHeight != h))) {
			begin();
			// setup scaling context
			scaledContext = new GlUtil(null);
			scaledContext.setSize(w, h);
			// Clamped, linear and non-mipmapped, so the texture keeps the exact scaled size with
			// no power-of-two padding.
			scaledTexture = new GlTexture(GL20.GL_RGBA, scaledWidth, scaledHeight, null, GL20.GL_CLAMP_TO_EDGE, GL20.GL_CLAMP_TO_EDGE, GL20.GL_LINEAR, GL20.GL_LINEAR);
			// swap to new surface 
			setRenderTarget(new RenderTarget(scaledTexture.getId()));
			Log2.debug("Context Scaling: artificially scaled to " + scaledWidth + "x" + scaledHeight + " from screen/window size " + w + "x" + h + ".");
		}
			
		// update size/resize
		super.setSize(scaledWidth, scaledHeight);
	}

	@Override
	public void reset() {
		super.reset();
		
		if (scaledContext != null) {
			scaledContext.reset();
		}
	}

	public void drawScaled() {
		// make sure our context is bound
		super.bindAndFlush();
		
		if (scaledContext != null) {
			// Draws the scaled texture across the whole viewport (corners -1 to 1), then switches
			// to the screen context.
			scaledContext.drawTexturedQuadUV(scaledTexture, -1.0f,-1.0f, 1.0f,-1.0f, 1.0f,1.0f, -1.0f,1.0f, 0.0f,0.0f, getWidth(), getHeight(), -1);
			scaledContext.bindAndFlush();
		}
	}
	
	@Override
	public final void begin() {
		super.begin();
	}

	private void disposeScaling() {
		// dispose scaling
		if (scaledContext != null) {
			scaledContext.dispose();
			scaledContext = null;
			// dispose surface and texture, clear scaled surface
			getRenderTarget().release();
			setRenderTarget(null);
			scaledTexture.dispose();
			scaledTexture = null;
		}
	}
	
	@Override
	public final void dispose() {
		disposeScaling();
		
		// dispose self
		super.dispose();
	}	

}
