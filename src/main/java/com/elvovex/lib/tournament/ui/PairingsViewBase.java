package com.elvovex.lib.tournament.ui;

/**
 * The abstract round view.
 */
public abstract class PairingsViewBase extends com.elvovex.lib.delegate.ViewHost {
  
  /** The default key pointing to the default implementation. */
  public final static com.elvovex.lib.delegate.Key FACTORY = new com.elvovex.lib.tournament.ui.PairingsViewFactory();

  /** Constructor. */
  protected PairingsViewBase(com.elvovex.lib.delegate.Resolver registry) {
    // The resolver passed here is what resolve() uses to produce widgets such as buttons and game
    // list views.
    super(registry);
  }

  /**
   * Sets the view listener.
   */
  public abstract void setListener(com.elvovex.lib.tournament.ui.GameListener listener);
  
  /**
   * Shows the given game with its pairings and results.
   */
  public abstract void showRound(com.elvovex.lib.pack.cache.PackCache display, com.elvovex.lib.b.b.b.login.BundleRepository query, com.elvovex.lib.cash.service.CashService list, com.elvovex.lib.b.b.b.login.GameCoinCatalog session, com.elvovex.lib.account.avatar.AccountController options, com.elvovex.lib.game.store.PlayRoomManager gameStore, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.forum.model.Statistics statistics, com.elvovex.lib.suid.KeyedList pairings, com.elvovex.lib.suid.KeyedList results, boolean current, boolean overview);

}
