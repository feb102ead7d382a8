package com.elvovex.lib.ai.training.runner;

public interface SkipListener {
  
  void onUndoAll();
  
  void onUndoPrevious();

  /**
   * Callback when the user chooses to skip all events.
   */
  void onSkipAll(); 
  
}
