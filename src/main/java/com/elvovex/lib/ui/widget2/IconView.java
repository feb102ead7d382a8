/*
 * Shows one frame of a horizontal strip image chosen by a TaskState. The ButtonIcon's width is
 * split into equal columns, one for each TaskState value. setState copies the column for the
 * state's ordinal into the frame's primary ImageDrawable.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.icon.ButtonIcon;

/**
 * A view that displays an icon based on the task state.
 */
public class IconView extends MediaViewBase {

  // properties =============================================================================
  
  private ButtonIcon icon;
  private DualDrawableFrame frame;

  // constructors ===========================================================================
  
  public IconView() {
    this(Registry.DEFAULT);
  }

  public IconView(ButtonIcon icon) {
    this(Registry.DEFAULT, icon);
  }

  public IconView(Resolver context) {
    this(context, null);
  }

  public IconView(Resolver context, ButtonIcon icon) {
    super(context);

    // get configuration of context
    ViewSpecParser config = (ViewSpecParser)getBase();

    // initialize ui
    this.icon = icon;
    // The box starts without a primary drawable, and setState creates one when it is first needed.
    frame = Ui.createBox();
  }

  // MediaViewBase implementation ===========================================================

  @Override
  public Element getKey() {
    return frame;
  }
  
  /**
   * Example: a 120-pixel strip with four TaskState values gives columns 30 wide, so ordinal 2
   * selects x 60 to 90 over the full icon height. Integer division drops leftover pixels, so a
   * 122-pixel strip still uses 30-wide columns; state must be non-null.
   */
  @Override
  public void setState(TaskState state) {
    // get correct icon to display
    if (frame.getPrimaryDrawable() == null) {
      // Created on the first call and reused afterwards; later calls only change its source
      // bounds.
      frame.setPrimaryDrawable(new ImageDrawable());
    }
    
    // set up new source bounds
    int width = icon.getIcon().getWidth() / TaskState.getValues().length;
    ((ImageDrawable)frame.getPrimaryDrawable()).setSourceBounds(icon.getIcon(), (state.ordinal() * width), 0, width, icon.getIcon().getHeight());
  }
  
}
