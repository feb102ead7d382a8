package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.input.Keyboard;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Named;

/**
 * This is the entry point for more low level service access.
 */
public final class Input2 {
	
	/**
	 * Delegates to the platform resolved for the calling thread.
	 */
	public String getInfo() { return Services.findPlatform().getName(); }
    public Keyboard getSystemKeyboard() { return Services.findPlatform().getSystemKeyboard(); }
    public Keyboard getKeyboard() { return Services.findPlatform().getOnscreenKeyboard(); }
    /** Whether the keyboard can go on screen, as its hasOnscreen. */
    public boolean isKeyboardSupported() { return getKeyboard().hasOnscreen(); }
    public Keyboard getOnscreenKeyboard() { return Services.findPlatform().getOnscreenKeyboard(); }

    /**
     * True only when getFocus() returns non-null.
     */
    public boolean hasTarget() { return (getFocus() != null); }
    public ResourceLoader getFocus() { return Services.findPlatform().getBorder(); }
    
    public Named getEvents() { return Services.findPlatform().getScrollBar(); }

    /**
     * The same parts under the names the screen panel asks for them by.
     */
    public Keyboard getHardwareKeyboard() { return getSystemKeyboard(); }
    public ResourceLoader getResourceLoader() { return getFocus(); }
    public Named getNamed() { return getEvents(); }
    /** Mouse and keyboard are there on desktop platforms. */
    public boolean isSupported() { return Services.getScreen().getPlatform().getCategory() == com.elvovex.lib.boot.config.PlatformCategory.DESKTOP; }

    public com.elvovex.lib.boot.app.device.Described createHandler(com.elvovex.lib.boot.input.InputLabel listener) {
        return Services.findPlatform().findDevice(listener);
    }
    

    /** The device of the given label (a vibrator, for one), as createHandler. */
    public com.elvovex.lib.boot.app.device.Described lookup(com.elvovex.lib.boot.input.InputLabel label) { return createHandler(label); }
}
