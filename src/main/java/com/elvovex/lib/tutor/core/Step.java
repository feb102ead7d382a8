/*
 * An ordered list of LayoutBuilder objects under one StepId. Tutor walks them by index, from 0 to
 * getLayoutCount() - 1, as matching answers arrive. numLayouts only sets the initial list
 * capacity, and addLayout returns this for chaining.
 */
package com.elvovex.lib.tutor.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of layouts.
 *
 */

public final class Step {

  private StepId id;
  private List layouts;

  private Step() {
  }

  public static Step create(StepId id, int numLayouts) {
    Step step = new Step();
    step.id = id;
    step.layouts = new ArrayList(numLayouts);
    return step;
  }

  public StepId getId() {
    return id;
  }

  public Step addLayout(LayoutBuilder layout) {
    layouts.add(layout);
    return Step.this;
  }

  LayoutBuilder getLayout(int index) {
    return (LayoutBuilder) layouts.get(index);
  }

  int getLayoutCount() {
    return layouts.size();
  }
}
