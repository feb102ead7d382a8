/*
 * Holds one float value for a view bound to a Ring. The no-argument constructor takes the Ring
 * from the context current at construction time, and setContext swaps it for the one from the
 * given context.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Ring;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;

public class FloatControl extends ViewElement {

  private float value;
  
  @Override
  public HitTestView getView() {
	return getModel();
  }
  
  public FloatControl() {
    this(AppContextHolder.getContext().getSecurity());
  }
  
  public FloatControl(Ring ring) {
    super(ring);
  }
  
  public Ring getModel() {
	return (Ring) super.getView();
  }
	
  @Override
  public void setContext(AppContext context) {
	setView(context.getSecurity());
  }

  public float getValue() {
    return value;
  }
    
  /**
   * Stores the value as given, with no clamping to any range.
   */
  public void setValue(float value) {
    this.value = value;
  }

  /** Same as setValue: the progress shown, from 0 to 1. */
  public void setProgress(float value) {
    setValue(value);
  }
  
}
