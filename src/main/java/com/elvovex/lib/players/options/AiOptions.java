/*
 * Gives callers the AI settings (enabled, difficulty, handicaps) through a view delegating to an
 * AiOptionsSetting; the constructor pushes the initial values into the setting and each getter
 * reads the setting's current state back.
 */
package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.players.AiDifficulty;

public class AiOptions extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getSetting();
	}
	
    public AiOptions(boolean aiEnabled, AiDifficulty difficulty, boolean handicapsEnabled) {
        // Obtains whichever setting implementation the resolver provides for AiOptionsSetting.TYPE
        // rather than constructing one directly.
        this((AiOptionsSetting) resolver.resolve(AiOptionsSetting.TYPE), aiEnabled, difficulty, handicapsEnabled);
    }
    public AiOptions(AiOptionsSetting setting, boolean aiEnabled, AiDifficulty difficulty, boolean handicapsEnabled) {
		super(setting);
		setting.setOptions(aiEnabled, difficulty, handicapsEnabled);
    }

    public AiOptionsSetting getSetting() {
        return (AiOptionsSetting) super.getDelegate();
    }
    
    /* settings */
    
    public boolean isAiEnabled() {
    	return getSetting().isAiEnabled();
    }
    
    public AiDifficulty getDifficulty() {
    	return getSetting().getDifficulty();
    }
    
    public boolean isHandicapsEnabled() {
    	return getSetting().isHandicapsEnabled();
    }
    
}
