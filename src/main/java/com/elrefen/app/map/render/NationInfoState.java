/*
 * Plain holder for a nation entry's enabled, checked and pinned flags and its label and tooltip
 * text.
 */
package com.elrefen.app.map.render;

final class NationInfoState {

	boolean enabled;
	String label;
	boolean checked;
	String tooltip;
	boolean pinned;

}
