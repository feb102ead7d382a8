/*
 * Binding that answers bind with a new IconHost for the given context; that host is built with a
 * null KeyIcon.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class IndexedHostBinding extends IndexedBinding {
  
  final IndexedKey key;
  
  IndexedHostBinding(IndexedKey key) {
    this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver context) {
    return createHost(context);
  }
  
  public IndexedHost createHost(Resolver context) {
    return new IconHost(context, null);
  }

}
