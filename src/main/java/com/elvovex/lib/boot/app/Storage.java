package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.handle.Data;

/**
 * This is the entry point for more low level service access.
 */
public final class Storage {

    /**
     * Every accessor resolves the platform per call, so a thread-only override changes what each
     * thread sees.
     */
    public String getInfo() { return Services.findPlatform().getAudioReport(); }
    
    /**
     * Returns the index for these storage services.
     */
    public com.elvovex.lib.boot.audio.Releasable getIndex() { return Services.findPlatform().getLocale(); }
    
    public com.elvovex.lib.boot.audio.AudioMixer getFirstMixer() { return Services.findPlatform().getWindowStyle(); }
    public com.elvovex.lib.boot.audio.AudioMixer getSecondMixer() { return Services.findPlatform().getButtonStyle(); }
    /** Same as getFirstMixer: the mixer that sound effects are loaded through. */
    public com.elvovex.lib.boot.audio.AudioMixer getLoader() { return getFirstMixer(); }
    /** The mixer sound effects are played under, the first one (the second plays the music), as getSound. */
    public com.elvovex.lib.boot.audio.AudioMixer getEffects() { return getFirstMixer(); }
    /** Same as getEffects. */
    public com.elvovex.lib.boot.audio.AudioMixer getSounds() { return getEffects(); }
    
    /** The mixer that sound effects are wrapped by (the first one). */
    public com.elvovex.lib.boot.audio.AudioMixer getSound() { return getFirstMixer(); }
    /** The mixer that music is wrapped by (the second one). */
    public com.elvovex.lib.boot.audio.AudioMixer getMusic() { return getSecondMixer(); }
    
    /** Same as getIndex: the default options. */
    public com.elvovex.lib.boot.audio.Releasable getDefault() { return getIndex(); }
    /** Same as loadSound: the data as a sound effect, handed to the callback ready to play. */
    public void playData(com.elvovex.lib.boot.schedule.Callback callback, Data data, com.elvovex.lib.boot.audio.Releasable options) { loadSound(callback, data, options); }
    /** Same as loadMusic: the data as music, handed to the callback. */
    public void stopData(com.elvovex.lib.boot.schedule.Callback callback, Data data, com.elvovex.lib.boot.audio.Releasable options) { loadMusic(callback, data, options); }

    public void loadSound(com.elvovex.lib.boot.schedule.Callback callback, Data data) {
        // Uses getIndex() as the default options.
        loadSound(callback, data, getIndex());
    }

    /**
     * Save raw data to storage.
     */
    public void loadSound(com.elvovex.lib.boot.schedule.Callback callback, Data data, com.elvovex.lib.boot.audio.Releasable options) {
        // The callback is wrapped by the platform background before the platform call receives it.
        Services.findPlatform().loadSoundAsync(Services.findPlatform().getBackground().wrapCallback(callback), data, options);
    }

    /**
     * Load raw data from storage.
     */
    public void loadMusic(com.elvovex.lib.boot.schedule.Callback callback, Data data) {
        loadMusic(callback, data, getIndex());
    }

    /**
     * Load raw data from storage.
     */
    public void loadMusic(com.elvovex.lib.boot.schedule.Callback callback, Data data, com.elvovex.lib.boot.audio.Releasable options) {
        // Load wraps with wrapStreamCallback, unlike save which uses wrapCallback.
        Services.findPlatform().loadMusicAsync(Services.findPlatform().getBackground().wrapStreamCallback(callback), data, options);
    }
        
}
