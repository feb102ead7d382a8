package com.elvovex.lib.boot.log;

/**
 * Passes only entries at or above a minimum level on to the target logger.
 */
public class LevelFilterLogger extends BaseLogger {

	private Logger target;
	private Level minLevel;
	
	public LevelFilterLogger(Logger target) {
		// The default of D passes every level.
		this(target, Level.D);
	}
	
	public LevelFilterLogger(Logger target, Level minLevel) {
		this.target = target;
		this.minLevel = minLevel;
	}

	@Override
	public void log(Level level, String message, Throwable reason) {
		// A null minimum level blocks everything; otherwise the entry passes when its level is at
		// or above the minimum by enum order.
		if (minLevel != null && level.ordinal() >= minLevel.ordinal()) {
			target.log(level, message, reason);
		}
	}

}
