/*
 * Adds nothing to RelationPanelListener; it only types the build dialog's listener.
 */
package com.elrefen.app.ui.action;

public interface BuildDialogListener extends RelationPanelListener {
  
  
}
