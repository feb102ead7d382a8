package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Action to be applied on a world.
 */
public abstract class WorldAction extends Painter {

  /**
   * Shared key whose bindings are created by WorldActionFactory.
   */
  public final static Key factory = new WorldActionFactory();

  /**
   * The resolver is handed straight to the Painter base.
   */
  protected WorldAction(final Resolver resolver) {
  	super(resolver);
  }

  /**
   * Executes the action on the world.
   * @param world the world to apply the action on.
   * @param mailResolver the mail resolver.
   */
  public abstract void apply(final GameSession world, final MailResolver mailResolver);
}
