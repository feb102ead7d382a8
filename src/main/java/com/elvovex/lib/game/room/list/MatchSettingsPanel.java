/*
 * Public view that forwards its work to a MatchSettingsPanelBase model. Unless a model is given,
 * the model is resolved through defaultResolver with MatchSettingsPanelBase.FACTORY. The settings
 * are stored here and also pushed to the model on every setSettings, including from each
 * constructor.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.chess.tournament.CompetitionSettings;

public class MatchSettingsPanel extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getModel();
	}
	
	private CompetitionSettings settings;
	
	
	public MatchSettingsPanel() {
		// The resolved object is cast, so the binding for FACTORY must produce a
		// MatchSettingsPanelBase.
		this((MatchSettingsPanelBase)defaultResolver.resolve(MatchSettingsPanelBase.FACTORY));
	}
	
	public MatchSettingsPanel(CompetitionSettings settings) {
		this((MatchSettingsPanelBase)defaultResolver.resolve(MatchSettingsPanelBase.FACTORY), settings);
	}

	public MatchSettingsPanel(MatchSettingsPanelBase model) {
		this(model, null);
	}
	
	public MatchSettingsPanel(MatchSettingsPanelBase model, CompetitionSettings settings) {
		super(model);
		// Null is forwarded as well; MatchSettingsPanelImpl treats it as showing every row.
		this.setSettings(settings);
	}
	
	/**
	 * Returns the delegate view that implements the view-specific functionality.
	 */
	public MatchSettingsPanelBase getModel() {
		return (MatchSettingsPanelBase)super.getDelegate();
	}
	
	public void setSettings(CompetitionSettings settings) {
		this.settings = settings;
		this.getModel().setSettings(settings);
	}
	
}
