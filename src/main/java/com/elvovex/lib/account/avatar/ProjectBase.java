package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.localized.Version;

/**
 * Base type for the panel showing the translation of a project version; the concrete class is
 * obtained through FACTORY.
 */
public abstract class ProjectBase extends AppScreen {

  // the key to get the delegate's injected
  public static final Key FACTORY = new ProjectBaseFactory();

  protected ProjectBase(Resolver resolver, Components components, AccountContext context) {
    super(resolver, components, context);
  }

  /**
   * Shows the given version.
   */
  public abstract void setProject(Version version);

}
