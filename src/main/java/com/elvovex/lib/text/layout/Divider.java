/*
 * Draws a separator line from one of two picture/insets pairs, picking the pair by the model's
 * orientation. Both constructors copy the pictures and insets from a DividerFactory, either given
 * directly or fetched from the parser under KEY. The model must be set through setModel or
 * setContent before any size or paint call, because each of those calls reads its orientation.
 * Along the line's own direction the size counts insets only, since paint stretches the line to
 * the model's length.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.ui.event.listener.Shelf;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;

public class Divider implements Shelf {
  
  /**
   * Shared lookup key: the parser constructor fetches its settings with it, and
   * DividerFactory.getRoot returns this same instance.
   */
  public static final TextMetrics KEY = new TextMetrics();

  private OrientedBox model;
  
  private Picture horizontalLine;
  private Insets horizontalInsets;
  private Picture verticalLine;
  private Insets verticalInsets;
  
  @Override
  public void setContent(Surface element) {
    this.setModel((OrientedBox)element);
  }
  
  public Divider(ViewSpecParser parser) {
    // The cast requires that the object the parser holds under KEY is a DividerFactory.
    this((DividerFactory)parser.get(KEY));
  }
  
  public Divider(DividerFactory factory) {
    horizontalLine = factory.horizontalLine;
    horizontalInsets = factory.horizontalInsets;
    verticalLine = factory.verticalLine;
    verticalInsets = factory.verticalInsets;
  }
  
  public void setModel(OrientedBox model) {
    this.model = model;
  }
  
  @Override
  public int getPreferredWidth() {
    // Horizontal: the width is only the left and right insets, because paint stretches the line,
    // and the height adds the picture's height to the top and bottom insets (e.g. insets 4 and 4
    // with a 2-pixel line give 10). Vertical is the mirror of this.
    return 
      model.getOrientation() == Orientation.HORIZONTAL ?
        (horizontalInsets.getLeft() + horizontalInsets.getRight()) :
        (verticalInsets.getLeft() + verticalLine.getWidth2() + verticalInsets.getRight());
  }

  @Override
  public int getColumnWidth(int i) {
    // Every column gets the same width, whatever the index.
    return getPreferredWidth();
  }

  @Override
  public int getPreferredHeight() {
    return
      model.getOrientation() == Orientation.HORIZONTAL ?
        (horizontalInsets.getTop() + horizontalLine.getHeight2() + horizontalInsets.getBottom()) :
        (verticalInsets.getTop() + verticalInsets.getBottom());
  }

  @Override
  public int getRowHeight(int i) {
    return getPreferredHeight();
  }
  
  @Override
  public boolean contains(int x, int y) {
    // Never reports a hit, so pointer input is not taken by the divider.
    return false;
  }
  
  @Override
  public void paint(TimedMedia media) {
    if (model.getOrientation() == Orientation.HORIZONTAL) {
      // Example: model width 300 with left and right insets of 10 draws the line at x 10, 280
      // wide, at the picture's own height; the media time is passed through as the animation time.
      horizontalLine.drawScaledRotated(media, horizontalInsets.getLeft(), horizontalInsets.getTop(), model.getWidth() - horizontalInsets.getLeft() - horizontalInsets.getRight(), horizontalLine.getHeight2(), media.getSeconds());
    }
    else {
      verticalLine.drawScaledRotated(media, verticalInsets.getLeft(), verticalInsets.getTop(), verticalLine.getWidth2(), model.getHeight() - verticalInsets.getTop() - verticalInsets.getBottom(), media.getSeconds());
    }
  }
  
  @Override
  public void tick(TimedMedia media) {
  }
}
