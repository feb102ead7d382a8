/*
 * Color chooser that combines a palette grid, a hex text field and a swatch of the current color,
 * laid out in one panel that receives the picker's input, bounds and draw calls. A grid pick flows
 * through ColorPickerListener, which shows the hex text and forwards the color to listener. Hex
 * typing flows through HexInputListener, which updates the grid and swatch and notifies listener
 * on Enter. setColor drives all three views from outside.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.color.Palette;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.ui.element.component.ColorListener;
import com.elvovex.lib.gui.component.SliderElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.SliderView;
import com.elvovex.lib.ui.event.listener.Table;

/**
 * Color picker element.
 */
public class ColorPicker extends SliderElement {

  @Override
  public SliderView getSliderView() {
    return getPickerModel();
  }
  
  public HitTestView getHitView() {
    return getPickerModel();
  }
  
  ColorListener listener;
  
  /**
   * This initializer runs after super(model) and before the constructor body, so ColorGridView
   * calls getPickerModel at that point; in a subclass the overriding getPickerModel is the one
   * called.
   */
  ColorGridView colorGridView = new ColorGridView(this);
  HexField hexField;
  
  ColorFillDrawable colorFill;
  
  private WeightedLinearLayout panel;
  
  public ColorPicker() {
    // Takes the model from the shared context's getNetwork.
    this(AppContextHolder.getContext().getNetwork());
  }
  
  public ColorPicker(Table model) {
    this(model, 0, Palette.PALETTE_ALIAS);
  }

  public ColorPicker(Table model, int color, int[][] colors) {
    super(model);

    // listen to the color grid
    colorGridView.setListener(new ColorPickerListener(this));
    
    // create hex input field
    hexField = new HexField(this);
    // The translated prompt is replaced by the hex text when setColor(color) runs at the end of
    // this constructor.
    hexField.setText(Messages.translate("6-digit RGB-HEX"));
    hexField.setListener(new HexInputListener(this));
    
    // create color indicator
    colorFill = FontFactory.createSpacer(color);
    DualDrawableFrame colorPane = Ui.createBoxWith(
        FontFactory.createRow(new Picture[] {
          FontFactory.createSpacer(Integer.MIN_VALUE),
          FontFactory.createMargin(colorFill, 1)
        })
    );
    
    panel = new ColorPickerPanel(this, 4);
    panel.append2(colorGridView);
    // Second row: the hex field, a spacer, a translated "Selected:" label and a square swatch
    // whose side is the hex field's preferred height minus 8, for example 16 when that height is
    // 24.
    panel.append2(Ui.createPaddedLayout(Ui.createSpannedRow(".-..", hexField, Ui.createSpacer(0), 
        Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createMinimal(new TextLine(Messages.translate("Selected[i18n]: Selected")+": " ))), 0, 0, 0, 1),
        Ui.createPaddedLayout(Ui.createMiddleLeft(Ui.createFixedSize(colorPane, hexField.getPreferredHeight()-8, hexField.getPreferredHeight()-8)), 0, 2, 0, 1)), -3));
    
    
    // set color
    setColor(color);
    
    // set palette
    setPalette(colors);
  }
  
  public Table getPickerModel() {
    return (Table)super.getSliderView();
  }
  
  @Override
  public void setContext(AppContext context) {
    // Rebinds the picker's own model first, then hands the same context to the panel.
    setView(context.getNetwork());
    panel.setContext(context);
  }
  
  public void setListener(ColorListener listener) {
    this.listener = listener;
  }

  /**
   * Sets the grid's selected color, the swatch and the hex text without calling listener. The hex
   * text drops the alpha byte, so 0xFF3366CC is shown from 0x3366CC.
   */
  public void setColor(int color) {
    colorGridView.setSelectedColor(color);
    colorFill.setColor(color);
    
    // show the color as hex text
    hexField.setText(ColorMath.toHexString((int)(color & 0x00FFFFFF), false, false));
  }
  
  public void setPalette(int[][] colors) {
    colorGridView.setGrid(colors);
  }

  @Override
  public int getPreferredWidth() {
    // The larger of the model's and the panel's width wins, so 120 and 150 give 150; the other
    // three size methods follow the same rule.
    int widthA = getPickerModel().getPreferredWidth();
    int widthB = panel.getPreferredWidth();
    return (widthA <= widthB? widthB : widthA);
  }

  @Override
  public int getColumnWidth(int height) {
    int widthA = getPickerModel().getColumnWidth(height);
    int widthB = panel.getColumnWidth(height);
    return (widthA <= widthB? widthB : widthA);
  }

  @Override
  public int getPreferredHeight() {
    int heightA = getPickerModel().getPreferredHeight();
    int heightB = panel.getPreferredHeight();
    return (heightA <= heightB? heightB : heightA);
  }

  @Override
  public int getRowHeight(int width) {
    int heightA = getPickerModel().getRowHeight(width);
    int heightB = panel.getRowHeight(width);
    return (heightA <= heightB? heightB : heightA);
  }

  @Override
  public Element getChildAt(int index) {
    // Every index returns the single panel, matching a child count of 1.
    return panel;
  }

  @Override
  public int getChildCount() {
    return 1;
  }
  
  @Override
  public Element findChildAt(int x, int y) {
    // Points outside the picker give null; points inside are resolved by the panel.
    return (contains(x,y) ? panel.findChildAt(x, y) : null);
  }
  
  @Override
  public void setEnabledState(ButtonState state) {
    super.setEnabledState(state);
    panel.updateEnabledState(state);
  }

  @Override
  public void setActive(boolean active) {
    super.setActive(active);
    panel.setActive(active);
  }

  @Override
  public boolean handleKey(boolean pressed, boolean repeat, int keyCode, int modifiers) {
    // Input is handed straight to the panel, which holds the grid and the hex field; the picker
    // acts on none of it itself.
    return panel.handleKey(pressed, repeat, keyCode, modifiers);
  }

  @Override
  public boolean handleMouse(int button, boolean pressed, float wheelDelta, int x, int y, Measured time) {
    return panel.handleMouse(button, pressed, wheelDelta, x, y, time);
  }

  @Override
  public void onFocusLost() {
    panel.onFocusLost();
  }

  @Override
  public boolean handleScroll(float wheelDelta) {
    return panel.handleScroll(wheelDelta);
  }

  @Override
  public void handleKeyTyped(InputState state, char value) {
    panel.handleKeyTyped(state, value);
  }
  
  @Override
  public void handleKeyPressed(InputState state, Key key, boolean repeat) {
    panel.handleKeyPressed(state, key, repeat);
  }  
  
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // The panel gets the same bounds as the picker, so it covers the picker's whole area.
    panel.setBounds(x, y, width, height);
  }

  @Override
  public void draw(Timing timing) {
    // The picker draws first and the panel after it, so the panel comes later in drawing order;
    // paint and draw(TimedMedia) keep the same order.
    super.draw(timing);
    panel.draw(timing);
  }

  @Override
  public void paint(TimedMedia media) {
    super.paint(media);
    panel.paint(media);
  }
  
  @Override
  public void draw(TimedMedia media) {
    super.draw(media);
    panel.draw(media);
  }
  
}
