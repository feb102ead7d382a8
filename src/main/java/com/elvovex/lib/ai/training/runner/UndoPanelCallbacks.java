/*
 * Forwards undo-all and undo-previous to the UndoListener and leaves the other two callbacks
 * empty. An UndoPanel builds only slots 0 and 1, so it has no buttons that fire them.
 */
package com.elvovex.lib.ai.training.runner;

class UndoPanelCallbacks implements ButtonPanelCallbacks {

  final UndoPanel panel;
  final UndoListener callbacks;
  
  
  UndoPanelCallbacks(final UndoPanel panel, final UndoListener callbacks) {
    this.panel = panel;
    this.callbacks = callbacks;
  }
  
  @Override
  public void onUndoAll() {
    callbacks.onUndoAll();
  }

  @Override
  public void onUndoPrevious() {
    callbacks.onUndoPrevious();    
  }

  @Override
  public void onSelectNext() { }
  
  @Override
  public void onAutoPlay() { }
  
}
