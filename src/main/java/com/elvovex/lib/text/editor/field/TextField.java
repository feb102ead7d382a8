package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.ui.event.listener.Fork;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.ui.form.control.ControlHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;

/**
 * Editable field whose text lives in a TextFieldHelper registered with the controller.
 */
public class TextField extends Widget {

  private TextFieldHelper peer;
  
  public ExtraMarkerView getExtraMarkerView() {
    return getModel();
  }
	
  @Override
  public RootControl getRoot() {
    return getModel();
  }
	
  @Override
  public ControlHolder getWidget() {
    return getModel();
  }
  
  /**
   * Needs the global context to be set, because the fork is read from it.
   */
  public TextField() {
    this(AppContextHolder.getContext().getHttpClient(), null);
  }
	
  public TextField(CharSequence text) {
    this(AppContextHolder.getContext().getHttpClient(), text);
  }
	
  public TextField(Fork fork, CharSequence text) {
	super(fork);
	// The helper must exist before setText runs, because setText forwards to it.
	this.peer = new TextFieldHelper(this);
	getController().setChild(peer);
	setText(text);
  }
  
  /**
   * Also adds the field to the current screen; the plain constructors do not.
   */
  public static TextField create(CharSequence text) {
	TextField textField = new TextField(text);
	Ui.getScreen().addFrame(textField);
	return textField;
  }
  
  /**
   * Same as close: takes the field off the screen.
   */
  public void dismiss() {
	close();
  }

  /** Same as close. */
  public void clear() {
	close();
  }

  /** Same as close. */
  public void stop() {
	close();
  }

  /** Same as close. */
  public void remove() {
	close();
  }

  /** Same as close. */
  public void reset() {
	close();
  }

  /** Same as close; the window's hide (deactivating it) runs too. */
  @Override
  public void hide() {
	close();
	super.hide();
  }

  public Fork getModel() {
	return (Fork) super.getWidget();
  }
	
  @Override
  public void setContext(AppContext context) {
	// The host is set before super.setup, and the helper is attached last, after the field is
	// configured.
	setHost(context, context.getHttpClient());
	super.setContext(context);
	
	peer.attach(context, this);
  }
  
  public CharSequence getText() {
	return peer.getText();
  }
	
  public void setText(CharSequence text) {
	peer.setText(text);
  }
  
  @Override
  public void refresh() {
    relayout();
  }

  /**
   * A field shows the progress of one task, whose callers refresh it once the task has ended: it then leaves the
   * screen.
   */
  @Override
  public void relayout() {
	close();
  }
  
}
