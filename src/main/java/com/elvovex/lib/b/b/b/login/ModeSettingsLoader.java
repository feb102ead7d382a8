/*
 * Callback for the asynchronous load of the mode settings properties. Progress is forwarded, while
 * both success and failure end in apply. apply lets the subclass read its own settings first, then
 * fills the two tutorial slots from fixed keys, stores the mode in the result holder and reports
 * it to the callback.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Indirect loader for the Mode Settings.
 */
final class ModeSettingsLoader implements Callback {

	final Callback callback;
	final ModeSettingsBase mode;
	final ValueHolder result;
	
	ModeSettingsLoader(Callback callback, ModeSettingsBase mode, ValueHolder result) {
		this.callback = callback;
		this.mode = mode;
		this.result = result;
	}
	
	@Override
	public void onProgress(float progress) {
		callback.onProgress(progress);
	}

	@Override
	public void onSuccess(Object value) {
		// continue with mode settings..
		apply((TypedProperties) value);
	}

	@Override
	public void onError(TaskException error) {
		// A failed load is logged but never passed on as an error: apply runs with empty
		// properties, so the callback still gets onSuccess.
		Log2.error("Error loading mode preferences.", error);
		// continue with empty settings
		apply(null);
	}
	
	public void apply(TypedProperties properties) {
		if (properties == null) {
			properties = new TypedProperties();
		}
		
		// let mode settings apply additional settings
		mode.applySettings(properties);
		
		// load tutorial modes
		mode.bundle01 = new PackKey(properties.getValue("tutorial_01_bundle", (Suid) null));
    	// Missing keys take the defaults passed here. An absent tutorial_01_bundle_scenario yields
    	// UnsignedInt.of(0), and an absent bundle key builds a PackKey from the null default.
    	mode.scenario01 = UnsignedInt.of(properties.getInt("tutorial_01_bundle_scenario", 0));
    	mode.scenarioActor01 = UnsignedInt.of(properties.getInt("tutorial_01_bundle_scenario_actor", 0));
    	mode.bundle02 = new PackKey(properties.getValue("tutorial_02_bundle", (Suid) null));
    	mode.scenario02 = UnsignedInt.of(properties.getInt("tutorial_02_bundle_scenario", 0));
    	mode.scenarioActor02 = UnsignedInt.of(properties.getInt("tutorial_02_bundle_scenario_actor", 0));
		
		// continue regularly..
		result.value = mode;
		callback.onSuccess(result.value);
	}	
}
