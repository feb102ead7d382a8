package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.core.gui.widget.base.panel.basic.Panel;
import com.elvovex.lib.core.gui.widget.base.text.view.TextView;
import com.elvovex.lib.core.media.sound.FileSound;
import com.elvovex.lib.core.media.sound.Sound;
import com.elvovex.lib.core.time.clock.Clock;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.game.client.ui.screen.ClientContext;
import com.elvovex.lib.game.client.ui.screen.Screen;
import com.elvovex.lib.game.event.bus.Subscription;
import com.elvovex.lib.game.event.bus.Topic;
import com.elvovex.lib.game.session.play.scene.PlayScene;
import com.elvovex.lib.boot.app.Scene;

/**
 * Screen that owns the background music, the one-shot track player, the toolbar hookup and the
 * event subscription, all released in onDestroy.
 */
public abstract class MusicScreen extends Screen {
	
	private MenuHost host;
	private Subscription subscription;
	private BackgroundMusic music;
	private MusicPlayer sound;
	private ChatSession chatSession;
	private long startTime;
	private TextView view;
	
	protected MusicScreen(MenuHost host, Topic registry) {
		this.host = host;
		// Subscribes at construction; onDestroy must unsubscribe.
		this.subscription = ClientContext.get().getEventBus().subscribe(registry);
		this.startTime = Clock.now();
	}
	
	protected MenuHost getHost() {
		return host;
	}

	
	protected abstract Scene getScene();
		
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
		
	protected abstract Sound[] createSounds(Panel im);
	
	@Override
	public final Component createContent() {
		Panel im = new Panel(32);
		sound = new MusicPlayer();
		// check for scene specific music
		Sound[] sounds = createSounds(im);
		// Subclasses return null to have no looping background music.
		if(sounds != null) {
			music = BackgroundMusic.create(sounds);
			music.setLooping(true);
		}
		// The toolbar button goes in just before the last two components that createSounds placed.
		im.add(im.getComponentCount() - 2, ClientContext.get().getUi().getToolbar().createButton(this, 10, 107, true));
		// register the chat session of a running game
		if(getScene() instanceof PlayScene) {
			chatSession = ((PlayScene)getScene()).getGame().getChatSession();
			MailResolver resolver = ((PlayScene)getScene()).getMailResolver();
			ClientContext.get().getUi().getToolbar().register(chatSession, resolver);
		}
		view = new TextView(im);
		return view;
	}
	
	/**
	 * Only valid after createContent has built the view.
	 */
	public final void appendText(CharSequence text) {
		view.append(text);
	}
	
	public final void stopAudio() {
		if(sound != null) sound.stop();
		if(music != null) music.stop();
	}
	
	public final void resumeAudio() {
		if(music != null) music.setPlaying(true);
	}
		
	public final Sound[] createBackgroundMusic() {
		return new Sound[] { new FileSound(Services.getResources().get("scn_play_music_bg.mp3")) };
	}
	
	public final void playEndedMusic() {
		playTrack("scn_play_music_ended.mp3");
	}
	
	public final void playDeceasedMusic() {
		playTrack("scn_play_music_ended_deceased.mp3");
	}
	
	/**
	 * Resumes the background music, then stops any current one-shot track before starting the
	 * named one.
	 */
	private final void playTrack(String name) {
		resumeAudio();
		if(sound != null) {
			sound.stop();
			sound.play(Services.getResources().get(name));
		}
	}
	
	public final long getElapsedTime() {
		return Clock.now() - startTime;
	}
	
	
	/**
	 * Undoes everything set up in the constructor and in createContent; the fields are cleared so
	 * later audio calls do nothing.
	 */
	@Override
	public void onDestroy() {
		ClientContext.get().getEventBus().unsubscribe(subscription);
		ClientContext.get().getUi().getToolbar().release(this);
		if(chatSession != null) {
			ClientContext.get().getUi().getToolbar().unregister(chatSession);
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
