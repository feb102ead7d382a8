/*
 * Abstract view host for the forums page; its FACTORY key resolves to a ForumsPage through
 * ForumsModelFactory and ForumsModelProvider.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class ForumsModel extends ViewHost {

  public static final Key FACTORY = new ForumsModelFactory();

  protected ForumsModel(Resolver resolver) {
    super(resolver);
  }

}
