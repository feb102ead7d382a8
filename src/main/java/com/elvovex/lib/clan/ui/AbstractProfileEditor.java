/*
 * Abstract painter for editing a profile address and its options; FACTORY is the key that binds,
 * through ProfileEditorFactory, to the concrete editor.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

public abstract class AbstractProfileEditor extends Painter {

	public static final Key FACTORY = new ProfileEditorFactory();
	
	protected AbstractProfileEditor(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * profileAddress may be null; the default editor then gives its form a null account.
	 */
	public abstract void setProfile(Components session, MailAddress profileAddress, MailBox profileOptions);

	public abstract void setListener(ProfileUpdateListener listener);
	
}
