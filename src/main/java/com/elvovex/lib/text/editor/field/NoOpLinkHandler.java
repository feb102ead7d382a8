/*
 * Listener that ignores custom links; cart and mailto links still open.
 */
package com.elvovex.lib.text.editor.field;

final class NoOpLinkHandler extends LinkingChoiceListener {

	@Override
	public void handleCustom(String link) {
		// no action
	}

}
