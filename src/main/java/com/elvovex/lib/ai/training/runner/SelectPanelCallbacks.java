package com.elvovex.lib.ai.training.runner;

class SelectPanelCallbacks implements ButtonPanelCallbacks {

  final SelectPanel panel;
  final SelectListener callbacks;
  final boolean selectOnly;
  
  
  SelectPanelCallbacks(final SelectPanel panel, final SelectListener callbacks, boolean selectOnly) {
    this.panel = panel;
    this.callbacks = callbacks;
    this.selectOnly = selectOnly;
  }
  
  @Override
  public void onUndoAll() {
    callbacks.onUndoAll();
  }

  @Override
  public void onUndoPrevious() {
    /* 
     * Here we map the 'select-next' call to 'select-all' if our configuration
     * is set in select-only mode.
     */
    if (selectOnly) {
      callbacks.onSelectAll();
    } else {
      callbacks.onSelectNext();
    }
  }

  @Override
  public void onSelectNext() {
    if (selectOnly == false) { 
      callbacks.onUndoPrevious();
    } // else - don't mess around with the buttons!    
  }
  
  @Override
  public void onAutoPlay() {
    /* 
     * Here we map the 'select-all' call to nothing if our configuration
     * is set in select-only mode.
     */
    if (selectOnly == false) { 
      callbacks.onSelectAll();
    } // else - don't mess around with the buttons!    
  }
  
}
