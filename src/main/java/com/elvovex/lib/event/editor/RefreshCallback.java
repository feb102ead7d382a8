package com.elvovex.lib.event.editor;

/**
 * This interface allows for a callback when something happens 
 * within the PackInfoView that triggers a refresh.
 */
public interface RefreshCallback {

  /**
   * Called by the owning view when a refresh is wanted.
   */
  void onRefresh();
  
}
