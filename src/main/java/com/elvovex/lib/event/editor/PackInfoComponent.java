/*
 * Abstract pack info view resolved through FACTORY. Callers give it a refresh callback and a
 * context, then call setPack to fill it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;

public abstract class PackInfoComponent extends ViewHost {
  
  /**
   * Shared key that PackInfoComponentFactory binds to a provider building PackInfoView.
   */
  public static final Key FACTORY = new PackInfoComponentFactory();
  
  protected PackInfoComponent(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setListener(RefreshCallback listener);
  
  public abstract void setContext(Components context);
  
  public abstract void setPack(Player template);

  
}
