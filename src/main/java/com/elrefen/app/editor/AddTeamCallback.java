/*
 * Hook that AddTeamAction runs after every click on Add, whether or not a team was added.
 */
package com.elrefen.app.editor;

public interface AddTeamCallback {

	public void apply();

}
