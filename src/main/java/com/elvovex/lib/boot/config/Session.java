package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

/**
 * The session information with identity, configuration and the sent/received counts.
 */
public final class Session {
	
	/**
	 * Shared codec for the whole Session graph: identity, configuration and time.
	 */
	public static final ObjectSerializer SERIALIZER = new SessionSerializer();
	
	
	/**
	 * Instances come only from SessionSerializer, which fills the package-private fields directly.
	 */
	Session() {
		// only this package can construct this class
	}
	
	// configuration related info
	
	Identity identity;

	Configuration config;
	
	Time time;
	
	
	// session related info
	
	long startTime;
	
	/**
	 * The boxed timestamps stay null when decoded from version 1 data.
	 */
	Long firstRun;
	
	Long firstSeen;

	Long lastRun;
	
	Long lastStarted;
	
	Long lastSeen;
	
	/**
	 * These primitive fields default to 0 until they are decoded.
	 */
	long uptime;
	
	long idleTime;
	
	long sentCount;
	
	long receivedCount;
	
	boolean online;
	
	/**
	 * May be null when no message was sent.
	 */
	String message;


	public Configuration getConfig() {
	    return config;
    }
	
	public long getStartTime() {
	    return startTime;
	}
	
	public Long getFirstRun() {
	    return firstRun;
    }
	
	public Long getLastRun() {
	    return lastRun;
    }
	
	public Long getLastSeen() {
	    return lastSeen;
    }
	
	public long getUptime() {
	    return uptime;
    }
	
	public long getIdleTime() {
	    return idleTime;
    }
	
	public long getSentCount() {
	    return sentCount;
	}
	
	public long getReceivedCount() {
	    return receivedCount;
    }
	
	/**
	 * Returns if we are online.
	 * @return whether we are online.
	 */
	public boolean isOnline() {
	    return online;
	}

	/**
	 * Returns the message from the session/or null if none.
	 * @return the message or null if none.
	 */
	public String getMessage() {
		return message;
	}
	

}
