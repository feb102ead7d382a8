/*
 * Marker interface: a ResultAction that StandingsPanel registers as its listener.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.b.c.e.a.item.ResultAction;

public interface StandingsContainer extends ResultAction {

}
