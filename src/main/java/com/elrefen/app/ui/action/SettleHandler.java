/*
 * Adds nothing to RelationPanelListener; it only types the settle dialog's listener.
 */
package com.elrefen.app.ui.action;

public interface SettleHandler extends RelationPanelListener {
  
  
}
