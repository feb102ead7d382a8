/*
 * Concrete file selector dialog that stacks three parts in a 580 by 360 layout shown through a
 * SingleSelect: a FileChooser list, an optional filename row and an OK/Cancel row. Its
 * package-private fields are the state shared with OkButtonAction, CancelButtonAction,
 * FileSelectorCancelAction and FileSelectorItemListener, which report results to listener. setText
 * switches between picking items in the chooser and typing a name in the current folder. The other
 * setters store flags in the chooser, which OkButtonAction later reads back.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class FileSelectorPanel extends FileSelectorBase {

  //UI elements
  
  FileChooser browser;
  private WeightedLinearLayout filenameRow;
  TextEditor2 filenameField;
  Button2 okButton;
  private Button2 cancelButton;
  SingleSelect dialogView;
  
  /**
   * Receives the result. FileSelectorField installs a SelectionForwarder here in its constructor,
   * and it must be set before OK or Cancel is clicked because the actions call it directly.
   */
  SelectionListener listener;
  /**
   * True while a filename is set; OK then returns a child of the current folder named by
   * filenameField instead of the chooser's selection.
   */
  boolean hasFilename;
  
  public FileSelectorPanel() {
    this(Registry.DEFAULT);
  }
  
  public FileSelectorPanel(Resolver resolver) {
    super(resolver);
    
    //create the dialog layout
    WeightedLinearLayout layout = Ui.createWeightedLayout(8);
    
    //create the file list and add to dialog
    browser = new FileChooser((ChooserPeer)resolve(ChooserPeer.factory));
    browser.setListener(new FileSelectorItemListener(this));
    layout.addExpanding(browser);
    
    // create filename row
    filenameRow = Ui.createWeightedLayout(4);
    layout.append2(filenameRow);
    filenameField = new TextEditor2("", 64);
    filenameField.setHint(Messages.translate("EnterFilenameDOT[i18n]: Enter filename..."));
    filenameField.setAlignment(Alignment.POPULAR);
    filenameRow.addExpanding(filenameField);
    
    // create the button panel and add to dialog 
    WeightedLinearLayout buttonPanel = Ui.createRowLayout(4);
    layout.append2(Ui.createPadding(buttonPanel));
    // OK/CANCEL
    okButton = new Button2(getBase().getUi(), "OK");
    okButton.setListener(new OkButtonAction(this));
    buttonPanel.append2(Ui.createWidth(okButton, 120));
    // OK starts disabled until a selection change or setOkEnabled(true) enables it.
    okButton.setState(ButtonState.DISABLED);
    cancelButton = new Button2(getBase().getUi(), "Cancel");
    cancelButton.setListener(new CancelButtonAction(this));
    buttonPanel.append2(Ui.createWidth(cancelButton, 120));
    
    //show dialog
    dialogView = new SingleSelect(getBase().getTouch());
    dialogView.setAction(new FileSelectorCancelAction(this));  // implicit cancel- close action
    dialogView.setLabel("File Selector");
    dialogView.setSelectedItem(Ui.createFixedSize(layout, 580, 360));
  }

  @Override
  public void onError(Surface element) {
    element.addFrame(dialogView);
    okButton.repaint();
  }

  @Override
  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setFile(Handle file) {
    browser.setCurrent(file);
  }
  
  @Override
  public void setText(String text) {
    if (text != null) {
      hasFilename = true;
      filenameRow.setVisibility(Visibility.VISIBLE);
      filenameField.setText(text);
    } else {
      hasFilename = false;
      // The row is hidden and its old text stays in filenameField, but hasFilename false makes OK
      // ignore it.
      filenameRow.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }
  
  @Override
  public void setDirectoryMode(boolean directoryMode) {
    browser.setFilesOnly(directoryMode);
  }
  
  public boolean hasSelection() {
    return browser.isDelegated();
  } 
  
  @Override
  public void setShowHidden(boolean showHidden) {
    browser.setMultiple(showHidden);
  }
  
  public boolean isDirectorySelected() {
    return browser.isFoldersChosen();
  }
  
  @Override
  public void setSelectable(boolean selectable) {
    browser.setDelegated(selectable);
  }
  
  @Override
  public void setOkEnabled(boolean enabled) {
    // isDirectorySelected reads back this flag from the chooser, so enabling OK also makes
    // OkButtonAction put the current folder in its result.
    browser.setFoldersChosen(enabled);
    if (enabled) {
      okButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
    } else {
      // Example: setOkEnabled(false) with setSelectable(true) and one item selected leaves OK
      // highlighted; with nothing selected, or when not selectable, OK is disabled.
      if (browser.isDelegated()) {
        okButton.setState(browser.hasSelected() ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
      } else {
        okButton.setState(ButtonState.DISABLED);
      }
    }
  }

}
