/*
 * Base screen that wraps a stack layout, filled by the subclass, in a text label and owns a
 * one-shot sound player plus optional looping background music. Subclasses supply the scene and
 * the sounds through abstract methods that createScreen calls. onDestroy restores the side-view
 * selection saved at construction, detaches the overlay controls, hands back a game scene's chat
 * session and disposes both players.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.gui.scroll.TextLabel;
import com.elvovex.lib.ui.media.AcousticHandle;
import com.elvovex.lib.ui.media.Acoustic;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.client.screen.PlainState;
import com.elvovex.lib.tutor.core.TutorSession;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.game.director.GameController;

public abstract class MusicScreen extends PlainState {
	
	private OverlaySceneBase host;
	private TutorSession subscription;
	private BackgroundMusic music;
	private MusicPlayer sound;
	private ChatSession chatSession;
	private long startTime;
	private TextLabel view;
	
	protected MusicScreen(OverlaySceneBase host, StepId registry) {
		this.host = host;
		// Saved here and put back in onDestroy, so the side view returns to this selection.
		this.subscription = SettingsHolder.getCurrent().getSideView().getSelectionForItem(registry);
		this.startTime = Clock.now();
	}
	
	protected OverlaySceneBase getHost() {
		return host;
	}

	
	protected abstract GameController getScene();
		
	@Override
	public void onShow() {
		// nothing to be done here
	}
	
	@Override
	public void onHide() {
		// nothing to be done here
	}
	
	@Override
	public void onUpdate() {
		// nothing to be done here
	}
		
	protected abstract Acoustic[] createSounds(StackLayout im);
	
	@Override
	public final Component createScreen() {
		StackLayout im = new StackLayout(32);
		sound = new MusicPlayer();
		// check for scene specific music
		Acoustic[] sounds = createSounds(im);
		// A null result leaves music unset, so the music calls below do nothing.
		if(sounds != null) {
			music = BackgroundMusic.create(sounds);
			music.setLooping(true);
		}
		// Inserted ahead of the last two children the layout holds once createSounds has run.
		im.insert(im.getChildCount() - 2, SettingsHolder.getCurrent().getOverlay().getControls().attach(this, 10, 107, true));
		// register the chat session of a running game
		if(getScene() instanceof GameContextHolder) {
			// Kept so that onDestroy can hand it back to the overlay controls.
			chatSession = ((GameContextHolder)getScene()).getGameSession().getStats();
			MailResolver resolver = getScene().getType();
			SettingsHolder.getCurrent().getOverlay().getControls().appendStyled(chatSession, resolver);
		}
		view = new TextLabel(im);
		return view;
	}
	
	public final void appendText(CharSequence text) {
		// view is set only by createScreen, which must run first.
		view.append(text);
	}
	
	public final void stopAudio() {
		// Each player is null before createScreen and after onDestroy, hence the checks.
		if(sound != null) sound.stop();
		if(music != null) music.stop();
	}
	
	public final void resumeAudio() {
		if(music != null) music.setPlaying(true);
	}
		
	public final Acoustic[] createBackgroundMusic() {
		return new Acoustic[] { new AcousticHandle(Services.getResources().get("scn_play_music_bg.mp3")) };
	}
	
	public final void playEndedMusic() {
		playTrack("scn_play_music_ended.mp3");
	}
	
	public final void playDeceasedMusic() {
		playTrack("scn_play_music_ended_deceased.mp3");
	}
	
	private final void playTrack(String name) {
		// Restarts the background music before playing the one-shot track; after onDestroy both
		// players are null and nothing plays.
		resumeAudio();
		if(sound != null) {
			sound.stop();
			sound.play(Services.getResources().get(name));
		}
	}
	
	public final long getElapsedTime() {
		return Clock.now() - startTime;
	}
	
	
	@Override
	public void onDestroy() {
		// Undoes the setup from construction and createScreen, then releases both players and sets
		// them to null.
		SettingsHolder.getCurrent().getSideView().setSelection(subscription);
		SettingsHolder.getCurrent().getOverlay().getControls().detach(this);
		if(chatSession != null) {
			SettingsHolder.getCurrent().getOverlay().getControls().setChatSession(chatSession);
			chatSession = null;
		}
		if(music != null) {
			music.dispose();
			music = null;
		}
		if(sound != null) {
			sound.dispose();
			sound = null;
		}
	}
	
	
}
