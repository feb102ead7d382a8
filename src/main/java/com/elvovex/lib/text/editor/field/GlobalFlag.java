/*
 * Holds one process-wide Boolean in a static field; setFlag(null) clears it, and getFlag then
 * reports true.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class GlobalFlag implements Tagged {
	
	private static Boolean flag = null;
	
	// an unset flag counts as true
	public static boolean getFlag() {
		return (flag == null) ? true : flag;
	}
	
	public static void setFlag(Boolean flag) {
		GlobalFlag.flag = flag;
	}

}
