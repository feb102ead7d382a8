/*
 * Reaches Reader's point test, reset and bounds through Cursor; Deck returns one as its border
 * style.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.event.handler.Cursor;

public interface Cable extends Cursor {

}
