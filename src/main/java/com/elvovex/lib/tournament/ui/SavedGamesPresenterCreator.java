/*
 * A binding for the saved-games presenter key. Each bind builds a new SavedGamesPresenter from the
 * given resolver, and that presenter schedules no load until setup is called.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

 class SavedGamesPresenterCreator extends SavedGamesCreator {
   final SavedGamesPresenterViewProvider owner;
   
   SavedGamesPresenterCreator(SavedGamesPresenterViewProvider owner) {
     this.owner = owner;
   }

   @Override
   public ScopedResolver bind(Resolver registry) {
     return createPresenter(registry);
   }

   public SavedGamesPresenterBase createPresenter(Resolver registry) {
       return new SavedGamesPresenter(registry);
   }
   
 }
