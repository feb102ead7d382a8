/*
 * Search bar made of a text field and a Find button in one row. Pressing Enter and clicking Find
 * both send the field's display text to listener, and getKey exposes the row as the bar's element.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;

public class FindBar extends FindBarBase {

  /**
   * Set by FindField through setListener. Enter and Find call it directly, so it must be set
   * before either is used.
   */
  TextChangeListener listener;
  
  private WeightedLinearLayout findRow;
  TextEditor2 searchField;
  
  public FindBar() {
    this(Registry.DEFAULT);
  }
  
  public FindBar(Resolver resolver) {
    super(resolver);

    //create the input layout
    findRow = Ui.createRowLayout(3);
    
    //create the search field
    searchField = new TextEditor2(getBase().getEditorFactory(), "", 64);
    searchField.setEnterListener(new FindBarEnterAction(this));  // action on ENTER
    findRow.addExpanding(searchField);
    
    // create a button
    Button2 findButton = new Button2(getBase().getUi(), Messages.translate("Find[i18n]: Find"));
    findButton.setListener(new FindAction(this));
    // The button has a fixed width of 120, and the search field takes the rest of the row.
    findRow.append2(Ui.createWidth(findButton, 120));
  }

  @Override
  public Element getKey() {
    return findRow;
  }
  
  @Override
  public void setListener(TextChangeListener listener) {
    this.listener = listener;
  }
  
  public void setText(CharSequence text) {
    searchField.setText(text);
  }

}
