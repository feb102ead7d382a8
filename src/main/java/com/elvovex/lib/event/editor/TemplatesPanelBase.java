/*
 * Abstract templates dialog resolved through FACTORY. TemplateChooser sets its listener and its
 * context, and in TemplatesPanel setContext is what starts loading the list.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class TemplatesPanelBase extends Painter {
  
  public static final Key FACTORY = new TemplatesPanelFactory();

  protected TemplatesPanelBase(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setContext(Components context);

  public abstract void setListener(TemplateSelectedListener listener);
  
}
