/*
 * Abstract control host with setIndex and setView; the static factory key is what resolvers use to
 * create concrete instances.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.ControlHost;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;

public abstract class PageComponent extends ControlHost {

  /** The key for creating components. */
  public static final Key factory = new ButtonFactory();
  
  protected PageComponent(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setIndex(int index);
  
  public abstract void setView(Element component);
  
}
