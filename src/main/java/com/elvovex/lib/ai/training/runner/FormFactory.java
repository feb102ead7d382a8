/*
 * Hands out a new CashRowView with no arguments whenever bind is called, so no settings, images or
 * callbacks are supplied here.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.store.product.editor.BaseDisplayFactory;
import com.elvovex.lib.store.product.editor.CashRowView;

class FormFactory extends BaseDisplayFactory {
  final LoadingScreen owner;
  
  FormFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CashRowView();
  }
}
