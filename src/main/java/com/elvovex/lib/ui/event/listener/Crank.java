/*
 * A Lever adding nothing, so it carries getContentOffset like Pedal.
 */
package com.elvovex.lib.ui.event.listener;

public interface Crank extends Lever {

}
