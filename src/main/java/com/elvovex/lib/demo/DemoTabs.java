/*
 * Builds a widget showcase. When activated, it fills the main panel (the first entry of the tabs
 * array) with four padded tabs of controls. When deactivated, it clears that panel and releases
 * the icon bitmap. Activation makes one 16 by 16 bitmap, and a single drawable over it is shared
 * by the list items, the dialog buttons and a scroll frame. The button actions receive this object
 * and the main panel. They reach the AppContext through the factory field to build their dialogs.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.gui.component.SelectionGroup;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.FloatControl;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.text.editor.field.Slider;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.PushButton;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.gui.scroll.ScrollPane;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.markup.StringDecorated;

/**
 * Demo page that fills the main panel with tabs showing the available widgets.
 */
final class DemoTabs extends SelectBox {

  /**
   * Only index 0 is read here. It is the main panel that receives every tab and is handed to the
   * actions that open dialogs over it.
   */
  final SelectBox[] tabs;
  /**
   * Supplies every service object passed to the widget constructors. BoxedLabel and the dialog
   * actions read it back through their owner reference.
   */
  final AppContext factory;
  
  /**
   * Only stores the references. No widgets exist until setActive(true) runs.
   */
  DemoTabs(Motor parent, SelectBox[] tabs, AppContext factory) {
    super(parent);
    this.tabs = tabs;
    this.factory = factory;
  }

  /**
   * Set only while the page is active: created on activation, then released and nulled on
   * deactivation.
   */
  private ImageSource redIcon;

  @Override
  public void setActive(boolean active) {
    // The superclass state changes before the panel content is built or removed.
    super.setActive(active);

    // use preset main panel
    SelectBox mainPanel = tabs[0];

    // Clearing on deactivation means a later activation adds its four tabs to an empty panel
    // instead of after the previous ones.
    if (!active) {
      // remove current panels!
      mainPanel.clear();

      // get rid of icon!
      redIcon.release();
      // Nulled after release so the freed bitmap is not reused. The next activation creates a
      // fresh one.
      redIcon = null;
    }
    else {
      // prepare icon
      redIcon = Services.getResources().createBitmap(16, 16);
      // Fills the whole 16 by 16 bitmap with one color, so the icon needs no image resource.
      redIcon.fillRect(0.0f, 0.0f, 16.0f, 16.0f, 0xFFFF0000);
      // Wraps the full bitmap area once. The 100 list items, five dialog buttons and the scroll
      // frame all share this one drawable.
      ImageDrawable redIconRef = new ImageDrawable(redIcon, 0, 0, 16, 16);
      
      // create stack
      WeightedLinearLayout repeatTab = new WeightedLinearLayout(factory.getRecorder(), Orientation.HORIZONTAL);

      // show
      mainPanel.addItem(new PaddedLayout2(factory.getColorPalette(), repeatTab, 5, 5, 5, 5), "Tab 1");

      // create stack
      WeightedLinearLayout vStack = new WeightedLinearLayout(factory.getRecorder(), Orientation.VERTICAL);
      // Tab 1 is a horizontal row of three expanding children: this titled box and the two font
      // boxes added below.
      repeatTab.addExpanding(new TextBox(factory.getThemeData(), "Titled Border", vStack));

      // add checkbox
      ToggleButton3 fullScreenCheckbox = new ToggleButton3(factory.getPreferences(), "Full Screen");
      // The listener gets the main panel because it reaches the display through that panel's
      // getPanel().
      fullScreenCheckbox.setListener(new FullScreenAction(this, mainPanel));
      // Each control sits in a left/top AlignLayout, which places it at the top-left corner of its
      // slot in the stack.
      vStack.append2(new AlignLayout(factory.getRenderer(), fullScreenCheckbox, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add default checkbox
      ToggleButton3 checkbox1 = new ToggleButton3(factory.getPreferences(), "Checkbox 1");
      vStack.append2(new AlignLayout(factory.getRenderer(), checkbox1, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // default disabled checkbox
      ToggleButton3 checkbox2 = new ToggleButton3(factory.getPreferences(), "Checkbox 2");
      // Same widget as the checkbox above, switched to the disabled state to show that look.
      checkbox2.setEnabledState(ButtonState.DISABLED);
      vStack.append2(new AlignLayout(factory.getRenderer(), checkbox2, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      
      // add radio buttons
      ToggleButton2 radio1 = new ToggleButton2(factory.getEventBus(), "Radio 1");
      vStack.append2(new AlignLayout(factory.getRenderer(), radio1, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      ToggleButton2 radio2 = new ToggleButton2(factory.getEventBus(), "Radio 2");
      vStack.append2(new AlignLayout(factory.getRenderer(), radio2, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      ToggleButton2 radio3 = new ToggleButton2(factory.getEventBus(), "Radio 3");
      vStack.append2(new AlignLayout(factory.getRenderer(), radio3, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      // Registers the three radios in one selection group. The group is what ties their selection
      // together.
      SelectionGroup groupRadio = new SelectionGroup();
      groupRadio.add(radio1);
      groupRadio.add(radio2);
      groupRadio.add(radio3);

      // fonts
      TextStyleDemo font1 = null;
      TextStyleDemo font2 = null;
      // The fonts exist only when the context also implements ViewSpecParser. Otherwise both demos
      // stay null and the two boxes below are built with null content.
      if (factory instanceof ViewSpecParser) {
        font1 = new TextStyleDemo(((ViewSpecParser)factory).getLargeFont());
        font2 = new TextStyleDemo(((ViewSpecParser)factory).getSmallFont());
      }
      repeatTab.addExpanding(new TextBox(factory.getThemeData(), "Font: Large", font1));
      // The small font goes in a MarginBox with no title, unlike the large one.
      repeatTab.addExpanding(new MarginBox(factory.getIconSet(), font2));
      
      // create stack
      WeightedLinearLayout hStack = new WeightedLinearLayout(factory.getRecorder(), Orientation.VERTICAL);
      // Tab 2 stacks vertically, despite the variable name: list, drop-down, number control,
      // filler, a row of dialog buttons, then two push buttons.
      mainPanel.addItem(new PaddedLayout2(factory.getColorPalette(), hStack, 5, 5, 5, 5), "Tab 2");

      // scroll
      ItemList scroll = new ItemList(factory.getProfile());
      // Adds 100 entries, Item 0 through Item 99, each with the shared icon.
      for (int i = 0; i < 100; i++) {
        scroll.addItem("Item " + i, redIconRef);
      }
      // A text-only entry, with no icon, placed after Item 99.
      scroll.addLabel("This is a very long item");
      hStack.append2(new AlignLayout(factory.getRenderer(), scroll, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // combo box
      DropDownList combobox = new DropDownList(factory.getAccount());
      combobox.addItem("Item 1");
      combobox.addItem("Item 2");
      combobox.addItem("Item 3");
      hStack.append2(new AlignLayout(factory.getRenderer(), combobox, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // number scroller
      Menu number = new Menu(factory.getHistory(), 0, 1000);
      // The range 0 to 1000 is set in the constructor. Steps of 1, 10 and 100 are added in each
      // direction, each shown by its string label.
      number.addDecrement(-1, "-");
      number.addDecrement(-10, "--");
      number.addDecrement(-100, "---");
      number.addIncrement(1, "+");
      number.addIncrement(10, "++");
      number.addIncrement(100, "+++");
      hStack.append2(new AlignLayout(factory.getRenderer(), number, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // add margin!
      hStack.addExpanding(Ui.filler());
      // The expanding filler just added takes the spare height of the tab, so this row and the
      // toggles below sit after it.
      WeightedLinearLayout topStack = Ui.createRow();
      hStack.append2(topStack);

      
      // dialogs
      Button2 dialog = new Button2(factory.getSettings(), "Alert Dialog\n(modal/日本語)", redIconRef);
      // Each dialog button gets its own action holding this page and the main panel. The dialog
      // opens over that panel.
      dialog.setListener(new ShowDialogAction(this, mainPanel));
      // This first button is wrapped in a TextLabel2 with the extra text "New!". The next two are
      // added directly.
      topStack.append2(new TextLabel2(factory.getHitTest(), dialog, "New!"));

      // question dialog
      dialog = new Button2(factory.getSettings(), "Alert Dialog\n(scroll!)", redIconRef);
      dialog.setListener(new ShowQuestionDialogAction(this, mainPanel));
      topStack.append2(dialog);
      
      // input dialog
      dialog = new Button2(factory.getSettings(), "Input\nDialog", redIconRef);
      dialog.setListener(new ShowSuccessDialogAction(this, mainPanel));
      topStack.append2(dialog);
      
      // drop dialog
      dialog = new Button2(factory.getSettings(), "Plain\nDialog", redIconRef);
      dialog.setListener(new ShowFailureDialogAction(this, mainPanel));
      // The fourth button is wrapped in a StrategyLayout driven by a ColorAnimation. The wrapper,
      // not the button, goes into the row.
      StrategyLayout shadow = new StrategyLayout(new ColorAnimation(1.0, 0xFF000000, 0.5f), dialog);
      topStack.append2(shadow);
      // Started right after the wrapper joins the row.
      shadow.start();

      // popup test
      dialog = new Button2(factory.getSettings(), "Popup\nPane", redIconRef);
      dialog.setListener(new PopupAction(this, mainPanel));
      topStack.append2(dialog);

      
      // file dialog
      dialog = new Button2(factory.getSettings(), "File\nDialog");
      // This button has no icon, and its action gets only the page, not the main panel.
      dialog.setListener(new TaskAction(this));
      topStack.append2(dialog);
      
      // add toggle 1
      hStack.append2(Ui.center(new PushButton(factory.getCatalog(), "Toggle 1")));

      // add toggle 2
      PushButton label2 = new PushButton(factory.getCatalog(), "Toggle 2");
      // Disabled through setState, whereas the checkbox in tab 1 used setEnabledState.
      label2.setState(ButtonState.DISABLED);
      hStack.append2(Ui.center(label2));

      
      // progress and tooltip bubble
      WeightedLinearLayout progressStack = new WeightedLinearLayout(factory.getRecorder(), Orientation.VERTICAL);
      // Tab 3 holds a tooltip bubble, a row of three progress bars, and a split area of text
      // inputs.
      mainPanel.addItem(new PaddedLayout2(factory.getColorPalette(), progressStack, 5, 5, 5, 5), "Tab 3");
      
      // tooltip
      TextButton bubble = new TextButton(factory.getLocale(), "This is a very long tooltip that should wrapp!!! Really it should.");
      progressStack.append2(new AlignLayout(factory.getRenderer(), bubble, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add progress bar
      WeightedLinearLayout progressBar = new WeightedLinearLayout(factory.getRecorder(), Orientation.HORIZONTAL);
      progressStack.append2(progressBar);
      
      // The first bar is a ProgressAnimation bound to this page and starts at 0.66. The other two
      // are plain FloatControls set to 0 and 1. The row shows partial, empty and full states side
      // by side.
      FloatControl progress1 = new ProgressAnimation(this, factory.getSecurity());
      progress1.setProgress(0.66f);
      progressBar.addExpanding(progress1);
      FloatControl progress2 = new FloatControl(factory.getSecurity());
      progress2.setProgress(0.0f);
      progressBar.addExpanding(progress2);
      FloatControl progress3 = new FloatControl(factory.getSecurity());
      progress3.setProgress(1.0f);
      progressBar.addExpanding(progress3);

      
      WeightedLinearLayout hWrapped = Ui.spacedRow(16);
      WeightedLinearLayout hWrapped2 = Ui.spacedRow(16);
      // Both spaced rows go into one split, added as expanding so it takes the tab's spare height.
      progressStack.addExpanding(Ui.split("--", hWrapped, hWrapped2));

      // add line
      TextEditor2 line = new TextEditor2(factory.getResources(), "", 256);
      // Starts with empty text. The hint gives the field a caption until something is typed.
      line.setHint("Enter username...");
      hWrapped.append2(new AlignLayout(factory.getRenderer(), line, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add - line
      line = new TextEditor2(factory.getResources(), "", 16);
      // Shorter field (16 instead of 256) that shows its content with the mask character.
      line.setMaskChar('×');
      hWrapped.append2(new AlignLayout(factory.getRenderer(), line, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // add line
      line = new TextEditor2(factory.getResources(), "", 256);
      line.setHint("Enter message... (Line!)");
      // Added as expanding, so this field takes the row's spare width, unlike the aligned fields
      // before it.
      hWrapped.addExpanding(line);

      // add scroller
      DualDrawableFrame scrolledText = new DualDrawableFrame(factory.getPlatform(), redIconRef);
      // The frame shows the shared icon. It is added with ScaleMode.MIN through addWeighted, not
      // with append2 or addExpanding.
      hWrapped.addWeighted(new AlignLayout(factory.getRenderer(), scrolledText, HorizontalPlacement.LEFT, VerticalPlacement.TOP), ScaleMode.MIN);
      
      // add slider
      Slider slider = new Slider(factory.getCache(), 0, 100);
      // The slider covers 0 to 100 and is added without an alignment wrapper.
      hWrapped.append2(slider);
      
      
      // form text area
      LineEditor area = new LineEditor(factory.getBundle());
      area.setHint("Enter message... (Area!)");
      area.setText("This is some test-text that goes over multiple lines. Let's see how that goes.\n\nNew line with short text.\nAnother NL with nothing.\nAnother nothing line to test.\n\nDone!");
      // The filler takes the spare room of the second row ahead of the scroll pane.
      hWrapped2.addExpanding(Ui.filler());
      ScrollPane scrolled = new ScrollBar(area);
      // The text area is wrapped in a ScrollBar and limited to 90 high.
      hWrapped2.append2(Ui.fixedHeight(scrolled, 90));

   
      // create stack
      WeightedLinearLayout borderStack = new WeightedLinearLayout(factory.getRecorder(), Orientation.VERTICAL);
      // Tab 4 shows decorated text and the rotation demo.
      mainPanel.addItem(new PaddedLayout2(factory.getColorPalette(), borderStack, 5, 5, 5, 5), "Tab 4");
      
      // add decorated label
      TextLine lines = new TextLine(factory.getAudio(), StringDecorated.parse("This is a test for decorated strings. Decorations supported are {LINE}Underline{/LINE}, {KILL}Strikethrough{/KILL}, {BOLD}Bold{/BOLD} and {TINT:ffff0000}Colors{/TINT} and {TINT:ff0000ff}{BOLD}{KILL}{LINE}Combinations{/LINE}{/KILL}{/BOLD}{/TINT} thereof.{WRAP}{WRAP}Thanks,{WRAP}Robin"));
      // StringDecorated.parse turns the brace tags into a decorated string before the label gets
      // it. Tags nest, as the last tinted span shows with four open at once.
      borderStack.append2(lines);
      
      // add rotated borders
      WeightedLinearLayout hStack2 = new WeightedLinearLayout(factory.getRecorder(), Orientation.HORIZONTAL);
      borderStack.append2(hStack2);
      // A row of an unrotated label, the four rotations, then another unrotated label.
      // BoxedLabel's box shows each label's bounds after rotation.
      hStack2.append2(Ui.center(new BoxedLabel(this, "begin")));
      hStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 000"), Rotation.DEG_000)));
      hStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 090"), Rotation.DEG_090)));
      hStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 180"), Rotation.DEG_180)));
      hStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 270"), Rotation.DEG_270)));
      hStack2.append2(Ui.center(new BoxedLabel(this, "end")));

      // The same six labels stacked vertically, so rotated bounds can be compared along both axes.
      WeightedLinearLayout vStack2 = new WeightedLinearLayout(factory.getRecorder(), Orientation.VERTICAL);
      borderStack.append2(vStack2);
      vStack2.append2(Ui.center(new BoxedLabel(this, "begin")));
      vStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 000"), Rotation.DEG_000)));
      vStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 090"), Rotation.DEG_090)));
      vStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 180"), Rotation.DEG_180)));
      vStack2.append2(Ui.center(Ui.rotate(new BoxedLabel(this, "rot 270"), Rotation.DEG_270)));
      vStack2.append2(Ui.center(new BoxedLabel(this, "end")));
    }
  }
  
}
