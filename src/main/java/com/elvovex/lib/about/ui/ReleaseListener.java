/*
 * Callback fired when a release entry is activated; it carries no arguments.
 */
package com.elvovex.lib.about.ui;

public interface ReleaseListener {

	public void onAction();
	
}
