package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * This describes the time speed of a game.
 */
public enum TimeSpeed {
	
	/** Bullet is < 1min. */
    LIVE_FLASH("LiveFlash", "Bullet[i18n]: Bullet", "SuperFast[i18n]: Super-Fast"),
    /** Blitz is >= 1min and < 5min. */
    LIVE_BLITZ("LiveBlitz", "Blitz[i18n]: Blitz", "Fast[i18n]: Fast"),
    /** Rapid is >= 5min and < 4h. */
    LIVE_RAPID("LiveRapid", "Rapid[i18n]: Rapid", "Rapid[i18n]: Rapid"),

    /** Slow is >= 4h. */
    SLOW ("Slow", "Standard[i18n]: Standard", "Slow[i18n]: Slow");
    
	/**
	 * Entries are stored by ordinal, so reordering or inserting constants changes how stored data
	 * decodes.
	 */
	public static final ObjectSerializer SERIALIZER = new TimeSpeedSerializer();

    /** Returns a cached instance of all enum values. */
    public static TimeSpeed[] all() {
        return VALUES;
    }
    /**
     * values() builds a new array each call; this one is shared and must not be modified.
     */
    private static final TimeSpeed[] VALUES = values();
	
    private String code;
    private String title;
    private String shortTitle;
	
	private TimeSpeed(String code, String title, String shortTitle) {
		this.code = code;
		this.title = title;
		this.shortTitle = shortTitle;
	}
	
    /** Tests whether this is a slow game.
     * @return true if it is a slow game.
     */
    public final boolean isSlow() {
    	return (this == SLOW);
    }

    /** Daily games: slow ones (turns of 4h and more), as isSlow. */
    public final boolean isDaily() {
    	return isSlow();
    }

    /** Tests whether this is a live game.
     * @return true if it is a live game.
     */
    public final boolean isLive() {
    	// Every speed other than SLOW counts as live, blitz included.
    	return !isSlow();
    }
    
    /** Same as isLive: every speed other than SLOW. */
    public final boolean isFast() {
    	return isLive();
    }
    @Override
    public String toString() {
        // Shows the translated long title; code and shortTitle are not used here.
        return Messages.translate(title);
    }

}
