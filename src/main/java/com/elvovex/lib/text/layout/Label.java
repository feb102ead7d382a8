/*
 * Shows the model's text in an image frame placed next to an anchor point. The anchor comes from
 * the model's alignment and padding. The frame's side and size are chosen so that it stays inside
 * the root window where the rules allow. All the work happens in tick, which also restarts the
 * animation time each time the model turns on. paint draws nothing and all sizes are 0, so the
 * label takes no layout space. Eight picture, insets and offset triples, copied from
 * AdviceSettings, give one frame style for each direction and side.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.listener.Source;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Compass;

public class Label implements Source {

  public static final TextMetrics KEY = new TextMetrics();
  private boolean active; /* we calculate since we remember transition times */
  /**
   * Value of media.getSeconds() at the last change of model.isEnabled(). Subtracting it gives the
   * frame an animation time that starts at 0 each time the label turns on.
   */
  private double activeSince;

  /**
   * Fully qualified because its simple name is the same as this class's.
   */
  private com.elvovex.lib.text.editor.field.Label model;
  
  private TextLayout textRenderer;
  private int color; 
  /**
   * Used as the text width fw, not as a point size: the box width is the insets plus this value,
   * and the height comes from getPrefixHeight at this width.
   */
  private int fontSize;
  
  /**
   * In each triple the picture frames the text, the insets pad the text inside the frame, and the
   * Padding's horizontal and vertical values are added to the anchor to move the box.
   */
  private Picture northImage;
  private Insets northInsets;
  private Padding northSize;
  
  private Picture northWestImage;
  private Insets northWestInsets;
  private Padding northWestSize;
  
  private Picture southImage;
  private Insets southInsets;
  private Padding southSize;

  private Picture southWestImage;
  private Insets southWestInsets;
  private Padding southWestSize;
  
  private Picture eastImage;
  private Insets eastInsets;
  private Padding eastSize;

  private Picture eastSouthImage;
  private Insets eastSouthInsets;
  private Padding eastSouthSize;
  
  private Picture westImage;
  private Insets westInsets;
  private Padding westSize;

  private Picture westSouthImage;
  private Insets westSouthInsets;
  private Padding westSouthSize;
  
  @Override
  public void setContent(Surface element) {
    setModel((com.elvovex.lib.text.editor.field.Label)element);
  }

  public Label(ViewSpecParser parser) {
    this((AdviceSettings)parser.get(KEY));
  }
  
  /**
   * The triples are copied from the settings fields as they are named: viewNl goes to north,
   * viewNr to northWest, viewSl to south, viewSr to southWest, viewEt to east, viewEb to
   * eastSouth, viewWt to west and viewWb to westSouth.
   */
  public Label(AdviceSettings settings) {
    textRenderer = settings.font;
    color = settings.fontColor;
    fontSize = settings.width;
    
    northImage = settings.viewNl;
    northInsets = settings.viewNlPad;
    northSize = settings.viewNlOffset;
    
    northWestImage = settings.viewNr;
    northWestInsets = settings.viewNrPad;
    northWestSize = settings.viewNrOffset;
    
    southImage = settings.viewSl;
    southInsets = settings.viewSlPad;
    southSize = settings.viewSlOffset;
    
    southWestImage = settings.viewSr;
    southWestInsets = settings.viewSrPad;
    southWestSize = settings.viewSrOffset;
    
    eastImage = settings.viewEt;
    eastInsets = settings.viewEtPad;
    eastSize = settings.viewEtOffset;
    
    eastSouthImage = settings.viewEb;
    eastSouthInsets = settings.viewEbPad;
    eastSouthSize = settings.viewEbOffset;
    
    westImage = settings.viewWt;
    westInsets = settings.viewWtPad;
    westSize = settings.viewWtOffset;
    
    westSouthImage = settings.viewWb;
    westSouthInsets = settings.viewWbPad;
    westSouthSize = settings.viewWbOffset;
  }
  
  public void setModel(com.elvovex.lib.text.editor.field.Label model) {
    this.model = model;
  }

  /**
   * Zero sizes and an empty paint: the label is drawn from tick instead.
   */
  @Override
  public int getPreferredWidth() {
    return 0;
  }

  @Override
  public int getColumnWidth(int i) {
    return 0;
  }

  @Override
  public int getPreferredHeight() {
    return 0;
  }

  @Override
  public int getRowHeight(int i) {
    return 0;
  }

  @Override
  public void paint(TimedMedia media) {
  }

  @Override
  public void tick(final TimedMedia media) {
    // we need to remember when it went active
    if (model.isEnabled() != active) {
      // toggled, so reset time
      active = model.isEnabled();
      activeSince = media.getSeconds();
    }
    
    // check if its active right now (=visible)
    CharSequence text = model.getText();
    // Nothing is drawn while the model is disabled or has no text. The timestamp above is still
    // updated on each toggle.
    if (active && (text != null)) {
      // animation time
      double time = media.getSeconds() - activeSince;
      
      // defines the anchor point for the layout
      int x = model.getPaddingX();
      int y = model.getPaddingY();
      // Each horizontal case sets a direction and moves x: LEFT gives WEST at the padding, CENTER
      // gives NORTH at half the width, and RIGHT gives EAST at the full width.
      Compass direction;
      switch (model.getHorizontalAlignment()) {
      case LEFT: 
        direction = Compass.WEST;
        break;
      case CENTER: 
        direction = Compass.NORTH;
        x += (model.getWidth() / 2);
        break;
      case RIGHT: 
        direction = Compass.EAST;
        x += model.getWidth();
        break;
      default:
        throw new RuntimeException("Alignment not implemented: " + model.getHorizontalAlignment());
      }
      // TOP and BOTTOM replace the direction with NORTH or SOUTH, while MIDDLE keeps the
      // horizontal choice. For example, LEFT with MIDDLE becomes WEST anchored at (paddingX,
      // paddingY + height / 2), and RIGHT with BOTTOM becomes SOUTH at the bottom-right corner.
      switch (model.getVerticalAlignment()) {
      case TOP: 
        direction = Compass.NORTH;
        break;
      case MIDDLE: 
        if (direction == null) {direction = Compass.WEST;}
        y += (model.getHeight() / 2);
        break;
      case BOTTOM:
        direction = Compass.SOUTH;
        y = y + model.getHeight();
        break;
      default:
        throw new RuntimeException("Alignment not implemented: " + model.getVerticalAlignment());
      }
      
      // get absolute location and screen dimensions
      Window window = model.getRootWindow();
      // The absolute offsets are used only to test against the window size. The box coordinates
      // stay relative to the label.
      int absoluteX = model.getAbsoluteX();
      int absoluteY = model.getAbsoluteY();
      int width = window.getWidth();
      int height = window.getHeight();
  
      // get default text box
      int boxX;
      int boxY;
      int boxWidth;
      int boxHeight;
      int fw = this.fontSize;
      // Default text area: fw wide, with the height the renderer reports for the text at that
      // width.
      int fh = textRenderer.getPrefixHeight(text, fw);
      
      // scaled font (for corrections)
      int fs;
      int fsh;
      
      // box extends to the left of the anchor?
      boolean yaxis;
      
      Picture image;
      Insets insets;
      
      // try default location
      switch (direction) {
      case NORTH:
        // The side depends on the anchor's absolute x. In an 800-wide window, absoluteX 300 plus x
        // 150 gives 450, which is past 400, so the box extends to the left of the anchor and yaxis
        // is true.
        if (absoluteX + x > width / 2) {
          // to the west from the anchor
          image = northImage;
          insets = northInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + northSize.getHorizontal() - boxWidth;
          boxY = y + northSize.getVertical() - boxHeight;
          yaxis = true;
        }
        else {
          // to the east from the anchor
          image = northWestImage;
          insets = northWestInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + northWestSize.getHorizontal();
          boxY = y + northWestSize.getVertical() - boxHeight;
          yaxis = false;
        }
          
        // check for automatic resize
        if (absoluteY + boxY < 0) {
          // scale the text
          fs = fw * 150 / 100;
          fsh = textRenderer.getPrefixHeight(text, fs);
          
          boxWidth = insets.getLeft() + fs + insets.getRight();
          boxHeight = insets.getTop() + fsh + insets.getBottom();
          boxX -= (yaxis ? (fs - fw) : 0); // x axis -> correct for new width
          boxY += (fh - fsh);             // y axis -> correct for new height
        }
        else {
          fs = fw;
          fsh = fh;
        }
        break;
        
      case SOUTH:
        // Mirror of NORTH, except that the box starts at the anchor's y plus the offset and hangs
        // below it.
        if (absoluteX + x > width / 2) {
          // to the west from the anchor
          image = southImage;
          insets = southInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + southSize.getHorizontal() - boxWidth;
          boxY = y + southSize.getVertical();
          yaxis = true;
        }
        else {
          // to the east from the anchor
          image = southWestImage;
          insets = southWestInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + southWestSize.getHorizontal();
          boxY = y + southWestSize.getVertical();
          yaxis = false;
        }
        
        // check for automatic resize
        if (absoluteY + boxY + boxHeight > height) {
          // scale the text
          fs = fw * 150 / 100;
          fsh = textRenderer.getPrefixHeight(text, fs);
          
          boxWidth = insets.getLeft() + fs + insets.getRight();
          boxHeight = insets.getTop() + fsh + insets.getBottom();
          boxX -= (yaxis ? (fs - fw) : 0); // x axis -> correct for new width
        }
        else {
          fs = fw;
          fsh = fh;
        }
        break;
        
      case EAST:
        // The box lies to the right of the anchor. An anchor in the lower half of the window puts
        // the box above it, otherwise below it.
        if (absoluteY + y > height / 2) {
          // to the north from the anchor
          image = eastImage;
          insets = eastInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + eastSize.getHorizontal();
          boxY = y + eastSize.getVertical() - boxHeight;
        }
        else {
          // to the south from the anchor
          image = eastSouthImage;
          insets = eastSouthInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + eastSouthSize.getHorizontal();
          boxY = y + eastSouthSize.getVertical();
        }
          
        // check for automatic resize
        if (absoluteX + boxX + boxWidth > width) {
          // shrink the box to fit the window
          int w = boxWidth - (absoluteX + boxX + boxWidth - width); // resize
          
          // The box shrinks only while w is at least half the default text width. The text is then
          // laid out at w minus the insets.
          if (w >= fw / 2) {
            boxWidth = w;
            fs = w - insets.getLeft() - insets.getRight();
            fsh = textRenderer.getPrefixHeight(text, fs);
            boxHeight = insets.getTop() + fsh + insets.getBottom();
            if (absoluteY + y > height / 2) {
              // A box above the anchor moves down by the height change so that its bottom edge
              // stays at the anchor.
              boxY += (fh - fsh);
            }
          }
          else {
            // don't make it smaller but reset to default size
            fs = fw;
            fsh = fh;
            boxWidth = insets.getLeft() + fs + insets.getRight();
          }
        }
        else {
          fs = fw;
          fsh = fh;
        }
        break;
        
      case WEST:
        // Mirror of EAST, with the box to the left of the anchor: its x is the anchor plus the
        // offset minus the box width.
        if (absoluteY + y > height / 2) {
          // to the north from the anchor
          image = westImage;
          insets = westInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + westSize.getHorizontal() - boxWidth;
          boxY = y + westSize.getVertical() - boxHeight;
        }
        else {
          // to the south from the anchor
          image = westSouthImage;
          insets = westSouthInsets;
          boxWidth = insets.getLeft() + fw + insets.getRight();
          boxHeight = insets.getTop() + fh + insets.getBottom();
          boxX = x + westSouthSize.getHorizontal() - boxWidth;
          boxY = y + westSouthSize.getVertical();
        }
          
        // check for automatic resize
        if (absoluteX + boxX < 0) {
          // shrink the box to fit the window
          int w = boxWidth + (absoluteX + boxX); // resize
          
          if (w >= fw / 2) {
            boxWidth = w;
            fs = w - insets.getLeft() - insets.getRight();
            fsh = textRenderer.getPrefixHeight(text, fs);
            boxHeight = insets.getTop() + fsh + insets.getBottom();
            // Puts the box's left edge exactly on the window's left edge.
            boxX = -absoluteX;
            if (absoluteY + y > height / 2) {
              boxY += (fh - fsh);
            }
          }
          else {
            // don't make it smaller but reset to default size
            fs = fw;
            fsh = fh;
            boxWidth = insets.getLeft() + fs + insets.getRight();
          }
        }
        else {
          fs = fw;
          fsh = fh;
        }
        break;
        
      default:
        throw new RuntimeException("Direction not implmented: " + direction);
      }

      // finally, draw it
      image.drawScaledRotated(media, boxX, boxY, boxWidth, boxHeight, time);
      // The text is drawn inside the insets at the possibly resized fs by fsh. It comes after the
      // frame so that it lies on top.
      textRenderer.drawText(media, text, color, Alignment.POPULAR, Alignment.POPULAR, boxX + insets.getLeft(), boxY + insets.getTop(), fs, fsh);
    }
  }
  
}
