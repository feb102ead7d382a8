/*
 * Draws a button-like view from a menu item layout and reports its preferred size. The constructor
 * copies colors, offsets and pictures into arrays indexed by button state and focus, with disabled
 * values in a separate slot. Size queries start from the normal background's size, grow it to fit
 * padding, image, gap and text, then apply the minimum. paint caches the view's state, enabled
 * state and label between calls, restarts the animation clock when either state changes, and then
 * draws the background, image and text for the current alignment. A view must be set through
 * setView or setContent before any size, hit or paint call.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.text.bidi.TextRunBuilder;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.ui.media.Picture;

/**
 * Part of the button layout theme.
 */
public class TextRenderer implements ButtonModel {

  /**
   * Key object passed to ViewSpecParser.get by the parser constructor to fetch the layout spec.
   */
  public static final TextMetrics DEFAULT_PADDING = new TextMetrics();

  /**
   * Target of every size, hit and paint call; it stays null until setView or setContent runs.
   */
  private Button2 view;
  /**
   * Last state seen by paint; its ordinal indexes the state arrays below.
   */
  private ButtonState5 state;
  private ButtonState enabledState;
  /**
   * Media time in seconds when state or enabledState last changed, so animated pictures play from
   * that moment.
   */
  private double stateTime;

  /**
   * Label last laid out, compared by reference to decide whether layoutResult must be rebuilt.
   */
  private CharSequence text;
  private TextRunBuilder layout;
  private BidiSequence layoutResult;
  

  // layout properties
  private int[] fontColors = new int[7];
  /**
   * Seven entries indexed like fontColors: index 2*ordinal for unfocused and 2*ordinal+1 for
   * focused, with 6 for disabled. For example, rollover focused is 2*1+1 = 3.
   */
  private Padding[] fonts = new Padding[7];
  /**
   * Unfocused backgrounds indexed by state ordinal; the constructor fills 0, 1 and 2 from the
   * normal, rollover and pressed views, so ordinals must stay below 3.
   */
  private Picture[] backgrounds = new Picture[3];
  /**
   * Focused or selected counterparts of backgrounds, indexed the same way.
   */
  private Picture[] highlights = new Picture[3];

  private Insets padding;
  private Dimension minimum;
  /**
   * Gap in pixels placed between image and text, both when measuring and when painting.
   */
  private Indent fontStyle; // gapping
  /**
   * Sound played by release.
   */
  private Sound2 surface; // resources 

  /**
   * Font used when unfocused or disabled, and for all size measurement.
   */
  private TextLayout normalColor; //fontStyle
  private TextLayout highlightedColor; //fontStyleFocused
  private TextPlacement alignment; //align

  private Picture disabledView;

  
  /**
   * The cast throws ClassCastException if the content is not a Button2.
   */
  @Override
  public void setContent(Surface content) {
    setView((Button2)content);
  }

  /** Converts the specified menu item layout spec into a button theme. */
  public TextRenderer(MenuItemLayout menuLayout) {
    // Fields are shared, not copied, so later changes to the layout's objects show up here.
    this.padding = menuLayout.padding;
    this.minimum = menuLayout.minimum;
    this.fontStyle = menuLayout.gapping;
    this.surface = menuLayout.resources;
    this.normalColor = menuLayout.fontStyle;
    this.highlightedColor = menuLayout.fontStyleFocused;
    this.alignment = menuLayout.align;

    // The order here sets the array index rule used by paint: even slots are unfocused, odd slots
    // are focused, and slot 6 is disabled.
    this.fontColors[0] = menuLayout.normalColor;
    this.fontColors[1] = menuLayout.normalFocusedColor;
    this.fontColors[2] = menuLayout.rolloverColor;
    this.fontColors[3] = menuLayout.rolloverFocusedColor;
    this.fontColors[4] = menuLayout.pressedColor;
    this.fontColors[5] = menuLayout.pressedFocusedColor;
    this.fontColors[6] = menuLayout.disabledColor;

    this.fonts[0] = menuLayout.normalOffset;
    this.fonts[1] = menuLayout.normalFocusedOffset;
    this.fonts[2] = menuLayout.rolloverOffset;
    this.fonts[3] = menuLayout.rolloverFocusedOffset;
    this.fonts[4] = menuLayout.pressedOffset;
    this.fonts[5] = menuLayout.pressedFocusedOffset;
    this.fonts[6] = menuLayout.disabledOffset;

    this.backgrounds[0] = menuLayout.normalView;
    this.backgrounds[1] = menuLayout.rolloverView;
    this.backgrounds[2] = menuLayout.pressedView;

    this.highlights[0] = menuLayout.normalFocusedView;
    this.highlights[1] = menuLayout.rolloverFocusedView;
    this.highlights[2] = menuLayout.pressedFocusedView;

    this.disabledView = menuLayout.disabledView;
  }

  /** Converts the specified view spec into a button theme. */
  public TextRenderer(ViewSpecParser parser) {
    // delegate
    this((MenuItemLayout)parser.get(DEFAULT_PADDING));
  }

  /** Sets the view to be rendered. */
  public void setView(Button2 view) {
    this.view = view;
  }
  
  /** {@inheritDoc} */
  @Override
  public int getClickDelay() {
    // When the current application context is a ViewSpecParser, its default duration is used;
    // otherwise the delay is 1000.
    AppContext context = AppContextHolder.getContext();
    if (context instanceof ViewSpecParser) {
      return ((ViewSpecParser)context).getDefaultDuration();
    } else {
      return 1000;
    }
  }

  /** {@inheritDoc} */
  @Override
  public void release() {
    surface.play();
  }

  /** Sets the desired text justification. */
  public void setAlignment(TextPlacement alignment) {
    this.alignment = alignment;
  }


  /** {@inheritDoc} */
  @Override
  public int getPreferredWidth() {
    // The normal background's width is the lower bound; the content width can only raise it, and
    // the minimum is applied last. Example: padding 4+4, image 16, gap 2 and text 40 give 66; with
    // a 50-wide background the result is 66, and with a minimum width of 80 it becomes 80.
    int result = backgrounds[0].getWidth2();

    Picture image = view.getImage(ButtonState5.NORMAL);
    CharSequence text = view.getLabel();

    if ((image != null) && (text != null)) {
        switch (this.alignment) {
          // image left
          case TEXT_L_VIEW_L:
          case TEXT_C_VIEW_L:
          case TEXT_R_VIEW_L:
            {
              // Image and text sit side by side, so their widths, the gap and both paddings add
              // up.
              int width = padding.getLeft();
              width += image.getWidth2();
              width += fontStyle.getValue();
              width += normalColor.getTextWidth(text);
              width += padding.getRight();
              result = (width > result ? width : result);
              break;
            }

          // image right
          case TEXT_L_VIEW_R:
          case TEXT_C_VIEW_R:
          case TEXT_R_VIEW_R:
            {
              int width = padding.getLeft();
              width += image.getWidth2();
              width += fontStyle.getValue();
              width += normalColor.getTextWidth(text);
              width += padding.getRight();
              result = (width > result ? width : result);
              break;
            }

          // text below or above the image
          case TEXT_B:
          case TEXT_T:
            {
              // Stacked content needs only the wider of image and text, and no gap.
              int width = (image.getWidth2() > normalColor.getTextWidth(text) ? image.getWidth2() : normalColor.getTextWidth(text));
              width += padding.getLeft();
              width += padding.getRight();
              result = (width > result ? width : result);
              break;
            }
            
          default:
            // Any other alignment is logged and leaves the background width unchanged.
            Log2.error("Alignment not implemented: " + this.alignment);
        }
    } else if (image != null) {
      int width = padding.getLeft();
      width += image.getWidth2();
      width += padding.getRight();
      result = (width > result ? width : result);
    } else if (text != null) {
      int width = padding.getLeft();
      width += normalColor.getTextWidth(text);
      width += padding.getRight();
      result = (width > result ? width : result);
    }

    result = (minimum.getWidth() > result ? minimum.getWidth() : result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public int getColumnWidth(int width) {
    // The given width is ignored; the result is always the preferred width.
    return getPreferredWidth();
  }

  /** {@inheritDoc} */
  @Override
  public int getPreferredHeight() {
    // Mirrors getPreferredWidth on the vertical axis: background height, then content, then
    // minimum.
    int result = backgrounds[0].getHeight2();

    Picture image = view.getImage(ButtonState5.NORMAL);
    CharSequence text = view.getLabel();

    if ((image != null) && (text != null)) {
        switch (this.alignment) {
          // inline
          case TEXT_L_VIEW_L:
          case TEXT_C_VIEW_L:
          case TEXT_R_VIEW_L:
          case TEXT_L_VIEW_R:
          case TEXT_C_VIEW_R:
          case TEXT_R_VIEW_R:
            {
              // Side-by-side content needs only the taller of image and text, with no gap.
              int height = (image.getHeight2() > normalColor.getTextHeight(text) ? image.getHeight2() : normalColor.getTextHeight(text));
              height += padding.getTop();
              height += padding.getBottom();
              result = (height > result ? height : result);
              break;
            }

          // text below or above the image
          case TEXT_B:
          case TEXT_T:
            {
              // Stacked content adds image height, gap and text height. Example: padding 3+3,
              // image 16, gap 2 and text 12 give 36.
              int height = padding.getTop();
              height += image.getHeight2();
              height += fontStyle.getValue();
              height += normalColor.getTextHeight(text);
              height += padding.getBottom();
              result = (height > result ? height : result);
              break;
            }
            
          default:
            Log2.error("Alignment not implemented: " + this.alignment);
        }
    } else if (image != null) {
      int height = padding.getTop();
      height += image.getHeight2();
      height += padding.getBottom();
      result = (height > result ? height : result);
    } else if (text != null) {
      int height = padding.getTop();
      height += normalColor.getTextHeight(text);
      height += padding.getBottom();
      result = (height > result ? height : result);
    }

    result = (minimum.getHeight() > result ? minimum.getHeight() : result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public int getRowHeight(int height) {
    // The given height is ignored.
    return getPreferredHeight();
  }


  /** {@inheritDoc} */
  @Override
  public boolean contains(int x, int y) {
    // Coordinates are local to the view; the range is half-open, so x equal to the width is
    // outside.
    return (x >= 0) && (y >= 0) && (x < view.getWidth()) && (y < view.getHeight());
  }


  
  /** {@inheritDoc} */
  @Override
  public void tick(TimedMedia media) {
    // nothing here
  }
  
  /** {@inheritDoc} */
  @Override
  public void paint(TimedMedia media) {
    // data that may have changed
    if (view.getState() != state) {
      // Each time state or enabled state changes, time for the background and image restarts from
      // zero.
      state = view.getState();
      stateTime = media.getSeconds();
    }
    if (view.getEnabledState() != enabledState) {
      enabledState = view.getEnabledState();
      stateTime = media.getSeconds();
    }


    // This local shadows the field and is used only as an array index; values 0 to 2 are valid.
    int state = this.state.ordinal();

    int width = view.getWidth();
    int height = view.getHeight();
    // Elapsed seconds since the last state change, passed to every picture draw.
    double time = media.getSeconds() - stateTime;

    int fontColor;
    int padX;
    int padY;
    TextLayout font;
    
    // background
    if (enabledState != ButtonState.DISABLED) {
      // Selection or an ENABLED_HIGHLIGHTED state picks the focused picture, font, color and
      // offset, all at the odd index.
      if ((view.isSelected()) || (view.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED)) {
        highlights[state].drawScaledRotated(media, 0, 0, width, height, time);
        font = highlightedColor;
        fontColor = this.fontColors[state * 2 + 1];
        padX = this.fonts[state * 2 + 1].getHorizontal();
        padY = this.fonts[state * 2 + 1].getVertical();
      } else {
        backgrounds[state].drawScaledRotated(media, 0, 0, width, height, time);
        font = normalColor;
        fontColor = this.fontColors[state * 2];
        padX = this.fonts[state * 2].getHorizontal();
        padY = this.fonts[state * 2].getVertical();
      }
    } else {
      // Disabled ignores state and focus: disabledView, the normal font, and slot 6 for color and
      // offset.
      disabledView.drawScaledRotated(media, 0, 0, width, height, time);
      font = normalColor;
      fontColor = this.fontColors[6];
      padX = this.fonts[6].getHorizontal();
      padY = this.fonts[6].getVertical();
    }

    // content
    Picture image;
    if (enabledState != ButtonState.DISABLED) {
      // Enabled views show the image for the current state; disabled views use the no-argument
      // getImage.
      image = view.getImage(this.state);
    } else {
      image = view.getImage();
    }
    CharSequence text;
    text = view.getLabel();

    // Reference comparison means a new CharSequence with equal content still triggers a rebuild,
    // while a mutated instance that stays the same object does not.
    if (text != this.text) {
      this.text = text;
      
      if (layout == null) {
        // The builder is created once, sized by the first label's length, and reused for later
        // labels.
        layout = TextRunBuilder.create(text.length());
      }
      
      layoutResult = layout.add(text);
    }

    // Content box inside the padding. padX and padY, the per-state offsets, are added to every
    // content position so that, for example, a pressed offset shifts the image and text together.
    int innerWidth = width - padding.getLeft() - padding.getRight();
    int innerHeight = height - padding.getTop() - padding.getBottom();
    
    if ((image != null) && (layoutResult != null)) {
        switch (this.alignment) {
          // image left
          case TEXT_L_VIEW_L:
            {
              // Image at the left padding edge, centred vertically: with innerHeight 40 and image
              // height 16 it sits 12 below the top padding. The text box starts after the image
              // plus the gap and is that much narrower.
              image.drawRotated(media, padX + padding.getLeft(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR, Alignment.CENTRED, padX + padding.getLeft() + image.getWidth2() + fontStyle.getValue(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }
          case TEXT_C_VIEW_L:
            {
              image.drawRotated(media, padX + padding.getLeft(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.CENTRED, Alignment.CENTRED, padX + padding.getLeft() + image.getWidth2() + fontStyle.getValue(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }
          case TEXT_R_VIEW_L:
            {
              image.drawRotated(media, padX + padding.getLeft(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, padX + padding.getLeft() + image.getWidth2() + fontStyle.getValue(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }

          // image right
          case TEXT_L_VIEW_R:
            {
              // Image flush with the right inner edge; the text box starts at the left padding
              // edge and is narrowed by the image width plus the gap.
              image.drawRotated(media, padX + padding.getLeft() + innerWidth - image.getWidth2(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }
          case TEXT_C_VIEW_R:
            {
              image.drawRotated(media, padX + padding.getLeft() + innerWidth - image.getWidth2(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.CENTRED, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }
          case TEXT_R_VIEW_R:
            {
              image.drawRotated(media, padX + padding.getLeft() + innerWidth - image.getWidth2(), padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth - image.getWidth2() - fontStyle.getValue(), innerHeight);
              break;
            }
  
          // text below or above the image
          case TEXT_B:
            {
              // Image centred horizontally at the top; text fills the area below the image plus
              // the gap.
              image.drawRotated(media, padX + padding.getLeft() + (innerWidth - image.getWidth2()) / 2, padY + padding.getTop(), time);
              font.drawText(media, layoutResult, fontColor, Alignment.CENTRED, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop() + image.getHeight2() + fontStyle.getValue(), innerWidth, innerHeight - image.getHeight2() - fontStyle.getValue());
              break;
            }
          case TEXT_T:
            {
              // Image centred horizontally at the bottom of the inner area; text fills the space
              // above it, minus the gap.
              image.drawRotated(media, padX + padding.getLeft() + (innerWidth - image.getWidth2()) / 2, padY + padding.getTop() + innerHeight - image.getHeight2(), time);
              font.drawText(media, layoutResult, fontColor, Alignment.CENTRED, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth, innerHeight - image.getHeight2() - fontStyle.getValue());
              break;
            }
            
          default:
            Log2.error("Alignment not implemented: " + this.alignment);
        }
    } else if (image != null) {
      // With no text, the image is centred both ways inside the padding.
      image.drawRotated(media, padX + padding.getLeft() + (innerWidth - image.getWidth2()) / 2, padY + padding.getTop() + (innerHeight - image.getHeight2()) / 2, time);
    } else if (layoutResult != null) {
        // Text alone fills the whole inner box. Horizontal justification follows the text part of
        // the alignment, and TEXT_B and TEXT_T centre it.
        switch (this.alignment) {
          case TEXT_L_VIEW_L:
          case TEXT_L_VIEW_R:
            {
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth, innerHeight);
              break;
            }
          case TEXT_C_VIEW_L:
          case TEXT_C_VIEW_R:
          case TEXT_B:
          case TEXT_T:
            {
              font.drawText(media, layoutResult, fontColor, Alignment.CENTRED, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth, innerHeight);
              break;
            }
          case TEXT_R_VIEW_L:
          case TEXT_R_VIEW_R:
            {
              font.drawText(media, layoutResult, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, padX + padding.getLeft(), padY + padding.getTop(), innerWidth, innerHeight);
              break;
            }
          default:
            Log2.error("Alignment not implemented: " + this.alignment);
        }
    }
  }

  /** Sets how the text is placed beside the view, as setAlignment. */
  public void setView(TextPlacement alignment) {
    // Writes the same field as setAlignment; the change is used by the next size or paint call.
    setAlignment(alignment);
  }
}
