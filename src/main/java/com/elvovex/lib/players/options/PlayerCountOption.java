/*
 * Exposes the chosen human player count through a view delegating to a PlayerCountSetting; the
 * constructor hands playerCount to the setting, and getCount reads the current choice back from
 * it.
 */
package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class PlayerCountOption extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getSetting();
	}
	
    public PlayerCountOption(int playerCount) {
        this((PlayerCountSetting) resolver.resolve(PlayerCountSetting.TYPE), playerCount);
    }
    public PlayerCountOption(PlayerCountSetting setting, int playerCount) {
		super(setting);
		setting.setPlayerCount(playerCount);
    }

    public PlayerCountSetting getSetting() {
        return (PlayerCountSetting) super.getDelegate();
    }
    
    /* settings */
    
    public int getCount() {
    	return getSetting().getCount();
    }
}
