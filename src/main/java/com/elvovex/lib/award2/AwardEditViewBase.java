/*
 * Abstract award form that the edit controller drives: it takes one change listener, shows an
 * award and builds an award back. FACTORY resolves the concrete view.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.TaskException;

public abstract class AwardEditViewBase extends ViewHost {
  public static final Key FACTORY = new AwardEditViewFactory();

  protected AwardEditViewBase(Resolver resolver) {
    super(resolver);
  }

  public abstract void setListener(ChangeListener listener);

  public abstract void setAward(Asset award);
  
  public abstract Asset getAward() throws TaskException;

}
