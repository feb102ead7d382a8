/*
 * Color picker used inside the popup Button, built on the row of the popup button's model. The row
 * is returned as the slider view, the picker model and the hit view. So every model lookup that
 * ColorPicker makes, including the grid's sheet and the hex field's book, reads from that row.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.SliderView;
import com.elvovex.lib.ui.event.listener.Row;
import com.elvovex.lib.ui.event.listener.Table;

/**
 * Color picker element.
 */
public final class ButtonPanel extends ColorPicker {

  @Override
  public SliderView getSliderView() {
    return getPanelModel();
  }
  
  @Override
  public Table getPickerModel() {
    return getPanelModel();
  }
  
  @Override
  public HitTestView getHitView() {
    return getPanelModel();
  }
  
  private boolean pressed = false;
  
  private Button owner;
  
  ButtonPanel(Button owner, PopupButton group) {
    super(group.getModel().getRow());
    this.owner = owner;
  }
  
  public Row getPanelModel() {
    return (Row)super.getPickerModel();
  }
  
  @Override
  public void setContext(AppContext context) {
    throw new RuntimeException("Should not be called.");
  }

}
