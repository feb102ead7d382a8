package com.elvovex.lib.ui.widget2;

/**
 * On trigger, opens a file selector that reports to a LoadResultCallback.
 */
class LoadRequestHandler implements Trigger {
	
	final AudioPlayerView owner;
	
	LoadRequestHandler(AudioPlayerView owner) {
		this.owner = owner;
	}
	
	/**
	 * Passes the owner's callback handle as it is at the time of the trigger.
	 */
	@Override
	public void trigger() {
		// load a file and callback with audio
		FileSelectorField.selectFile(new LoadResultCallback(this), owner.callback);
	}

}
