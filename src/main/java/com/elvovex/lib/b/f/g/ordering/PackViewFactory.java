/*
 * Binding base whose getKey is final and returns PackViewBase's descriptor.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PackViewFactory implements Binding {

   @Override
   public final Key getKey() {
      return PackViewBase.descriptor;
   }

}
