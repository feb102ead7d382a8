package com.elrefen.app.diplomacy2;

/**
 * Called when the tab view asks for a refresh, passed on from TabSelectionHandler2.onRefresh.
 */
public interface RefreshCallback {
  public void refresh();
}
