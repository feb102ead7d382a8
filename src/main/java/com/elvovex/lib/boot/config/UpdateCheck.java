package com.elvovex.lib.boot.config;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.time.Time;

/**
 * UpdateCheck comparing the running version with the stored version on major.minor.
 */
public final class UpdateCheck {
	
	public static final ObjectSerializer serializer = new UpdateCheckSerializer(); 
		
	Version version;
	Time lastCheck;
	
	UpdateCheck() {		
	}
	
	// === OPERATIONS ===
	
	public boolean isUpdateRequired() {
		// The running build's version is the one compared against the stored one, so this needs
		// the platform services to be up.
		Version current = Services.getScreen().getSettings().getBuildInfo();

		return this.isUpdateRequired(current.getMajor(), current.getMinor());
	}
	
	/**
	 * Only major.minor take part; patch numbers never matter. Example: stored 2.5 returns true for
	 * 2.5, 2.9 and 3.0, and gives 2.4 the weekly rule.
	 */
	public boolean isUpdateRequired(int major, int minor) {	
		// test the major.minor version number
		if (major > version.getMajor() ||      // it's a newer major version
				(major == version.getMajor() && minor >= version.getMinor())) {   // or the same major and the minor is same (or newer)
			return true;
			
		} else if (major >= version.getMajor() &&   // same major version
				minor + 1 >= version.getMinor()) {   // and one minor version behind
			// the last check must not be older than a week
			if (lastCheck.getMillis() < Time.currentMillis() - 1000L * 60 * 60 * 24 * 7) {  // weekly...
				// A build one minor behind is accepted only while the last check is at most seven
				// days old (604800000 ms).
				return false;
			} else {
				 return true;
			}
			
		} else {
			// older version: only accepted for test builds or version 0.0
			if (!Services.getScreen().getSettings().isDebug() && !(major == 0 && minor == 0)) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	public String getPattern() {
		// Example: stored version 2.5 yields the pattern "2.5.*".
		return version.getMajor() + "." + version.getMinor() + ".*";
	}
	
}
