/*
 * Adds nothing to Reader and keeps its point test, reset and bounds getters.
 */
package com.elvovex.lib.ui.event.handler;

public interface Sequence extends Reader {

}
