/*
 * Popup panel that hosts a color picker for a popup button and returns that button to its normal
 * state once a color is picked. Its model is the cell of the button's model, and it is returned as
 * the model, the marker view and the root. The inner ButtonPanel reports each pick through
 * ButtonListener, which ends by calling fireAction here.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.select.Panel;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.ui.form.control.CursorHolder;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.ui.event.listener.Cell;

/**
 * Popup content of a color button.
 */
public final class Button extends Panel {	

  @Override
  public CursorHolder getModel() {
    return getButtonModel();
  }
  
  @Override
  public ExtraMarkerView getMarkerView() {
    return getButtonModel();
  }
  
  @Override
  public RootControl getRoot() {
    return getButtonModel();
  }
  
  private PopupButton owner;
  ButtonPanel content;
  
  /**
   * The cell from the owner's model becomes this panel's model, and the owner is kept so that
   * fireAction can reset its state.
   */
  Button(PopupButton button) {
    super(button.getModel().getCell());
    
    this.owner = button;
    this.content = new ButtonPanel(this, button);
    this.content.setListener(new ButtonListener(this, button));

    add(content);
  }
     
  public Cell getButtonModel() {
    return (Cell)super.getModel();
  }
  
  @Override
  public void setContext(AppContext context) {
    // Throws on every call, because the model comes only from the owning button in the
    // constructor.
    throw new RuntimeException("Should not be called.");
  }

  @Override
  public void prepare() {
    super.prepare();
  }

  @Override
  public void fireAction() {
    // Runs the normal preparation first, then sets the owner's state to NORMAL and tells the
    // owner's parent that it changed.
    prepare();
    
    // set button state back to normal
    owner.state = ButtonState.NORMAL;
    owner.notifyParentChanged();
  }

}
