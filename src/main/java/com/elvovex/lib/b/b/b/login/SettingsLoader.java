/*
 * Completion action for an asynchronous settings load: it passes the loaded language list and user
 * properties to readConfig, publishes the settings in the shared result holder and reports to the
 * callback.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.boot.handle.Handle;

/**
 * Applies the loaded configuration and user data to the settings.
 */
final class SettingsLoader extends ThreadedListener {
	
	final SettingsBase settings;
	final Handle rootStore;

	/**
	 * doDone casts confData to a LocaleSettings array and userData to TypedProperties, so other
	 * value types throw.
	 */
	final ValueHolder confData;
	final ValueHolder userData;

	final ValueHolder resultData;
	final Callback callback;

	/**
	 * Constructs a new instance.
	 */
	SettingsLoader(SettingsBase settings, Handle rootStore, ValueHolder confData, ValueHolder userData, ValueHolder resultData, Callback callback) {
		super();

		this.settings = settings;
		this.rootStore = rootStore;
		this.confData = confData;
		this.userData = userData;
		this.resultData = resultData;
		this.callback = callback;
	}

	// --------------------------------------------------
	
	@Override
	public void doProgress(float progress) {
		// nothing to do
	}
	
    /**
     * The holder is filled before onSuccess, so the holder returned by loadSettings is ready when
     * the callback runs.
     */
    @Override
    public void doDone() {
    	// prepare result
    	settings.readConfig(rootStore, (LocaleSettings[]) confData.value, (TypedProperties) userData.value);

    	// set the result to the holder and call callback
    	resultData.value = settings;
    	callback.onSuccess(resultData.value);
    }

	@Override
	public void doError(TaskException error) {
		callback.onError(error);
	}

}
