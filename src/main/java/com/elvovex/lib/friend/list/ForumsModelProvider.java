/*
 * Binding that builds a new ForumsPage each time bind is called.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ForumsModelProvider extends ForumsProviderFactory {

  final ForumsModelFactory owner;

  ForumsModelProvider(final ForumsModelFactory owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(final Resolver resolver) {
    return createModel(resolver);
  }

  /**
   * The resolver argument is not used; the no-argument ForumsPage constructor passes
   * Registry.DEFAULT instead.
   */
  public ForumsModel createModel(final Resolver resolver) {
    return new ForumsPage();
  }

}
