/*
 * Element with no-op retain and release and no public way to create it.
 */
package com.elvovex.lib.i18n.context;

// separator element
public final class Separator extends Element implements Drawable {

	// private constructor
	private Separator() {
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
