/*
 * Bridges a dialog's TextEntryListener to the TextEntryCallback held by its TextEntryPresenter.
 */
package com.elvovex.lib.ui.widget2;

class TextEntryForwarder implements TextEntryListener {
  
  // properties =============================================================================

  final TextEntryPresenter presenter;

  // constructors ===========================================================================
  
  TextEntryForwarder(TextEntryPresenter presenter) {
    this.presenter = presenter;
  }

  // TextEntryListener implementation =======================================================

  @Override
  public void onEnter(String text) {
    // The presenter's listener is read on each call, so a null listener drops the text and one set
    // later still receives it.
    if (presenter.listener != null) {
      presenter.listener.onEnter(text);
    }
  }

}
