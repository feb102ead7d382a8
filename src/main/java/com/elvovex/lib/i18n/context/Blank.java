package com.elvovex.lib.i18n.context;

// blank display element
public final class Blank extends Element implements Drawable {

	// private constructor
	private Blank() {
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
