/*
 * Lays out a container around its first child. close() gives that child its preferred size and
 * centres it, and paint draws the theme panel frame over the child's current bounds, so the frame
 * matches only after close has run. Every size query answers zero.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.WidgetController;
import com.elvovex.lib.ui.form.control.ControlHandle;

public class CenteredLayout implements ControlHandle {

  final AlertView theme;
  private WidgetController container;
  
  public CenteredLayout(AlertView theme) {
    this.theme = theme;
  }
  
  @Override
  public void setContent(Surface source) {
    setContainer((WidgetController) source);
  }
  
  public void setContainer(WidgetController container) {
    this.container = container;
  }

  @Override
  public final int getPreferredWidth() {
    return 0;
  }

  @Override
  public final int getColumnWidth(int preferredHeight) {
    return 0;
  }

  @Override
  public final int getPreferredHeight() {
    return 0;
  }
  
  @Override
  public final int getRowHeight(int preferredWidth) {
    return 0;
  }

  @Override
  public void close() {
    // center the sole child
    Element child = container.getChildAt(0);
    // Needs at least one child; children after index 0 are neither placed nor drawn. A container
    // 201 wide with a child 120 wide gives x = 81 / 2 = 40 by integer division.
    int width = child.getPreferredWidth();
    int height = child.getPreferredHeight();
    child.setBounds(
        (container.getWidth() - width) / 2,
        (container.getHeight() - height) / 2,
        width, height);
  }
  
  @Override
  public void paint(TimedMedia media) {
    Element child = container.getChildAt(0);
    int x = child.getX();
    int y = child.getY();
    int w = child.getWidth();
    int h = child.getHeight();
    // Absolute media time rather than time since a change, so the panel animation runs on without
    // restarting.
    double time = media.getSeconds();
    
    theme.panel.drawScaledRotated(media, x, y, w, h, time);
  }
  
  @Override
  public void tick(TimedMedia media) {
    // nothing to do
  }
  
}
