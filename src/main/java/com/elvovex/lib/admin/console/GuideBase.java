package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The guide base, providing the factory for the moderator guide.
 */
public abstract class GuideBase extends ViewHost {

  /**
   * A single shared factory key through which the guide's provider is obtained. It is declared
   * raw, hence the suppressed warning.
   */
  @SuppressWarnings("rawtypes")
  public static final Key factory = new GuideFactory();

  /**
   * Subclasses choose the resolver. ModeratorGuide passes Registry.DEFAULT.
   */
  protected GuideBase(Resolver resolver) {
    super(resolver);
  }

}
