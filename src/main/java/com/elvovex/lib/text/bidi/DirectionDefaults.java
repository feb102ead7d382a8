/*
 * Stores a global direction override read by TextDirection.fromFlow; while it is null, the
 * locale's language decides.
 */
package com.elvovex.lib.text.bidi;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class DirectionDefaults implements Tagged {
	
	private static TextDirection DEFAULT = null; 

	public static TextDirection getDefault() {
		return DEFAULT;
	}
	
	public static void setDefault(TextDirection dir) {
		DEFAULT = dir;
	}
	
}
