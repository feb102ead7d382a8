/*
 * Binding that, on each bind, builds a new AccountPanel with the no-op AccountCallback, so
 * username and password changes made through that panel notify no AccountCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AccountPanelCreator extends EditorFactoryBase {
    final AccountPanelProvider factory;

    AccountPanelCreator(AccountPanelProvider factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createPanel(resolver);
    }

    public AccountPanelBase createPanel(Resolver resolver) {
        return new AccountPanel(resolver, AccountCallback.noOp);
    }
}
