/*
 * A Counter with no added members, like its sibling Pulse.
 */
package com.elvovex.lib.ui.event.handler;

public interface Ticker extends Counter {

}
