/*
 * Marker subtype of Cursor adding no members; PanelContainer.getCanvas returns it.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.ui.event.handler.Cursor;

public interface CanvasHandle extends Cursor {

}
