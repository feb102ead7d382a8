/*
 * Gathers the loaded HUD images and sounds into a PlayHud once the resource loader that
 * PlayHud.build registered it on reports completion. build gives it one ValueHolder per resource
 * plus the holder that build returns to its caller. The loader fills those holders, then onDone
 * reads them, creates the PlayHud, stores it in the shared holder and hands it to the callback. A
 * load failure skips assembly and goes straight to the callback's error path, and progress reports
 * are ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

final class PlayHudLoader implements Listener {
	
	/**
	 * This is the holder PlayHud.build returns, so code that kept it sees the finished HUD once
	 * onDone has run and an unset value before that.
	 */
	final ValueHolder<PlayHud> hud;
	final ValueHolder<Scalable> playButtonImage;
	final ValueHolder<Scalable> playButtonBigImage;
	final ValueHolder<Scalable> hudMainImage;
	final ValueHolder<Scalable> hudMainButtonImage;
	final ValueHolder<Scalable> hudMainNotifyImage;
	final ValueHolder<Scalable> hudMainNotifyIconImage;
	final ValueHolder<Scalable> hudMiniImage;
	final ValueHolder<Scalable> hudMiniShortenedImage;
	final ValueHolder<Scalable> hudMiniButtonImage;
	final ValueHolder<Scalable> hudMiniButtonIconImage;
	final ValueHolder<Scalable> hudNextImage;
	final ValueHolder<Scalable> hudNextButtonIconImage;
	final ValueHolder<Scalable> hudLeadImage;
	final ValueHolder<Scalable> hudLeadButtonIconImage;
	final ValueHolder<Scalable> hudInfoImage;
	final ValueHolder<Scalable> hudInfoIconImage;
	final ValueHolder<Scalable> hudInfoIconBackgroundImage;
	final ValueHolder<Scalable> hudMiscImage;
	final ValueHolder<Scalable> undoImage;
	final ValueHolder<Music2> leadMusic;
	final ValueHolder<GainControl> noteSound;
	final Callback<PlayHud> callback;

	/**
	 * Only keeps the holders; their values are read later in onDone, after the loader has filled
	 * them.
	 */
	PlayHudLoader(ValueHolder<PlayHud> hud,
							 ValueHolder<Scalable> playButtonImage,
							 ValueHolder<Scalable> playButtonBigImage,
							 ValueHolder<Scalable> hudMainImage,
							 ValueHolder<Scalable> hudMainButtonImage,
							 ValueHolder<Scalable> hudMainNotifyImage,
							 ValueHolder<Scalable> hudMainNotifyIconImage,
							 ValueHolder<Scalable> hudMiniImage,
							 ValueHolder<Scalable> hudMiniShortenedImage,
							 ValueHolder<Scalable> hudMiniButtonImage,
							 ValueHolder<Scalable> hudMiniButtonIconImage,
							 ValueHolder<Scalable> hudNextImage,
							 ValueHolder<Scalable> hudNextButtonIconImage,
							 ValueHolder<Scalable> hudLeadImage,
							 ValueHolder<Scalable> hudLeadButtonIconImage,
							 ValueHolder<Scalable> hudInfoImage,
							 ValueHolder<Scalable> hudInfoIconImage,
							 ValueHolder<Scalable> hudInfoIconBackgroundImage,
							 ValueHolder<Scalable> hudMiscImage,
							 ValueHolder<Scalable> undoImage,
							 ValueHolder<Music2> leadMusic,
							 ValueHolder<GainControl> noteSound,
							 Callback<PlayHud> callback) {
		this.hud = hud;
		this.playButtonImage = playButtonImage;
		this.playButtonBigImage = playButtonBigImage;
		this.hudMainImage = hudMainImage;
		this.hudMainButtonImage = hudMainButtonImage;
		this.hudMainNotifyImage = hudMainNotifyImage;
		this.hudMainNotifyIconImage = hudMainNotifyIconImage;
		this.hudMiniImage = hudMiniImage;
		this.hudMiniShortenedImage = hudMiniShortenedImage;
		this.hudMiniButtonImage = hudMiniButtonImage;
		this.hudMiniButtonIconImage = hudMiniButtonIconImage;
		this.hudNextImage = hudNextImage;
		this.hudNextButtonIconImage = hudNextButtonIconImage;
		this.hudLeadImage = hudLeadImage;
		this.hudLeadButtonIconImage = hudLeadButtonIconImage;
		this.hudInfoImage = hudInfoImage;
		this.hudInfoIconImage = hudInfoIconImage;
		this.hudInfoIconBackgroundImage = hudInfoIconBackgroundImage;
		this.hudMiscImage = hudMiscImage;
		this.undoImage = undoImage;
		this.leadMusic = leadMusic;
		this.noteSound = noteSound;
		this.callback = callback;
	}

	@Override
	public void onProgress(float progress) {
		// nothing
	}

	/**
	 * Runs after the loader finishes every queued resource. hud.value is set before the callback,
	 * so the holder and the callback always see the same instance.
	 */
	@Override
	public void onDone() {
		// get images
		hud.value = new PlayHud();
		// Image fields take the loaded objects as they are, without wrapping, so PlayHud.dispose
		// releases exactly these objects.
		hud.value.playButton = playButtonImage.value;
		hud.value.playButtonBig = playButtonBigImage.value;
		hud.value.hudMain = hudMainImage.value;
		hud.value.hudMainButton = hudMainButtonImage.value;
		hud.value.hudMainNotify = hudMainNotifyImage.value;
		hud.value.hudMainNotifyIcon = hudMainNotifyIconImage.value;
		hud.value.hudMini = hudMiniImage.value;
		hud.value.hudMiniShortened = hudMiniShortenedImage.value;
		hud.value.hudMiniButton = hudMiniButtonImage.value;
		hud.value.hudMiniButtonIcon = hudMiniButtonIconImage.value;
		hud.value.hudNext = hudNextImage.value;
		hud.value.hudNextButtonIcon = hudNextButtonIconImage.value;
		hud.value.hudLead = hudLeadImage.value;
		hud.value.hudLeadButtonIcon = hudLeadButtonIconImage.value;
		hud.value.hudInfo = hudInfoImage.value;
		hud.value.hudInfoIcon = hudInfoIconImage.value;
		hud.value.hudInfoIconBackground = hudInfoIconBackgroundImage.value;
		hud.value.hudMisc = hudMiscImage.value;
		hud.value.undo = undoImage.value;
		// Both sounds are stored as the objects the mixers return: the music through the second
		// mixer and the note sound through the first. dispose therefore releases these returned
		// objects, not the raw loaded ones.
		hud.value.leadMusic = Services.getStorage().getSecondMixer().wrapMusic(leadMusic.value);
		hud.value.noteSound = Services.getStorage().getFirstMixer().wrapGain(noteSound.value);

		// and callback
		callback.onSuccess(hud.value);
	}

	/**
	 * Passes the loader's exception on unchanged. No PlayHud is created and hud.value keeps
	 * whatever it held before.
	 */
	@Override
	public void onError(TaskException exception) {
		// forward error
		callback.onError(exception);
	}

}
