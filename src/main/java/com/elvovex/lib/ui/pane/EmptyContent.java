/*
 * Zero-sized, inert placeholder content for a SwitchPanel: every size query returns 0, and the
 * tick and paint steps do nothing.
 */
package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.widget.Combo;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.SwitchPanel;

/**
 * Default empty content.
 */
class EmptyContent implements Combo {

  @Override
  public void setContent(Surface source) {
    // Throws ClassCastException unless the source is a SwitchPanel. The cast panel goes to
    // acceptContent, which subclasses may override because it is not final.
    SwitchPanel panel = (SwitchPanel) source;
    acceptContent(panel);
  }

  public void acceptContent(SwitchPanel panel) {
    // do nothing
  }

  @Override
  public final int getPreferredWidth() {
    return 0;
  }

  @Override
  public final int getColumnWidth(int width) {
    return 0;
  }

  @Override
  public final int getPreferredHeight() {
    return 0;
  }

  @Override
  public final int getRowHeight(int height) {
    return 0;
  }

  @Override
  public void tick(TimedMedia media) {
    // do nothing
  }

  @Override
  public void paint(TimedMedia media) {
    // do nothing
  }

}
