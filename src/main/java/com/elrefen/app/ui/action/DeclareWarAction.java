/*
 * Confirm button handler for the war declaration dialog. It registers the tutorial event and
 * closes the dialog, then passes the dialog's package-visible target field to onTargetSelected.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DeclareWarAction extends ButtonAdapter2 {

	final DeclareWarDialog dialog;
	final WarDeclarationListener listener;
	
	DeclareWarAction(final DeclareWarDialog dialog, final WarDeclarationListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}		
	
	@Override
	public void onClick() {
		
		// tutorial register that button has been pressed
		Tutorials.register(ActionIcon.DECLARE_WAR_CLOSED);
		
		// hide dialog
		dialog.close();
		
		// inform listener
		listener.onTargetSelected(dialog.target);
	}
	
}
