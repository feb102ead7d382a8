/*
 * Answers bind with a new ProductViewImpl given BargainIcons wrapped around the bargain images
 * held by AccountScreenHolder; no settings or callback are passed, so the view is built from those
 * images alone.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.store.product.editor.BargainIcons;
import com.elvovex.lib.store.product.editor.ProductViewImpl;
import com.elvovex.lib.store.product.editor.ProductViewProviderBase;

class ExpressionFactory extends ProductViewProviderBase {
  final LoadingScreen owner;
  
  ExpressionFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ProductViewImpl(new BargainIcons(AccountScreenHolder.getInstance().getBargainImages()));
  }
}
