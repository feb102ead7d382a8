package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Holds the play overlay's images and sounds; instances are filled in only by PlayHudLoader once
 * every resource has loaded.
 */
public final class PlayHud extends OverlaySceneState {
	
	Scalable playButton; 
	Scalable playButtonBig;
	Scalable hudMain; 
	Scalable hudMainButton; 
	Scalable hudMainNotify;
	Scalable hudMainNotifyIcon;
	Scalable hudMini;
	Scalable hudMiniShortened;
	Scalable hudMiniButton;
	Scalable hudMiniButtonIcon;
	Scalable hudNext; 
	Scalable hudNextButtonIcon;
	Scalable hudLead;
	Scalable hudLeadButtonIcon;
	Scalable hudInfo;
	Scalable hudInfoIcon;
	Scalable hudInfoIconBackground;
	Scalable hudMisc;
	Scalable undo;
	Music2 leadMusic;
	GainControl noteSound;
	
	/**
	 * Package-private so only the loader in this package creates and fills an instance.
	 */
	PlayHud() { } 
	
	/**
	 * Returns at once with an empty holder; its value stays null until loading finishes, and the
	 * callback gets the same instance on success or the error on failure.
	 */
	public static ValueHolder<PlayHud> build(Callback<PlayHud> callback) {
		// return the overlay later loaded
		ValueHolder<PlayHud> hud = new ValueHolder<PlayHud>();
		
		// Prepares the screen before any image is queued on the loader.
		Services.getScreen().prepare();
		
		// load images
		ResourceLoader loader = new ResourceLoader();
		// Each holder is empty until the loader completes; read them only from the progress
		// listener's onDone.
		ValueHolder<Scalable> playButton = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_button.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> playButtonBig = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_button_big.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMain = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_main.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMainButton = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_main_button.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMainNotify = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_main_notify.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMainNotifyIcon = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_main_notify_icon.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMini = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_mini.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMiniShortened = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_mini_shortened.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMiniButton = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_mini_button.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMiniButtonIcon = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_mini_button_icon.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudNext = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_next.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudNextButtonIcon = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_next_button_icon.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudLead = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_lead.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudLeadButtonIcon = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_lead_button_icon.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudInfo = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_info.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudInfoIcon = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_info_icon.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudInfoIconBackground = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_info_icon_bg.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> hudMisc = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_hud_misc.png"), ScaleMode.SMOOTH);
		ValueHolder<Scalable> undo = loader.loadResourceWithQuery(Services.getCatalog().get("scn_play_undo.png"), ScaleMode.SMOOTH);

		// The music uses the deferred loader, the note sound the immediate one; both are
		// registered with the audio storage only after loading.
		ValueHolder<Music2> leadMusic = loader.loadResourceAltDeferred(Services.getCatalog().get("scn_play_hud_lead.mp3"));
		ValueHolder<GainControl> noteSound = loader.loadResourceAlt(Services.getCatalog().get("scn_play_hud_note.wav"));
		
		// assemble the overlay once everything is loaded
		loader.setProgressListener(new PlayHudLoader(hud,
				playButton,
				playButtonBig,
				hudMain,
				hudMainButton,
				hudMainNotify,
				hudMainNotifyIcon,
				hudMini,
				hudMiniShortened,
				hudMiniButton,
				hudMiniButtonIcon,
				hudNext,
				hudNextButtonIcon,
				hudLead,
				hudLeadButtonIcon,
				hudInfo,
				hudInfoIcon,
				hudInfoIconBackground,
				hudMisc,
				undo,
				leadMusic,
				noteSound,
				callback));
		
		// return the value holder
		return hud;
	}

	public Scalable getPlayButton() {
		return this.playButton;
	}
	
	public Scalable getPlayButtonBig() {
		return this.playButtonBig;
	}
		
	public Scalable getHudMain() {
		return this.hudMain;
	}
	
	public Scalable getHudMainButton() {
		return this.hudMainButton;
	}
	
	public Scalable getHudMainNotify() {
		return this.hudMainNotify;
	}
	
	public Scalable getHudMainNotifyIcon() {
		return this.hudMainNotifyIcon;
	}
	
	public Scalable getHudMini() {
		return this.hudMini;
	}

	public Scalable getHudMiniShortened() {
		return this.hudMiniShortened;
	}

	public Scalable getHudMiniButton() {
		return this.hudMiniButton;
	}

	public Scalable getHudMiniButtonIcon() {
		return this.hudMiniButtonIcon;
	}

	public Scalable getHudNext() {
		return this.hudNext;
	}

	public Scalable getHudNextButtonIcon() {
		return this.hudNextButtonIcon;
	}

	public Scalable getHudLead() {
		return this.hudLead;
	}

	public Scalable getHudLeadButtonIcon() {
		return this.hudLeadButtonIcon;
	}

	public Scalable getHudInfo() { return this.hudInfo; }

	public Scalable getHudInfoIcon() { return this.hudInfoIcon; }

	public Scalable getHudInfoIconBackground() { return this.hudInfoIconBackground; }

	public Scalable getHudMisc() { return this.hudMisc; }

	public Scalable getUndo() {
		return undo;
	}

	/**
	 * Returns the music under its Sound2 type, so callers see only that interface.
	 */
	public Sound2 getLeadMusic() {
		return this.leadMusic;
	}

	public GainControl getNoteSound() {
		return this.noteSound;
	}

	// the images and sounds under the names of the panels that draw with them

	/** Game panel: the bar with its button cells. */
	public Scalable getBarImage() { return this.hudMain; }

	/** Game panel: the title button strip. */
	public Scalable getTitleImage() { return this.hudMainButton; }

	/** Game panel: the options button strip. */
	public Scalable getOptionsImage() { return this.hudLeadButtonIcon; }

	/** Game panel: the slot button strip. */
	public Scalable getToggleImage() { return this.hudMainNotify; }

	/** Game panel: the slot icons, 40 by 37 pixel cells. */
	public Scalable getIconImage() { return this.hudMainNotifyIcon; }

	/** Game widget: the large window. */
	public Scalable getScalableLarge() { return this.hudMini; }

	/** Button panel: the shortened window. */
	public Scalable getScalable() { return this.hudMiniShortened; }

	/** Game widget and button panel: the five column button strip. */
	public Scalable getSidebarImage() { return this.hudMiniButton; }

	/** Button panel: the button icons, 40 by 40 pixel cells. */
	public Scalable getImages() { return this.hudMiniButtonIcon; }

	/** Button panel: the four column button strip. */
	public Scalable getGridImage() { return this.playButtonBig; }

	/** Button bar: the bar background. */
	public Scalable getBarBackground() { return this.hudInfo; }

	/** Button bar: the button icons, 32 by 32 pixel cells. */
	public Scalable getButtonIcons() { return this.hudInfoIcon; }

	/** Button bar and join panel: the five column button strip. */
	public Scalable getButtonSkin() { return this.hudInfoIconBackground; }

	/** Join panel: the background. */
	public Scalable getJoinBackground() { return this.hudMisc; }

	/** Turn panel: the top corner. */
	public Scalable getPanelTopImage() { return this.hudNext; }

	/** Turn panel: the bottom corner. */
	public Scalable getPanelBottomImage() { return this.hudLead; }

	/** Turn panel: the icon button background. */
	public Scalable getIconButtonImage() { return this.playButton; }

	/** Turn panel: the icons, 22 by 22 pixel cells. */
	public Scalable getTurnIconImage() { return this.hudNextButtonIcon; }

	/** Dialog page: the frame with its header, sliced in three columns. */
	public Scalable getAnimation() { return this.hudMain; }

	/** Countdown: the disc (148 by 148 pixels), the 54 by 54 pixel slot and the connectors. */
	public Scalable getPlayback() { return this.hudLead; }

	/** Countdown: the pictures of the overlay, placed by the panel state. */
	public Scalable getTransition() { return this.hudLeadButtonIcon; }

	/** The click sound of the button bar. */
	public GainControl getEffects() { return this.noteSound; }

	/** The alert of the turn panel when time runs short. */
	public GainControl getAlert() { return this.noteSound; }

	/**
	 * Releases every resource and nulls its field, so a second call does nothing; getters return
	 * null afterwards.
	 */
	@Override
	public void dispose() {
		if (playButton != null) {
			playButton.release();
			playButton = null;
		}
		if (playButtonBig != null) {
			playButtonBig.release();
			playButtonBig = null;
		}
		if (hudMain != null) {
			hudMain.release();
			hudMain = null;
		}
		if (hudMainButton != null) {
			hudMainButton.release();
			hudMainButton = null;
		}
		if (hudMainNotify != null) {
			hudMainNotify.release();
			hudMainNotify = null;
		}
		if (hudMainNotifyIcon != null) {
			hudMainNotifyIcon.release();
			hudMainNotifyIcon = null;
		}
		if (hudMini != null) {
			hudMini.release();
			hudMini = null;
		}
		if (hudMiniShortened != null) {
			hudMiniShortened.release();
			hudMiniShortened = null;
		}
		if (hudMiniButton != null) {
			hudMiniButton.release();
			hudMiniButton = null;
		}
		if (hudMiniButtonIcon != null) {
			hudMiniButtonIcon.release();
			hudMiniButtonIcon = null;
		}
		if (hudNext != null) {
			hudNext.release();
			hudNext = null;
		}
		if (hudNextButtonIcon != null) {
			hudNextButtonIcon.release();
			hudNextButtonIcon = null;
		}
		if (hudLead != null) {
			hudLead.release();
			hudLead = null;
		}
		if (hudLeadButtonIcon != null) {
			hudLeadButtonIcon.release();
			hudLeadButtonIcon = null;
		}
		if (hudInfo != null) {
			hudInfo.release();
			hudInfo = null;
		}
		if (hudInfoIcon != null) {
			hudInfoIcon.release();
			hudInfoIcon = null;
		}
		if (hudInfoIconBackground != null) {
			hudInfoIconBackground.release();
			hudInfoIconBackground = null;
		}
		if (hudMisc != null) {
			hudMisc.release();
			hudMisc = null;
		}
		if (undo != null) {
			undo.release();
			undo = null;
		}
		// The audio fields hold the values the audio storage returned on registration, not the raw
		// loaded resources.
		if (leadMusic != null) {
			leadMusic.release();
			leadMusic = null;
		}
		if (noteSound != null) {
			noteSound.release();
			noteSound = null;
		}
	}

}
