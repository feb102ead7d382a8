/*
 * Key for the pack view. Each createBinding call returns a new PackViewFactoryImpl that refers
 * back to this key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PackViewDescriptor extends Key {

   @Override
   public Binding createBinding() {
      return createFactory();
   }

   public PackViewFactory createFactory() {
      return new PackViewFactoryImpl(this);
   }

}
