/*
 * A Timer that adds nothing to its position and size getters.
 */
package com.elvovex.lib.ui.event.handler;

public interface Clock extends Timer {

}
