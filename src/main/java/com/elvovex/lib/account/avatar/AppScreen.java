/*
 * Base for screens hosted in the delegate framework. It passes the resolver up to ViewHost and
 * keeps the Components and AccountContext given at construction, for use by subclasses.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.demo.AppContext;

public abstract class AppScreen extends ViewHost {

  private Components components;
  private AccountContext context;
  
  protected AppScreen(Resolver resolver, Components components, AccountContext context) {
    super(resolver); 
    this.components = components;
    this.context = context;
  }

  protected Components getComponents() {
    return components;
  }

  /** Same as getContext. */
  protected AppContext getRenderer() {
    // Returns ViewHost's base unchanged; no separate renderer object is held.
    return getBase();
  }

}
