/*
 * Abstract base for account panels: subclasses receive components and an account through update,
 * and a ProfileEditCallback through setListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public abstract class AccountPanelBase extends UserDialogModel {
    public static final Key factory = new AccountPanelProvider();

    protected AccountPanelBase(Resolver resolver) {
        super(resolver);
    }

    /**
     * Called on each refresh; account may be null.
     */
    public abstract void update(Components components, Member account);

	public abstract void setListener(ProfileEditCallback listener);
}
