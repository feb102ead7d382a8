/*
 * Binding that answers BargainEditorBase lookups by constructing a new BargainEditor on each bind
 * call. The resolver passed to bind is handed to that editor's constructor.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BargainEditorProvider extends BargainEditorProviderBase {

  final BargainEditorBaseFactory owner;
  BargainEditorProvider(BargainEditorBaseFactory k) {
    owner = k;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createEditor(resolver);
  }

  public BargainEditorBase createEditor(Resolver resolver) {
    return new BargainEditor(resolver);
  }
}
