/*
 * Default binding for the editor key: binding a resolver creates an EditorPanel on it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EditorFactoryImpl extends EditorFactory {

   final EditorProviderDescriptor descriptor;

   EditorFactoryImpl(EditorProviderDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public ScopedResolver bind(Resolver resolver) {
      // Each bind call builds a new panel. Nothing is cached between calls.
      return createEditor(resolver);
   }

   public EditorProvider createEditor(Resolver resolver) {
      return new EditorPanel(resolver);
   }

}
