/*
 * Hook that SetupScenarioAction runs after the Balanced toggle updates the edit.
 */
package com.elrefen.app.editor;

public interface SetupCallback {

	public void apply();

}
