/*
 * Handles the World Map toggle. Switching it on is refused with a failure dialog when the active
 * board has an odd number of columns; otherwise the bundle flag follows the toggle and the
 * listener is told.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ConvertToWorldMapAction extends ToggleButtonAdapter {

	final BundleEditorPanel owner;
	
	ConvertToWorldMapAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		// Example: width 41 gives 41 % 2 = 1, so the toggle is switched back off; switching off is
		// never blocked.
		if ((owner.worldMapToggle.isSelected()) && (owner.bundle.getActiveBundle().getBoard().getWidth() % 2 != 0)) {
			Ui.showDialog(MessageType.FAILURE, Messages.translate("UnableToConvertToWorldMap[i18n]: Unable to Convert to World Map"), Messages.translate("UnableToConvertToWorldMapETC[i18n]: Unable to convert to world map format. Please adjust to have an even number of columns."));
			owner.worldMapToggle.setSelected(false);
		}
		else {
			owner.bundle.setBundleFlag(owner.worldMapToggle.isSelected());
			owner.listener.onWorldMapConverted();
		}
	}

}
