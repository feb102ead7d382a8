package com.elvovex.lib.ai.training.runner;

public interface SelectListener {
  
  void onUndoAll();
  
  void onUndoPrevious();

  void onSelectNext();
  
  /**
   * Callback when the user chooses to select all.
   */
  void onSelectAll(); 
  
}
