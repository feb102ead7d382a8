/*
 * Marker for Elements used as list items; SelectableItem extends it.
 */
package com.elvovex.lib.gui.component;

public interface ListItem extends Element {

    // marker interface

}
