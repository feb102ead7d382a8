/*
 * Listener for the settlement dialog that combines close handling with province selection.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

public interface SettlementListener extends RelationPanelListener, ProvinceSelectListener {

}
