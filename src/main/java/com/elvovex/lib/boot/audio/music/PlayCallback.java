package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

class PlayCallback implements Callback {

	final MusicPlayer player;
	final AudioMixer mixer;
	final Data file;
	
	PlayCallback(MusicPlayer player, AudioMixer mixer, Data file) {
		this.player = player;
		this.mixer = mixer;
		this.file = file;
	}
	
	@Override
	public void onSuccess(Object result) {
		onSuccess((Music2)result);
	}
	
	@Override
	public void onProgress(float progress) {
		// not needed for audio loading
	}
	
	public void onSuccess(Music2 music) {
		// wrap music using mixer
		music = mixer.wrapMusic(music);
		
		// record start time
		final long timestamp = Clock.now();
		
		// check if disabled...
		boolean disabled = true;
		synchronized (player.lock) {
			disabled = player.disabled;
		}
		
		// start playback if not disabled
		if (!disabled) {
			// start playing
			music.play();
			
			// watch for playback to end and release again!
			Services.getScreen().schedule(new PlaybackWatch(this, timestamp, music));			
		} // !disabled
	}
	
	@Override
	public void onError(TaskException error) {
		Log2.error("Error playing music file \"" + file.toString() + "\".");
	}

}
