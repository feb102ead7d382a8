/*
 * Element with no-op retain and release, created only through the static factory.
 */
package com.elvovex.lib.i18n.context;

// icon element
public final class Icon extends Element implements Drawable {

	// private constructor
	private Icon() {
	}
	
	public static Icon create() {
		return new Icon();
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
