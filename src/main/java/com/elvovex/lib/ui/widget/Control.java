/*
 * Adds nothing to Widget and sits beside Container as a Widget subtype.
 */
package com.elvovex.lib.ui.widget;

public interface Control extends Widget {

}
