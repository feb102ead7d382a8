package com.elvovex.lib.demo;

import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.core.draw.effect.basic.Shadow;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.core.gui.GuiUtil;
import com.elvovex.lib.core.gui.demo.base.view.pane.ParentPane;
import com.elvovex.lib.core.gui.themed.ThemedSkin;
import com.elvovex.lib.core.gui.toolkit.component.RadioGroup;
import com.elvovex.lib.core.gui.toolkit.component.layout.box.Align;
import com.elvovex.lib.core.gui.toolkit.component.layout.box.ImageLabel;
import com.elvovex.lib.core.gui.toolkit.component.layout.box.Padding;
import com.elvovex.lib.core.gui.toolkit.component.layout.box.ShadowBox;
import com.elvovex.lib.core.gui.toolkit.component.layout.box.Stack;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.Badge;
import com.elvovex.lib.ui.select.Button;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.CheckBox;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ComboBox;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.Label;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ListBox;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.NumberField;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ProgressBar;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.RadioButton;
import com.elvovex.lib.text.editor.field.Slider;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.TextArea;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.TextField;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ToggleButton;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.Tooltip;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.Pane;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.PlainBorder;
import com.elvovex.lib.gui.scroll.ScrollPane;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.TitledBorder;
import com.elvovex.lib.core.gui.toolkit.option.Size;
import com.elvovex.lib.core.gui.toolkit.option.State;
import com.elvovex.lib.markup.StringDecorated;

/**
 * Demo page that fills the main panel with tabs showing the available widgets.
 */
final class DemoTabs extends Pane {

  /**
   * Slot 0 is the panel this page fills with its tab items; the array must hold at least one pane.
   */
  final Pane[] tabs;
  final Skin factory;
  
  DemoTabs(ParentPane parent, Pane[] tabs, Skin factory) {
    super(parent);
    this.tabs = tabs;
    this.factory = factory;
  }

  /**
   * Created on activation and released on deactivation, so it is null whenever the page is
   * inactive.
   */
  private Bitmap redIcon;

  /**
   * Builds all four tabs on activation and tears them down on deactivation; calls must alternate,
   * since deactivating twice or before any activation dereferences a null icon.
   */
  @Override
  public void setActive(boolean active) {
    super.setActive(active);

    // use preset main panel
    Pane mainPanel = tabs[0];

    // Panels are cleared before the icon is released, so no widget built on the old icon stays in
    // the panel.
    if (!active) {
      // remove current panels!
      mainPanel.clear();

      // get rid of icon!
      redIcon.release();
      // Nulling the field keeps the released bitmap from being reused by a later call.
      redIcon = null;
    }
    else {
      // prepare icon
      redIcon = Platform.graphics().createBitmap(16, 16);
      // Fills the whole 16 by 16 bitmap with opaque red, written as ARGB with alpha FF and red FF.
      redIcon.fill(0.0f, 0.0f, 16.0f, 16.0f, 0xFFFF0000);
      // One region over the full bitmap is shared by the list items and the dialog buttons, so all
      // of them depend on the bitmap staying alive while the page is active.
      ImageDrawable redIconRef = new ImageDrawable(redIcon, 0, 0, 16, 16);
      
      // create stack
      Stack repeatTab = new Stack(factory.getRecorder(), Orientation.HORIZONTAL);

      // show
      mainPanel.addItem(new Padding(factory.getColorPalette(), repeatTab, 5, 5, 5, 5), "Tab 1");

      // create stack
      Stack vStack = new Stack(factory.getRecorder(), Orientation.VERTICAL);
      // The tab's stack was added to the panel before this content is filled in; children are
      // appended afterwards.
      repeatTab.addExpanding(new TitledBorder(factory.getThemeData(), "Titled Border", vStack));

      // add checkbox
      CheckBox fullScreenCheckbox = new CheckBox(factory.getPreferences(), "Full Screen");
      // The listener gets the main panel so it can reach the root screen when the box changes.
      fullScreenCheckbox.setListener(new FullScreenAction(this, mainPanel));
      vStack.append2(new Align(factory.getRenderer(), fullScreenCheckbox, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add default checkbox
      CheckBox checkbox1 = new CheckBox(factory.getPreferences(), "Checkbox 1");
      vStack.append2(new Align(factory.getRenderer(), checkbox1, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // default disabled checkbox
      CheckBox checkbox2 = new CheckBox(factory.getPreferences(), "Checkbox 2");
      // Only the label is set to disabled here, while the second toggle below sets the whole
      // widget's state.
      checkbox2.setLabel(State.DISABLED);
      vStack.append2(new Align(factory.getRenderer(), checkbox2, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      
      // add radio buttons
      RadioButton radio1 = new RadioButton(factory.getCatalog(), "Radio 1");
      vStack.append2(new Align(factory.getRenderer(), radio1, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      RadioButton radio2 = new RadioButton(factory.getCatalog(), "Radio 2");
      vStack.append2(new Align(factory.getRenderer(), radio2, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      RadioButton radio3 = new RadioButton(factory.getCatalog(), "Radio 3");
      vStack.append2(new Align(factory.getRenderer(), radio3, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      // The group is built after all three buttons exist; only the buttons added to it act as one
      // exclusive choice.
      RadioGroup groupRadio = new RadioGroup();
      groupRadio.add(radio1);
      groupRadio.add(radio2);
      groupRadio.add(radio3);

      // fonts
      FontSample font1 = null;
      FontSample font2 = null;
      // Fonts exist only for a themed skin; otherwise both samples stay null and the borders wrap
      // null content.
      if (factory instanceof ThemedSkin) {
        font1 = new FontSample(((ThemedSkin)factory).getLargeFont());
        font2 = new FontSample(((ThemedSkin)factory).getSmallFont());
      }
      repeatTab.addExpanding(new TitledBorder(factory.getThemeData(), "Font: Large", font1));
      repeatTab.addExpanding(new PlainBorder(factory.getIconSet(), font2));
      
      // create stack
      Stack hStack = new Stack(factory.getRecorder(), Orientation.VERTICAL);
      mainPanel.addItem(new Padding(factory.getColorPalette(), hStack, 5, 5, 5, 5), "Tab 2");

      // scroll
      ListBox scroll = new ListBox(factory.getAccount());
      // A hundred entries, "Item 0" through "Item 99", are enough to make the list scroll.
      for (int i = 0; i < 100; i++) {
        scroll.addItem("Item " + i, redIconRef);
      }
      scroll.addLabel("This is a very long item");
      hStack.append2(new Align(factory.getRenderer(), scroll, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // combo box
      ComboBox combobox = new ComboBox(factory.getEventBus());
      combobox.addItem("Item 1");
      combobox.addItem("Item 2");
      combobox.addItem("Item 3");
      hStack.append2(new Align(factory.getRenderer(), combobox, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // number scroller
      NumberField number = new NumberField(factory.getHistory(), 0, 1000);
      number.addDecrement(-1, "-");
      number.addDecrement(-10, "--");
      number.addDecrement(-100, "---");
      number.addIncrement(1, "+");
      number.addIncrement(10, "++");
      number.addIncrement(100, "+++");
      hStack.append2(new Align(factory.getRenderer(), number, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // add margin!
      hStack.addExpanding(GuiUtil.filler());
      Stack topStack = GuiUtil.flow();
      hStack.append2(topStack);

      
      // dialogs
      Button dialog = new Button(factory.getSettings(), "Alert Dialog\n(modal/日本語)", redIconRef);
      dialog.setListener(new ShowDialogAction(this, mainPanel));
      topStack.append2(new Badge(factory.getHitTest(), dialog, "New!"));

      // question dialog
      dialog = new Button(factory.getSettings(), "Alert Dialog\n(scroll!)", redIconRef);
      dialog.setListener(new ShowQuestionDialogAction(this, mainPanel));
      topStack.append2(dialog);
      
      // input dialog
      dialog = new Button(factory.getSettings(), "Input\nDialog", redIconRef);
      dialog.setListener(new ShowSuccessDialogAction(this, mainPanel));
      topStack.append2(dialog);
      
      // drop dialog
      dialog = new Button(factory.getSettings(), "Plain\nDialog", redIconRef);
      dialog.setListener(new ShowFailureDialogAction(this, mainPanel));
      ShadowBox shadow = new ShadowBox(new Shadow(1.0, 0xFF000000, 0.5f), dialog);
      topStack.append2(shadow);
      // The shadow box is refreshed after it is added to the flow.
      shadow.refresh();

      // popup test
      dialog = new Button(factory.getSettings(), "Popup\nPane", redIconRef);
      dialog.setListener(new PopupAction(this, mainPanel));
      topStack.append2(dialog);

      
      // file dialog
      dialog = new Button(factory.getSettings(), "File\nDialog");
      dialog.setListener(new TaskAction(this));
      topStack.append2(dialog);
      
      // add toggle 1
      hStack.append2(GuiUtil.center(new ToggleButton(factory.getToggles(), "Toggle 1")));

      // add toggle 2
      ToggleButton label2 = new ToggleButton(factory.getToggles(), "Toggle 2");
      label2.setState(State.DISABLED);
      hStack.append2(GuiUtil.center(label2));

      
      // progress and tooltip bubble
      Stack progressStack = new Stack(factory.getRecorder(), Orientation.VERTICAL);
      mainPanel.addItem(new Padding(factory.getColorPalette(), progressStack, 5, 5, 5, 5), "Tab 3");
      
      // tooltip
      Tooltip bubble = new Tooltip(factory.getLocale(), "This is a very long tooltip that should wrapp!!! Really it should.");
      progressStack.append2(new Align(factory.getRenderer(), bubble, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add progress bar
      Stack progressBar = new Stack(factory.getRecorder(), Orientation.HORIZONTAL);
      progressStack.append2(progressBar);
      
      // The first bar is a subclass built with the page, not a plain bar.
      ProgressBar progress1 = new RadioFloat(this, factory.getSecurity());
      // The three bars show a partial, an empty and a full value, 0.66, 0.0 and 1.0.
      progress1.setProgress(0.66f);
      progressBar.addExpanding(progress1);
      ProgressBar progress2 = new ProgressBar(factory.getSecurity());
      progress2.setProgress(0.0f);
      progressBar.addExpanding(progress2);
      ProgressBar progress3 = new ProgressBar(factory.getSecurity());
      progress3.setProgress(1.0f);
      progressBar.addExpanding(progress3);

      
      Stack hWrapped = GuiUtil.spacedFlow(16);
      Stack hWrapped2 = GuiUtil.spacedFlow(16);
      // The two flows are joined by a split with the given label, and the split takes the
      // remaining height.
      progressStack.addExpanding(GuiUtil.split("--", hWrapped, hWrapped2));

      // add line
      TextField line = new TextField(factory.getResources(), "", 256);
      line.setHint("Enter username...");
      hWrapped.append2(new Align(factory.getRenderer(), line, HorizontalPlacement.LEFT, VerticalPlacement.TOP));

      // add - line
      line = new TextField(factory.getResources(), "", 16);
      line.setMask('×');
      hWrapped.append2(new Align(factory.getRenderer(), line, HorizontalPlacement.LEFT, VerticalPlacement.TOP));
      
      // add line
      line = new TextField(factory.getResources(), "", 256);
      line.setHint("Enter message... (Line!)");
      hWrapped.addExpanding(line);

      // add scroller
      ImageLabel scrolledText = new ImageLabel(factory.getPlatform(), redIconRef);
      // Weighted at minimum size, so the image label takes no more room than it needs.
      hWrapped.addWeighted(new Align(factory.getRenderer(), scrolledText, HorizontalPlacement.LEFT, VerticalPlacement.TOP), Size.MIN);
      
      // add slider
      Slider slider = new Slider(factory.getCache(), 0, 100);
      hWrapped.append2(slider);
      
      
      // form text area
      TextArea area = new TextArea(factory.getBundle());
      area.setHint("Enter message... (Area!)");
      area.setText("This is some test-text that goes over multiple lines. Let's see how that goes.\n\nNew line with short text.\nAnother NL with nothing.\nAnother nothing line to test.\n\nDone!");
      hWrapped2.addExpanding(GuiUtil.filler());
      ScrollPane scrolled = new ScrollPane(area);
      // The scroll pane is held at a fixed 90 pixels high, so the longer text scrolls inside it.
      hWrapped2.append2(GuiUtil.fixedHeight(scrolled, 90));

   
      // create stack
      Stack borderStack = new Stack(factory.getRecorder(), Orientation.VERTICAL);
      mainPanel.addItem(new Padding(factory.getColorPalette(), borderStack, 5, 5, 5, 5), "Tab 4");
      
      // add decorated label
      Label lines = new Label(factory.getAudio(), StringDecorated.parse("This is a test for decorated strings. Decorations supported are {LINE}Underline{/LINE}, {KILL}Strikethrough{/KILL}, {BOLD}Bold{/BOLD} and {TINT:ffff0000}Colors{/TINT} and {TINT:ff0000ff}{BOLD}{KILL}{LINE}Combinations{/LINE}{/KILL}{/BOLD}{/TINT} thereof.{WRAP}{WRAP}Thanks,{WRAP}Robin"));
      borderStack.append2(lines);
      
      // add rotated borders
      Stack hStack2 = new Stack(factory.getRecorder(), Orientation.HORIZONTAL);
      borderStack.append2(hStack2);
      // The same label set goes into a horizontal row and then a vertical column, so each rotation
      // is seen in both directions of flow.
      hStack2.append2(GuiUtil.center(new BoxedLabel(this, "begin")));
      hStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 000"), Rotation.DEG_000)));
      hStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 090"), Rotation.DEG_090)));
      hStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 180"), Rotation.DEG_180)));
      hStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 270"), Rotation.DEG_270)));
      hStack2.append2(GuiUtil.center(new BoxedLabel(this, "end")));

      Stack vStack2 = new Stack(factory.getRecorder(), Orientation.VERTICAL);
      borderStack.append2(vStack2);
      vStack2.append2(GuiUtil.center(new BoxedLabel(this, "begin")));
      vStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 000"), Rotation.DEG_000)));
      vStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 090"), Rotation.DEG_090)));
      vStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 180"), Rotation.DEG_180)));
      vStack2.append2(GuiUtil.center(GuiUtil.rotate(new BoxedLabel(this, "rot 270"), Rotation.DEG_270)));
      vStack2.append2(GuiUtil.center(new BoxedLabel(this, "end")));
    }
  }
  
}
