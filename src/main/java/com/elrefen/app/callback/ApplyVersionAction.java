/*
 * Parses the version field on each input event and, when parsing succeeds, passes the version to
 * the bundle and notifies the listener.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.text.editor.field.KeyAdapter;

class ApplyVersionAction extends KeyAdapter {

	final BundleEditorPanel owner;

	ApplyVersionAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		// Any parse or apply exception is swallowed, so the bundle and listener stay untouched
		// until the text parses.
		try {
			String versionText = owner.versionField.getText();
			if (versionText != null) {
				Version version = Version.parse(versionText);
				owner.bundle.setRules(version);
				owner.listener.onChange();
			}
		}
		catch (Exception ignore) { }
	}

}
