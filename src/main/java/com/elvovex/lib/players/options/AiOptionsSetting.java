package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Abstract view host for the AI settings; TYPE is the key a resolver uses to find the concrete
 * implementation, which accepts values through setOptions and reports them back through the three
 * getters.
 */
public abstract class AiOptionsSetting extends ViewHost {
	
	/* type-id */
	
	public static final Key TYPE = new AiOptionsSettingType();

	protected AiOptionsSetting(Resolver resolver) {
		super(resolver);
	}
	
	/* settings */
	
	public abstract void setOptions(boolean aiEnabled, AiDifficulty difficulty, boolean handicapsEnabled);
	
	public abstract boolean isAiEnabled();

	public abstract AiDifficulty getDifficulty();
	
	public abstract boolean isHandicapsEnabled();

}
