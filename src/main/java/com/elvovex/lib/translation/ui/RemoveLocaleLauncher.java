/*
 * Resolves the remove-locale dialog by its key from DelegatingView's resolver, passes it the
 * bundle, which fills its list, and wraps it as a presenter. launch does these steps and shows the
 * result in one call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.DelegatingView;

public class RemoveLocaleLauncher extends Presenter {
    
  public RemoveLocaleLauncher(LocaleCache bundle) {
    // The cast throws ClassCastException if the key resolves to something that is not a
    // RemoveLocaleDialog.
    this((RemoveLocaleDialog)DelegatingView.RESOLVER.resolve(RemoveLocaleDialog.type), bundle);
  }

  public RemoveLocaleLauncher(RemoveLocaleDialog dialog, LocaleCache bundle) {
    super(dialog);
    dialog.setBundle(bundle);  
  }
  
  public Painter getRegistry() {
    return getRemoveLocaleDialog();
  }
  
  public RemoveLocaleDialog getRemoveLocaleDialog() {
    return (RemoveLocaleDialog)super.getRegistry();
  }
  
  /**
   * Creates the remove-locale dialog for the given bundle and shows it.
   */
  public static void launch(LocaleCache bundle) {
    new RemoveLocaleLauncher(bundle).show();
  }
  
}
