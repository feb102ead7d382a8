package com.elvovex.lib.account.avatar;

/**
 * Base for the achievement screen; the static key lets the delegate registry build it.
 */
public abstract class AchievementPanelBase extends AppScreen {
  
  /** The provider is used to instantiate screen instances through a factory. */
  public static final com.elvovex.lib.delegate.Key factory = new AchievementPanelType();

  /** Same as factory. */
  public static final com.elvovex.lib.delegate.Key FACTORY = factory;

  
  /** Constructs the screen. */
  protected AchievementPanelBase(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.daemon.Components config, AccountContext accountContext) {
    super(resolver, config, accountContext);
  }
  
}
