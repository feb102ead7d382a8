package com.elrefen.app.user.rom.fhp;

/**
 * Stand-in for the resource class that the Android build generates for the app from its
 * resources, which are not part of this source tree. It holds only the ids that the code names;
 * an id is numbered as the build numbers an app's resources (package 0x7f, then the type, then
 * the entry), here the first attribute.
 */
public final class R {

	public static final class attr {

		public static final int imageAspectRatioAdjust = 0x7f010000;

	}

}
