/*
 * Common base for the sliders: it holds the orientation and the integer value with its minimum and
 * maximum, and exposes the view as a Lever through getModel. It is built with a null view, so a
 * view arrives only through setView, as the subclasses' setContext does.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Lever;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public abstract class SliderBase extends ViewElement {

  private Orientation orientation;
  
  private int value;
  private int minValue;
  private int maxValue;

  public ButtonView getButtonView() {
	return getModel();
  }
  
  @Override
  public HitTestView getView() {
	return getModel();
  }
	
  public Lever getModel() {
	return (Lever) super.getView();
  }
  
  public Orientation getOrientation() {
    return orientation;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Stores the value without checking it against minValue or maxValue; DraggableSlider clamps
   * before calling it.
   */
  public void setValue(int value) {
    this.value = value;
  }
  
  public int getMinValue() {
    return minValue;
  }
  
  public int getMaxValue() {
    return maxValue;
  }
  
  @Override
  public boolean isFocusable() {
	return getEnabledState() != ButtonState.DISABLED;
  }
  
  protected SliderBase() {
	super(null);
  }
  
}
