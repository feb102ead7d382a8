/*
 * Abstract painter for loading teams, obtained through the delegate lookup under FACTORY, where
 * TeamLoaderFactory binds it to a provider that creates UserProfilePanel instances.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Painter whose implementation is looked up through {@link #FACTORY}.
 */
public abstract class TeamLoader extends Painter {

  /**
   * Shared key; its bindings come from TeamLoaderFactory.createBinding.
   */
  public final static Key FACTORY = new TeamLoaderFactory();

  protected TeamLoader(Resolver resolver) {
    super(resolver);
  }

  public abstract void load(Components cache, Member request);
  public abstract void setReadyListener(ReadyListener readyListener2);
  public abstract void show(Member member);
 
}
