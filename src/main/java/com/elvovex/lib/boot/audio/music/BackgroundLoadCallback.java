package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.media.Acoustic;

class BackgroundLoadCallback implements Callback {

	final BackgroundMusic music;
	final Acoustic[] files;
	final int generation; 
	
	BackgroundLoadCallback(BackgroundMusic music, Acoustic[] files, int generation) {
		this.music = music;
		this.files = files;
		this.generation = generation;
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
		if (music == null) {
			// error
			onError(new TaskException("Error loading music object [" + files[this.music.index] + "]."));
		} else {
			// check for generation match and content still valid
			int g;
			synchronized (this.music.lock) {
				g = this.music.generation;
			}
			if (generation != g) {
				// release the music again
				music.release();
			} else if (this.music.state == PlaybackState.IDLE) {
				// release the music again
				music.release();
			} else if (this.music.state == PlaybackState.PLAY) {
				// release current effect
				if (this.music.current != null) {
					this.music.current.release();
				}					
				
				// create new wrapped effect for play
				if (this.music.mixer != null) {
					this.music.current = this.music.mixer.wrapMusic(music);
				} else {
					this.music.current = music;
				}
				
				// start playback
				Acoustic[] playlist = this.music.files;
				if (playlist != null) {
					if (this.music.paused && (playlist.length == 1)) {
						this.music.current.pause();
					} else {
						this.music.current.play();
					}
					
					// should stop and release again at the right time
					Services.getScreen().schedule(new BackgroundWatch(this.music, generation));
				}
			} else if (this.music.state == PlaybackState.STOP) {
				// release current effect
				if (this.music.current != null) {
					this.music.current.release();
				}					
				
				// create new wrapped effect for play
				if (this.music.mixer != null) {
					this.music.current = this.music.mixer.wrapMusic(music);
				} else {
					this.music.current = music;
				}
			} else {
				// release the music again
				music.release();
			}
		}
	}
	
	@Override
	public void onError(TaskException error) {
		Log2.error("Error loading background music.", error);
		
		// reset to idle (do not play automatically on fail!)
		int g;
		synchronized (music.lock) {
			g = music.generation;
		}
		if (generation == g) {
			if (music.state != null) music.state = PlaybackState.IDLE;
		}
	}

}
