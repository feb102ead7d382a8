/*
 * Text element with no-op retain and release, created by the factory that Document.addText uses.
 */
package com.elvovex.lib.i18n.context;

// text element
public final class Text extends Element implements Drawable {

	// private constructor
	private Text() {
	}
	
	public static Text create() {
		return new Text();
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
