/*
 * A read-only label that keeps a text and a Lens view. The convenience constructors take the Lens
 * from the context current at construction time, while setContext replaces it with the given
 * context's Lens. The text is fixed once built, since nothing here sets it later.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.ui.event.listener.Lens;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.TextNode;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;

public class TextLabel extends ViewElement implements TextNode {

  private CharSequence text;
  
  public MenuView getMenuView() {
	return getModel();
  }
	
  @Override
  public HitTestView getView() {
	return getModel();
  }
	
  public TextLabel() {
    this(AppContextHolder.getContext().getCrypto());
  }
	
  public TextLabel(CharSequence text) {
    this(AppContextHolder.getContext().getCrypto(), text);
  }
	
  public TextLabel(Lens lens) {
	this(lens, null);
  }
  
  public TextLabel(Lens lens, CharSequence text) {
    super(lens);
    // A null text leaves the field null, so getText then returns null.
    if (text != null) {
      this.text = text;
    }
  }
  
  public Lens getModel() {
	return (Lens) super.getView();
  }
	
  @Override
  public void setContext(AppContext context) {
	setView(context.getCrypto());
  }
  
  @Override
  public CharSequence getText() {
	return text;
  }
  
}
