package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.daemon.Components;

/**
 * Abstract settings editor resolved through FACTORY, so the concrete view can be swapped by
 * binding.
 */
public abstract class SettingsEditorBase extends Painter {

	/** The single (!!!) factory type that is capable of delivering a new settings editor panel. */
	public static final Key FACTORY = new SettingsEditorFactory();

	protected SettingsEditorBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * The listener is told to refresh after a successful update.
	 */
	public abstract void setListener(SettingsRefreshListener listener);
	
	/**
	 * Loads a profile into the editor for the given user's connection.
	 */
	public abstract void load(Components user, AccountDetails profile);
}
