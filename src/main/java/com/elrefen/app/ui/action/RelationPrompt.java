/*
 * Shows a prompt skin holding only an OK button; clicking it runs ClosePromptAction, which calls
 * the listener's onClose. The header style draws one SoundBank image directly instead of a
 * nine-cell layout. The button style is built the same way as in RelationMessagePanel.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.ui.Ui.createPadded;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.tutorial.Tutorials;

public class RelationPrompt extends SkinBox {
  public RelationPrompt(PromptCloseListener listener) {
    super(new ViewPanel(RelationPrompt.createHeaderStyle()));
    
    Button2 button = new Button2(new TextRenderer(createLabelStyle()));
    button.setListener(new ClosePromptAction(this, listener));
    // The tutorial-wrapped button, padded, is the prompt's only child.
    setChild(createPadded(Tutorials.wrap(ActionIcon.OK_ICON, button)));
  }
  
  private static ViewPanelStyle createHeaderStyle() {
    Scalable scalable = SoundBank.getCueSlot9();
    
    // The insets are nonzero on one side only, and the image is passed as is rather than cut into
    // cells.
    ViewPanelStyle style = new ViewPanelStyle(
      Insets.of(0, 0, 1, 0),
      Dimension.of(0, 0),
      scalable
    );
    
    return style;
  }
  
  private static MenuItemLayout createLabelStyle() {
    Scalable scalable = SoundBank.getCueSlot3();
    // Splits the button image into three equal-width frames; the state slots below use frames 0, 1
    // and 2 in pairs.
    int w = scalable.getWidth()/3;
    int h = scalable.getHeight();
    
    // Each call builds a new style object and reads the registry from the application context at
    // that moment.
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
}
