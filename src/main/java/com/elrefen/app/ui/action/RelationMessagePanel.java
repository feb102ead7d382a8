/*
 * Shows a notice line, a replaceable content area and an OK button inside a header skin. The
 * constructor appends three children to a stack: the aligned OK button, the notice text with fixed
 * margins, and a padded slot. setMessage and getMessage write and read the notice, and update
 * swaps the padded slot's child. The OK button's OkAction reads the notice when clicked and sends
 * it on as a Transmission. Both skins are cut from SoundBank images.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.ui.Ui.createAligned;
import static com.elvovex.lib.ui.Ui.createMargin;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tutorial.Tutorials;

public class RelationMessagePanel extends SkinBox {
  /**
   * Holds the text getMessage returns, so the notice passed to the listener is whatever is set
   * when OK is clicked.
   */
  private TextLine message; // notice
  /**
   * The single content slot; update replaces its child rather than adding another.
   */
  private PaddedLayout2 paddedLayout;

  public RelationMessagePanel(ConfirmListener confirmListener) {
    super(new ViewPanel(RelationMessagePanel.createHeaderStyle()));
    
    // create main layout
    StackLayout stack = new StackLayout();
    super.setChild(stack);

    // add button
    Button2 button = new Button2(new TextRenderer(createLabelStyle()));
    // OkAction keeps a reference to this panel and reads the notice only when clicked.
    button.setListener(new OkAction(this, confirmListener));
    stack.append2(createAligned(Tutorials.wrap(ActionIcon.OK_ICON, button)));
    
    // add notice
    StyledTextLayout textStyle = new StyledTextLayout(SoundBank.getTextFont(), TextStyle.outline(0x40000000));
    // The notice is drawn with zero insets, an outlined text style, one fixed colour and centred
    // alignment.
    message = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), textStyle, 0xffeb872e, Alignment.CENTRED, Alignment.POPULAR)));
    stack.append2(createMargin(message, 0, 39, 31, 0));
    
    // add content
    paddedLayout = new PaddedLayout2(7, 35, 55, 9);
    stack.append2(paddedLayout);
  }
  
  private static ViewPanelStyle createHeaderStyle() {
    Scalable scalable = SoundBank.getCueSlot2();
    
    ViewPanelStyle style = new ViewPanelStyle(
        Insets.of(0, 0, 0, 0),
        Dimension.of(0, 0),
        new NineCellLayout(scalable, 0, 13, 20, 68, 0, 54, 57, 71)
    );
    
    return style;
  }
  
  private static MenuItemLayout createLabelStyle() {
    Scalable scalable = SoundBank.getCueSlot3();
    // The button image is split into three equal columns: for a 300-pixel-wide image w is 100 and
    // the frames start at x 0, 100 and 200, while integer division drops any leftover pixels.
    int w = scalable.getWidth()/3;
    int h = scalable.getHeight();
    
    // The six state slots use frames 0, 0, 1, 1, 2 and 2 in pairs, and only the last pair sets
    // Padding.of(0, 2).
    MenuItemLayout style = new MenuItemLayout(
        Insets.of(5, 5, 7, 10), Dimension.of(0, 0), Indent.of(3), 
        ((ViewSpecParser) AppContextHolder.getContext()).getRegistry(), null, null,
        TextPlacement.TEXT_L_VIEW_L, 
        0xff000000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(scalable, w*0, 0, w, h), 6, 6, 4, 6),
        0xff000000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(scalable, w*0, 0, w, h), 6, 6, 4, 6),
        0xff000000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(scalable, w*1, 0, w, h), 6, 6, 4, 6),
        0xff000000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(scalable, w*1, 0, w, h), 6, 6, 4, 6),
        0xff000000, Padding.of(0, 2), new MarginWrapper(new ImageDrawable(scalable, w*2, 0, w, h), 6, 6, 4, 6),
        0xff000000, Padding.of(0, 2), new MarginWrapper(new ImageDrawable(scalable, w*2, 0, w, h), 6, 6, 4, 6),
        0, null, null
    );
    
    return style;
  }
  
  public void setMessage(CharSequence message) {
    this.message.setText(message);
  }
  
  /** The notice shown, or null. */
  public CharSequence getMessage() {
    return this.message.getText();
  }

  public void update(Element element) {
    this.paddedLayout.setChild(element);
  }
  
}
