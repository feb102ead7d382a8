/*
 * A slider bound to a Crank: getModel2 casts the base model, and the button view, model and
 * hit-test view getters all return that one object. setContext rebinds it to the object from
 * context.getCompression(); this class adds no input handling.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Crank;
import com.elvovex.lib.ui.event.listener.Lever;
import com.elvovex.lib.demo.AppContext;

public class SimpleSlider extends SliderBase {

  @Override
  public ButtonView getButtonView() {
	return getModel2();
  }
	
  @Override
  public Lever getModel() {
	return getModel2();
  }
	
  @Override
  public HitTestView getView() {
	return getModel2();
  }
	
  public Crank getModel2() {
	return (Crank) super.getModel();
  }
	
  @Override
  public void setContext(AppContext context) {
	setView(context.getCompression());
  }

}
