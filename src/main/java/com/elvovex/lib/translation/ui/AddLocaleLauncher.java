/*
 * Resolves the add-locale dialog by its key from DelegatingView's resolver, gives it the bundle
 * and wraps it as a presenter. launch performs these steps and shows the result in one call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.DelegatingView;

public class AddLocaleLauncher extends Presenter {
    
  public AddLocaleLauncher(LocaleCache bundle) {
    // The cast throws ClassCastException if the resolver maps the key to something that is not an
    // AddLocaleDialog.
    this((AddLocaleDialog)DelegatingView.RESOLVER.resolve(AddLocaleDialog.type), bundle);
  }

  public AddLocaleLauncher(AddLocaleDialog dialog, LocaleCache bundle) {
    super(dialog);
    dialog.setBundle(bundle);  
  }
  
  /**
   * Returns the same object as the superclass getter, typed through getAddLocaleDialog.
   */
  public Painter getRegistry() {
    return getAddLocaleDialog();
  }
  
  public AddLocaleDialog getAddLocaleDialog() {
    return (AddLocaleDialog)super.getRegistry();
  }
  
  /**
   * Creates the add-locale dialog for the given bundle and shows it.
   */
  public static void launch(LocaleCache bundle) {
    new AddLocaleLauncher(bundle).show();
  }
  
}
