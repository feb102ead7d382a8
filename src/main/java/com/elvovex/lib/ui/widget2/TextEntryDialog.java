/*
 * Builds a text entry dialog from a label, a titled box with one editor in a column, and a select
 * group with a single Enter item. The label and box title stay empty until setPrompt fills them.
 * TextEntryButtonListener reads textField, selectGroup and listener directly, so they are shared
 * with it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

public class TextEntryDialog extends TextEntryBase {
  
  /**
   * Notified on Enter without a null check; a TextEntryPresenter fills it with a
   * TextEntryForwarder.
   */
  TextEntryListener listener;
  private TextLine label;
  private TextBox entryBox;
  TextEditor2 textField;

  SelectGroup selectGroup;

  public TextEntryDialog() {
    this(Registry.DEFAULT);
  }

  public TextEntryDialog(Resolver context) {
    super(context);
    
    // content box
    WeightedLinearLayout layout = Ui.createLayout();
    // Starts without text; setPrompt supplies it.
    label = new TextLine(getBase().getAudio());
    layout.append2(label);
    WeightedLinearLayout grid = Ui.createColumn(4);
    layout.addExpanding(Ui.createFiller());
    entryBox = new TextBox(getBase().getThemeData(), grid);
    layout.append2(entryBox);

    // text field
    textField = new TextEditor2(getBase().getResources());
    textField.setHint("Type here...");
    textField.setText("");
    grid.append2(textField);
    
    // create dialog
    selectGroup = new SelectGroup(getBase().getAudioOut());
    selectGroup.setLabel(Messages.translate("TextEntry[i18n]: Text Entry"));
    // The content layout is fixed at 460 by 120, wider and shorter than the two-field dialogs.
    selectGroup.setSelectedItem(Ui.createFixedSize(layout, 460, 120));
    selectGroup.setItems(new CharSequence[] {Messages.translate("Enter[i18n]: Enter")});
    selectGroup.setAction(new TextEntryButtonListener(this));
  }

  @Override
  public void onError(Surface source) {
    // add widget
    source.addFrame(selectGroup);
  }

  @Override
  public void setListener(TextEntryListener listener) {
    this.listener = listener;
  }

  /**
   * For setPrompt("name"), "name" is substituted into the translated label format, and the box
   * title becomes exactly "name".
   */
  @Override
  public void setPrompt(String prompt) {
    // show the prompt in the label and as the box title
    label.setText(Messages.translateFormat("EntertheXDOT[i18n]: Enter the \"{0}\".", prompt));
    entryBox.setText(prompt);
  }

  @Override
  public void setText(String text) {
    // A null text leaves the field as it is, which is empty right after construction.
    if (text != null) {
      this.textField.setText(text);
    }
  }

}
