/*
 * Abstract view host for a profile editor screen, registered under ProfileEditorScreen.KEY;
 * implementations receive components, a callback and the member through separate setters.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class ProfileEditorScreen extends ViewHost {

    public static final Key KEY = new ProfileScreenFactory();

    protected ProfileEditorScreen(Resolver delegate) {
		super(delegate);
	}

	public abstract void setComponents(Components platform);
	public abstract void setCallback(ProfileEditorCallback callback);
	public abstract void setMember(Member member);
}
