/*
 * An abstract settings view host that shares one static SettingsFactory key. Subclasses supply
 * build, given a parent Lifecycle, and load, which fills the view from a GameBoard.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.b.b.login.GameBoard;

public abstract class SettingsPanelBase extends ViewHost {

	public final static Key factory = new SettingsFactory();

	protected SettingsPanelBase(Resolver resolver) { super(resolver); }

	public abstract void build(Lifecycle parent);
	
	public abstract void load(GameBoard settings);
	
}
