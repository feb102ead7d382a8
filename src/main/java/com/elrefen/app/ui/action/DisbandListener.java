package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

/** ActionPanel listener for the formation disband action. */
public interface DisbandListener extends PanelListener {

  /** Disband selected. */
  public void onDisbandRequested(Unit unit);

}
