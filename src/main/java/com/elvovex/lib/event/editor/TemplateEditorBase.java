/*
 * Abstract template list editor resolved via FACTORY. Callers set the context, call refresh to
 * clear it, then call setPack once per template to add entries.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;

public abstract class TemplateEditorBase extends ViewHost {
  
  public static final Key FACTORY = new TemplateEditorBaseFactory();
  
  protected TemplateEditorBase(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setContext(Components context);
  
  public abstract void setPack(Player template);
  
  public abstract void refresh();

}
