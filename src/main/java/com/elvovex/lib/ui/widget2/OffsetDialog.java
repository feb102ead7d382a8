/*
 * Builds a dialog with a prompt line, a titled box holding x and y text editors in a row, and a
 * select group with a single Apply item. OffsetDialogButtonListener reads xField, yField,
 * selectGroup and listener directly, so these package-private fields are state shared with it. The
 * static show builds and shows the dialog through OffsetPresenter rather than through a new
 * instance of this class.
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

public class OffsetDialog extends OffsetDialogBase {
  
  /**
   * Receives the parsed offsets on Apply without a null check; an OffsetPresenter fills it with an
   * OffsetForwarder.
   */
  OffsetDialogListener listener;
  TextEditor2 xField;
  TextEditor2 yField;

  SelectGroup selectGroup;

  /**
   * Shows an offset dialog whose entry goes to the listener; same as OffsetPresenter.create.
   */
  public static OffsetPresenter show(OffsetListener listener) {
    // The presenter resolves its dialog through DelegatingView.DEFAULT, sets the listener and
    // shows it, and its listener can be changed afterwards.
    return OffsetPresenter.create(listener);
  }

  public OffsetDialog() {
    this(Registry.DEFAULT);
  }

  public OffsetDialog(Resolver context) {
    super(context);
    
    // content box
    WeightedLinearLayout layout = Ui.createLayout();
    layout.append2(new TextLine(getBase().getAudio(), Messages.translate("Enterthecoordinateoffset[i18n]: Enter the coordinate offset.")));
    WeightedLinearLayout grid = Ui.createRow(4);
    layout.addExpanding(Ui.createFiller());
    layout.append2(new TextBox(getBase().getThemeData(), Messages.translate("XYOffset[i18n]: X:Y-Offset"), grid));
    layout.addExpanding(Ui.createFiller());

    // offsets
    xField = new TextEditor2(getBase().getResources());
    // Negative values such as "-4" are valid, because Integer.parseInt accepts a leading minus
    // sign.
    xField.setHint(Messages.translate("XOffsetEG12[i18n]: x-offset, e.g. 12."));
    xField.setText("");
    grid.append2(xField);
    yField = new TextEditor2(getBase().getResources());
    yField.setHint(Messages.translate("YOffsetEGminus4[i18n]: y-offset, e.g. -4."));
    yField.setText("");
    grid.append2(yField);
    
    // create dialog
    selectGroup = new SelectGroup(getBase().getAudioOut());
    selectGroup.setLabel(Messages.translate("CoordinateOffset[i18n]: Coordinate Offset"));
    // The content layout is fixed at 280 by 210 and becomes the select group's displayed item.
    selectGroup.setSelectedItem(Ui.createFixedSize(layout, 280, 210));
    selectGroup.setItems(new CharSequence[] {Messages.translate("Apply[i18n]: Apply")});
    // Index 0 of the items above is Apply, the only index the button listener handles.
    selectGroup.setAction(new OffsetDialogButtonListener(this));
  }

  @Override
  public void onError(Surface source) {
    // add widget
    source.addFrame(selectGroup);
  }

  @Override
  public void setListener(OffsetDialogListener listener) {
    this.listener = listener;
  }

}
