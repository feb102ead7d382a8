/*
 * Measures and lays out an alert panel whose children fall into three kinds. ButtonItem children
 * are placed one by one with the theme's button anchor, SelectItem children are lined up as one
 * row of equal tab cells, and every other child fills the panel inside its padding. Size queries
 * count only the third kind, add the padding and clamp to the theme's minimum and maximum. paint
 * draws the icon picked by the view's message type and then the title label, choosing the title
 * anchor by whether an icon is present. An anchor value with no matching case throws
 * RuntimeException.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.ToolbarButton;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.panel.layout.Anchor;

public class PanelLayout implements PainterHandle {

  final AlertView theme;
  private ToolbarButton container;
  
  public PanelLayout(AlertView theme) {
    this.theme = theme;
  }

  @Override
  public void setContent(Surface source) {
    setContainer((ToolbarButton) source);
  }
  
  public void setContainer(ToolbarButton container) {
    this.container = container;
  }
  
  @Override
  public int getPreferredWidth() {
    // Adds the padding to the widths of the non-option children. Padding 10+10 with children 150
    // and 60 gives 230, which a minimum of 300 raises to 300 or a maximum of 200 cuts to 200.
    int width = theme.panelPadding.getLeft() + theme.panelPadding.getRight();
    for (int i = 0; i < container.getChildCount(); i++) {
      Element child = container.getChildAt(i);
      if (!(child instanceof ButtonItem) && !(child instanceof SelectItem)) {
        // only add to size if not an option (button or tab)
        width += child.getPreferredWidth();
      }
    }
    // The minimum is applied before the maximum, so when the minimum exceeds the maximum the
    // maximum wins.
    if (width <= theme.panelMinimum.getWidth()) width = theme.panelMinimum.getWidth();
    if (width > theme.panelMaximum.getWidth()) width = theme.panelMaximum.getWidth();
    return width;
  }

  @Override
  public int getColumnWidth(int preferredHeight) {
    // Same sum as getPreferredWidth, but each child is asked for its width at the given height.
    int width = theme.panelPadding.getLeft() + theme.panelPadding.getRight();
    for (int i = 0; i < container.getChildCount(); i++) {
      Element child = container.getChildAt(i);
      if (!(child instanceof ButtonItem) && !(child instanceof SelectItem)) {
        // only add to size if not an option (button or tab)
        width += child.getColumnWidth(preferredHeight);
      }
    }
    if (width <= theme.panelMinimum.getWidth()) width = theme.panelMinimum.getWidth();
    if (width > theme.panelMaximum.getWidth()) width = theme.panelMaximum.getWidth();
    return width;
  }

  @Override
  public int getPreferredHeight() {
    // Heights are summed over the same children as the widths, not taken as a maximum.
    int height = theme.panelPadding.getTop() + theme.panelPadding.getBottom();
    for (int i = 0; i < container.getChildCount(); i++) {
      Element child = container.getChildAt(i);
      if (!(child instanceof ButtonItem) && !(child instanceof SelectItem)) {
        // only add to size if not an option (button or tab)
        height += child.getPreferredHeight();
      }
    }
    if (height <= theme.panelMinimum.getHeight()) height = theme.panelMinimum.getHeight();
    if (height > theme.panelMaximum.getHeight()) height = theme.panelMaximum.getHeight();
    return height;
  }
  
  @Override
  public int getRowHeight(int preferredWidth) {
    // Same as getPreferredHeight, with each child's height at the given width.
    int height = theme.panelPadding.getTop() + theme.panelPadding.getBottom();
    for (int i = 0; i < container.getChildCount(); i++) {
      Element child = container.getChildAt(i);
      if (!(child instanceof ButtonItem) && !(child instanceof SelectItem)) {
        // only add to size if not an option (button or tab)
        height += child.getRowHeight(preferredWidth);
      }
    }
    if (height <= theme.panelMinimum.getHeight()) height = theme.panelMinimum.getHeight();
    if (height > theme.panelMaximum.getHeight()) height = theme.panelMaximum.getHeight();
    return height;
  }

  @Override
  public void repaint() {
    int count = container.getChildCount();
    
    // position buttons and components, count tab selectors
    int tabs = 0;
    // First pass places buttons and fills the other components; it also counts tabs, because the
    // row width needs that count.
    for (int i = 0; i < count; i++) {
      Element child = container.getChildAt(i);
      if (child instanceof ButtonItem) {
        // button
        
        // size & location
        int width = child.getPreferredWidth();
        int height = child.getPreferredHeight();
        int x, y;
        // LEFT and RIGHT take offsetX inward from their own edge, CENTER shifts the centred x by
        // it, and FILL_X spans the full container width and ignores it. In a container 300 wide, a
        // button 100 wide anchored RIGHT with offset 10 gets x = 190.
        switch (theme.buttonPlacing.getHorizontal()) {
          case LEFT:
            x = theme.buttonPlacing.getOffsetX();
            break;
          case CENTER:
            int centered = (container.getWidth() - width) / 2;
            x = centered + theme.buttonPlacing.getOffsetX();
            break;
          case RIGHT:
            x = container.getWidth() - width - theme.buttonPlacing.getOffsetX();
            break;
          case FILL_X:
            x = 0;
            width = container.getWidth();
            break;
          default:
            throw new RuntimeException("Positioning not implemented: " + theme.buttonPlacing.getHorizontal());
        }
        // Vertical placement follows the same rules with offsetY; FILL_Y spans the full height at
        // y = 0.
        switch (theme.buttonPlacing.getVertical()) {
          case TOP:
            y = theme.buttonPlacing.getOffsetY();
            break;
          case MIDDLE:
            int centered = (container.getHeight() - height) / 2;
            y = centered + theme.buttonPlacing.getOffsetY();
            break;
          case BOTTOM:
            y = container.getHeight() - height - theme.buttonPlacing.getOffsetY();
            break;
          case FILL_Y:
            y = 0;
            height = container.getHeight();
            break;
          default:
            throw new RuntimeException("Positioning not implemented: " + theme.buttonPlacing.getVertical());
        }
        
        // Each button is placed against the whole container with the same anchor, so two buttons
        // of equal preferred size get the same bounds.
        child.setBounds(x, y, width, height);
      } else if (child instanceof SelectItem) {
        // tab selector (placed further below)
        tabs++;
      } else {
        // component ("fill out rectangle" with padding)
        child.setBounds(theme.panelPadding.getLeft(), theme.panelPadding.getTop(), 
                        container.getWidth() - theme.panelPadding.getLeft() - theme.panelPadding.getRight(),
                        container.getHeight() - theme.panelPadding.getTop() - theme.panelPadding.getBottom());
      }
    }
    
    // position tab selectors
    int selectWidth = theme.optionMinimum.getWidth();
    // Tab cells start at optionMinimum and grow to the largest tab's preferred width and height,
    // so every tab gets one shared cell size.
    int selectHeight = theme.optionMinimum.getHeight();

    // determine tab selector size
    for (int i = 0; i < count; i++) {
      Element child = container.getChildAt(i);
      if (child instanceof SelectItem) {
        if (child.getPreferredWidth() > selectWidth) selectWidth = child.getPreferredWidth();
        if (child.getPreferredHeight() > selectHeight) selectHeight = child.getPreferredHeight();
      }
    }

    // size & location
    int width = tabs * selectWidth + (tabs - 1) * theme.optionSpacing.getValue();
    int height = selectHeight;
    int startX, startY;
    switch (theme.optionPlacing.getHorizontal()) {
      case LEFT:
        startX = theme.optionPlacing.getOffsetX();
        break;
      case CENTER:
        int centered = (container.getWidth() - width) / 2;
        startX = centered + theme.optionPlacing.getOffsetX();
        break;
      case RIGHT:
        startX = container.getWidth() - width - theme.optionPlacing.getOffsetX();
        break;
      case FILL_X:
        // For tabs, FILL_X only starts the row at 0; the cell width stays selectWidth.
        startX = 0;
        container.getWidth();
        break;
      default:
        throw new RuntimeException("Positioning not implemented: " + theme.optionPlacing.getHorizontal());
    }
    switch (theme.optionPlacing.getVertical()) {
      case TOP:
        startY = theme.optionPlacing.getOffsetY();
        break;
      case MIDDLE:
        int centered = (container.getHeight() - height) / 2;
        startY = centered + theme.optionPlacing.getOffsetY();
        break;
      case BOTTOM:
        startY = container.getHeight() - height - theme.optionPlacing.getOffsetY();
        break;
      case FILL_Y:
        // Likewise FILL_Y only sets startY to 0 and keeps the cell height.
        startY = 0;
        container.getHeight();
        break;
      default:
        throw new RuntimeException("Positioning not implemented: " + theme.optionPlacing.getVertical());
    }

    // location of tabs
    for (int i = 0; i < count; i++) {
      Element child = container.getChildAt(i);
      if (child instanceof SelectItem) {
        // tab position
        child.setBounds(startX, startY, selectWidth, selectHeight);
        // Tabs go left to right in child order, each one cell plus one gap after the previous one.
        startX += (selectWidth + theme.optionSpacing.getValue());
      }
    }    
  }

  @Override
  public void paint(TimedMedia media) {
    // get icon
    MessageType type = theme.view.getMessageType();
    if (type != null) {
      Picture icon = theme.iconViews[type.ordinal()];
  
      // icon drawing position 
      int x, y;
      double time = media.getSeconds();
      // The icon is positioned by its base size and drawn at that size; FILL_X and FILL_Y only
      // move it to the left or top edge.
      int baseWidth = icon.getWidth2();
      int baseHeight = icon.getHeight2();
      switch (theme.iconPlacing.getHorizontal()) {
        case LEFT:
          x = theme.iconPlacing.getOffsetX();
          break;
        case CENTER:
          int centered = (container.getWidth() - baseWidth) / 2;
          x = centered + theme.iconPlacing.getOffsetX();
          break;
        case RIGHT:
          x = container.getWidth() - baseWidth - theme.iconPlacing.getOffsetX();
          break;
        case FILL_X:
          x = 0;
          container.getWidth();
          break;
        default:
          throw new RuntimeException("Positioning not implemented: " + theme.iconPlacing.getHorizontal());
      }
      switch (theme.iconPlacing.getVertical()) {
        case TOP:
          y = theme.iconPlacing.getOffsetY();
          break;
        case MIDDLE:
          int centered = (container.getHeight() - baseHeight) / 2;
          y = centered + theme.iconPlacing.getOffsetY();
          break;
        case BOTTOM:
          y = container.getHeight() - baseHeight - theme.iconPlacing.getOffsetY();
          break;
        case FILL_Y:
          y = 0;
          container.getHeight();
          break;
        default:
          throw new RuntimeException("Positioning not implemented: " + theme.iconPlacing.getVertical());
      }
  
      // draw icon
      icon.drawRotated(media, x, y, time);
    }
    
    // text display
    CharSequence text = theme.view.getLabel();
    if (text != null) {
      Anchor anchor;
      // A message type selects titleIconPlacing; without one the title uses titlePlacing.
      if (type == null) anchor = theme.titlePlacing;
      else              anchor = theme.titleIconPlacing;
      
      int x, y;
      // The box width is the measured title width: a title 120 wide centred in a panel 300 wide
      // gets x = (300 - 120) / 2 = 90 plus offsetX.
      int width = theme.titleFont.getTextWidth(text);
      int height = theme.titleFont.getWidth();
      switch (anchor.getHorizontal()) {
        case LEFT:
          x = anchor.getOffsetX();
          break;
        case CENTER:
          int centered = (container.getWidth() - width) / 2;
          x = centered + anchor.getOffsetX();
          break;
        case RIGHT:
          x = container.getWidth() - width - anchor.getOffsetX();
          break;
        case FILL_X:
          x = 0;
          // Unlike the icon, FILL_X and FILL_Y here widen the text box to the container.
          width = container.getWidth();
          break;
        default:
          throw new RuntimeException("Positioning not implemented: " + anchor.getHorizontal());
      }
      switch (anchor.getVertical()) {
        case TOP:
          y = anchor.getOffsetY();
          break;
        case MIDDLE:
          int centered = (container.getHeight() - height) / 2;
          y = centered + anchor.getOffsetY();
          break;
        case BOTTOM:
          y = container.getHeight() - height - anchor.getOffsetY();
          break;
        case FILL_Y:
          y = 0;
          height = container.getHeight();
          break;
        default:
          throw new RuntimeException("Positioning not implemented: " + anchor.getVertical());
      }
      
      // draw text
      theme.titleFont.drawText(media, text, theme.titleFontColor, Alignment.POPULAR, Alignment.POPULAR, x, y, width, height);
    }
  }

  @Override
  public void tick(TimedMedia media) {
    // nothing to do
  }

}
