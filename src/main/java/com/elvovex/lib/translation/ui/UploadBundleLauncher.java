/*
 * Resolves a TranslationPageBase by its factory key, shows the given bundle in it and wraps it as
 * a presenter. launch does all of this and then shows the presenter.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.DelegatingView;

public class UploadBundleLauncher extends Presenter {
  
  public UploadBundleLauncher(LocaleCache bundle) {
    // The cast throws ClassCastException if the key resolves to something that is not a
    // TranslationPageBase.
    this((TranslationPageBase)DelegatingView.RESOLVER.resolve(TranslationPageBase.factory), bundle);
  }

  public UploadBundleLauncher(TranslationPageBase dialog, LocaleCache bundle) {
    super(dialog);
    // The bundle is shown during construction, before show is called.
    dialog.showTranslation(bundle);  
  }
  
  public Painter getRegistry() {
    return getUploadBundleDialog();
  }
  
  public TranslationPageBase getUploadBundleDialog() {
    return (TranslationPageBase)super.getRegistry();
  }
  
  /**
   * Creates the dialog for the given bundle and shows it.
   */
  public static void launch(LocaleCache bundle) {
    new UploadBundleLauncher(bundle).show();
  }
  
}
