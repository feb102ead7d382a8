package com.elvovex.lib.game.reward;

/**
 * Several constants share one value: both flash ones are LIVE_FLASH and all three slow ones are
 * SLOW.
 */
public abstract class SpeedClassifier {

	/** Flash time speed as short. */
	public static final TimeSpeed FLASH_SPEED_SHORT = TimeSpeed.LIVE_FLASH;
	/** Flash time speed as long. */
	public static final TimeSpeed FLASH_SPEED_LONG = TimeSpeed.LIVE_FLASH;
	
	/** Rapid speed. */
	public static final TimeSpeed RAPID_SPEED = TimeSpeed.LIVE_RAPID;

	/** Slow time speed as short. */
	public static final TimeSpeed SLOW_SPEED_SHORT = TimeSpeed.SLOW;
	/** Slow time speed as medium. */
	public static final TimeSpeed SLOW_SPEED_MEDIUM = TimeSpeed.SLOW;
	/** Slow time speed as long. */
	public static final TimeSpeed SLOW_SPEED_LONG = TimeSpeed.SLOW;

	/** Time speed default classifier. */
    public static final SpeedClassifier CLASSIFIER = new DefaultSpeedClassifier();

	/**
	 * Protected, so instances come only from subclasses such as the shared CLASSIFIER.
	 */
	protected SpeedClassifier() {
    }
	
	/** Derives the play speed for the given initial and increment time in milliseconds. */
	public abstract TimeSpeed classify(long initialMs, long incrementMs);

}
