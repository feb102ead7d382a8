/*
 * Abstract contract for a file selector view, driven by FileSelectorField through these setters.
 * Its static factory key creates bindings through FileSelectorFactory, whose provider builds a
 * FileSelectorPanel in the resolving scope.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class FileSelectorBase extends Painter {

  /** The key for creating components. */
  public static final Key factory = new FileSelectorFactory();
  
  protected FileSelectorBase(Resolver resolver) {
    super(resolver);
  }

  public abstract void setListener(SelectionListener listener);
  
  public abstract void setFile(Handle file);
  
  public abstract void setText(String text);
  
  public abstract void setDirectoryMode(boolean selectFolders);
  
  public abstract void setShowHidden(boolean showHidden);

  public abstract void setSelectable(boolean selectable);
  
  public abstract void setOkEnabled(boolean enabled);
  
}
