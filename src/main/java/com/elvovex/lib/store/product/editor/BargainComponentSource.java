/*
 * Base binding whose key is fixed to BargainComponent.factory; subclasses supply only the bind
 * step.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BargainComponentSource implements Binding {

  @Override
  public final Key getKey() {
    return BargainComponent.factory;
  }
}
