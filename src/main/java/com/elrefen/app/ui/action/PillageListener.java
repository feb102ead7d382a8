package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

/** ActionPanel listener for the formation pillage action. */
public interface PillageListener extends PanelListener {

  /** Pillage selected. */
  public void onPillageRequested(Unit unit);

}
