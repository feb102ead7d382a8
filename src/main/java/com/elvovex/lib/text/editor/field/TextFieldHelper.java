/*
 * A text line bound to its TextField's core, which getModel casts to Branch and all three view
 * getters return. It refuses setContext by throwing; TextField.setContext calls attach instead,
 * which rebinds the view to the field's current core.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.ui.event.listener.Branch;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.demo.AppContext;

public final class TextFieldHelper extends TextLine {

  @Override
  public Index getCore() {
	return getModel();
  }
  
  public MenuView getMenuView() {
	return getModel();
  }
	
  @Override
  public HitTestView getView() {
	return getModel();
  }
	
  TextFieldHelper(TextField textField) {
	super(textField.getModel().getCore());
  }
  
  public Branch getModel() {
	return (Branch) super.getCore();
  }
	
  // only attach(AppContext, TextField) is used for this helper
  @Override
  public void setContext(AppContext context) {
	throw new RuntimeException("Should not be called.");
  }
	
  public void attach(AppContext context, TextField textField) {
	setView(textField.getModel().getCore());
  }
  
}
