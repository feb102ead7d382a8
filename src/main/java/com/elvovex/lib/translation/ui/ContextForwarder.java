package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.domain.cache.LocaleCache;

/**
 * Forwards bundle notices to the editor's view when it has one. Otherwise it pushes the stored
 * Version onto the current undo stack, and it does nothing when no current components exist.
 */
class ContextForwarder implements TranslationObserver {

  final TranslationEditor owner;
  final Version dialog;

  ContextForwarder(TranslationEditor owner, Version dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
  
  public void observe(LocaleCache bundle) {
    // The view is read on every call, so a view set after construction is used from then on.
    if (owner.view != null) {
      owner.view.observe(bundle);
    } else {
      // fall back on using default context
      Components components = SettingsHolder.getCurrent();
      if (components != null) {
        components.getUndoManager().getStack().push(dialog);
      }
    }
  }
  
}
