/*
 * RestoreDialog's handler: selectTarget receives the unit when restore is confirmed.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

public interface RestoreHandler extends RelationPanelListener {
  public void selectTarget(Unit target);
  
}
