/*
 * Lists every JVM system property as a key=value line ending in a newline; it returns an empty
 * string if there are none.
 */
package com.elvovex.lib.boot.plaf.impl.crashreport;

import java.util.Map;

public final class SystemInfo {

	public static String describe() {
		String result = "";
		for (Map.Entry<Object, Object> current : System.getProperties().entrySet()) {
			result += current.getKey() + "=" + current.getValue() + "\n";
		}
		return result;
	}
}
