package com.elvovex.lib.tutor.core;

/**
 * Link between a tutor and the respective component that reacts to show/hide the text of that tutor.
 *
 */
public abstract class TutorListener {

  ComponentKey target;

  protected TutorListener(ComponentKey target) {
    this.target = target;
  }

  /**
   * Called with the caption of this listener's component when a layout that has it is shown.
   */
  protected abstract void onStepShown(Caption caption);
  protected abstract void onStepHidden();
}
