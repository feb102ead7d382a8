/*
 * Holds the text of one tutor label together with its horizontal and vertical alignment and an x/y
 * offset. Instances come only from the package-private create, which LayoutBuilder uses. Only
 * getters are exposed, so a Caption does not change after it is built.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;

/**
 * Text to be shown with a certain alignment and offset.
 *
 */
public final class Caption {

  private String text;
  private HorizontalAlign horizontal;
  private VerticalAlign vertical;
  private int offsetX;
  private int offsetY;

  private Caption() {
  }

  /**
   * Values are stored as given, without checks; a null text or alignment is kept as null.
   */
  static Caption create(String text, HorizontalAlign horizontal, VerticalAlign vertical, int offsetX, int offsetY) {
    Caption caption = new Caption();
    caption.text = text;
    caption.horizontal = horizontal;
    caption.vertical = vertical;
    caption.offsetX = offsetX;
    caption.offsetY = offsetY;
    return caption;
  }

  public String getText() {
    return text;
  }

  public HorizontalAlign getHorizontal() {
    return horizontal;
  }

  public VerticalAlign getVertical() {
    return vertical;
  }

  public int getOffsetX() {
    return offsetX;
  }

  public int getOffsetY() {
    return offsetY;
  }
}
