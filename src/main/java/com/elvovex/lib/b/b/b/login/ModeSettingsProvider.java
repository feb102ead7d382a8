package com.elvovex.lib.b.b.b.login;

/**
 * Contract of the Mode settings provider interface.
 */
public interface ModeSettingsProvider extends Disposable {
	
}
