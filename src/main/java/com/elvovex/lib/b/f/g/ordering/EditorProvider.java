/*
 * Abstract editor view, registered under one shared key whose binding creates the concrete
 * EditorPanel.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class EditorProvider extends ViewHost {

   /**
    * Single key instance. EditorFactory returns it from getKey.
    */
   public static final Key descriptor = new EditorProviderDescriptor();

   protected EditorProvider(Resolver resolver) {
      super(resolver);
   }

   public abstract void setListener(EditorListener listener);

}
