package com.elvovex.lib.boot.app;

/**
 * This is the entry point for more low level service access.
 */
public final class Settings {

    /**
     * Reads from and writes to the platform resolved for the calling thread; no local state.
     */
    public String getInfo() {
        return Services.findPlatform().getDisplayReport();
    }

    public void setName(String name) {
        Services.findPlatform().setTitle(name);
    }

    public boolean isFullscreen() {
        return Services.findPlatform().isCollapsed();
    }

    /**
     * The four bitmaps are handed over in this order; swapping arguments changes which slot each
     * fills.
     */
    public void setPaths(com.elvovex.lib.boot.graphics.Bitmap icon, com.elvovex.lib.boot.graphics.Bitmap image, com.elvovex.lib.boot.graphics.Bitmap splash, com.elvovex.lib.boot.graphics.Bitmap menu) {
        Services.findPlatform().setColors(icon, image, splash, menu);
    }

    public com.elvovex.lib.boot.capture.Screen getDisplay() { return Services.findPlatform().getPrimaryScreen(); }
    /** The display, whose width and height give the size of the screen; same as getDisplay. */
    public com.elvovex.lib.boot.capture.Screen getDisplaySize() { return getDisplay(); }
    /** The display, under the name the screen panel asks for it by. */
    public com.elvovex.lib.boot.capture.Screen getScreen() { return getDisplay(); }

    /** Same as setPaths: the window icons, from small to huge. */
    public void setIcons(com.elvovex.lib.boot.graphics.Bitmap small, com.elvovex.lib.boot.graphics.Bitmap medium, com.elvovex.lib.boot.graphics.Bitmap large, com.elvovex.lib.boot.graphics.Bitmap huge) {
        setPaths(small, medium, large, huge);
    }

    /** Only desktop windows show window icons. */
    public boolean supportsIcons() {
        return Services.getScreen().getPlatform().getCategory() == com.elvovex.lib.boot.config.PlatformCategory.DESKTOP;
    }
        

	/** The screen the app runs on, which tells whether it is paused. */
	public Screen getOptions() {
		return Services.getScreen();
	}

	/** The environment, which tells the heap the app may use (getHeapMb). */
	public com.elvovex.lib.boot.config.Environment getMemory() {
		return Services.getScreen().getStorage();
	}
}
