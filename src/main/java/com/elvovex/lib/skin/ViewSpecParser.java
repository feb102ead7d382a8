/*
 * Turns comma-separated style spec strings into layout, drawing, font, colour and animation
 * objects, and serves as the shared factory that UI parts are built from. Each AppContext getter
 * delegates to a final create method that builds a new part around this instance, so every part
 * can call back into the parse methods and the font or style getters. Subclasses supply the
 * abstract fonts, pictures, Tickable styles and Sound2 alignments, and the many alias getters
 * route back to those few. A registry filled in the constructor maps each provider's root to the
 * provider, and get looks providers up by that same key.
 */
package com.elvovex.lib.skin;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.widget.Frame;
import com.elvovex.lib.ui.widget.Button;
import com.elvovex.lib.ui.widget.Caret;
import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.event.handler.Clock;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.ui.widget.Item;
import com.elvovex.lib.ui.widget.Number;
import com.elvovex.lib.ui.widget.Radio;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.ui.widget.Slider;
import com.elvovex.lib.ui.widget.Tab;
import com.elvovex.lib.ui.widget.Dialog;
import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.ui.event.listener.Axle;
import com.elvovex.lib.toast.ui.Board;
import com.elvovex.lib.ui.event.listener.Bolt;
import com.elvovex.lib.ui.event.listener.Brake;
import com.elvovex.lib.ui.event.listener.TextEditorView;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.ui.event.listener.Crank;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.ui.event.listener.Fork;
import com.elvovex.lib.ui.event.listener.Gear;
import com.elvovex.lib.ui.event.listener.Grid;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.ui.event.listener.Key;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.ui.event.listener.Lens;
import com.elvovex.lib.ui.event.listener.Pedal;
import com.elvovex.lib.ui.event.listener.Rail;
import com.elvovex.lib.ui.event.listener.Ring;
import com.elvovex.lib.ui.event.listener.Shelf;
import com.elvovex.lib.ui.event.listener.Switch;
import com.elvovex.lib.ui.event.listener.Table;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.ui.form.control.SidebarContainer;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.screen.ui.EmptyButtonFactory;
import com.elvovex.lib.screen.ui.EmptyFrameFactory;
import com.elvovex.lib.screen.ui.EmptyList;
import com.elvovex.lib.screen.ui.EmptyPanel;
import com.elvovex.lib.screen.ui.EmptyPanelFactory;
import com.elvovex.lib.screen.ui.EmptyTableFactory;
import com.elvovex.lib.screen.ui.OverlayProvider;
import com.elvovex.lib.screen.ui.PageView;
import com.elvovex.lib.screen.ui.SpriteProvider;
import com.elvovex.lib.text.layout.AlignedTextCell;
import com.elvovex.lib.text.layout.ButtonPainter;
import com.elvovex.lib.text.layout.KeyboardKnobs;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.PagerView;
import com.elvovex.lib.text.layout.PanelView;
import com.elvovex.lib.text.layout.PopupInputKnob;
import com.elvovex.lib.text.layout.ProgressBarView;
import com.elvovex.lib.text.layout.SliderPeer;
import com.elvovex.lib.text.layout.SliderRenderer;
import com.elvovex.lib.text.layout.TextButtonView;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.text.layout.TextLabel;
import com.elvovex.lib.text.layout.TextLabelView;
import com.elvovex.lib.text.layout.TooltipPainter;
import com.elvovex.lib.graphics.animation.IndexedAnimationLoader;
import com.elvovex.lib.animation.ease.AlphaFactory;
import com.elvovex.lib.animation.ease.ColorFactory;
import com.elvovex.lib.animation.ease.PauseFactory;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.animation.ease.SlideFactory;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.display.transform.BorderFrame;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.FiveColumnLayout;
import com.elvovex.lib.display.transform.FiveRowLayout;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.display.transform.ThreeRowLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.alert.skin.AlertView;
import com.elvovex.lib.alert.skin.MenuPanel;
import com.elvovex.lib.alert.skin.PanelTheme;
import com.elvovex.lib.alert.skin.SimpleTitleBar;
import com.elvovex.lib.alert.skin.TitleBarSkin;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.animation.ease.TweenFactory;
import com.elvovex.lib.screen.ui.Canvas;
import com.elvovex.lib.screen.ui.CanvasProvider;
import com.elvovex.lib.screen.ui.EmptyBox;
import com.elvovex.lib.screen.ui.EmptyBoxFactory;
import com.elvovex.lib.screen.ui.EmptyButton;
import com.elvovex.lib.screen.ui.EmptyFrame;
import com.elvovex.lib.screen.ui.EmptyLabel;
import com.elvovex.lib.screen.ui.EmptyLabelFactory;
import com.elvovex.lib.screen.ui.EmptyListFactory;
import com.elvovex.lib.screen.ui.EmptyMenu;
import com.elvovex.lib.screen.ui.EmptyMenuFactory;
import com.elvovex.lib.screen.ui.EmptyScroll;
import com.elvovex.lib.screen.ui.EmptyScrollFactory;
import com.elvovex.lib.screen.ui.EmptySlider;
import com.elvovex.lib.screen.ui.EmptySliderFactory;
import com.elvovex.lib.screen.ui.EmptySpinner;
import com.elvovex.lib.screen.ui.EmptySpinnerFactory;
import com.elvovex.lib.screen.ui.EmptyTab;
import com.elvovex.lib.screen.ui.EmptyTabFactory;
import com.elvovex.lib.screen.ui.EmptyTable;
import com.elvovex.lib.screen.ui.EmptyToolbar;
import com.elvovex.lib.screen.ui.EmptyToolbarFactory;
import com.elvovex.lib.screen.ui.EmptyTree;
import com.elvovex.lib.screen.ui.EmptyTreeFactory;
import com.elvovex.lib.screen.ui.Layout;
import com.elvovex.lib.screen.ui.LayoutProvider;
import com.elvovex.lib.screen.ui.Overlay;
import com.elvovex.lib.screen.ui.PageViewFactory;
import com.elvovex.lib.screen.ui.PanelProvider;
import com.elvovex.lib.screen.ui.Screen;
import com.elvovex.lib.screen.ui.ScreenProvider;
import com.elvovex.lib.screen.ui.Sprite;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.FixedScrollBarLayout;
import com.elvovex.lib.scrollbar.FramedText;
import com.elvovex.lib.scrollbar.ListFrame;
import com.elvovex.lib.scrollbar.NoTabContent;
import com.elvovex.lib.scrollbar.ScrollBarLayout;
import com.elvovex.lib.scrollbar.ViewBox;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.skin.base.CanvasBase;
import com.elvovex.lib.skin.base.DefaultThemeProvider;
import com.elvovex.lib.text.layout.Divider;
import com.elvovex.lib.text.layout.DocumentLayout;
import com.elvovex.lib.text.layout.GridBoard;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.text.layout.LabelPainter;
import com.elvovex.lib.text.layout.MenuItemPainter;
import com.elvovex.lib.text.layout.OptionView;
import com.elvovex.lib.text.layout.Pager;
import com.elvovex.lib.text.layout.TextBlock;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.layout.TextSkin;
import com.elvovex.lib.toast.ui.ToastListener;
import com.elvovex.lib.ui.event.Gauge;
import com.elvovex.lib.ui.event.Meter;
import com.elvovex.lib.ui.event.Sensor;
import com.elvovex.lib.ui.event.handler.Cursor;
import com.elvovex.lib.ui.event.handler.Engine;
import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.ui.event.handler.Pulse;
import com.elvovex.lib.ui.event.handler.Sequence;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.ui.event.handler.Timer;
import com.elvovex.lib.ui.event.handler.Writer;
import com.elvovex.lib.ui.event.listener.Bay;
import com.elvovex.lib.ui.event.listener.Column;
import com.elvovex.lib.ui.event.listener.Dock;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.ui.event.listener.Router;
import com.elvovex.lib.ui.event.listener.Source;
import com.elvovex.lib.ui.form.control.CursorHolder;
import com.elvovex.lib.ui.form.control.HeaderHolder;
import com.elvovex.lib.ui.form.control.PanelContainer;
import com.elvovex.lib.ui.form.control.TextControl;
import com.elvovex.lib.ui.form.control.ToolbarContainer;
import com.elvovex.lib.ui.model.Node;
import com.elvovex.lib.ui.widget.Combo;
import com.elvovex.lib.ui.widget.Label;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.ui.widget.Panel;
import com.elvovex.lib.ui.widget.Text;
import com.elvovex.lib.ui.widget.Window;

/**
 * Base skin that parses the style specifications (transitions, layouts, backgrounds, fonts, colors)
 * and provides the style parts.
 */
public abstract class ViewSpecParser implements AppContext, Retainable {

  /**
   * Holds every registered provider, keyed by the value its getRoot() returns. The constructor and
   * any later register calls fill it, and get reads it. It is built with the argument 128 when the
   * skin is created, so each skin instance has its own registry.
   */
  private final ObjectMap registry = new ObjectMap(128);

  // AppContext

  @Override
  public Timer getIconSet() {
    // Every AppContext getter from here down to getDecoder builds a new object through the
    // matching final create method, and nothing is cached. Two calls therefore return two distinct
    // instances, each bound to this skin. The getter names do not follow what they return: this
    // one returns a ViewBox as the Timer.
    return createViewBox();
  }

  @Override
  public Clock getThemeData() {
    // Returns a new FramedText as the Clock; like every part here, it receives this skin through
    // its constructor.
    return createFramedText();
  }

  @Override
  public Tab getFocusManager() {
    // Returns a new Overlay, the same part type that OverlayProvider is registered for in the
    // constructor.
    return createOverlay();
  }

  @Override
  public Frame getInputHandler() {
    return createEmptyBox();
  }

  @Override
  public Window getColorPalette() {
    return createEmptyTab();
  }

  @Override
  public Panel getRenderer() {
    return createEmptyTree();
  }

  @Override
  public Button getSoundPlayer() {
    return createEmptySlider();
  }

  @Override
  public Label getTimer() {
    // Returns a new EmptySpinner as the Label. The matching EmptySpinnerFactory is the first
    // provider the constructor registers.
    return createEmptySpinner();
  }

  @Override
  public Item getCursorSet() {
    return createEmptyScroll();
  }

  @Override
  public Menu getBorderSet() {
    return createEmptyToolbar();
  }

  @Override
  public Group getImageLoader() {
    return createScreen();
  }

  @Override
  public Node getTextLayout() {
    // Returns a new CanvasBase as the Node; getScreenMetrics builds the separate Canvas type.
    return createCanvasBase();
  }

  @Override
  public Container getScreenMetrics() {
    return createCanvas();
  }

  @Override
  public Control getWindowManager() {
    return createLayout();
  }

  @Override
  public ButtonModel getSettings() {
    // Returns a new TextRenderer part, which is not the same as the getTextRenderer font alias
    // further down. That alias returns a TextLayout from getNormalFont.
    return createTextRenderer();
  }

  @Override
  public Bolt getTaskQueue() {
    return createTextFieldView();
  }

  @Override
  public Gear getEventBus() {
    return createAlignedTextCell();
  }

  @Override
  public Bay getBay() {
    return createTextSkin();
  }

  @Override
  public Column getDataStore() {
    return createOptionView();
  }

  @Override
  public Grid getLogger() {
    return createGridBoard();
  }

  @Override
  public Table getNetwork() {
    // Returns the text layout Menu, not the widget Menu that getBorderSet is declared to return.
    return createMenu();
  }

  @Override
  public Index getAudio() {
    return createLabelSkin();
  }

  @Override
  public Key getVideo() {
    // Returns the text layout ButtonSkin. getInput returns the alert.skin ButtonSkin, so the two
    // getters hand out different types.
    return createButtonSkin();
  }

  @Override
  public Tray getStorage() {
    // Builds a new DocumentLayout, as getPageLayout also does; neither keeps the instance it
    // returns.
    return createDocumentLayout();
  }

  @Override
  public Shelf getMedia() {
    return createDivider();
  }

  @Override
  public Caret getPlatform() {
    return createPageView();
  }

  @Override
  public Sensor getSession() {
    // Returns the toast.ui Toast. getCamera returns the scrollbar Toast, which is a different
    // class.
    return createToast();
  }

  @Override
  public Icon getTimerService() {
    // Returns the screen.ui Panel as the Icon, not the widget Panel that getRenderer is declared
    // to return.
    return createPanel();
  }

  @Override
  public Dock getPreferences() {
    return createMenuItemPainter();
  }

  @Override
  public Latch getCatalog() {
    return createTextButtonView();
  }

  @Override
  public TextEditorView getResources() {
    return createPopupInputKnob();
  }

  @Override
  public Feed getBundle() {
    return createInputKnob();
  }

  @Override
  public Deck getAccount() {
    return createTextBlock();
  }

  @Override
  public Rail getProfile() {
    return createTextLabelView();
  }

  @Override
  public Router getHistory() {
    return createPager();
  }

  @Override
  public Switch getCache() {
    return createPagerView();
  }

  @Override
  public Pedal getAccess() {
    return createSliderRenderer();
  }

  @Override
  public Crank getCompression() {
    return createSliderPeer();
  }

  @Override
  public Ring getSecurity() {
    return createProgressBarView();
  }

  @Override
  public Lens getCrypto() {
    return createTextLabel();
  }

  @Override
  public Fork getHttpClient() {
    return createPanelView();
  }

  @Override
  public Source getNotifier() {
    // Returns the text layout Label, built through createLabel.
    return createLabel();
  }

  @Override
  public Brake getScheduler() {
    return createTooltipPainter();
  }

  @Override
  public Axle getLocale() {
    return createButtonPainter();
  }

  @Override
  public Meter getConfig() {
    // Returns a new Board as the Meter. This is a different object from the board that flush
    // reaches through SettingsHolder.
    return createBoard();
  }

  @Override
  public Gauge getPrefsStore() {
    return createToastListener();
  }

  @Override
  public HeaderHolder getDisplay() {
    return createSimpleTitleBar();
  }

  /** The options the keyboard is brought up with for the skin's text input: the default ones. */
  public com.elvovex.lib.boot.input.KeyFlags getInputTarget() {
    return com.elvovex.lib.boot.input.KeyFlags.DEFAULT;
  }

  @Override
  public PanelContainer getInput() {
    // Builds the alert.skin ButtonSkin, not the text.layout one that getVideo returns.
    return createAlertButtonSkin();
  }

  @Override
  public SidebarContainer getAudioOut() {
    return createAlertView();
  }

  @Override
  public ToolbarContainer getTouch() {
    return createTitleBarSkin();
  }

  @Override
  public Channel getFont() {
    return createKeyboardKnobs();
  }

  @Override
  public Ticker getSkin() {
    return createViewPanel();
  }

  @Override
  public Pulse getBrushes() {
    return createEmptyView();
  }

  @Override
  public TextControl getPointer() {
    return createPanelTheme();
  }

  @Override
  public CursorHolder getGesture() {
    return createMenuPanel();
  }

  @Override
  public Writer getCamera() {
    // Returns the scrollbar Toast, which createScrollbarToast writes out in full because toast.ui
    // has a Toast too.
    return createScrollbarToast();
  }

  @Override
  public Hub getHitTest() {
    return createLabelPainter();
  }

  @Override
  public Scroll getDrawing() {
    return createEmptyList();
  }

  @Override
  public Combo getRootPanel() {
    return createEmptyTable();
  }

  @Override
  public Dialog getSpecialEffects() {
    return createEmptyMenu();
  }

  @Override
  public Slider getAnimation() {
    return createSprite();
  }

  @Override
  public Text getTransition() {
    return createEmptyFrame();
  }

  @Override
  public Number getPlayback() {
    return createEmptyPanel();
  }

  @Override
  public Check getRecorder() {
    return createEmptyLabel();
  }

  @Override
  public Radio getCounters() {
    return createEmptyButton();
  }

  @Override
  public Motor getFormatter() {
    return createListFrame();
  }

  @Override
  public Engine getValidator() {
    return createNoTabContent();
  }

  @Override
  public Sequence getEncoder() {
    return createFixedScrollBarLayout();
  }

  @Override
  public Cursor getDecoder() {
    // This is the last AppContext getter; it returns a new ScrollBarLayout, while getEncoder
    // returns the fixed variant.
    return createScrollBarLayout();
  }

  /**
   * Registers the default providers.
   */
  protected ViewSpecParser() {
    // Registers the default providers in a fixed order, 22 of them. register is final, so a
    // subclass cannot intercept these calls; they run before the subclass's own field initialisers
    // and constructor body. Each provider goes in under its getRoot() value, so a later provider
    // whose root equals an earlier one's is stored under that same key.
    register(new EmptySpinnerFactory());
    register(new EmptySliderFactory());
    register(new EmptyTabFactory());
    register(new EmptyScrollFactory());
    register(new EmptyLabelFactory());
    register(new EmptyBoxFactory());
    register(new EmptyListFactory());
    register(new ScreenProvider());
    register(new CanvasProvider());
    register(new LayoutProvider());
    register(new EmptyFrameFactory());
    register(new EmptyPanelFactory());
    register(new EmptyMenuFactory());
    register(new EmptyButtonFactory());
    register(new SpriteProvider());
    register(new EmptyToolbarFactory());
    register(new EmptyTableFactory());
    register(new EmptyTreeFactory());
    register(new OverlayProvider());
    register(new PageViewFactory());
    register(new PanelProvider());
    register(new DefaultThemeProvider());
  }

  public final void register(KeypadProvider provider) {
    // Stores the provider under the key its getRoot() returns. Callers of get must later pass that
    // same key, as ObjectMap matches it.
    registry.put(provider.getRoot(), provider);
  }

  public final KeypadProvider get(TextMetrics metrics) {
    // Looks up by the key register used and casts the stored value back to KeypadProvider. The
    // metrics argument must therefore be a provider root that was registered.
    return (KeypadProvider) registry.get(metrics);
  }

  /** Writes the settings store out, as ErrorTask does; nothing happens before the settings are loaded. */
  public void flush() {
    // When SettingsHolder has no current instance, the method returns without writing anything.
    if (com.elvovex.lib.client.screen.SettingsHolder.getCurrent() != null) {
      com.elvovex.lib.client.screen.SettingsHolder.getCurrent().getBoard().flush();
    }
  }

  /**
   * Returns the default animation duration.
   */
  public int getDefaultDuration() {
    // Returns the fixed value 1000. The method is not final, so a subclass can supply a different
    // duration.
    return 1000;
  }

  /**
   * Parses the transition based on its spec.
   */
  public AnimationFactory parseTransition(String str) {
    // Every branch assigns a TweenFactory here, and it is returned as the wider AnimationFactory.
    TweenFactory result;

    // Only a null or empty spec gives a PauseFactory with its own defaults; every other input goes
    // through the split below.
    if ((str == null) || "".equals(str)) {
      // default is pause
      result =  new PauseFactory();
    } else {
      // Splits on commas without trimming. The first element names the kind, matched
      // case-insensitively, and later elements fill constructor arguments in order. String.split
      // drops trailing empty elements, so "alpha," has one element and takes the default branch.
      String[] elems = str.split(",");

      // "color,0.5" gives ColorFactory(0.5). A third element goes through parseColor, so a colour
      // that ColorMath rejects with TaskException gives parseColor's fallback instead of throwing.
      if ("color".equalsIgnoreCase(elems[0])) {
        if (elems.length >= 3) {
          // duration + color
          result = new ColorFactory(Double.parseDouble(elems[1]), parseColor(elems[2]));
        } else if (elems.length >= 2) {
          // duration
          result = new ColorFactory(Double.parseDouble(elems[1]));
        } else {
          // default
          result = new ColorFactory();
        }
      } else if ("alpha".equalsIgnoreCase(elems[0])) {
        // "alpha,0.25" gives AlphaFactory(0.25). Double.parseDouble ignores surrounding spaces, so
        // "alpha, 0.25" parses too, while a non-number throws NumberFormatException.
        if (elems.length >= 2) {
          // duration
          result = new AlphaFactory(Double.parseDouble(elems[1]));
        } else {
          // default
          result = new AlphaFactory();
        }
      } else if ("expand".equalsIgnoreCase(elems[0])) {
        // Branches run from the longest spec down: "expand,0.5,true,1.5" gives ScaleFactory(0.5,
        // true, 1.5f). Boolean.parseBoolean yields true only for "true" in any case, so any other
        // flag text becomes false instead of failing. Elements past the fourth are not read.
        if (elems.length >= 4) {
          // duration + direction + zoom
          result = new ScaleFactory(Double.parseDouble(elems[1]), Boolean.parseBoolean(elems[2]), Float.parseFloat(elems[3]));
        } else if (elems.length >= 3) {
          // duration + direction
          result = new ScaleFactory(Double.parseDouble(elems[1]), Boolean.parseBoolean(elems[2]));
        } else if (elems.length >= 2) {
          // duration
          result = new ScaleFactory(Double.parseDouble(elems[1]));
        } else {
          // default
          result = new ScaleFactory();
        }
      } else if ("flying".equalsIgnoreCase(elems[0])) {
        // the direction
        Compass side = null;
        // The direction is read only when a third element exists, and only its first character
        // decides it. So "flying,0.4,west" and "flying,0.4,W" both give WEST.
        if (elems.length >= 3) {
          // An empty third element, as in "flying,0.4,,x", makes charAt(0) throw
          // StringIndexOutOfBoundsException before any factory is built.
          switch(elems[2].charAt(0)) {
            case 'N':
            case 'n':
              side = Compass.NORTH;
              break;

            case 'E':
            case 'e':
              side = Compass.EAST;
              break;

            case 'S':
            case 's':
              side = Compass.SOUTH;
              break;

            case 'W':
            case 'w':
              side = Compass.WEST;
              break;

            default:
              // Any other first letter stops parsing with a RuntimeException that names the whole
              // element.
              throw new RuntimeException("Direction not implemented: " + elems[2]);
          }
        }

        // Uses the same length test as above, so side is non-null whenever this branch runs. With
        // only a duration, the factory's own default direction is used.
        if (elems.length >= 3) {
          // duration + direction
          result = new SlideFactory(Double.parseDouble(elems[1]), side);
        } else if (elems.length >= 2) {
          // defaut direction
          result = new SlideFactory(Double.parseDouble(elems[1]));
        } else {
          // default
          result = new SlideFactory();
        }
      } else {
        // An unknown kind throws rather than falling back, so a misspelt transition fails when it
        // is parsed and never yields a pause.
        throw new RuntimeException("Unknown transition: " + elems[0]);
      }
    }

    return result;
  }

  /**
   * Parses the bounds based on its spec.
   */
  public Insets parseBounds(String str) {
     // Null or empty gives Insets.zero(). A spec made only of commas also ends at Insets.zero(),
     // because String.split then returns an empty array and the final else is reached.
     if ((str == null) || "".equals(str)) {
      // default
      return Insets.zero();
    } else {
      String[] elems = str.split(",");
      // Four or more values are read as left, top, right, bottom, and any extra values are
      // ignored. One to three values use only the first, through the single-argument Insets.of:
      // "5,6" gives Insets.of(5) and the 6 is dropped. Integer.parseInt does not trim, so "1, 2,
      // 3, 4" throws NumberFormatException.
      if (elems.length >= 4) {
        // left + top + right + bottom
        return Insets.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]),
                         Integer.parseInt(elems[2]), Integer.parseInt(elems[3]));
      } else if (elems.length >= 1) {
        // first value only
        return Insets.of(Integer.parseInt(elems[0]));
      } else {
        // default
        return Insets.zero();
      }
    }
  }

  /**
   * Parses the size (width + height) based on its spec.
   */
  public Dimension parseSize(String str) {
     if ((str == null) || "".equals(str)) {
      // default
      return Dimension.zero();
    } else {
      String[] elems = str.split(",");
      // Reads exactly two values, width then height: "32,16" gives Dimension.of(32, 16). A single
      // value such as "32" throws ArrayIndexOutOfBoundsException, and values past the second are
      // ignored.
      return Dimension.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Parses the limit based on its spec.
   */
  public SizeLimit parsePoint(String str) {
    // Unlike parseSize, an empty spec here means SizeLimit.unlimited() rather than a zero pair.
    if ((str == null) || "".equals(str)) {
      // default
      return SizeLimit.unlimited();
    } else {
      String[] elems = str.split(",");
      // Reads two integers in order, so "200,100" gives SizeLimit.of(200, 100). Fewer than two
      // values throw ArrayIndexOutOfBoundsException.
      return SizeLimit.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Parses the placement based on its spec.
   */
  public Anchor parsePlacement(String str) {
    // Null or empty gives an Anchor built with its no-argument constructor.
    if ((str == null) || "".equals(str)) {
      // default
      return new Anchor();
    } else {
      // Needs four elements: a horizontal letter, a vertical letter and two integers.
      // "center,middle,4,2" gives CENTER, MIDDLE, 4, 2. Only the first letters of the first two
      // elements are checked, so "fill,fill,0,0" gives FILL_X and FILL_Y.
      String[] elems = str.split(",");

      // horizontal
      HorizontalPlacement horizontal = null;
      switch(elems[0].charAt(0)) {
        case 'L':
        case 'l':
          horizontal = HorizontalPlacement.LEFT;
          break;

        case 'R':
        case 'r':
          horizontal = HorizontalPlacement.RIGHT;
          break;

        case 'C':
        case 'c':
          horizontal = HorizontalPlacement.CENTER;
          break;

        case 'F':
        case 'f':
          horizontal = HorizontalPlacement.FILL_X;
          break;

        default:
          // Each placement switch rejects an unknown letter with a RuntimeException, so a bad
          // horizontal letter stops parsing before the vertical one is read.
          throw new RuntimeException("Placement no implemented: " + elems[0]);
      }

      // vertical
      VerticalPlacement vertical = null;
      switch(elems[1].charAt(0)) {
        case 'T':
        case 't':
          vertical = VerticalPlacement.TOP;
          break;

        case 'B':
        case 'b':
          vertical = VerticalPlacement.BOTTOM;
          break;

        case 'M':
        case 'm':
          vertical = VerticalPlacement.MIDDLE;
          break;

        case 'F':
        case 'f':
          vertical = VerticalPlacement.FILL_Y;
          break;

        default:
          throw new RuntimeException("Placement no implemented: " + elems[1]);
      }

      // add padding
      return new Anchor(horizontal, vertical, Integer.parseInt(elems[2]), Integer.parseInt(elems[3]));
    }
  }

  /**
   * Parses the length based on its spec.
   */
  public Priority parseLength(String str) {
    if ((str == null) || "".equals(str)) {
      // default
      return new Priority();
    } else {
      // The whole string is one integer, so "3" gives new Priority(3). A list such as "3,4" throws
      // NumberFormatException, since no split is done.
      return new Priority(Integer.parseInt(str));
    }
  }

  /**
   * Parses the spacing based on its spec.
   */
  public Indent parseSpacing(String str) {
    if ((str == null) || "".equals(str)) {
      // default
      return Indent.zero();
    } else {
      // Uses the same single-integer form as parseLength; an empty spec means Indent.zero().
      return Indent.of(Integer.parseInt(str));
    }
  }

  /**
   * Parses the padding range based on its spec.
   */
  public Padding parseRange(String str) {
    if ((str == null) || "".equals(str)) {
      // default
      return Padding.zero();
    } else {
      String[] elems = str.split(",");
      // Reads two integers in order, so "4,8" gives Padding.of(4, 8). A single value throws
      // ArrayIndexOutOfBoundsException.
      return Padding.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Creates a background (drawable) from its spec.
   */
  public Picture createBackground(Scalable img, String str) {
    // Uses the whole image as the area. img must not be null, because its width and height are
    // read before the spec is looked at. A plain "image" spec then returns img itself.
    return createBackground(img, str, 0, 0, img.getWidth(), img.getHeight());
  }

  /**
   * Creates a background (drawable) from its spec for the given area of the image.
   */
  public Picture createBackground(Scalable img, String str, int x, int y, int w, int h) {
    // Null or empty gives the shared EmptyDrawable.INSTANCE, the same result as "blank".
    if ((str == null) || "".equals(str)) {
      // default
      return EmptyDrawable.INSTANCE;

    } else if (str.startsWith("anime")) {
      // This check runs before the split and is case-sensitive, unlike the other kinds. Any spec
      // starting with "anime" goes whole, commas included, to IndexedAnimationLoader with the
      // image, and the x, y, w, h area is not passed on.
      return IndexedAnimationLoader.load(img, str);

    } else {
      String[] elems = str.split(",");

      if ("blank".equalsIgnoreCase(elems[0])) {
        return EmptyDrawable.INSTANCE;
      } else if ("color".equalsIgnoreCase(elems[0])) {
        // A spec of just "color" throws ArrayIndexOutOfBoundsException, because elems[1] is
        // missing.
        return new ColorFillDrawable(parseColor(elems[1]));
      } else if ("image".equalsIgnoreCase(elems[0])) {
        // With no numbers, the given area is used. With numbers, elems 1 to 4 are left, top, width
        // and height as written, not shifted by x and y. Fewer than four numbers throw
        // ArrayIndexOutOfBoundsException.
        if (elems.length == 1) {
          // the whole area: the image itself if it covers it fully
          if ((x == 0) && (y == 0) && (w == img.getWidth()) && (h == img.getHeight())) {
            // The Scalable is returned directly as the Picture, so no wrapper is made when the
            // area is the full image.
            return img;
          } else {
            return new ImageDrawable(img, x, y, w, h);
          }
        } else {
          // left + top + width + height
          return new ImageDrawable(img, Integer.parseInt(elems[1]), Integer.parseInt(elems[2]), Integer.parseInt(elems[3]), Integer.parseInt(elems[4]));
        }
      } else if ("patch3H".equalsIgnoreCase(elems[0])) {
        // Offsets after the kind are added to x, and rows always span y to y + h. With x = 10, w =
        // 30 and "patch3H,8,22", the column edges are 10, 18, 32, 40. Six or more elements give
        // four explicit edges plus a flag, five give four edges, and four give two inner edges
        // plus the flag, with the outer edges at x and x + w. Shorter specs read two inner edges,
        // so "patch3H,8" throws ArrayIndexOutOfBoundsException.
        if (elems.length >= 6) {
          // four column offsets + flag
          return new ThreeColumnLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), y, y + h, Boolean.parseBoolean(elems[5]));
        } else if (elems.length >= 5) {
          // four column offsets
          return new ThreeColumnLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), y, y + h);
        } else if (elems.length >= 4) {
          // two inner column offsets + flag
          return new ThreeColumnLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + h, Boolean.parseBoolean(elems[3]));
        } else {
          // two inner column offsets
          return new ThreeColumnLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + h);
        }
      } else if ("patch3V".equalsIgnoreCase(elems[0])) {
        // Works like patch3H on the vertical axis, but has only the two-inner-edge forms. Columns
        // span x to x + w, and rows are y, y + elems[1], y + elems[2], y + h; a fourth element
        // supplies the flag. With y = 0, h = 24 and "patch3V,6,18", the rows are 0, 6, 18, 24.
        if (elems.length >= 4) {
          // two inner row offsets + flag
          return new ThreeRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + h, Boolean.parseBoolean(elems[3]));
        } else {
          // two inner row offsets
          return new ThreeRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + h);
        }
      } else if ("patch5H".equalsIgnoreCase(elems[0])) {
        // Follows the patch3H scheme with five columns. Eight or more elements give six explicit
        // edges plus a flag, seven give six edges, and six give four inner edges plus a flag.
        // Anything shorter reads four inner edges between x and x + w, so it needs at least five
        // elements.
        if (elems.length >= 8) {
          // six column offsets + flag
          return new FiveColumnLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), x + Integer.parseInt(elems[5]), x + Integer.parseInt(elems[6]), y, y + h, Boolean.parseBoolean(elems[7]));
        } else if (elems.length >= 7) {
          // six column offsets
          return new FiveColumnLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), x + Integer.parseInt(elems[5]), x + Integer.parseInt(elems[6]), y, y + h);
        } else if (elems.length >= 6) {
          // four inner column offsets + flag
          return new FiveColumnLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), x + w, y, y + h, Boolean.parseBoolean(elems[5]));
        } else {
          // four inner column offsets
          return new FiveColumnLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), x + w, y, y + h);
        }
      } else if ("patch5V".equalsIgnoreCase(elems[0])) {
        // four inner row offsets (+ flag)
        if (elems.length >= 6) {
          // The four inner row edges are offsets from y, while the columns span x to x + w. Six or
          // more elements add the flag from elems[5].
          return new FiveRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h, Boolean.parseBoolean(elems[5]));
        } else {
          return new FiveRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h);
        }
      } else if ("patch9".equalsIgnoreCase(elems[0])) {
        // Longest forms come first: eleven or more elements give four column edges, four row edges
        // and two flags, ten give one flag, and nine give none. Column values are added to x and
        // row values to y. A spec of exactly eight elements takes the seven-element branch:
        // elems[5] and elems[6] are read as flags and elems[7] is not read. With x = y = 0 and w =
        // h = 48, "patch9,8,40,8,40" gives column and row edges 0, 8, 40, 48.
        if (elems.length >= 11) {
          // four column offsets + four row offsets + two flags
          return new NineCellLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), y + Integer.parseInt(elems[5]), y + Integer.parseInt(elems[6]), y + Integer.parseInt(elems[7]), y + Integer.parseInt(elems[8]), Boolean.parseBoolean(elems[9]), Boolean.parseBoolean(elems[10]));
        } else if (elems.length >= 10) {
          // four column offsets + four row offsets + flag
          return new NineCellLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), y + Integer.parseInt(elems[5]), y + Integer.parseInt(elems[6]), y + Integer.parseInt(elems[7]), y + Integer.parseInt(elems[8]), Boolean.parseBoolean(elems[9]));
        } else if (elems.length >= 9) {
          // four column offsets + four row offsets
          return new NineCellLayout(img, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + Integer.parseInt(elems[3]), x + Integer.parseInt(elems[4]), y + Integer.parseInt(elems[5]), y + Integer.parseInt(elems[6]), y + Integer.parseInt(elems[7]), y + Integer.parseInt(elems[8]));
        } else if (elems.length >= 7) {
          // two inner column offsets + two inner row offsets + two flags
          return new NineCellLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h, Boolean.parseBoolean(elems[5]), Boolean.parseBoolean(elems[6]));
        } else if (elems.length >= 6) {
          // two inner column offsets + two inner row offsets + flag
          return new NineCellLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h,  Boolean.parseBoolean(elems[5]));
        } else {
          // two inner column offsets + two inner row offsets
          return new NineCellLayout(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h);
        }
      } else if ("patch9B".equalsIgnoreCase(elems[0])) {
        // Takes the same short forms as patch9 but produces a BorderFrame: two inner column edges
        // and two inner row edges inside the area, plus a flag when a sixth element is present.
        // The kind match is exact, so "patch9B" never falls into the patch9 branch above.
        if (elems.length >= 6) {
          // two inner column offsets + two inner row offsets + flag
          return new BorderFrame(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h, Boolean.parseBoolean(elems[5]));
        } else {
          // two inner column offsets + two inner row offsets
          return new BorderFrame(img, x, x + Integer.parseInt(elems[1]), x + Integer.parseInt(elems[2]), x + w, y, y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h);
        }
      } else {
        // view
        throw new RuntimeException("Unknown view: " + elems[0]);
      }
    }
  }

  /**
   * Parses the font based on its spec.
   */
  public TextLayout createFont(String size, String style) {
    // The base is picked from size first, and any style then wraps it. A styled font is therefore
    // a new StyledTextLayout around whichever layout the subclass's getter returned.
    TextLayout result;

    // determine base
    if ((size != null) && "large".equalsIgnoreCase(size)) {
      // Size is matched case-insensitively against "large" and "small". Null, empty or any other
      // value gets the normal font.
      result = getLargeFont();
    } else if ((size != null) && "small".equalsIgnoreCase(size)) {
      result = getSmallFont();
    } else {
      result = getNormalFont();
    }

    // create it
    if ((style == null) || "".equals(style)) {
      // no style
      return result;
    } else {
      // A style spec starts with the effect name, matched case-insensitively. "plain" returns the
      // base unchanged, just as an empty style does.
      String[] elems = style.split(",");

      if ("plain".equalsIgnoreCase(elems[0])) {
        // default
        return result;
      } else if ("shadow".equalsIgnoreCase(elems[0])) {
        // A three-element shadow spec takes the colour-only branch, so its third value is ignored.
        if (elems.length >= 4) {
          // color + two values
          return new StyledTextLayout(result, TextStyle.shadow(parseColor(elems[1]), Integer.parseInt(elems[2]), Integer.parseInt(elems[3])));
        } else if (elems.length >= 2) {
          // color
          return new StyledTextLayout(result, TextStyle.shadow(parseColor(elems[1])));
        } else {
          // default
          return new StyledTextLayout(result, TextStyle.shadow());
        }
      } else if ("bold".equalsIgnoreCase(elems[0])) {
        // "bold,2" gives StyledTextLayout(base, TextStyle.bold(2)), and a bare "bold" uses
        // TextStyle.bold().
        if (elems.length >= 2) {
          // strength
          return new StyledTextLayout(result, TextStyle.bold(Integer.parseInt(elems[1])));
        } else {
          // default
          return new StyledTextLayout(result, TextStyle.bold());
        }
      } else if ("outline".equalsIgnoreCase(elems[0])) {
        // The colour is required, so a bare "outline" throws ArrayIndexOutOfBoundsException. A
        // third element is parsed as an integer and passed as the second argument to
        // TextStyle.outline.
        if (elems.length >= 3) {
          // color + radius
          return new StyledTextLayout(result, TextStyle.outline(parseColor(elems[1]), Integer.parseInt(elems[2])));
        } else {
          // color
          return new StyledTextLayout(result, TextStyle.outline(parseColor(elems[1])));
        }
      } else if ("emboss".equalsIgnoreCase(elems[0])) {
        // The flag in elems[1] is required, so a bare "emboss" throws
        // ArrayIndexOutOfBoundsException. The flag is true only for "true" in any case.
        if (elems.length >= 4) {
          // in + color + alpha
          return new StyledTextLayout(result, TextStyle.emboss(Boolean.parseBoolean(elems[1]), parseColor(elems[2]), Integer.parseInt(elems[3])));
        } else if (elems.length >= 3) {
          // in + color
          return new StyledTextLayout(result, TextStyle.emboss(Boolean.parseBoolean(elems[1]), parseColor(elems[2])));
        } else {
          // in
          return new StyledTextLayout(result, TextStyle.emboss(Boolean.parseBoolean(elems[1])));
        }
      } else if ("engrave".equalsIgnoreCase(elems[0])) {
        // Follows the same argument rules as emboss, but calls TextStyle.engrave.
        if (elems.length >= 4) {
          // in + color + alpha
          return new StyledTextLayout(result, TextStyle.engrave(Boolean.parseBoolean(elems[1]), parseColor(elems[2]), Integer.parseInt(elems[3])));
        } else if (elems.length >= 3) {
          // in + color
          return new StyledTextLayout(result, TextStyle.engrave(Boolean.parseBoolean(elems[1]), parseColor(elems[2])));
        } else {
          // in
          return new StyledTextLayout(result, TextStyle.engrave(Boolean.parseBoolean(elems[1])));
        }
      } else if ("glow".equalsIgnoreCase(elems[0])) {
        // Shortens the same way shadow does: a colour plus an integer, a colour alone, or the
        // no-argument TextStyle.glow().
        if (elems.length >= 3) {
          // color + radius
          return new StyledTextLayout(result, TextStyle.glow(parseColor(elems[1]), Integer.parseInt(elems[2])));
        } else if (elems.length >= 2) {
          // color
          return new StyledTextLayout(result, TextStyle.glow(parseColor(elems[1])));
        } else {
          // default
          return new StyledTextLayout(result, TextStyle.glow());
        }
      } else {
        // An unknown effect name throws instead of returning the plain base.
        throw new RuntimeException("Unknown style: " + elems[0]);
      }
    }
  }

  /**
   * Parses the drawable (a glyph: character + size) based on its spec.
   */
  public Mesh parseDrawable(String str) {
    // An empty spec returns null rather than an empty mesh, so callers must handle null.
    if ((str == null) || "".equals(str)) {
      // default
      return null;
    } else {
      String[] elems = str.split(",");
      // Uses only the first character of the first element, and one integer serves as both width
      // and height at position 0, 0. So "x,16" makes a 16 by 16 glyph for 'x'. A spec without a
      // size throws ArrayIndexOutOfBoundsException, and ",16" throws
      // StringIndexOutOfBoundsException.
      char c = elems[0].charAt(0);
      int size = Integer.parseInt(elems[1]);
      return Glyph.forChar(c, 0, 0, size, size).getMesh();
    }
  }

  /**
   * Parses the color based on its spec.
   */
  public int parseColor(String str) {
    // Both fallbacks are plain int values, so a spec that fails to parse gives the same int as a
    // spec that names that value exactly.
    if ((str == null) || "".equals(str)) {
      // default to black
      return 0xFF000000;
    } else {
      try {
        // Only TaskException is caught here; any other exception from ColorMath reaches the
        // caller. For parseTransition, createBackground and createFont, that ends the whole spec.
        return ColorMath.parseHexInt(str);
      } catch (TaskException e) {
        // invalid colors show up as red
        return 0xFFFF0000;
      }
    }
  }

  /**
   * Parses the orientation based on its spec.
   */
  public Orientation parseOrientation(String str) {
    // Null or empty defaults to VERTICAL. Otherwise only the first character counts,
    // case-insensitively, so "horizontal" and "H" both give HORIZONTAL, and anything not starting
    // with H or V throws.
    if ((str == null) || "".equals(str)) {
      // default
      return Orientation.VERTICAL;
    } else {
      Orientation result;
      switch(str.charAt(0)) {
        case 'H':
        case 'h':
          result = Orientation.HORIZONTAL;
          break;
        case 'V':
        case 'v':
          result = Orientation.VERTICAL;
          break;
        default:
          throw new RuntimeException("Orientation no implemented: " + str);
      }
      return result;
    }
  }

  /**
   * Parses the text label alignment spec.
   */
  public TextPlacement parseAlignment(String str) {
    // Null or empty gives TEXT_L_VIEW_L, the same result as "l,l".
    if ((str == null) || "".equals(str)) {
      // default
      return TextPlacement.TEXT_L_VIEW_L;
    } else {
      // The first letter of the first element picks the case. For L and R a second element is
      // required, and its first letter picks the text side: "r,c" gives TEXT_C_VIEW_R, while "r"
      // alone throws ArrayIndexOutOfBoundsException. B and T ignore any second element.
      String[] elems = str.split(",");

      TextPlacement result;
      switch(elems[0].charAt(0)) {
        case 'B':
        case 'b':
          result = TextPlacement.TEXT_T;
          break;
        case 'T':
        case 't':
          result = TextPlacement.TEXT_B;
          break;
        case 'L':
        case 'l':
          switch(elems[1].charAt(0)) {
            case 'L':
            case 'l':
              result = TextPlacement.TEXT_L_VIEW_L;
              break;
            case 'R':
            case 'r':
              result = TextPlacement.TEXT_R_VIEW_L;
              break;
            case 'C':
            case 'c':
              result = TextPlacement.TEXT_C_VIEW_L;
              break;
            default:
              throw new RuntimeException("Align no implemented: " + str);
          }
          break;
        case 'R':
        case 'r':
          switch(elems[1].charAt(0)) {
            case 'L':
            case 'l':
              result = TextPlacement.TEXT_L_VIEW_R;
              break;
            case 'R':
            case 'r':
              result = TextPlacement.TEXT_R_VIEW_R;
              break;
            case 'C':
            case 'c':
              result = TextPlacement.TEXT_C_VIEW_R;
              break;
            default:
              throw new RuntimeException("Align no implemented: " + str);
          }
          break;
        default:
          throw new RuntimeException("Align no implemented: " + str);
      }
      return result;
    }
  }

  /**
   * Parses the justification based on its spec.
   */
  public Alignment parseJustify(String str) {
    // Unlike the letter-based parsers, this compares the whole string case-insensitively. So "po"
    // gives POPULAR_OPPOSITE, but "pop" or "P " throws.
    if ((str == null) || "".equals(str)) {
      // default
      return Alignment.POPULAR;
    } else {
      Alignment result;
      if ("P".equalsIgnoreCase(str)) {
        result = Alignment.POPULAR;
      } else if ("PO".equalsIgnoreCase(str)) {
        result = Alignment.POPULAR_OPPOSITE;
      } else if ("N".equalsIgnoreCase(str)) {
        result = Alignment.NATURAL;
      } else if ("NO".equalsIgnoreCase(str)) {
        result = Alignment.NATURAL_OPPOSITE;
      } else if ("C".equalsIgnoreCase(str)) {
        result = Alignment.CENTRED;
      } else {
        throw new RuntimeException("Unknown justify: " + str);
      }
      return result;
    }
  }

  /**
   * Each create method below is final and builds a new part around this skin, so the part can
   * reach the parse methods and font getters. A subclass cannot override them; to supply a
   * different part it must override the AppContext getter that calls one.
   */
  public final ViewBox createViewBox() {    return new ViewBox(this);  }

  public final FramedText createFramedText() {    return new FramedText(this);  }

  public final Overlay createOverlay() {    return new Overlay(this);  }

  public final EmptyBox createEmptyBox() {    return new EmptyBox(this);  }

  public final EmptyTab createEmptyTab() {    return new EmptyTab(this);  }

  public final EmptyTree createEmptyTree() {    return new EmptyTree(this);  }

  public final EmptySlider createEmptySlider() {    return new EmptySlider(this);  }

  public final EmptySpinner createEmptySpinner() {    return new EmptySpinner(this);  }

  public final EmptyScroll createEmptyScroll() {    return new EmptyScroll(this);  }

  public final EmptyToolbar createEmptyToolbar() {    return new EmptyToolbar(this);  }

  public final Screen createScreen() {    return new Screen(this);  }

  public final CanvasBase createCanvasBase() {    return new CanvasBase(this);  }

  public final Canvas createCanvas() {    return new Canvas(this);  }

  public final Layout createLayout() {    return new Layout(this);  }

  public final TextRenderer createTextRenderer() {    return new TextRenderer(this);  }

  public final TextFieldView createTextFieldView() {    return new TextFieldView(this);  }

  public final AlignedTextCell createAlignedTextCell() {    return new AlignedTextCell(this);  }

  public final TextSkin createTextSkin() {    return new TextSkin(this);  }

  public final OptionView createOptionView() {    return new OptionView(this);  }

  public final GridBoard createGridBoard() {    return new GridBoard(this);  }

  /**
   * Written out in full because Menu is also imported from the widget package; this one is the
   * text layout Menu.
   */
  public final com.elvovex.lib.text.layout.Menu createMenu() {    return new com.elvovex.lib.text.layout.Menu(this);  }

  public final LabelSkin createLabelSkin() {    return new LabelSkin(this);  }

  /**
   * ButtonSkin exists in both text.layout and alert.skin, so both names are written in full; this
   * is the text layout one.
   */
  public final com.elvovex.lib.text.layout.ButtonSkin createButtonSkin() {    return new com.elvovex.lib.text.layout.ButtonSkin(this);  }

  public final DocumentLayout createDocumentLayout() {    return new DocumentLayout(this);  }

  public final Divider createDivider() {    return new Divider(this);  }

  public final PageView createPageView() {    return new PageView(this);  }

  /**
   * The toast.ui Toast, which is not the scrollbar Toast built by createScrollbarToast.
   */
  public final com.elvovex.lib.toast.ui.Toast createToast() {    return new com.elvovex.lib.toast.ui.Toast(this);  }

  public final com.elvovex.lib.screen.ui.Panel createPanel() {    return new com.elvovex.lib.screen.ui.Panel(this);  }

  public final MenuItemPainter createMenuItemPainter() {    return new MenuItemPainter(this);  }

  public final TextButtonView createTextButtonView() {    return new TextButtonView(this);  }

  public final PopupInputKnob createPopupInputKnob() {    return new PopupInputKnob(this);  }

  public final InputKnob createInputKnob() {    return new InputKnob(this);  }

  public final TextBlock createTextBlock() {    return new TextBlock(this);  }

  public final TextLabelView createTextLabelView() {    return new TextLabelView(this);  }

  public final Pager createPager() {    return new Pager(this);  }

  public final PagerView createPagerView() {    return new PagerView(this);  }

  public final SliderRenderer createSliderRenderer() {    return new SliderRenderer(this);  }

  public final SliderPeer createSliderPeer() {    return new SliderPeer(this);  }

  public final ProgressBarView createProgressBarView() {    return new ProgressBarView(this);  }

  public final TextLabel createTextLabel() {    return new TextLabel(this);  }

  public final PanelView createPanelView() {    return new PanelView(this);  }

  public final com.elvovex.lib.text.layout.Label createLabel() {    return new com.elvovex.lib.text.layout.Label(this);  }

  public final TooltipPainter createTooltipPainter() {    return new TooltipPainter(this);  }

  public final ButtonPainter createButtonPainter() {    return new ButtonPainter(this);  }

  public final Board createBoard() {    return new Board(this);  }

  public final ToastListener createToastListener() {    return new ToastListener(this);  }

  public final SimpleTitleBar createSimpleTitleBar() {    return new SimpleTitleBar(this);  }

  /**
   * The alert.skin ButtonSkin, which getInput returns.
   */
  public final com.elvovex.lib.alert.skin.ButtonSkin createAlertButtonSkin() {    return new com.elvovex.lib.alert.skin.ButtonSkin(this);  }

  public final AlertView createAlertView() {    return new AlertView(this);  }

  public final TitleBarSkin createTitleBarSkin() {    return new TitleBarSkin(this);  }

  public final KeyboardKnobs createKeyboardKnobs() {    return new KeyboardKnobs(this);  }

  public final ViewPanel createViewPanel() {    return new ViewPanel(this);  }

  public final EmptyView createEmptyView() {    return new EmptyView(this);  }

  public final PanelTheme createPanelTheme() {    return new PanelTheme(this);  }

  public final MenuPanel createMenuPanel() {    return new MenuPanel(this);  }

  /**
   * The scrollbar Toast, which getCamera returns.
   */
  public final com.elvovex.lib.scrollbar.Toast createScrollbarToast() {    return new com.elvovex.lib.scrollbar.Toast(this);  }

  public final LabelPainter createLabelPainter() {    return new LabelPainter(this);  }

  public final EmptyList createEmptyList() {    return new EmptyList(this);  }

  public final EmptyTable createEmptyTable() {    return new EmptyTable(this);  }

  public final EmptyMenu createEmptyMenu() {    return new EmptyMenu(this);  }

  public final Sprite createSprite() {    return new Sprite(this);  }

  public final EmptyFrame createEmptyFrame() {    return new EmptyFrame(this);  }

  public final EmptyPanel createEmptyPanel() {    return new EmptyPanel(this);  }

  public final EmptyLabel createEmptyLabel() {    return new EmptyLabel(this);  }

  public final EmptyButton createEmptyButton() {    return new EmptyButton(this);  }

  public final ListFrame createListFrame() {    return new ListFrame(this);  }

  public final NoTabContent createNoTabContent() {    return new NoTabContent(this);  }

  public final FixedScrollBarLayout createFixedScrollBarLayout() {    return new FixedScrollBarLayout(this);  }

  public final ScrollBarLayout createScrollBarLayout() {    return new ScrollBarLayout(this);  }

  /**
   * A concrete skin must supply the abstract getters from here on. The alias getters below that
   * return fonts, pictures, Tickable styles or Sound2 values all resolve to one of them.
   */
  public abstract Picture getPreviewPainter();

  public abstract Picture getDefaultBackground();

  public abstract Picture getIconPainter();

  public abstract Tickable getHeaderStyle();

  public abstract Tickable getLabelStyle();

  public abstract Tickable getButtonStyle();

  public abstract Tickable getMenuStyle();

  public abstract Tickable getScrollStyle();

  public abstract Tickable getTooltipStyle();

  /**
   * Returns the large text layout.
   */
  public abstract TextLayout getLargeFont();

  /**
   * Returns the normal text layout.
   */
  public abstract TextLayout getNormalFont();

  /**
   * Returns the small text layout.
   */
  public abstract TextLayout getSmallFont();

  /** Same as getNormalFont. */
  public TextLayout getDefaultFont() {
    // The method is not final, so a subclass can give this alias its own font without changing
    // getNormalFont.
    return getNormalFont();
  }

  /** Same as getNormalFont. */
  public TextLayout getLabelFont() {
    // getLabelRenderer calls this method rather than getNormalFont, so overriding getLabelFont
    // changes both methods.
    return getNormalFont();
  }

  /** Same as getNormalFont: the font of body texts. */
  public TextLayout getTextFont() {
    return getNormalFont();
  }

  /** Same as getLargeFont: the font of dialog titles. */
  public TextLayout getTitleFont() {
    // The title, heading, banner and document-heading aliases all read getLargeFont. A skin that
    // overrides getLargeFont changes them together, unless it also overrides an alias.
    return getLargeFont();
  }

  /** Same as getLargeFont: the font of headings in a document. */
  public TextLayout getHeadFont() {
    return getLargeFont();
  }

  /** Same as getNormalFont: the font of body text in a document. */
  public TextLayout getBodyFont() {
    return getNormalFont();
  }

  /** Same as getHeaderStyle: a document's border frame, as ThemeStyle.create takes it. */
  public Tickable getBorderFrame() {
    return getHeaderStyle();
  }

  /** Same as getMenuStyle: a document's background frame, as ThemeStyle.create takes it. */
  public Tickable getBackgroundFrame() {
    return getMenuStyle();
  }

  /** Same as createDocumentLayout: the skin's document layout. */
  public DocumentLayout getPageLayout() {
    // Builds a new DocumentLayout on every call, so each caller that keeps the result holds its
    // own instance.
    return createDocumentLayout();
  }

  /** Same as getNormalFont: the font of the menu tabs. */
  public TextLayout getTabFont() {
    return getNormalFont();
  }

  /** Same as getSmallFont: the font of details and button captions. */
  public TextLayout getDetailFont() {
    return getSmallFont();
  }

  /** Same as getIconAlignment: the placement of item buttons. */
  public Sound2 getItemFont() {
    // Returns the same Sound2 as getButtonFont and getMenuItemBackground, because all three read
    // getIconAlignment.
    return getIconAlignment();
  }

  /** Same as getIconAlignment: the placement of icon buttons. */
  public Sound2 getButtonFont() {
    return getIconAlignment();
  }

  /** Same as getSmallFont: the font of icon button captions. */
  public TextLayout getButtonColor() {
    return getSmallFont();
  }

  /** Same as getNormalFont: the font of the diagonal badges on large icons. */
  public TextLayout getBadgeLarge() {
    return getNormalFont();
  }

  /** Same as getSmallFont: the font of the diagonal badges on small icons. */
  public TextLayout getBadgeSmall() {
    return getSmallFont();
  }

  /** Same as getLargeFont: the font of banners and result headers. */
  public TextLayout getBaseLayout() {
    return getLargeFont();
  }

  /** Charts of this skin draw their points, as the rating history chart does. */
  public boolean isShowPoints() {
    // The method is not final, so a concrete skin can return false.
    return true;
  }

  /** Same as getLargeFont. */
  public TextLayout getHeadingFont() {
    return getLargeFont();
  }

  /** Same as getNormalFont: the font of menu items and image buttons. */
  public TextLayout getMenuItemForeground() {
    return getNormalFont();
  }

  /** Same as getNormalFont. */
  public TextLayout getFontStyleFocused() {
    return getNormalFont();
  }

  /** Same as getIconAlignment: the placement of menu items and image buttons. */
  public Sound2 getMenuItemBackground() {
    return getIconAlignment();
  }

  /** Same as getNormalFont. */
  public TextLayout getFontStyle() {
    return getNormalFont();
  }

  /** Same as getNormalFont: the font texts of rows and buttons are drawn with. */
  public TextLayout getTextRenderer() {
    return getNormalFont();
  }

  /** Same as getLabelFont. */
  public TextLayout getLabelRenderer() {
    // Goes through getLabelFont rather than getNormalFont, so it follows any override of
    // getLabelFont.
    return getLabelFont();
  }

  /** Same as getSmallFont. */
  public TextLayout getSecondaryFontStyle() {
    return getSmallFont();
  }

  /** Same as getNormalFont. */
  public TextLayout getSecondaryStyle() {
    return getNormalFont();
  }

  /** Same as getSmallFont: the font of small text buttons. */
  public TextLayout getTextButtonDown() {
    return getSmallFont();
  }

  /** Same as getTextAlignment: the placement of text buttons. */
  public Sound2 getTextButtonUp() {
    // getTextButtonUp, getPrimaryStyle, getRegistry and getDefaultStyle all return
    // getTextAlignment. When only the abstract method is implemented, they change together.
    return getTextAlignment();
  }

  /** Same as getTextAlignment. */
  public Sound2 getPrimaryStyle() {
    return getTextAlignment();
  }

  public abstract Sound2 getTextAlignment();

  /** Same as getDefaultBackground. */
  public Picture getBackground() {
    // getBackground and getTheme both read getDefaultBackground, so they give the same picture
    // unless one of them is overridden.
    return getDefaultBackground();
  }

  /** Same as getDefaultBackground: the backdrop of the theme's drop-down panels. */
  public Picture getTheme() {
    return getDefaultBackground();
  }

  /** Same as getTextAlignment. */
  public Sound2 getRegistry() {
    return getTextAlignment();
  }

  /** Same as getTextAlignment. */
  public Sound2 getDefaultStyle() {
    return getTextAlignment();
  }

  public abstract Sound2 getLabelAlignment();

  public abstract Sound2 getIconAlignment();

  public abstract Picture getTextPainter();

  /** The cursor shown over what can be pressed (the skin's button cursor), as getButtonStyle. */
  public Tickable getHandCursor() {
    // Uses the Tickable from getButtonStyle, so the two match unless this method is overridden.
    return getButtonStyle();
  }

  /** The sound played when an item is picked by pointing at it (the skin's second sound), as getLabelAlignment. */
  public Sound2 getSelectSound() {
    // Reads getLabelAlignment, so the Sound2 returned here is the one the label alignment getter
    // returns.
    return getLabelAlignment();
  }
}
