/*
 * Runs a tutor as a small state machine over its registered steps. start picks a step; each
 * matching answer hides the current layout and shows the next; after the last layout the tutor is
 * idle again. Listeners bound to a ComponentKey are told when the active layout has a caption for
 * their component and when that caption goes away. Only one step runs at a time, and NOOP is a
 * shared empty instance that rejects steps and ignores listeners.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.properties.ObjectMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Controls and executes one tutor.
 *
 *
 */
public final class Tutor {

  /**
   * addStep refuses this instance, so it stays empty and start never finds a step in it.
   */
  public static final Tutor NOOP = Tutor.create(0);
  
  private ObjectMap steps;
  private List listeners;
  private StepId currentStep;
  private int stepIndex;

  private Tutor() {
  }

  public static Tutor create(int maxSteps) {
    Tutor tutor = new Tutor();
    tutor.steps = new ObjectMap(maxSteps);
    tutor.listeners = new ArrayList(maxSteps * 8);
    tutor.currentStep = null;
    tutor.stepIndex = 0;
    return tutor;
  }
  
  int getStepCount() {
    return steps.size();
  }
  
  public boolean isNoop() {
    return this == NOOP;
  }

  public boolean hasStep(StepId id) {
    return steps.containsKey(id);
  }
  
  public boolean isStepAvailable(StepId id) {
    // A step can be started only if it exists and no step is currently running.
    return hasStep(id) && currentStep == null;
  }

  public void addStep(Step step) {
    if (this == NOOP) {
      throw new RuntimeException("NOOP-Tutor cannot be modified.");
    }
    steps.put(step.getId(), step);
  }

  public void addListener(TutorListener listener) {
    if (this != NOOP) {
      listeners.add(listener);
  
      // A listener added in the middle of a step gets the current caption at once, so a component
      // registered late still shows it.
      if (currentStep != null && ((Step) steps.get(currentStep)).getLayout(stepIndex).hasComponent(listener.target)) {
        listener.onStepShown(((Step) steps.get(currentStep)).getLayout(stepIndex).getComponent(listener.target));
      }
    }
  }
  
  public void removeListener(TutorListener listener) {
    if (this != NOOP) {
      listeners.remove(listener);
  
      // Removing a listener whose component is shown in the active layout sends it onStepHidden
      // first, so it does not keep showing the caption.
      if (currentStep != null && ((Step) steps.get(currentStep)).getLayout(stepIndex).hasComponent(listener.target)) {
        listener.onStepHidden();
      }
    }
  }

  boolean isRunning() {
    return currentStep != null;
  }
  
  public void start(StepId step) {
    if (currentStep == null) {
      if (steps.containsKey(step)) {
        currentStep = step;
        stepIndex = 0;
        // Unknown ids and calls made while a step is running are ignored. Starting requires at
        // least one layout, because layout 0 is read right away.
        notifyStepShown(currentStep, stepIndex);
      }
    }
  }

  private void notifyStepShown(StepId step, int index) {
    for (int i = 0; i < listeners.size(); i++) {
      TutorListener listener = (TutorListener) listeners.get(i);
      if (((Step) steps.get(step)).getLayout(index).hasComponent(listener.target)) {
        listener.onStepShown(((Step) steps.get(step)).getLayout(index).getComponent(listener.target));
      }
    }
  }

  private void notifyStepHidden(StepId step, int index) {
    for (int i = 0; i < listeners.size(); i++) {
      TutorListener listener = (TutorListener) listeners.get(i);
      if (((Step) steps.get(step)).getLayout(index).hasComponent(listener.target)) {
        listener.onStepHidden();
      }
    }
  }

  public void answer(ArgumentKey key, Object id) {
    // Example with a two-layout step: a matching answer at index 0 hides layout 0, then shows
    // layout 1. A matching answer at index 1 hides it and moves the index to 2, which equals the
    // layout count. The step then ends, and no further shown event follows. Answers that do not
    // match the current layout are ignored.
    if (currentStep != null && ((Step) steps.get(currentStep)).getLayout(stepIndex).hasArgument(key, id)) {
      notifyStepHidden(currentStep, stepIndex);
      stepIndex++;
      if (stepIndex < ((Step) steps.get(currentStep)).getLayoutCount()) {
        notifyStepShown(currentStep, stepIndex);
      } else {
        currentStep = null;
        stepIndex = 0;
      }
    }
  }
}
