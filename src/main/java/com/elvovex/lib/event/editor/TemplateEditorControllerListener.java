/*
 * Turns component refreshes into execute calls on the controller's load listener, if one is set.
 */
package com.elvovex.lib.event.editor;

class TemplateEditorControllerListener implements RefreshCallback {

	final TemplateEditorController editor;
	
	TemplateEditorControllerListener(TemplateEditorController editor) {
		this.editor = editor;
	}
	
	@Override
	public void onRefresh() {
		if (editor.listener != null) {
			editor.listener.execute();
		}
	}
}
