/*
 * Screenshot screen: a framed, size-limited view holding one button whose clicks run
 * ScreenshotAction with the asset icon source. ScreenshotPanelView paints the ThreeColumnLayout
 * frame behind the button. On each draw it also keeps the enabled flag and the recording notice in
 * step with the login state and audio output.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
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

public class ScreenshotPanel extends ScreenshotBase {
  
  /**
   * Whether the recording notice is on; ScreenshotPanelView reads and writes it so the notifier is
   * called only on changes.
   */
  boolean enabled;
  
  private SizeLimitedView view;
  
  public ScreenshotPanel(Components services, final AssetIcon source) {
    // Uses Registry.DEFAULT as the resolver.
    this(Registry.DEFAULT, services, source);
  }
  
  public ScreenshotPanel(Resolver resolver, Components services, final AssetIcon source) {
    super(resolver, services, null);
    
    // The application context is cast to ViewSpecParser to supply the fonts and text alignment for
    // the button layout.
    final ViewSpecParser context = (ViewSpecParser)AppContextHolder.getContext();
    
    // get the icon...
    final Scalable icon = source.getIcon();
    
    // create layout...
    ThreeColumnLayout content = new ThreeColumnLayout(icon, 0, 12, 46, 59, 0, 46, false);
    
    final WeightedLinearLayout box = Ui.createColumn(8);

    // wrap into dimension into a borderlayout menu wrapper to have a border set...
    view = new ScreenshotPanelView(this, getContext().getBorderSet(), content);
    // Height is capped at the full height of the icon image.
    view.setMaxHeight(source.getIcon().getHeight());
    view.setChild(box);

    // create screenshot button...
    Button2 button = new Button2(new TextRenderer(new MenuItemLayout(
        Insets.of(0, 0, 0, 0),
        Dimension.of(46, 46),
        Indent.of(0),
        context.getTextAlignment(),
        context.getNormalFont(),
        context.getNormalFont(),
        TextPlacement.TEXT_C_VIEW_L,
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 59, 0, 38, 35), 10, 11, 0, 11),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 59, 0, 38, 35), 10, 11, 0, 11),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 97, 0, 38, 35), 10, 11, 0, 11),
        0xFFD8D8D8,
        Padding.of(0, 0),
        new MarginWrapper(new ImageDrawable(icon, 97, 0, 38, 35), 10, 11, 0, 11),
        0xFFD8D8D8,
        Padding.of(0, 1),
        new MarginWrapper(new ImageDrawable(icon, 135, 0, 38, 35), 10, 11, 0, 11),
        0xFFD8D8D8,
        Padding.of(0, 1),
        new MarginWrapper(new ImageDrawable(icon, 135, 0, 38, 35), 10, 11, 0, 11),
        0xFF606060,
        Padding.of(0, 0),
        EmptyDrawable.INSTANCE)));
    // Button2 states take icon regions at x 59, 97 and 135, each 38 by 35, with states paired in
    // twos and the last one left empty.
    button.setListener(new ScreenshotAction(this, source));
    // Unlike the countdown button, this one keeps its layout images and has no extra content grid.
    box.append2(button);
  }

  @Override
  public Element getKey() {
    // The key element is the framed view, not the inner column.
    return view;
  }
}
