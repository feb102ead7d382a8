package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Step value 1 picks the "01" settings; every other step value picks the "02" settings.
 */
public abstract class ModeSettingsBase implements ModeSettingsProvider {

	// tutorial bundles
	PackKey bundle01;
	/**
	 * Null until ModeSettingsLoader.apply has run.
	 */
	UnsignedInt scenario01;
	UnsignedInt scenarioActor01;
	
	PackKey bundle02;
	UnsignedInt scenario02;
	UnsignedInt scenarioActor02;
	
	/**
	 * Constructor no-arg.
	 */
	protected ModeSettingsBase() {
		// nothing here
	}
	
	/**
	 * Load the modes settings (indirectly).
	 */
	protected static ValueHolder loadSettings(final Callback callback, ModeSettingsBase settings) {
		ValueHolder holder = new ValueHolder();
		// Settings are read from "cnf_mode.pref"; the holder stays empty until the asynchronous
		// load reports back.
		Handle file = Services.getCatalog().find("cnf_mode.pref", true);
		TypedProperties.loadAsync(new ModeSettingsLoader(callback, settings, holder), file);
		return holder;
	}
	
	/**
	 * Applies the given settings (properties).
	 * @param properties the settings to apply
	 */
	protected abstract void applySettings(TypedProperties properties);

	@Override
	public void dispose() {
		// nothing here
	}
	
	/**
	 * Returns the tutorial bundle matching the current step ID.
	 * @return tutorial bundle
	 */
	public PackKey bundleFor(StepId id) {
		// Any value other than 1, including 0 or 3, returns bundle02.
		return (id.getValue() == 1) ? bundle01: bundle02;
	}
	
	/**
	 * Returns the scenario matching the current step ID.
	 * @return scenario
	 */
	public UnsignedInt scenarioFor(StepId id) {
		// Same rule as bundleFor: only value 1 maps to scenario01.
		return (id.getValue() == 1) ? scenario01: scenario02;
	}
	
	/**
	 * Returns the scenario actor matching the current step ID.
	 * @return scenario actor
	 */
	public UnsignedInt scenarioActorFor(StepId id) {
		// Same rule as bundleFor: only value 1 maps to scenarioActor01.
		return (id.getValue() == 1) ? scenarioActor01: scenarioActor02;
	}
}
