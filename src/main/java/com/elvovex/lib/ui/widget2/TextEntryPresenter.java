/*
 * Presents a text entry dialog and relays its result to a TextEntryCallback. The constructor
 * installs a TextEntryForwarder as the dialog's listener, so Enter always has a listener and then
 * reaches whatever callback the presenter holds at that moment. create resolves the dialog through
 * DelegatingView.DEFAULT, sets the prompt, text and callback, then shows it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * A presenter for a dialog allowing entry of text.
 */
public class TextEntryPresenter extends Presenter {

  // properties =============================================================================
  
  TextEntryCallback listener;

  // constructors ===========================================================================
  
  public TextEntryPresenter() {
    // Resolves TextEntryBase.KEY through DelegatingView.DEFAULT and casts the result to
    // TextEntryBase.
    this((TextEntryBase)DelegatingView.DEFAULT.resolve(TextEntryBase.KEY));
  }
  
  /**
   * The view gets its forwarder here, before any caller can show it.
   */
  public TextEntryPresenter(TextEntryBase view) {
    super(view);
    
    // register ourselves as listener to forward notifications to our listener
    view.setListener(new TextEntryForwarder(this));
  }
  
  // public methods =========================================================================
  
  public static TextEntryPresenter create(TextEntryCallback callback, String prompt, String text) {
    // Prompt and text are set before show; a null text keeps the field empty.
    TextEntryPresenter presenter = new TextEntryPresenter();
    presenter.setPrompt(prompt);
    presenter.setText(text);
    presenter.setListener(callback);
    presenter.show();
    
    return presenter;
  }
  
  // Presenter implementation ===============================================================
  
  @Override
  public Painter getRegistry() {
    // Returns the same object as getTextEntryView, typed as a Painter.
    return getTextEntryView();
  }
  
  // public methods =========================================================================
  
  public TextEntryBase getTextEntryView() {
    return (TextEntryBase)super.getRegistry();
  }
  
  /**
   * Passes the prompt straight to the dialog, which updates the label and the box title.
   */
  public void setPrompt(String prompt) {
    getTextEntryView().setPrompt(prompt);
  }

  public void setText(String text) {
    getTextEntryView().setText(text);
  }

  public void setListener(TextEntryCallback listener) {
    this.listener = listener;
  }

}
