/*
 * Holds one process-wide SoftwareDescriptor in a static field; it stays null until setDescriptor
 * is called, and both getters return that same value.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class DescriptorHolder implements Tagged {

	private static SoftwareDescriptor descriptor;

	public static SoftwareDescriptor getDescriptor() {
		return descriptor;
	}

	/** Same as getDescriptor. */
	public static SoftwareDescriptor getInstance() {
		return getDescriptor();
	}

	public static void setDescriptor(SoftwareDescriptor descriptor) {
		DescriptorHolder.descriptor = descriptor;
	}

}
