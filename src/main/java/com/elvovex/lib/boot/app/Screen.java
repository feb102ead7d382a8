package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.config.Environment;

/**
 * This is the entry point for more low level service access.
 */
public final class Screen {

    /**
     * All members delegate to the platform current for the calling thread at call time; nothing is
     * cached here.
     */
    public String getTitle() { return Services.findPlatform().getTitle(); }

    public Logger getCanvas() { return Services.findPlatform().getRenderer(); }
    
    public com.elvovex.lib.boot.config.Property getDisplay() { return Services.findPlatform().getContext(); }
    
    public com.elvovex.lib.boot.config.Configuration getLayout() { return Services.findPlatform().getLayout(); }
    public com.elvovex.lib.boot.config.Identity getTheme() { return Services.findPlatform().getCursor(); }
    
    public Environment getRenderer() { return Services.findPlatform().getTheme(); }
    
    // special shortcut - currently simply alias
    public com.elvovex.lib.boot.config.Platform getRenderState() { return getRenderer().getPlatform(); }
    
    public double getScale() { return Services.findPlatform().getScale(); }

    /**
     * Frame, start and elapsed times come straight from the platform, in its units.
     */
    public long getFrameTime() { return Services.findPlatform().getTime(); }
    public long getStartTime() { return Services.findPlatform().getDuration(); }
    public long getElapsed() { return Services.findPlatform().getTimestamp(); }

    /**
     * Without a priority the timed item goes through addEvent; with one, through addHandler.
     */
    public void draw(Timed timed) { Services.findPlatform().addEvent(timed); }
    public void draw(Timed timed, Priority priority) { Services.findPlatform().addHandler(timed, priority); }
    public boolean isVisible() { return Services.findPlatform().isOpen(); }
    /**
     * Removes a timed item previously added by draw().
     */
    public void remove(Timed timed) { Services.findPlatform().removeEvent(timed); }
    public void setDelay(long delay) { Services.findPlatform().setDelay(delay); }
    
    public boolean isActive() { return Services.findPlatform().isFocused(); }
    public boolean isReady() { return Services.findPlatform().isHovered(); }
    public boolean isLocked() { return Services.findPlatform().isPressed(); }
    public boolean isEnabled() { return Services.findPlatform().isSelected(); }
    
    public void setTitle(String caption) { Services.findPlatform().setName(caption); }
    public boolean isDirty() { return Services.findPlatform().isEditable(); }
        
    /**
     * Forces a redraw request. Use with EXTREME care!
     */
    public void refresh() { Services.findPlatform().refresh(); }
        
}
