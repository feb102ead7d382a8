package com.elvovex.lib.time;

import com.elvovex.lib.boot.app.Services;

/** 
 * This class is a system wide source of time. Once the time is set, the
 * clock continues from that time based on the uptime. Until then, the
 * current system time is used.
 * 
 */
public abstract class Clock {

	// the clock currently in use

	private static Clock instance = new SystemClock();
	
	// clock only created internally...
	
	Clock() {
	}
	
	/**
	 * The offset is taken once against the uptime, so later readings follow the uptime and ignore
	 * changes to the system time. For example, now=5000 at uptime 1200 gives offset 3800.
	 */
	public static final void setTime(long now) {
		// note: setting the time involves taking the offset to the current
		// uptime.
		
		long time = Services.getScreen().uptimeMillis();
		long offset = now - time;

		synchronized (Clock.class) {
			instance = new OffsetClock(offset);
		}
	}
	
	/**
	 * Reads share the class lock with setTime, so they always see one complete clock instance.
	 */
	public static final long now() {
		synchronized (Clock.class) {
			return instance.getMillis();
		}
	}

	/**
	 * Same reading as now(), under the name most callers use.
	 */
	public static final long millis() {
		return now();
	}

	public static final long currentTimeMillis() {
		return now();
	}

	/** The current time of this clock as a Time. */
	public static Time create() {
		return new Time(now());
	}

	/** Same as create. */
	public static Time getInstance() {
		return create();
	}

	protected abstract long getMillis();

}
