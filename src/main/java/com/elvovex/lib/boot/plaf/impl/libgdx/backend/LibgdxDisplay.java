/*
 * Wraps the libGDX graphics backend as a BaseDisplay: the constructor gathers the desktop mode
 * plus the distinct native modes into displayModes, and the mode getters index into that list.
 * onResize records the base window size, which render compares against the current context size
 * each frame to update the scale factors, resize ImageFactory.resources and notify the listener
 * before driving the per-frame draw. applyMode and applyWindowSize switch between fullscreen and
 * windowed output, and fullscreenMode records which one this class chose so getWidth and getHeight
 * report the fullscreen size.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.elvovex.lib.boot.capture.BaseDisplay;
import com.elvovex.lib.boot.capture.DisplayMode;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.display.Scaler;
import com.elvovex.lib.boot.graphics2.BytePool;
import com.elvovex.lib.boot.graphics2.ImageFactory;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.plaf.impl.libgdx.PlatformLibGdx;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LibgdxDisplay extends BaseDisplay {

	// window dimensions (original)
    private int windowWidth;
    private int windowHeight;
    
    // window dimensions (after resize/change)
    private int lastWidth;
    /**
     * Context size last seen by render; onResize zeroes it so the next render takes the resize
     * branch.
     */
    private int lastHeight;
    
    // scale of window (to the base scale)
    private float scaleX;
    private float scaleY;
    
    /**
     * Raw list of DisplayModeItem whose entries are distinct by width and height; index 0 is read
     * as the current mode and labelled Default.
     */
    List displayModes;
	/**
	 * Non-null only between applyMode and the next applyWindowSize.
	 */
	private DisplayModeItem fullscreenMode;
	
	private PlatformLibGdx options;
	
	private float dpi;
	/**
	 * Time after which getScale recomputes dpi; Long.MIN_VALUE makes the first call compute it.
	 */
	private long dpiExpiry;

	
	public LibgdxDisplay(PlatformLibGdx options, Scaler scaler) {
		super(scaler);
		
		Graphics.DisplayMode[] nativeItems;
		try {
			nativeItems = Gdx.graphics.getDisplayModes();
		} catch (Exception e) {
			Log2.error("Error obtaining libGDX display modes.", e);
			// On failure the list holds only the current desktop mode.
			nativeItems = new Graphics.DisplayMode[0];
		}
		this.displayModes = new ArrayList(nativeItems.length + 1);
		this.displayModes.add(new DisplayModeItem(this, Gdx.graphics.getDisplayMode()));
		for (int i=0; i<nativeItems.length; i++) {
			DisplayModeItem item = new DisplayModeItem(this, nativeItems[i]);
			// DisplayModeItem.equals compares width and height only, so a native mode whose size
			// matches an earlier entry is dropped.
			if (!this.displayModes.contains(item)) this.displayModes.add(item);
		}
		this.fullscreenMode = null;
		
		Collections.sort(this.displayModes, new DisplayModeComparator(this));
		
		this.options = options;

		this.dpi = 0;
		this.dpiExpiry = Long.MIN_VALUE;
	}

	/**
	 * Listener method for resizes of the window.
	 * @param width the new width of the window in pixels
	 * @param height the new height of the window in pixels
	 */
	public void onResize(int width, int height) {
		this.windowWidth = width;
		this.windowHeight = height;
		this.lastWidth = 0;
		this.lastHeight = 0;
		
		Log2.debug("Display window resized to " + width + "x" + height + ".");
	}
	
	public void finishFrame() {
		ImageFactory.resources.flush();
	}
	
	public void render(double delta) {
        // Nothing renders until onResize has supplied a positive base size and the image resources
        // exist.
        if (ImageFactory.resources == null || windowWidth <= 0 || windowHeight <= 0) {
        	// don't do anything
        } else {
        	// check for resize of context
			int w = this.getWidth();
			int h = this.getHeight();
			if (w != lastWidth || h != lastHeight) {
				lastWidth = w;
				lastHeight = h;
				// For example, an 800x600 base window shown in a 1600x1200 context gives scaleX =
				// scaleY = 2.0.
				scaleX = (float)w / (float)windowWidth;
				scaleY = (float)h / (float)windowHeight;

				// prepare factory for post resize
				ImageFactory.resources.resize(windowWidth, windowHeight, w, h);

				// inform game of resize
				if (this.getListener() != null) {
					this.getListener().onResize(w, h);
				}

				Log2.debug("Display context resized to " + w + "x" + h + ".");
			}
			
			// do the delta event
    		ImageFactory.resources.setSeconds(delta);
    		// Order matters: the frame time is set and begin runs before the listener's onFrame,
    		// and drawScaled runs after it.
    		ImageFactory.resources.begin();
    		if (this.getListener() != null) {
    			this.getListener().onFrame(ImageFactory.resources);
    		}
    		ImageFactory.resources.drawScaled();
    		
    		// A false result is only logged; the frame still completes.
    		if (!ImageFactory.resources.hasMatrixRoom()) {
            	Log2.error("Programming Error: some popMove(), popSize() etc. missing (will result in memory leak).");
    		}
        }
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}


	@Override
	public float getScale() {
		// Returns 160 times the libGDX density, so a density of 1.5 gives 240; the value is cached
		// until dpiExpiry.
		if (dpiExpiry < Clock.now()) {
			// refresh the DPI value approx. every 2 seconds
			dpi = 160f * Gdx.graphics.getDensity();
			dpiExpiry = Clock.now() + 2000L;
		}
		return dpi;
	}
	
	@Override
	public void copyToBuffer(int x, int y, int w, int h, byte[] buffer, int offset, int upscale) {
		ImageFactory.resources.copyToOffset(x, y, w, h, buffer, offset, upscale);
		BytePool.release(buffer);
	}
	
	@Override
	public int getBaseWidth() {
		return windowWidth;
	}

	@Override
	public int getBaseHeight() {
		return windowHeight;
	}

	@Override
	public int getDepth() {
		return Gdx.graphics.getDisplayMode().width;
	}
	
	@Override
	public int getFrameRate() {
		return Gdx.graphics.getDisplayMode().height;
	}
	
    @Override
    public DisplayMode getCurrentMode() {
    	// This is index 0 of the sorted list, the item DisplayModeComparator ranks first.
    	return this.getModeAt(0);
    }

    @Override
    public DisplayMode getModeAt(int index) {
		return (DisplayMode)this.displayModes.get(index);
	}
	
	@Override
	public int getModeCount() {
		return this.displayModes.size();
	}
	
	@Override
	public boolean isFullScreen() {
		// True if this class entered fullscreen or libGDX reports fullscreen by other means.
		return this.fullscreenMode != null || Gdx.graphics.isFullscreen();
	}
	
	@Override
	public boolean isFullScreenSupported() {
		return Gdx.graphics.supportsDisplayModeChange();
	}
	
	@Override
	public boolean isWindowedSupported() {
		return Gdx.graphics.supportsDisplayModeChange();
	}
	
	@Override
	public boolean isWindowResizable() {
		return Gdx.graphics.supportsDisplayModeChange();
	}
	
	@Override
	public int getWidth() {
		// In fullscreen the size comes from the chosen mode, mapped through the pixel mapper with
		// getScale when one is set; otherwise the base class decides.
		return fullscreenMode != null ? (this.getPixelMapper() != null ? this.getPixelMapper().scaleWidth(this.fullscreenMode.getWidth(), this.fullscreenMode.getHeight(), this.getScale()) : this.fullscreenMode.getWidth()) : super.getWidth();
	}
	
	@Override
	public int getHeight() {
		return fullscreenMode != null ? (this.getPixelMapper() != null ? this.getPixelMapper().scaleHeight(this.fullscreenMode.getWidth(), this.fullscreenMode.getHeight(), this.getScale()) : this.fullscreenMode.getHeight()) : super.getHeight();
	}

	@Override
	protected void applyMode(DisplayMode mode) {
		Log2.debug("Fullscreen: entering " + mode.getWidth() + "x" + mode.getHeight() + ".");
		// Stored before switching so getWidth and getHeight already report the new mode; a mode
		// not created by this display throws ClassCastException.
		this.fullscreenMode = (DisplayModeItem)mode;
		
		// Picking a mode with the native size re-enters fullscreen at the live desktop mode; any
		// other pick uses the chosen mode itself.
		if (mode.getWidth() == getCurrentMode().getWidth() && mode.getHeight() == getCurrentMode().getHeight()) {
			Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
		} else {
			Gdx.graphics.setFullscreenMode(this.fullscreenMode.mode);
		}
	}

	@Override
	protected void applyWindowSize(int width, int height) {
		Log2.debug("Fullscreen: exiting & entering window mode " + width + "x" + height + ".");

		// exit fullscreen
		this.fullscreenMode = null;
		
		// set new window mode
		Gdx.graphics.setWindowedMode(width, height);
	}

	@Override
	public boolean isActive() {
		return options.isTouchDevice();
	}

	@Override
	public void addFrame(ColorBlindness colorBlindness) {
		ImageFactory.resources.setBlindnessFilter(colorBlindness);
	}

	
}
