/*
 * Marker subtype of Tray adding no members; PanelContainer.getBorder returns it.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.ui.event.listener.Tray;

public interface BorderHandle extends Tray {

}
