/*
 * Marker interface: a PageAction that ScreenPanel instances register as their listener.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.b.c.e.a.item.PageAction;

public interface ScreenContainer extends PageAction {

}
