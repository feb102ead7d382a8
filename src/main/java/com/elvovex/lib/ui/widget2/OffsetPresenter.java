package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * A presenter for a dialog allowing the entry of coordinate offsets.
 */
public class OffsetPresenter extends Presenter {

  // properties =============================================================================
  
  OffsetListener listener;

  // constructors ===========================================================================
  
  public OffsetPresenter() {
    // Resolves the dialog through the shared resolver; the cast fails if the key is bound to
    // another type.
    this((OffsetDialogBase)DelegatingView.DEFAULT.resolve(OffsetDialogBase.KEY));
  }
  
  public OffsetPresenter(OffsetDialogBase dialog) {
    super(dialog);
    
    // register ourselves as listener to forward notifications to our listener
    dialog.setListener(new OffsetForwarder(this));
  }
  
  // public methods =========================================================================
  
  public static OffsetPresenter create(OffsetListener listener) {
    // create view
    OffsetPresenter presenter = new OffsetPresenter();

    // set up dialog
    presenter.setListener(listener);
    
    // show dialog
    presenter.show();
    
    return presenter;
  }
  
  // Presenter implementation ===============================================================
  
  @Override
  public Painter getRegistry() {
    // Narrows the registry to the offset dialog type.
    return getOffsetDialog();
  }
  
  // public methods =========================================================================
  
  public OffsetDialogBase getOffsetDialog() {
    return (OffsetDialogBase)super.getRegistry();
  }
  
  public void setListener(OffsetListener listener) {
    this.listener = listener;
  }

}
