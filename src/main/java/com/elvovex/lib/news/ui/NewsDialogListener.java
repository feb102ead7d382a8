package com.elvovex.lib.news.ui;

class NewsDialogListener  implements NewsChangeListener {

	final NewsDialog dialog;
	
	NewsDialogListener(NewsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChange() {
		// the form is done with its entry: its dialog closes
		dialog.getForm().close();
		// A dialog without a callback ignores changes.
		if (dialog.callback != null) {
			dialog.callback.onClose();
		}
	}
	
}
