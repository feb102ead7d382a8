package com.elvovex.lib.skin;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.base.util.collection.Registry;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.widget.Frame;
import com.elvovex.lib.base.gui.style.part.basic.widget.Badge;
import com.elvovex.lib.base.gui.style.part.basic.widget.Bar;
import com.elvovex.lib.ui.widget.Button;
import com.elvovex.lib.ui.widget.Caret;
import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.base.gui.style.part.basic.widget.Choice;
import com.elvovex.lib.ui.event.handler.Clock;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.ui.widget.Item;
import com.elvovex.lib.base.gui.style.part.basic.widget.Label;
import com.elvovex.lib.ui.widget.Number;
import com.elvovex.lib.ui.widget.Radio;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.ui.widget.Slider;
import com.elvovex.lib.base.gui.style.part.basic.widget.Spinner;
import com.elvovex.lib.ui.widget.Tab;
import com.elvovex.lib.base.gui.style.part.basic.widget.Toggle;
import com.elvovex.lib.ui.widget.Dialog;
import com.elvovex.lib.base.gui.style.part.form.Form;
import com.elvovex.lib.base.gui.style.part.form.Popup;
import com.elvovex.lib.base.gui.style.part.form.field.Banner;
import com.elvovex.lib.base.gui.style.part.form.field.Caption;
import com.elvovex.lib.base.gui.style.part.form.field.Entry;
import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.base.gui.style.part.form.field.Hint;
import com.elvovex.lib.base.gui.style.part.form.field.Legend;
import com.elvovex.lib.base.gui.style.part.form.field.Marker;
import com.elvovex.lib.base.gui.style.part.form.field.Notice;
import com.elvovex.lib.base.gui.style.part.form.field.Prompt;
import com.elvovex.lib.ui.event.listener.Axle;
import com.elvovex.lib.toast.ui.Board;
import com.elvovex.lib.ui.event.listener.Bolt;
import com.elvovex.lib.ui.event.listener.Brake;
import com.elvovex.lib.ui.event.listener.Buffer2;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.ui.event.listener.Crank;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.base.gui.style.part.form.control.Dial;
import com.elvovex.lib.ui.event.listener.Fork;
import com.elvovex.lib.ui.event.listener.Gear;
import com.elvovex.lib.ui.event.listener.Grid;
import com.elvovex.lib.base.gui.style.part.form.control.Hinge;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.ui.event.listener.Key;
import com.elvovex.lib.base.gui.style.part.form.control.Knob;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.ui.event.listener.Lens;
import com.elvovex.lib.ui.event.listener.Lever;
import com.elvovex.lib.base.gui.style.part.form.control.Pane;
import com.elvovex.lib.ui.event.listener.Pedal;
import com.elvovex.lib.ui.event.listener.Rail;
import com.elvovex.lib.ui.event.listener.Ring;
import com.elvovex.lib.base.gui.style.part.form.control.Sheet;
import com.elvovex.lib.ui.event.listener.Shelf;
import com.elvovex.lib.base.gui.style.part.form.control.Strip;
import com.elvovex.lib.ui.event.listener.Switch;
import com.elvovex.lib.ui.event.listener.Table;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.base.gui.style.part.text.Footnote;
import com.elvovex.lib.base.gui.style.part.text.Heading;
import com.elvovex.lib.base.gui.style.part.text.Listing;
import com.elvovex.lib.base.gui.style.part.text.Paragraph;
import com.elvovex.lib.base.gui.style.part.text.Quote;
import com.elvovex.lib.ui.form.control.SidebarContainer;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.base.gui.skin.part.basic.FrameProvider;
import com.elvovex.lib.base.gui.skin.part.basic.FrameStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.BadgeStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.BarProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.BarStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ButtonProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ButtonStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.CaretStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.CheckProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.CheckStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ChoiceProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ChoiceStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ClockProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ContainerProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ContainerStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ControlProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ControlStyle;
import com.elvovex.lib.screen.ui.EmptyButtonFactory;
import com.elvovex.lib.screen.ui.EmptyFrameFactory;
import com.elvovex.lib.screen.ui.EmptyList;
import com.elvovex.lib.screen.ui.EmptyPanel;
import com.elvovex.lib.screen.ui.EmptyPanelFactory;
import com.elvovex.lib.screen.ui.EmptyTableFactory;
import com.elvovex.lib.base.gui.skin.part.basic.widget.FieldProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.FieldStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.GroupProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.GroupStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.IconStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ItemProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ItemStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.LabelProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.LabelStyle;
import com.elvovex.lib.screen.ui.OverlayProvider;
import com.elvovex.lib.screen.ui.PageView;
import com.elvovex.lib.base.gui.skin.part.basic.widget.RadioProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.RadioStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ScrollProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.SliderStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.SpinnerProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.SpinnerStyle;
import com.elvovex.lib.screen.ui.SpriteProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.TabStyle;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ToggleProvider;
import com.elvovex.lib.base.gui.skin.part.basic.widget.ToggleStyle;
import com.elvovex.lib.base.gui.skin.part.form.DialogStyle;
import com.elvovex.lib.base.gui.skin.part.form.FormStyle;
import com.elvovex.lib.base.gui.skin.part.form.PopupStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.BannerStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.CaptionStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.EntryStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.FeedStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.HintStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.LegendStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.MarkerStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.NoticeStyle;
import com.elvovex.lib.base.gui.skin.part.form.field.PromptStyle;
import com.elvovex.lib.text.layout.AlignedTextCell;
import com.elvovex.lib.base.gui.skin.part.form.control.BoardStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.BufferStyle;
import com.elvovex.lib.text.layout.ButtonPainter;
import com.elvovex.lib.base.gui.skin.part.form.control.ButtonSkin;
import com.elvovex.lib.base.gui.skin.part.form.control.DeckStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.DialStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.GridStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.HingeStyle;
import com.elvovex.lib.text.layout.KeyboardKnobs;
import com.elvovex.lib.base.gui.skin.part.form.control.KnobStyle;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.PagerView;
import com.elvovex.lib.base.gui.skin.part.form.control.PaneStyle;
import com.elvovex.lib.text.layout.PanelView;
import com.elvovex.lib.text.layout.PopupInputKnob;
import com.elvovex.lib.text.layout.ProgressBarView;
import com.elvovex.lib.base.gui.skin.part.form.control.SheetStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.ShelfStyle;
import com.elvovex.lib.text.layout.SliderPeer;
import com.elvovex.lib.text.layout.SliderRenderer;
import com.elvovex.lib.base.gui.skin.part.form.control.StripStyle;
import com.elvovex.lib.base.gui.skin.part.form.control.TableStyle;
import com.elvovex.lib.text.layout.TextButtonView;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.text.layout.TextLabel;
import com.elvovex.lib.text.layout.TextLabelView;
import com.elvovex.lib.text.layout.TooltipPainter;
import com.elvovex.lib.base.gui.skin.part.form.control.TrayStyle;
import com.elvovex.lib.base.gui.skin.part.text.FootnoteStyle;
import com.elvovex.lib.base.gui.skin.part.text.HeadingStyle;
import com.elvovex.lib.base.gui.skin.part.text.ListingStyle;
import com.elvovex.lib.base.gui.skin.part.text.ParagraphStyle;
import com.elvovex.lib.base.gui.skin.part.text.QuoteStyle;
import com.elvovex.lib.base.gui.skin.part.text.SidebarContainerStyle;
import com.elvovex.lib.graphics.animation.IndexedAnimationLoader;
import com.elvovex.lib.base.graphics.anim.transition.AbstractTransition;
import com.elvovex.lib.animation.ease.AlphaFactory;
import com.elvovex.lib.animation.ease.ColorFactory;
import com.elvovex.lib.animation.ease.PauseFactory;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.animation.ease.SlideFactory;
import com.elvovex.lib.base.graphics.anim.transition.Transition;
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

/**
 * Base skin that parses the style specifications (transitions, layouts, backgrounds, fonts, colors)
 * and provides the style parts.
 */
public abstract class ViewSpecParser implements AppContext, Retainable {

  /**
   * Providers are keyed by the root each one reports. The 128 is only the starting capacity given
   * to the registry, not a limit on how many providers it holds.
   */
  private final Registry registry = new Registry(128);

  // AppContext

  @Override
  public Entry getEntry() {
    // Every getter in this block builds a new style object on each call. Nothing is cached, so
    // callers that need the same instance must keep it themselves.
    return createEntryStyle();
  }

  @Override
  public Feed getFeed() {
    return createFeedStyle();
  }

  @Override
  public Tab getTab() {
    return createTabStyle();
  }

  @Override
  public Button getButton() {
    return createButtonStyle();
  }

  @Override
  public Label getLabel() {
    return createLabelStyle();
  }

  @Override
  public Field getField() {
    return createFieldStyle();
  }

  @Override
  public Spinner getSpinner() {
    return createSpinnerStyle();
  }

  @Override
  public Toggle getToggle() {
    return createToggleStyle();
  }

  @Override
  public Item getItem() {
    return createItemStyle();
  }

  @Override
  public Radio getRadio() {
    return createRadioStyle();
  }

  @Override
  public Group getGroup() {
    return createGroupStyle();
  }

  @Override
  public Frame getFrame() {
    return createFrameStyle();
  }

  @Override
  public Container getContainer() {
    return createContainerStyle();
  }

  @Override
  public Control getControl() {
    return createControlStyle();
  }

  @Override
  public Pane getPane() {
    return createPaneStyle();
  }

  @Override
  public Rail getRail() {
    return createTextFieldView();
  }

  @Override
  public Gear getGear() {
    return createAlignedTextCell();
  }

  @Override
  public Sheet getSheet() {
    return createSheetStyle();
  }

  @Override
  public Strip getStrip() {
    return createStripStyle();
  }

  @Override
  public Grid getGrid() {
    return createGridStyle();
  }

  @Override
  public Table getTable() {
    return createTableStyle();
  }

  @Override
  public Key getKey() {
    return createLabelSkin();
  }

  @Override
  public Bolt getBolt() {
    return createButtonSkin();
  }

  @Override
  public Tray getTray() {
    return createTrayStyle();
  }

  @Override
  public Shelf getShelf() {
    return createShelfStyle();
  }

  @Override
  public Clock getClock() {
    return createPageView();
  }

  @Override
  public Form getForm() {
    return createFormStyle();
  }

  @Override
  public Choice getChoice() {
    return createChoiceStyle();
  }

  @Override
  public Board getBoard() {
    return createBoardStyle();
  }

  @Override
  public Lever getLever() {
    return createTextButtonView();
  }

  @Override
  public Channel getChannel() {
    return createPopupInputKnob();
  }

  @Override
  public Buffer2 getBuffer() {
    return createBufferStyle();
  }

  @Override
  public Deck getDeck() {
    return createDeckStyle();
  }

  @Override
  public Lens getLens() {
    return createTextLabelView();
  }

  @Override
  public Dial getDial() {
    return createDialStyle();
  }

  @Override
  public Switch getSwitch() {
    return createPagerView();
  }

  @Override
  public Pedal getPedal() {
    return createSliderRenderer();
  }

  @Override
  public Crank getCrank() {
    return createSliderPeer();
  }

  @Override
  public Latch getLatch() {
    return createProgressBarView();
  }

  @Override
  public Fork getFork() {
    return createTextLabel();
  }

  @Override
  public Ring getRing() {
    return createPanelView();
  }

  @Override
  public Knob getKnob() {
    return createKnobStyle();
  }

  @Override
  public Brake getBrake() {
    return createTooltipPainter();
  }

  @Override
  public Axle getAxle() {
    return createButtonPainter();
  }

  @Override
  public Dialog getDialog() {
    return createDialogStyle();
  }

  @Override
  public Popup getPopup() {
    return createPopupStyle();
  }

  @Override
  public Paragraph getParagraph() {
    return createParagraphStyle();
  }

  @Override
  public Heading getHeading() {
    return createHeadingStyle();
  }

  @Override
  public SidebarContainer getSidebarContainer() {
    return createSidebarContainerStyle();
  }

  @Override
  public Quote getQuote() {
    return createQuoteStyle();
  }

  @Override
  public Index getIndex() {
    return createKeyboardKnobs();
  }

  @Override
  public Prompt getPrompt() {
    return createPromptStyle();
  }

  @Override
  public Hint getHint() {
    return createHintStyle();
  }

  @Override
  public Listing getListing() {
    return createListingStyle();
  }

  @Override
  public Footnote getFootnote() {
    return createFootnoteStyle();
  }

  @Override
  public Marker getMarker() {
    return createMarkerStyle();
  }

  @Override
  public Hinge getHinge() {
    return createHingeStyle();
  }

  @Override
  public Scroll getScroll() {
    return createEmptyList();
  }

  @Override
  public Caret getCaret() {
    return createCaretStyle();
  }

  @Override
  public Bar getBar() {
    return createBarStyle();
  }

  @Override
  public Slider getSlider() {
    return createSliderStyle();
  }

  @Override
  public Icon getIcon() {
    return createIconStyle();
  }

  @Override
  public Number getNumber() {
    return createEmptyPanel();
  }

  @Override
  public Check getCheck() {
    return createCheckStyle();
  }

  @Override
  public Badge getBadge() {
    return createBadgeStyle();
  }

  @Override
  public Notice getNotice() {
    return createNoticeStyle();
  }

  @Override
  public Banner getBanner() {
    return createBannerStyle();
  }

  @Override
  public Caption getCaption() {
    return createCaptionStyle();
  }

  @Override
  public Legend getLegend() {
    return createLegendStyle();
  }

  /**
   * Registers the default providers.
   */
  protected ViewSpecParser() {
    // This runs before any subclass constructor, so subclass fields are not yet set while the
    // defaults are registered. A subclass that needs more providers should call register itself
    // afterwards.
    register(new LabelProvider());
    register(new ButtonProvider());
    register(new ToggleProvider());
    register(new ItemProvider());
    register(new RadioProvider());
    register(new FieldProvider());
    register(new SpinnerProvider());
    register(new GroupProvider());
    register(new ContainerProvider());
    register(new ControlProvider());
    register(new EmptyFrameFactory());
    register(new EmptyPanelFactory());
    register(new CheckProvider());
    register(new EmptyButtonFactory());
    register(new SpriteProvider());
    register(new ScrollProvider());
    register(new EmptyTableFactory());
    register(new BarProvider());
    register(new OverlayProvider());
    register(new ClockProvider());
    register(new ChoiceProvider());
    register(new FrameProvider());
  }

  public final void register(KeypadProvider provider) {
    // The key is whatever getRoot() returns. Two providers with the same root share one slot in
    // the registry.
    registry.put(provider.getRoot(), provider);
  }

  public final KeypadProvider lookup(TextMetrics metrics) {
    // The cast assumes every value was stored through register. Anything put into the registry
    // some other way could fail here with a ClassCastException.
    return (KeypadProvider) registry.get(metrics);
  }

  /**
   * Returns the default animation duration.
   */
  public int getDefaultDuration() {
    // Subclasses can override this to change the default duration.
    return 1000;
  }

  /**
   * Parses the transition based on its spec.
   */
  public Transition parseTransition(String str) {
    AbstractTransition result;

    // A null or empty spec means a pause transition.
    if ((str == null) || "".equals(str)) {
      // default is pause
      result =  new PauseFactory();
    } else {
      // Tokens are split on commas and not trimmed. Double.parseDouble ignores surrounding spaces,
      // but the keyword comparisons and Integer.parseInt do not, so "color, 2" works while "
      // color,2" fails.
      String[] elems = str.split(",");

      // The keyword match ignores case, so "Color" and "COLOR" pick the same branch.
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
        if (elems.length >= 2) {
          // duration
          result = new AlphaFactory(Double.parseDouble(elems[1]));
        } else {
          // default
          result = new ColorFactory();
        }
      } else if ("expand".equalsIgnoreCase(elems[0])) {
        if (elems.length >= 4) {
          // duration + direction + zoom
          result = new ScaleFactory(Double.parseDouble(elems[1]), Boolean.parseBoolean(elems[2]), Float.parseFloat(elems[3]));
        } else if (elems.length >= 3) {
          // duration + direction
          result = new ScaleFactory(Double.parseDouble(elems[1]), Boolean.parseBoolean(elems[2]));
        } else if (elems.length >= 2) {
          // duration
          result = new ScaleFactory(Double.parseDouble(elems[1]), Boolean.parseBoolean(elems[2]));
        } else {
          // default
          result = new ScaleFactory();
        }
      } else if ("flying".equalsIgnoreCase(elems[0])) {
        // the direction
        Compass side = null;
        if (elems.length >= 3) {
          // Only the first character of the direction counts, so "w", "west" and "Wide" all give
          // WEST. Any other letter throws, and an empty token throws from charAt.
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
              throw new RuntimeException("Direction not implemented: " + elems[2]);
          }
        }

        // Here side is always set, because the same length test above either assigned it or threw.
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
        // An unknown keyword is a hard error, not a fallback. A bad number in any branch escapes
        // as an unchecked NumberFormatException.
        throw new RuntimeException("Unknown transition: " + elems[0]);
      }
    }

    return result;
  }

  /**
   * Parses the bounds based on its spec.
   */
  public Insets parseBounds(String str) {
     // A null or empty spec gives zero insets.
     if ((str == null) || "".equals(str)) {
      // default
      return Insets.zero();
    } else {
      String[] elems = str.split(",");
      // With four or more values the order is left, top, right, bottom. For example, "1,2,3,4"
      // means left 1, top 2, right 3 and bottom 4, and any extra values are ignored.
      if (elems.length >= 4) {
        // left + top + right + bottom
        return Insets.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]),
                         Integer.parseInt(elems[2]), Integer.parseInt(elems[3]));
      } else if (elems.length >= 2) {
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
     // A null or empty spec gives a zero size.
     if ((str == null) || "".equals(str)) {
      // default
      return Dimension.zero();
    } else {
      String[] elems = str.split(",");
      // Exactly two integers are required, width then height. For example, "32,16" is 32 wide and
      // 16 high. A single value throws ArrayIndexOutOfBoundsException.
      return Dimension.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Parses the limit based on its spec.
   */
  public SizeLimit parsePoint(String str) {
    // A null or empty spec means no limit, which is different from a zero limit.
    if ((str == null) || "".equals(str)) {
      // default
      return SizeLimit.unlimited();
    } else {
      String[] elems = str.split(",");
      // Two integers are required, as in parseSize. A single value throws.
      return SizeLimit.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Parses the placement based on its spec.
   */
  public Anchor parsePlacement(String str) {
    // A null or empty spec gives a default Anchor.
    if ((str == null) || "".equals(str)) {
      // default
      return new Anchor();
    } else {
      // Four tokens are required: a horizontal letter, a vertical letter and two integers. For
      // example, "c,m,4,2" means centre, middle, 4, 2. Fewer tokens throw
      // ArrayIndexOutOfBoundsException.
      String[] elems = str.split(",");

      // horizontal
      HorizontalPlacement horizontal = null;
      // Only the first character is read, and case is ignored: L, R, C or F.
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
          throw new RuntimeException("Placement no implemented: " + elems[0]);
      }

      // vertical
      VerticalPlacement vertical = null;
      // The vertical letters are different from the horizontal ones: T, B, M or F.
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
    // A null or empty spec uses the no-argument Priority constructor.
    if ((str == null) || "".equals(str)) {
      // default
      return new Priority();
    } else {
      // The whole string must be a single integer. Surrounding spaces make parseInt throw.
      return new Priority(Integer.parseInt(str));
    }
  }

  /**
   * Parses the spacing based on its spec.
   */
  public Indent parseSpacing(String str) {
    // A null or empty spec gives zero spacing. Otherwise the string must be one integer.
    if ((str == null) || "".equals(str)) {
      // default
      return Indent.zero();
    } else {
      return Indent.of(Integer.parseInt(str));
    }
  }

  /**
   * Parses the padding range based on its spec.
   */
  public Padding parseRange(String str) {
    // A null or empty spec gives zero padding.
    if ((str == null) || "".equals(str)) {
      // default
      return Padding.zero();
    } else {
      String[] elems = str.split(",");
      // Two integers are required. A single value throws.
      return Padding.of(Integer.parseInt(elems[0]), Integer.parseInt(elems[1]));
    }
  }

  /**
   * Creates a background (drawable) from its spec.
   */
  public Picture createBackground(Scalable img, String str) {
    // Uses the whole image as the source area.
    return createBackground(img, str, 0, 0, img.getWidth(), img.getHeight());
  }

  /**
   * Creates a background (drawable) from its spec for the given area of the image.
   */
  public Picture createBackground(Scalable img, String str, int x, int y, int w, int h) {
    // A null or empty spec draws nothing, using the shared EmptyDrawable instance.
    if ((str == null) || "".equals(str)) {
      // default
      return EmptyDrawable.INSTANCE;

    } else if (str.startsWith("anime")) {
      // This prefix is checked before splitting and is case-sensitive. The whole unsplit string
      // goes to the loader, so commas after "anime" belong to the loader's format.
      return IndexedAnimationLoader.load(img, str);

    } else {
      String[] elems = str.split(",");

      // Apart from "anime", all the keywords below are matched ignoring case.
      if ("blank".equalsIgnoreCase(elems[0])) {
        return EmptyDrawable.INSTANCE;
      } else if ("color".equalsIgnoreCase(elems[0])) {
        // "color" requires a second token. A bare "color" throws ArrayIndexOutOfBoundsException.
        return new ColorFillDrawable(parseColor(elems[1]));
      } else if ("image".equalsIgnoreCase(elems[0])) {
        // A bare "image" uses the area passed in.
        if (elems.length == 1) {
          // the whole area: the image itself if it covers it fully
          if ((x == 0) && (y == 0) && (w == img.getWidth()) && (h == img.getHeight())) {
            // This returns the image itself, unwrapped, so callers get the same object that was
            // passed in.
            return img;
          } else {
            // This branch runs when the area is only part of the image.
            return new ImageDrawable(img, x, y, w, h);
          }
        } else {
          // left + top + width + height
          return new ImageDrawable(img, Integer.parseInt(elems[1]), Integer.parseInt(elems[2]), Integer.parseInt(elems[3]), Integer.parseInt(elems[4]));
        }
      } else if ("patch3H".equalsIgnoreCase(elems[0])) {
        // Patch offsets are relative to the area origin. For example, "patch3H,4,12" with x=10 and
        // w=32 gives column edges 10, 14, 22 and 42. The spans are rows y to y+h.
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
        // The rows split the area vertically, and the columns span x to x+w. For example,
        // "patch3V,4,12" with y=0 and h=20 gives row edges 0, 4, 12 and 20. Fewer than three
        // tokens throw.
        if (elems.length >= 4) {
          // two inner row offsets + flag
          return new ThreeRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + h, Boolean.parseBoolean(elems[3]));
        } else {
          // two inner row offsets
          return new ThreeRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + h);
        }
      } else if ("patch5H".equalsIgnoreCase(elems[0])) {
        // With seven or more tokens all six column edges are given, so the outer edges may differ
        // from x and x+w.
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
          // With a trailing flag, the four inner row offsets are relative to y, and the outer rows
          // are y and y+h.
          return new FiveRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h, Boolean.parseBoolean(elems[5]));
        } else {
          // This branch still needs four offsets. Fewer than five tokens throw.
          return new FiveRowLayout(img, x, x + w, y, y + Integer.parseInt(elems[1]), y + Integer.parseInt(elems[2]), y + Integer.parseInt(elems[3]), y + Integer.parseInt(elems[4]), y + h);
        }
      } else if ("patch9".equalsIgnoreCase(elems[0])) {
        // With nine or more tokens the spec gives all four column edges and then all four row
        // edges, each relative to x or y. This allows an inset inside the area.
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
        // Same layout as the short patch9 form: two inner column offsets, then two inner row
        // offsets, relative to x and y. Fewer than five tokens throw.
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
    // The size token picks the base layout. A null value or any value other than "large" or
    // "small" gives the default layout.
    TextLayout result;

    // determine base
    if ((size != null) && "large".equalsIgnoreCase(size)) {
      result = getLargeLayout();
    } else if ((size != null) && "small".equalsIgnoreCase(size)) {
      result = getSmallLayout();
    } else {
      result = getDefaultLayout();
    }

    // create it
    if ((style == null) || "".equals(style)) {
      // no style
      return result;
    } else {
      String[] elems = style.split(",");

      // "plain" is the same as giving no style.
      if ("plain".equalsIgnoreCase(elems[0])) {
        // default
        return result;
      } else if ("shadow".equalsIgnoreCase(elems[0])) {
        if (elems.length >= 4) {
          // color + two values
          return new StyledTextLayout(result, TextStyle.shadow(parseColor(elems[1]), Integer.parseInt(elems[2]), Integer.parseInt(elems[3])));
        } else if (elems.length >= 3) {
          // color
          return new StyledTextLayout(result, TextStyle.shadow(parseColor(elems[1])));
        } else {
          // default
          return new StyledTextLayout(result, TextStyle.shadow());
        }
      } else if ("bold".equalsIgnoreCase(elems[0])) {
        if (elems.length >= 2) {
          // strength
          return new StyledTextLayout(result, TextStyle.bold(Integer.parseInt(elems[1])));
        } else {
          // default
          return new StyledTextLayout(result, TextStyle.bold());
        }
      } else if ("outline".equalsIgnoreCase(elems[0])) {
        // "outline" always needs a colour token. A bare "outline" throws
        // ArrayIndexOutOfBoundsException.
        if (elems.length >= 3) {
          // color + radius
          return new StyledTextLayout(result, TextStyle.outline(parseColor(elems[1]), Integer.parseInt(elems[2])));
        } else {
          // color
          return new StyledTextLayout(result, TextStyle.outline(parseColor(elems[1])));
        }
      } else if ("emboss".equalsIgnoreCase(elems[0])) {
        // "emboss" always needs the "in" flag. A bare "emboss" throws. Boolean.parseBoolean treats
        // any text other than "true" (in any case) as false.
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
        // Same token rules as "emboss".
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
        // An unknown style is a hard error.
        throw new RuntimeException("Unknown style: " + elems[0]);
      }
    }
  }

  /**
   * Parses the drawable (a glyph: character + size) based on its spec.
   */
  public Mesh parseDrawable(String str) {
    // Callers must handle null, which is returned for an empty spec.
    if ((str == null) || "".equals(str)) {
      // default
      return null;
    } else {
      String[] elems = str.split(",");
      // Only the first character of the first token is used. The glyph is a square of the given
      // size at the origin. For example, "X,16" gives a 16 by 16 glyph for 'X'. A missing size
      // throws.
      char c = elems[0].charAt(0);
      int size = Integer.parseInt(elems[1]);
      return Glyph.forChar(c, 0, 0, size, size).getMesh();
    }
  }

  /**
   * Parses the color based on its spec.
   */
  public int parseColor(String str) {
    // A null or empty spec gives opaque black, with full alpha in the top byte.
    if ((str == null) || "".equals(str)) {
      // default to black
      return 0xFF000000;
    } else {
      try {
        // Only TaskException is caught here. Any other exception from parsing still escapes.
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
    // A null or empty spec gives vertical.
    if ((str == null) || "".equals(str)) {
      // default
      return Orientation.VERTICAL;
    } else {
      Orientation result;
      // Only the first character counts, so "h" and "Horizontal" are the same.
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
    // A null or empty spec gives text left with view left.
    if ((str == null) || "".equals(str)) {
      // default
      return TextPlacement.TEXT_L_VIEW_L;
    } else {
      String[] elems = str.split(",");

      TextPlacement result;
      // The letters B and T take no second token. L and R need a second token (L, R or C) for the
      // text position, and a missing second token throws ArrayIndexOutOfBoundsException.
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
    // A null or empty spec gives POPULAR.
    if ((str == null) || "".equals(str)) {
      // default
      return Alignment.POPULAR;
    } else {
      Alignment result;
      // The whole string must match one of these codes, ignoring case. Unlike the other parsers,
      // it does not go by the first character, so "Pop" throws.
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

  public final FormStyle createFormStyle() {    return new FormStyle(this);  }

  public final ParagraphStyle createParagraphStyle() {    return new ParagraphStyle(this);  }

  public final HeadingStyle createHeadingStyle() {    return new HeadingStyle(this);  }

  public final SidebarContainerStyle createSidebarContainerStyle() {    return new SidebarContainerStyle(this);  }

  public final QuoteStyle createQuoteStyle() {    return new QuoteStyle(this);  }

  public final KeyboardKnobs createKeyboardKnobs() {    return new KeyboardKnobs(this);  }

  public final ListingStyle createListingStyle() {    return new ListingStyle(this);  }

  public final FootnoteStyle createFootnoteStyle() {    return new FootnoteStyle(this);  }

  public final MarkerStyle createMarkerStyle() {    return new MarkerStyle(this);  }

  public final HingeStyle createHingeStyle() {    return new HingeStyle(this);  }

  public final EmptyList createEmptyList() {    return new EmptyList(this);  }

  public final CaretStyle createCaretStyle() {    return new CaretStyle(this);  }

  public final BarStyle createBarStyle() {    return new BarStyle(this);  }

  public final SliderStyle createSliderStyle() {    return new SliderStyle(this);  }

  public final IconStyle createIconStyle() {    return new IconStyle(this);  }

  public final EmptyPanel createEmptyPanel() {    return new EmptyPanel(this);  }

  public final CheckStyle createCheckStyle() {    return new CheckStyle(this);  }

  public final BadgeStyle createBadgeStyle() {    return new BadgeStyle(this);  }

  public final NoticeStyle createNoticeStyle() {    return new NoticeStyle(this);  }

  public final BannerStyle createBannerStyle() {    return new BannerStyle(this);  }

  public final CaptionStyle createCaptionStyle() {    return new CaptionStyle(this);  }

  public final LegendStyle createLegendStyle() {    return new LegendStyle(this);  }

  public final PromptStyle createPromptStyle() {    return new PromptStyle(this);  }

  public final HintStyle createHintStyle() {    return new HintStyle(this);  }

  public final EntryStyle createEntryStyle() {    return new EntryStyle(this);  }

  public final FeedStyle createFeedStyle() {    return new FeedStyle(this);  }

  public final SpinnerStyle createSpinnerStyle() {    return new SpinnerStyle(this);  }

  public final GroupStyle createGroupStyle() {    return new GroupStyle(this);  }

  public final ButtonStyle createButtonStyle() {    return new ButtonStyle(this);  }

  public final LabelStyle createLabelStyle() {    return new LabelStyle(this);  }

  public final ToggleStyle createToggleStyle() {    return new ToggleStyle(this);  }

  public final ItemStyle createItemStyle() {    return new ItemStyle(this);  }

  public final RadioStyle createRadioStyle() {    return new RadioStyle(this);  }

  public final FieldStyle createFieldStyle() {    return new FieldStyle(this);  }

  public final ContainerStyle createContainerStyle() {    return new ContainerStyle(this);  }

  public final ControlStyle createControlStyle() {    return new ControlStyle(this);  }

  public final TabStyle createTabStyle() {    return new TabStyle(this);  }

  public final FrameStyle createFrameStyle() {    return new FrameStyle(this);  }

  public final PaneStyle createPaneStyle() {    return new PaneStyle(this);  }

  public final TextFieldView createTextFieldView() {    return new TextFieldView(this);  }

  public final AlignedTextCell createAlignedTextCell() {    return new AlignedTextCell(this);  }

  public final SheetStyle createSheetStyle() {    return new SheetStyle(this);  }

  public final StripStyle createStripStyle() {    return new StripStyle(this);  }

  public final GridStyle createGridStyle() {    return new GridStyle(this);  }

  public final TableStyle createTableStyle() {    return new TableStyle(this);  }

  public final LabelSkin createLabelSkin() {    return new LabelSkin(this);  }

  public final ButtonSkin createButtonSkin() {    return new ButtonSkin(this);  }

  public final TrayStyle createTrayStyle() {    return new TrayStyle(this);  }

  public final ShelfStyle createShelfStyle() {    return new ShelfStyle(this);  }

  public final PageView createPageView() {    return new PageView(this);  }

  public final ChoiceStyle createChoiceStyle() {    return new ChoiceStyle(this);  }

  public final BoardStyle createBoardStyle() {    return new BoardStyle(this);  }

  public final TextButtonView createTextButtonView() {    return new TextButtonView(this);  }

  public final PopupInputKnob createPopupInputKnob() {    return new PopupInputKnob(this);  }

  public final BufferStyle createBufferStyle() {    return new BufferStyle(this);  }

  public final DeckStyle createDeckStyle() {    return new DeckStyle(this);  }

  public final TextLabelView createTextLabelView() {    return new TextLabelView(this);  }

  public final DialStyle createDialStyle() {    return new DialStyle(this);  }

  public final PagerView createPagerView() {    return new PagerView(this);  }

  public final SliderRenderer createSliderRenderer() {    return new SliderRenderer(this);  }

  public final SliderPeer createSliderPeer() {    return new SliderPeer(this);  }

  public final ProgressBarView createProgressBarView() {    return new ProgressBarView(this);  }

  public final TextLabel createTextLabel() {    return new TextLabel(this);  }

  public final PanelView createPanelView() {    return new PanelView(this);  }

  public final KnobStyle createKnobStyle() {    return new KnobStyle(this);  }

  public final TooltipPainter createTooltipPainter() {    return new TooltipPainter(this);  }

  public final ButtonPainter createButtonPainter() {    return new ButtonPainter(this);  }

  public final DialogStyle createDialogStyle() {    return new DialogStyle(this);  }

  public final PopupStyle createPopupStyle() {    return new PopupStyle(this);  }

  public abstract Picture getFirstPicture();

  public abstract Picture getSecondPicture();

  public abstract Picture getThirdPicture();

  public abstract Tickable getFirstTickable();

  public abstract Tickable getSecondTickable();

  public abstract Tickable getThirdTickable();

  public abstract Tickable getFourthTickable();

  public abstract Tickable getFifthTickable();

  public abstract Tickable getSixthTickable();

  /**
   * Returns the large text layout.
   */
  public abstract TextLayout getLargeLayout();

  /**
   * Returns the normal text layout.
   */
  public abstract TextLayout getDefaultLayout();

  /**
   * Returns the small text layout.
   */
  public abstract TextLayout getSmallLayout();

  public abstract Sound2 getFirstSound();

  public abstract Sound2 getSecondSound();

  public abstract Sound2 getThirdSound();

  public abstract Picture getFourthPicture();

}
