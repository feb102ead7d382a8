/*
 * Default binding for the pack view key: each bind creates a new PackView on the given resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PackViewFactoryImpl extends PackViewFactory {

   final PackViewDescriptor descriptor;

   PackViewFactoryImpl(PackViewDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public ScopedResolver bind(Resolver resolver) {
      // The new view is returned as the ScopedResolver that bind produces.
      return createView(resolver);
   }

   public PackViewBase createView(Resolver resolver) {
      return new PackView(resolver);
   }

}
