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
    public String getInfo() { return Services.findPlatform().getControlReport(); }

    public Logger getLogger() { return Services.findPlatform().getLogger(); }
    
    public com.elvovex.lib.boot.config.Property getClipboard() { return Services.findPlatform().getClipboard(); }
    
    public com.elvovex.lib.boot.config.Configuration getSettings() { return Services.findPlatform().getConfiguration(); }
    /** Same as getSettings. */
    public com.elvovex.lib.boot.config.Configuration getOptions() { return getSettings(); }
    /** Same as getSettings: the build's configuration, which provides the version. */
    public com.elvovex.lib.boot.config.Configuration getProvider() { return getSettings(); }
    /**
     * Readies the screen's loading before images are queued: the images loaded next go into no
     * sheet, as the intro does before its loads. (The platform's apply ends a thread's platform
     * and flushes the worker pool, so it is no part of this.)
     */
    public void prepare() { Services.getResources().setSpriteSheet(null); }
    /** Same as getSettings (the app's name, pack and mode). */
    public com.elvovex.lib.boot.config.Configuration getApp() { return getSettings(); }
    /** Whether alternate (high definition) images are used; same as isHighDefinition. */
    public boolean supportsAltImages() { return isHighDefinition(); }
    public com.elvovex.lib.boot.config.Identity getDevice() { return Services.findPlatform().getIdentity(); }
    
    public Environment getStorage() { return Services.findPlatform().getEnvironment(); }
    /** Same as getStorage (the environment, e.g. whether this is a debug build). */
    public Environment getMode() { return getStorage(); }
    
    // special shortcut - currently simply alias
    public com.elvovex.lib.boot.config.Platform getPlatform() { return getStorage().getPlatform(); }
    /** Same as getPlatform: the platform the app is displayed on. */
    public com.elvovex.lib.boot.config.Platform getDisplay() { return getPlatform(); }
    /** Same as getPlatform (the platform the app takes its input from). */
    public com.elvovex.lib.boot.config.Platform getInput() { return getPlatform(); }
    /** Same as getPlatform. */
    public com.elvovex.lib.boot.config.Platform getSystem() { return getPlatform(); }
    public Capabilities getCapabilities() { return new Capabilities(getPlatform()); }
    
    public double getScale() { return Services.findPlatform().getScale(); }

    /**
     * Frame, start and elapsed times come straight from the platform, in its units.
     */
    public long getTime() { return Services.findPlatform().getTime(); }
    public long uptimeMillis() { return Services.findPlatform().getUptimeMillis(); }
    public long getMicroTime() { return Services.findPlatform().getTimestamp(); }
    /** Milliseconds for measuring elapsed times, as uptimeMillis. */
    public long currentTime() { return uptimeMillis(); }

    /**
     * Hands the timed item to the worker threads: without a priority through addEvent, with one
     * through addHandler.
     */
    public void schedule(Timed timed) { Services.findPlatform().addEvent(timed); }
    public void schedule(Timed timed, Priority priority) { Services.findPlatform().addHandler(timed, priority); }
    /** Hands the timed item to the worker threads, as schedule. */
    public void execute(Timed timed) { schedule(timed); }
    public boolean isRenderThread() { return Services.findPlatform().isRenderThread(); }
    /**
     * Runs the timed item on the render thread, unlike schedule(), which hands it to the workers.
     */
    public void post(Timed timed) { Services.findPlatform().schedule(timed); }
    /** Same as post: runs the timed item on the render (UI) thread. */
    public void runInUiThread(Timed timed) { post(timed); }
    /** Same as post: runs the timed item later on the render thread. */
    public void runLater(Timed timed) { post(timed); }
    public void setDelay(long delay) { Services.findPlatform().sleep(delay); }
    
    public boolean isActive() { return Services.findPlatform().isDesktopOrBrowser(); }
    public boolean isReady() { return Services.findPlatform().isDesktop(); }
    public boolean isLocked() { return Services.findPlatform().isPressed(); }
    public boolean isEnabled() { return Services.findPlatform().isInstalled(); }
    /** True for installed apps (desktop, Android), which can be quit; same as isEnabled. */
    public boolean isSupported() { return isEnabled(); }
    /** True for the full version of the app, as sold in the full market mode. */
    public boolean isFullVersion() { return getSettings().isFullMarketMode(); }
    /** True on browser and desktop builds, whose bigger screens and memory allow larger views and caches. */
    public boolean isLarge() { return Services.findPlatform().isDesktopOrBrowser(); }
    /** Large screens get the high definition images, as isLarge. */
    public boolean isHighDefinition() { return isLarge(); }

    /** Whether the detailed view (more panels open by default) is shown: on large screens. */
    public boolean isDetailedView() { return isLarge(); }

    /** Large screens are the high end devices that get the eye candy and no frame limit, as isLarge. */
    public boolean isHighEnd() { return isLarge(); }
    /** Installed apps (desktop, Android) log in automatically by default, as isSupported. */
    public boolean isAutoLogin() { return isSupported(); }
    /** The market the app was built for (store and edition), from the app's configuration. */
    public com.elvovex.lib.boot.config.Configuration getMarket() { return getSettings(); }
    /** The build's defaults (e.g. whether the frame rate shows), from the app's configuration. */
    public com.elvovex.lib.boot.config.Configuration getDefaults() { return getSettings(); }

    /** Same as isHighDefinition. */
    public boolean isHighDensity() { return isHighDefinition(); }
    /** Large screens also load the high quality (animated and ambient) resources, as isLarge. */
    public boolean isHighQuality() { return isLarge(); }
    /** Small screens get the compact layouts, the opposite of isLarge. */
    public boolean isCompact() { return !isLarge(); }

    /**
     * Blocks the calling (worker) thread for the given milliseconds; an interrupt ends the wait
     * early and is kept set.
     */
    public void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
    /** True while the network is available; same as Services.getNetwork().isConnected(). */
    public boolean isConnected() { return Services.getNetwork().isConnected(); }
    /** Same as isConnected: whether the online services are available. */
    public boolean isAvailable() { return isConnected(); }
    /** Hands exported text (a CSV table, say) to the user through the clipboard. */
    public void exportText(String text) { getClipboard().setName(text); }
    /** Same as exportText. */
    public void setClipboard(String text) { exportText(text); }
    /** True where the platform offers a clipboard. */
    public boolean hasClipboard() { return getClipboard() != null; }
    /** The clipboard, which takes the text a chat line copies out. */
    public com.elvovex.lib.boot.config.Property getTextHandler() { return getClipboard(); }
    /** The screen itself, for callers that reach it through a holder. */
    public Screen getScreen() { return this; }
    /** Wide screens show the longer lists, as isLarge. */
    public boolean isWide() { return isLarge(); }
    
    public void show(String caption) { Services.findPlatform().setName(caption); }
    public boolean isDirty() { return Services.findPlatform().isEditable(); }
        
    /**
     * Exits the program. Use with EXTREME care!
     */
    public void exit() { Services.findPlatform().exit(); }
    /** Same as exit. */
    public void quit() { exit(); }
        

    // names the board renderer (map.render.BattleMotion) asks the screen under

    /** Whether the map's extra effects (borders, hatching) are drawn, as isHighQuality. */
    public boolean isRenderEyeCandy() { return isHighQuality(); }

    /** Whether the detailed (animated) variants are drawn, as isHighQuality. */
    public boolean isHighDetail() { return isHighQuality(); }

    /** The app's configuration (debug build, market), as getSettings. */
    public com.elvovex.lib.boot.config.Configuration getConfig() { return getSettings(); }

    /** Whether the app is paused: its window has no focus, as !isActive. */
    public boolean isPaused() { return !isActive(); }

    /** Whether the app idles in the background: its window has no focus, as isPaused. */
    public boolean isIdle() { return isPaused(); }

    // names the computer players (ai.tactical, a.a.d.a.a.plan) ask the screen under

    /** Same as getLogger. */
    public Logger getLog() { return getLogger(); }

    /** Whether the computer players afford exact (pathfinding) distances: on high end devices, as isHighEnd. */
    public boolean hasExactPathing() { return isHighEnd(); }

    /** Whether direct attack ranges are measured exactly, as hasExactPathing. */
    public boolean isExactRange() { return hasExactPathing(); }
}
