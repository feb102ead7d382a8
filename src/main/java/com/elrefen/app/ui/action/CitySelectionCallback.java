package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

/**
 * Listener interface for city selection events.
 */
public interface CitySelectionCallback extends RelationPanelListener {

  /**
   * Called when a city is selected.
   *
   * @param city the selected city
   */
  void onSelected(Unit city);
}
