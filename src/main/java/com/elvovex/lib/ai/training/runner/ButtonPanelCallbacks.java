/*
 * Receives the four slot clicks; each panel subclass gives every slot its meaning.
 */
package com.elvovex.lib.ai.training.runner;

interface ButtonPanelCallbacks {
  
  void onUndoAll();
  
  void onUndoPrevious();
    
  void onSelectNext();
  
  void onAutoPlay();
  
}
