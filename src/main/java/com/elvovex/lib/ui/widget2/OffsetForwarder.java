/*
 * Bridges a dialog's OffsetDialogListener to the OffsetListener held by its OffsetPresenter.
 */
package com.elvovex.lib.ui.widget2;

class OffsetForwarder implements OffsetDialogListener {
  
  // properties =============================================================================

  final OffsetPresenter presenter;

  // constructors ===========================================================================
  
  OffsetForwarder(OffsetPresenter presenter) {
    this.presenter = presenter;
  }

  // OffsetDialogListener implementation ====================================================
  
  @Override
  public void onOffset(int x, int y) {
    // presenter.listener is read on each call, so a listener set after construction takes effect,
    // and a null listener drops the offset silently.
    if (presenter.listener != null) {
      presenter.listener.onOffset(x, y);
    }
  }

}
