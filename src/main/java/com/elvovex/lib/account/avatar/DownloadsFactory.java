/*
 * Key that supplies the downloads binding: createBinding hands off to newFactory, which builds a
 * new DownloadsViewFactory holding this key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DownloadsFactory extends Key {
  
  /* (non-Javadoc)
   * @see com.elvovex.lib.delegate.Key#createFactory()
   */
  @Override
  public Binding createBinding() {
    return newFactory();
  }
  
  public DownloadsFactoryBase newFactory() {
    return new DownloadsViewFactory(this);
  }
  
}
