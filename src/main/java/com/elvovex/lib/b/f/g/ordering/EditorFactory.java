/*
 * Binding base whose key is fixed to EditorProvider's descriptor, so every subclass binds under
 * it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EditorFactory implements Binding {

   @Override
   public final Key getKey() {
      return EditorProvider.descriptor;
   }

}
