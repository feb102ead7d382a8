/*
 * Button listener for the build panel's build button: it has the controller build the panel's
 * selected option in its selected city, updates the controller, makes the panel rebuild its list,
 * plays a sound and then notifies the listener.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BuildActionHandler extends ButtonAdapter2 {
	
	final EntityBuildPanel panel;
	
	final MapView context;

	final BuildRequestListener listener;

	BuildActionHandler(EntityBuildPanel panel, MapView context, BuildRequestListener listener) {
		this.panel = panel;
		
		this.context = context;

		this.listener = listener;
	}
	
	/** The build button was clicked. */
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.BUILD_CONFIRM);
		
		context.getController().build(panel.selectedCity, panel.selectedOption);
		context.getController().update();
		
		// reselect the city so the list is rebuilt
		Unit unit = panel.selectedCity;
		// setSelectedCity ignores a city that is already selected, so clearing it first is what
		// makes the refresh, and the list rebuild, actually run.
		panel.setSelectedCity(null);
		panel.setSelectedCity(unit);
		
		SoundBank.getEffectSlot3().play();
		
		listener.onBuild();
	}
}
