/*
 * Holds a width and height cap that never changes. Integer.MAX_VALUE on both sides means no limit
 * and returns the shared UNLIMITED instance. A limit with only one side at MAX_VALUE is a new
 * object; for example, of(MAX_VALUE, 300) stays limited in height only.
 */
package com.elvovex.lib.panel.layout;

public final class SizeLimit {

	private static final SizeLimit UNLIMITED = new SizeLimit(Integer.MAX_VALUE, Integer.MAX_VALUE);

	private int width;
	private int height;

	private SizeLimit(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}


	public static SizeLimit unlimited() {
		return SizeLimit.of(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public static SizeLimit of(int width, int height) {
		return width == Integer.MAX_VALUE && height == Integer.MAX_VALUE ? UNLIMITED : new SizeLimit(width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
