/*
 * Gives every bind call a new ReleaseEditor created with no arguments, independent of settings,
 * images and the resolver.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.about.ui.ReleaseEditor;
import com.elvovex.lib.about.ui.ReleaseEditorProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ViewFactory extends ReleaseEditorProviderBase {
  final LoadingScreen owner;
  
  ViewFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ReleaseEditor();
  }
}
