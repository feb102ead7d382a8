/*
 * Builds a dialog with a prompt line, a titled box holding two text editors in a row, and a select
 * group with a single Apply item. Apply is handled by DimensionDialogListener, which reads
 * widthField, heightField, selectGroup and listener directly. Those package-private fields are
 * therefore state shared between the two classes. setSize can prefill both editors, and
 * setListener must be called before Apply is chosen.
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

public class DimensionDialog extends DimensionDialogBase {
  
  /**
   * Receives the parsed width and height when Apply is chosen; it is called without a null check.
   */
  DimensionCallback listener;
  TextEditor2 widthField;
  TextEditor2 heightField;

  SelectGroup selectGroup;

  public DimensionDialog() {
    this(Registry.DEFAULT);
  }

  public DimensionDialog(Resolver context) {
    super(context);
    
    // content box
    WeightedLinearLayout layout = Ui.createLayout();
    layout.append2(new TextLine(getBase().getAudio(), Messages.translate("Enterthedimensions[i18n]: Enter the dimensions.")));
    // Row for the two editors, filled below after it has been wrapped in the TextBox.
    WeightedLinearLayout grid = Ui.createRow(4);
    layout.addExpanding(Ui.createFiller());
    layout.append2(new TextBox(getBase().getThemeData(), Messages.translate("WidthAndHeight[i18n]: Width and Height"), grid));
    layout.addExpanding(Ui.createFiller());

    // dimensions
    widthField = new TextEditor2(getBase().getResources());
    widthField.setText("");
    grid.append2(widthField);
    heightField = new TextEditor2(getBase().getResources());
    heightField.setText("");
    grid.append2(heightField);
    
    // create dialog
    selectGroup = new SelectGroup(getBase().getAudioOut());
    selectGroup.setLabel(Messages.translate("Dimension[i18n]: Dimension"));
    // The whole content layout is fixed at 280 by 210 and becomes the select group's displayed
    // item.
    selectGroup.setSelectedItem(Ui.createFixedSize(layout, 280, 210));
    // Index 0 of this array is the Apply entry, and DimensionDialogListener acts only on index 0.
    selectGroup.setItems(new CharSequence[] {Messages.translate("Apply[i18n]: Apply")});
    selectGroup.setAction(new DimensionDialogListener(this));
  }

  @Override
  public void onError(Surface source) {
    // add widget
    source.addFrame(selectGroup);
  }

  @Override
  public void setListener(DimensionCallback listener) {
    this.listener = listener;
  }

  /**
   * Writes both numbers as decimal text, e.g. setSize(640, -1) shows "640" and "-1", which Apply
   * parses back with Integer.parseInt.
   */
  @Override
  public void setSize(int width, int height) {
    this.widthField.setText("" + width);
    this.heightField.setText("" + height);
  }

}
