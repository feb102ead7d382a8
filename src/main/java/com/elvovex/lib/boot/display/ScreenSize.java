/*
 * Lists common screen resolutions, each with a short label and its typical usage. find() maps an
 * exact width and height back to the matching entry, and toString() joins label, size and usage
 * into one line.
 */
package com.elvovex.lib.boot.display;

/**
 * Specifies standard screen resolutions. This list can be used to find out
 * if the requesting screen is designed for a particular resolution.
 * 
 */
public enum ScreenSize {

	/**
	 * Entries are not sorted by size, for example 1136x640 comes before 1024x768. This does not
	 * matter, since find() checks every entry.
	 */
	SIZE_480X320("Size480x320", "HVGA", "Android, iPhone", 480, 320),
	
	SIZE_640X400("Size640x400", "VGA", "Desktop", 640, 400),
	
	SIZE_800X480("Size800x480", "WVGA", "Android", 800, 480),
	
	SIZE_960X640("Size960x640", "DVGA", "*iPhone Retina", 960, 640),
	
	SIZE_1136X640("Size1136x640", "DVGA+", "*iPhone Retina+", 1136, 640),
	
	SIZE_1024X768("Size1024x768", "XGA", "Desktop, iPad", 1024, 768),
	
	SIZE_1280X720("Size1280x720", "HD 720", "YouTube 720p", 1280, 720),
	
	SIZE_1280X800("Size1280x800", "WXGA", "Desktop", 1280, 800),
	
	SIZE_1280X1024("Size1280x1024", "SXGA", "Desktop", 1280, 1024),
	
	SIZE_1920X1080("Size1920x1080", "HD 1080", "YouTube 1080p, Steam", 1920, 1080),
	
	SIZE_2048X1536("Size2048x1536", "QXGA", "*iPad Retina", 2048, 1536);
	
	/**
	 * Built once, so find() loops over a single shared array rather than calling values() again.
	 */
	private static final ScreenSize[] allSizes = ScreenSize.values();
	
	public static ScreenSize[] getAll() {
		return allSizes;
	}

	private String sizeName;
	private String shortLabel;
	private String usage;
	
	private int width;
	private int height;
	
	private ScreenSize(String sizeName, String shortLabel, String usage, int width, int height) {
		this.sizeName = sizeName;
		this.shortLabel = shortLabel;
		this.usage = usage;
		this.width = width;
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	/**
	 * Both dimensions must match exactly and in landscape order. So 320x480, the rotated form of
	 * SIZE_480X320, finds nothing and the method returns null.
	 */
	public static final ScreenSize find(int width, int height) {
		for (int i = 0; i < ScreenSize.getAll().length; i++) { 
			ScreenSize size = ScreenSize.getAll()[i];
			if (width == size.getWidth() && height == size.getHeight()) {
				return ScreenSize.getAll()[i];
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		// For example, SIZE_800X480 prints as "WVGA @ 800x480 (Android)".
		return shortLabel+" @ "+width+"x"+height+" ("+usage+")";
	}
	
}
