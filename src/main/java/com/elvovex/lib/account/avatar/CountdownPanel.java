/*
 * Countdown screen: a framed, size-limited view holding one button whose face shows a pool count,
 * an animated icon slot and a T-minus timer. The constructor builds the labels and renderers and
 * keeps them in package-private fields. On each update while visible is true, CountdownTimerView
 * rewrites these fields. On each draw, CountdownPanelView sets visible from the login state and
 * the paused flag. setPaused only records the flag, which takes effect on the next draw.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.daemon.Components;

public class CountdownPanel extends CountdownBase {

  /**
   * visible is true while logged in and the panel is not paused; CountdownTimerView updates
   * only while it is true.
   */
  boolean visible;
  boolean paused;   // if paused or not
  
  /**
   * Root element returned by getKey; a CountdownPanelView that paints iconLayout behind its child.
   */
  private SizeLimitedView view;
  
  /**
   * Frame drawn over the whole view area by CountdownPanelView.paint before the child.
   */
  TextSurface iconLayout;
  
  /**
   * T-minus label; CountdownTimerView sets its text only within five minutes of the closest plan
   * and sets it to null otherwise.
   */
  TextLabel timeText;
  /**
   * Last seconds value written to timeText, so the label changes at most once per second;
   * Long.MAX_VALUE marks it as already blanked.
   */
  long lastSecondsLeft;
  
  /**
   * Pool count label, rewritten only when the count differs from lastCount.
   */
  TextLabel countText;
  int lastCount;
  
  /**
   * Slot that holds iconRenderer while a plan starts within four hours, and null otherwise.
   */
  AlignedWrapper selection;
  
  // animation rendering...
  TextSurface iconRenderer;
  
  
  public CountdownPanel(Components services, AccountContext context, final TrayIconHolder source) {
    // Uses Registry.DEFAULT as the resolver.
    this(Registry.DEFAULT, services, context, source);
  }
  
  public CountdownPanel(Resolver resolver, Components services, AccountContext context, final TrayIconHolder source) {
    super(resolver, services, context);
    
    // The application context is cast to ViewSpecParser to supply the fonts and text alignment
    // used below.
    final ViewSpecParser viewSpec = (ViewSpecParser)AppContextHolder.getContext();
    
    // the vertical box...
    final WeightedLinearLayout box = Ui.createColumn(8);

    // wrap into dimension into a borderlayout menu wrapper to have a border set...
    view = new CountdownPanelView(this, getContext().getBorderSet());
    // Height is capped at the full height of the icon image.
    view.setMaxHeight(source.getIcon().getHeight());
    view.setChild(box);

    // original icon
    final Scalable icon = source.getIcon();
    // Frame cut from the icon image with the same ThreeColumnLayout arguments that ScreenshotPanel
    // uses.
    iconLayout = new ThreeColumnLayout(icon, 0, 12, 46, 59, 0, 46, false);
    
    // create the timer stuff...
    timeText = new TextLabel(new StyledTextLayout(viewSpec.getSmallFont(), TextStyle.outline(0x80000000)), 0xffffffff);
    // Integer.MAX_VALUE differs from every seconds value under 300 and from the Long.MAX_VALUE
    // blank marker, so the first update writes the label either way: the time inside the window,
    // or a single blanking outside it.
    lastSecondsLeft = Integer.MAX_VALUE;
    
    countText = new TextLabel(viewSpec.getSmallFont(), 0xffffe0e0);
    // Starting at Integer.MIN_VALUE makes the first visible update write the label for any count
    // other than Integer.MIN_VALUE itself.
    lastCount = Integer.MIN_VALUE;
    // Starts empty; CountdownTimerView swaps iconRenderer in and out of this slot.
    selection = FontFactory.createFillAlign();
    iconRenderer = new CountdownIcon(this, icon);

    // One row of the count label, the icon slot and the time label, each with its own border,
    // placed in a grid with the arguments 59 and 46.
    FixedSizeDrawable content = FontFactory.createGrid(FontFactory.createRow(new Picture[]{
      FontFactory.fillTop(FontFactory.createBorder(countText, 11, 11, 2, 0)),
      FontFactory.alignTopLeft(FontFactory.createBorder(selection, 10, 0, 0, 0)),
      FontFactory.fillTop(FontFactory.createBorder(timeText, 10, 11, 28, 0))  // text
      }), 59, 46);

    // create join button...
    Button2 button = new CountdownTimerView(this, new TextRenderer(new MenuItemLayout(
        Insets.of(0, 0, 0, 0),
        Dimension.of(46, 46),
        Indent.of(0),
        viewSpec.getTextAlignment(),
        viewSpec.getNormalFont(),
        viewSpec.getNormalFont(),
        TextPlacement.TEXT_C_VIEW_L,
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 59, 0, 38, 38), 10, 11, 0, 8),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 59, 0, 38, 38), 10, 11, 0, 8),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 97, 0, 38, 38), 10, 11, 0, 8),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 97, 0, 38, 38), 10, 11, 0, 8),
        0xFFD8D8D8,
        Padding.of(0, 1),
        new MarginWrapper(new ImageDrawable(icon, 135, 0, 38, 38), 10, 11, 0, 8),
        0xFFD8D8D8,
        Padding.of(0, 1),
        new MarginWrapper(new ImageDrawable(icon, 135, 0, 38, 38), 10, 11, 0, 8),
        0xFF606060,
        Padding.of(0, 0),
        EmptyDrawable.INSTANCE)));
    // The layout above gives icon regions at x 59, 97 and 135, each 38 by 38 and each used for two
    // states, then an empty last state; the content grid is passed to setAllImages.
    button.setAllImages(content);
    // Clicks open the events view through CountdownJoinAction.
    button.setListener(new CountdownJoinAction(this));
    box.append2(button);
  }

  /**
   * The key element is the framed view, not the inner column.
   */
  @Override
  public Element getKey() {
    return view;
  }
  
  /**
   * Only records the flag; CountdownPanelView.draw reads it on its next call and turns visible and
   * the join notice off.
   */
  @Override
  public void setPaused(boolean paused) {
    this.paused = paused;
  }
}
