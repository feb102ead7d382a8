/*
 * A Field with nothing added; Card, Port, Slot and Spool extend it with an orientation.
 */
package com.elvovex.lib.ui.widget;

public interface Check extends Field {

}
