package com.elvovex.lib.ai.training.runner;

class SkipPanelCallbacks implements ButtonPanelCallbacks {

  final SkipPanel panel;
  final SkipListener callbacks;
  final boolean skipAll;
  
  
  SkipPanelCallbacks(final SkipPanel panel, final SkipListener callbacks, boolean skipAll) {
    this.panel = panel;
    this.callbacks = callbacks;
    this.skipAll = skipAll;
  }
  
  @Override
  public void onUndoAll() {
    callbacks.onUndoAll();
  }

  @Override
  public void onUndoPrevious() {
    if (skipAll) {
      callbacks.onSkipAll();
    } else {
      panel.setButtonEnabled(3, true);
      callbacks.onUndoPrevious();
    }    
  }

  @Override
  public void onSelectNext() {
    if (skipAll == false) {
      callbacks.onSkipAll();
    }  // else - don't mess around with the buttons!
  }
  
  @Override
  public void onAutoPlay() {
    if (skipAll == false) {
      if (panel.isSkipAllActive()) {
        // currently active so turn off
        panel.setSkipAll(false);
      } else {
        // not active so turn on
        panel.setSkipAll(true);
      }
    }  // else - don't mess around with the buttons!
  }
  
}
