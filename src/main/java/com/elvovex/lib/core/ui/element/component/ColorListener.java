package com.elvovex.lib.core.ui.element.component;

/**
 * Told when a color has been picked; the color is given as ARGB.
 */
public interface ColorListener {

	void colorChanged(int color);

}
