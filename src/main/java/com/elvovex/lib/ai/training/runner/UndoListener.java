/*
 * Callbacks to which an UndoPanel forwards its undo-all and undo-previous clicks.
 */
package com.elvovex.lib.ai.training.runner;

public interface UndoListener {
  
  void onUndoAll();
  
  void onUndoPrevious();

}
