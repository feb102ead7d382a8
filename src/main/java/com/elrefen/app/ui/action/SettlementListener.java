package com.elrefen.app.ui.action;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Combines the close callback with selection callbacks for the owner profile.
 */
public interface SettlementListener extends RelationPanelListener, SelectionListener2 {

}
