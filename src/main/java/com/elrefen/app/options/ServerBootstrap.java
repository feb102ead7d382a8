package com.elrefen.app.options;

import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.b.b.b.login.ModeSettingsBase;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.tutor.core.StepId;

/**
 * The game's mode settings: for each tutorial mission, the map bundle, the scenario in it and the
 * nation the player plays, as read from the mode preferences.
 */
public final class ServerBootstrap extends ModeSettingsBase {

	private ServerBootstrap() {
	}

	/**
	 * Loads the mode settings; the holder is filled once they are read.
	 */
	public static ValueHolder create(Callback callback) {
		return loadSettings(callback, new ServerBootstrap());
	}

	/**
	 * The game reads no settings beyond the tutorial ones of the base.
	 */
	@Override
	protected void applySettings(TypedProperties properties) {
	}

	/** The map bundle of the tutorial mission; same as bundleFor. */
	public PackKey create(StepId mission) {
		return bundleFor(mission);
	}

	/** The scenario of the tutorial mission; same as scenarioFor. */
	public UnsignedInt getScenarioKey(StepId mission) {
		return scenarioFor(mission);
	}

	/** The nation the player plays in the tutorial mission; same as scenarioActorFor. */
	public UnsignedInt getNationKey(StepId mission) {
		return scenarioActorFor(mission);
	}
}
