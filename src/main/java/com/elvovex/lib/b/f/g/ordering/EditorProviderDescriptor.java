/*
 * Key for the editor view. Each createBinding call returns a new EditorFactoryImpl that refers
 * back to this key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EditorProviderDescriptor extends Key {

   @Override
   public Binding createBinding() {
      return createFactory();
   }

   public EditorFactory createFactory() {
      return new EditorFactoryImpl(this);
   }

}
