package com.elvovex.lib.i18n.context;

// link part of an element: the target address and the range of the text it covers
final class Link {

	private String target;
	private boolean tinted;
	private int color;
	private int start;
	private int length;

	// private constructor
	private Link() {
	}

	public static Link create(String target, boolean tinted, int color, int start, int length) {
		Link link = new Link();
		link.target = target;
		link.tinted = tinted;
		link.color = color;
		link.start = start;
		link.length = length;
		return link;
	}

	public String getTarget() {
		return target;
	}

	/** True if the link is drawn in its own color rather than as plain text. */
	public boolean isTinted() {
		return tinted;
	}

	public int getColor() {
		return color;
	}

	public int getStart() {
		return start;
	}

	public int getLength() {
		return length;
	}

}
