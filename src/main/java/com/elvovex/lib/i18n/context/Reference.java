package com.elvovex.lib.i18n.context;

// list item element, the target holds the marker assigned by its list
public final class Reference extends Element {

	private String target;

	// private constructor
	private Reference() {
	}
	
	public static Reference create() {
		return new Reference();
	}

	public String getTarget() {
		return target;
	}
	
	/**
	 * Package-private so only ListBlock in this package assigns markers.
	 */
	void setTarget(String target) {
		this.target = target;
	}

	/** Same as parseText: gives the item its (styled) text; returns the item. */
	public Object withTarget(String text) {
		return parseText(text);
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
