/*
 * Keeps the user's preferences in memory, loads them from a properties set and writes them back to
 * a store handle. The static loadSettings starts an asynchronous load of the configuration bundle
 * and, if present, the user file. It registers a done action that later calls readConfig to fill
 * every field, from stored keys or defaults. The GameBoard methods read and change these fields
 * under their own names: for example isZoomed returns the scaling flag. Most setters call save
 * only when the value really changes, and save rewrites the whole file. clearSelection pushes the
 * stored values into the running services. Subclasses add keys through readOptions and
 * writeOptions, which run after the base keys in both directions.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.charset.CharsetUtf8;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.text.bidi.DirectionDefaults;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.text.editor.field.GlobalFlag;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.capture.DisplayMode;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.display.FrameRateLimiter;
import com.elvovex.lib.boot.display.ScaleByFactor;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.input.Keyboard;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.daemon.Daemon;

/**
 * Base settings, stored in the user preferences file.
 */
public abstract class SettingsBase implements GameBoard {

	/**
	 * Root handle given to readConfig; save writes nothing while it is null.
	 */
	private Handle storeRoot;
	
	// --------------------------------------------------
    
	protected static ValueHolder loadSettings(Callback callback, final SettingsBase settings) {
		// Returned at once and filled in later by the done action registered below, for example
		// SettingsLoader sets its value to the settings before it calls the callback.
		final ValueHolder result = new ValueHolder();

		// check if user file exists
		Handle userFile = null;
		// The user file is only resolved when the catalog has a STORE_CONF entry; otherwise
		// userFile stays null and the no-file branch below is taken.
		if (Services.getCatalog().contains(HandleType.STORE_CONF)) {
			userFile = Services.getCatalog().resolve("cnf_user.pref");
		}
		
		final Handle filedUserFile = userFile;
		
		ResourceLoader loader = new ResourceLoader();
		// Configuration bundle from the catalog root entry; SettingsLoader later casts its value
		// to a LocaleSettings array.
		ValueHolder confData = loader.loadBundle(Services.getCatalog().get(""));

		// A failed existence check is logged and counts as a missing file, so loading falls
		// through to the branch without user data.
		boolean exists = false;
		if (filedUserFile != null) {
			try {
				exists = filedUserFile.exists();
			} catch (Exception e) {
				Log2.warn("Error checking for file.", e);
			}
		}
		if (exists) {
			// Raw user data, which SettingsLoader casts to TypedProperties when loading completes.
			ValueHolder userData = loader.loadResourceRaw(filedUserFile);
			SettingsLoader doneAction = new SettingsLoader(settings, filedUserFile, confData, userData, result, callback);
			loader.addResult(doneAction);
		} else {
			// Without a user file no user data is loaded, and the handle passed on may be null.
			CashierLoader doneAction = new CashierLoader(settings, filedUserFile, confData, result, callback);
			loader.addResult(doneAction);
		}
		
		// The holder is still empty here; callers must wait for the callback rather than read it
		// directly.
		return result;
	}

	/**
	 * All fields stay unset until readConfig runs, so getters must not be used before the load
	 * finishes.
	 */
	protected SettingsBase() {
	}
	
	// --------------------------------------------------

	final void readConfig(Handle root, LocaleSettings[] languages, TypedProperties options) {
		// Every base field is set from a key in options or from that key's default, and storeRoot
		// and languages are kept for later saves and resets.
		this.storeRoot = root;
		this.languages = languages;
		
		// A null options set gives all defaults; resetView depends on this to reset every value.
		if (options == null) {
			options = new TypedProperties();
		}
		
		// read base config
		created = options.getValue("created", Time.now());

		// checkLanguage also makes the language the global default locale while it is being
		// stored.
		language = checkLanguage(LocaleSettings.fromCode(options.get("language")));

		languageI18n = options.getBoolean("language_i18na", false);
		Messages.setFallback(languageI18n);

		// A missing bidi_input key passes null to forCode.
		bidiInput = TextDirection.forCode(options.getString("bidi_input", null));
		
		// Kept as a nullable Boolean, so a missing key stays null rather than false.
		bidiInputCursor = options.getBoolean("bidi_input_cursor", null);
		
		// checkBlindness hands the value to the display before it is stored.
		blindness = checkBlindness(ColorBlindness.fromLabel(options.get("blindness")));
		
		scalingEnabled = options.getBoolean("scaling_enabled", false);
		// Percentage; clearSelection divides it by 100, so 150 becomes a factor of 1.5.
		scaling = options.getInt("scaling", 100);
		
		fullscreen = options.getString("fullscreen", null);
		fullscreenAuto = options.getBoolean("fullscreen_auto", false);

		fullscreenExitEsc = options.getBoolean("fullscreen_exit_esc", true);

		renderAwardPopup = options.getBoolean("render_award_popup", true);
		
		// Defaults for eye candy and the FPS display come from the current screen rather than
		// constants.
		renderEyeCandy = options.getBoolean("render_eye_candy", Services.getScreen().isHighEnd());
		
		renderFps = options.getBoolean("render_fps", Services.getScreen().getDefaults().isShowFps());
		// A high-end screen defaults to Integer.MAX_VALUE frames per second, any other screen to
		// 30.
		renderFpsLimiter = new FrameRateLimiter(options.getInt("render_fps_limiter", Services.getScreen().isHighEnd() ? Integer.MAX_VALUE : 30));

		// Volumes are fractions with defaults 1.0, 1.0 and 0.8; the setters clamp new values to
		// 0..1.
		volumeSound = options.getFloat("volume_sound", 1.0f);
		this.volumeSoundAmbient = options.getFloat("volume_sound_ambient", 1.0f);
		volumeMusic = options.getFloat("volume_music", 0.8f);
		
		scrollSpeed = options.getInt("scroll_speed", 600);
		scrollMouseEdge = options.getBoolean("scroll_mouse_edge", true);
		mouseModeAlternate = options.getBoolean("mouse_mode_alternate", false);
		keyboardOnscreen = options.getBoolean("keyboard_onscreen", false);
		keyboardOnscreenSystem = options.getBoolean("keyboard_onscreen_system", true);

		// Each stored path string becomes a Handle through getAccent; the editing and play folders
		// default to the catalog root path with a trailing slash.
		storeEditContent = Services.getPlatform().getAccent(options.getString("store_edit_content", getStorePath()));
		storeEditContentAsset = Services.getPlatform().getAccent(options.getString("store_edit_content_asset", getStorePath()));
		storeEditTranslate = Services.getPlatform().getAccent(options.getString("store_edit_translate", getStorePath()));
		storePlay = Services.getPlatform().getAccent(options.getString("store_play", getStorePath()));
		// The screen folder defaults to the root path plus "scn/" and the record folder to the
		// root path plus "rec/".
		storeViewScreen = Services.getPlatform().getAccent(options.getString("store_view_screen", getSoundFile().getPath2()));
		storeViewRecord = Services.getPlatform().getAccent(options.getString("store_view_record", getDefaultRecordStore().getPath2()));

		loginAuto = options.getBoolean("login_auto", Services.getScreen().isAutoLogin());
		loginMeta = options.getBoolean("login_meta", false);
		
		loginProvider = Store.fromName(options.getString("login_provider", null));
		
		loginUsername = options.getString("login_username", null);
		String loginPasswordTemp = options.getString("login_password", null);
		
		// The stored password is Base64 of its UTF-8 bytes; a value that fails to decode is
		// dropped and leaves loginPassword null instead of failing the load.
		if (loginPasswordTemp != null) {
			// decode password
			try {
				loginPassword = CharsetUtf8.INSTANCE.decode(Base64Codec.decode(loginPasswordTemp));
			} catch (Exception e) {
				loginPassword = null;
			}
		} else {
			loginPassword = null;
		}
		
		notifyAsk = options.getBoolean("notify_ask", true);
		// Colour is kept as an int RGB value, with the daemon's default colour as fallback.
		notifyCol = options.getInt("notify_col", Daemon.DEFAULT_COLOR.getRgb());
		cameraNub = options.getBoolean("camera_nub", true);
		
		// One flag per index up to getSize(); keys number from 1 and are zero-padded below 10, so
		// index 0 reads "tutorial_done_01" and index 9 reads "tutorial_done_10".
		tutorialDone = new boolean[getSize()];
		for (int i = 0; i < getSize(); i++) {
			if (i < 9) {
				tutorialDone[i] = options.getBoolean("tutorial_done_" + "0" + (i + 1), false);
			} else {
				tutorialDone[i] = options.getBoolean("tutorial_done_" + (i + 1), false);
			}
		}
		tutorHints = options.getBoolean("tutor_hints", true);
		
		// Long filters default to -1, while the int filters below default to 0 and the lock flags
		// to false.
		joinFilerSpanSlow = options.getLong("join_filer_span_slow", -1);
		joinFilerSpanFast = options.getLong("join_filer_span_fast", -1);
		joinFilerTurnSlow = options.getLong("join_filer_turn_slow", -1);
		joinFilerTurnFast = options.getLong("join_filer_turn_fast", -1);
		joinFilerLockSlow = options.getBoolean("join_filer_lock_slow", false);
		joinFilerLockFast = options.getBoolean("join_filer_lock_fast", false);
		joinFilerClanSlow = options.getInt("join_filer_clan_slow", 0);
		joinFilerClanFast = options.getInt("join_filer_clan_fast", 0);
		joinFilerRateSlow = options.getInt("join_filer_rate_slow", 0);
		joinFilerRateFast = options.getInt("join_filer_rate_fast", 0);
		joinFilerTypeSlow = options.getInt("join_filer_type_slow", 0);
		joinFilerTypeFast = options.getInt("join_filer_type_fast", 0);

		// Subclass keys are read last, after all base fields are set.
		readOptions(options);
	}
	
	/**
	 * Rebuilds the whole option set from the current fields, so every setter that calls this
	 * rewrites the full file.
	 */
	protected void save() {
		// save only if we have a valid root handle
		if (storeRoot != null) {
			try {
				// get options
				TypedProperties options = new TypedProperties();
				options.setValue("created", created);
				options.setString("language", language != null ? language.getCode() : null);
				options.setBoolean("language_i18na", languageI18n);
				options.setString("bidi_input", bidiInput != null ? bidiInput.getCode() : null);
				options.setBoolean("bidi_input_cursor", bidiInputCursor);
				options.setString("blindness", blindness != null ? blindness.getLabel() : null);
				options.setBoolean("scaling_enabled", scalingEnabled);
				options.setInt("scaling", scaling);
				options.setString("fullscreen", fullscreen);
				options.setBoolean("fullscreen_auto", fullscreenAuto);
				options.setBoolean("fullscreen_exit_esc", fullscreenExitEsc);
				options.setBoolean("render_award_popup", renderAwardPopup);
				options.setBoolean("render_eye_candy", renderEyeCandy);
				options.setBoolean("render_fps", renderFps);
				// Only the limiter's frame rate is stored; readConfig builds a new limiter from
				// it.
				options.setInt("render_fps_limiter", renderFpsLimiter.getFps());
				options.setFloat("volume_sound", volumeSound);
				options.setFloat("volume_sound_ambient", volumeSoundAmbient);
				options.setFloat("volume_music", volumeMusic);
				options.setInt("scroll_speed", scrollSpeed);
				options.setBoolean("scroll_mouse_edge", scrollMouseEdge);
				options.setBoolean("mouse_mode_alternate", mouseModeAlternate);
				options.setBoolean("keyboard_onscreen", keyboardOnscreen);
				options.setBoolean("keyboard_onscreen_system", keyboardOnscreenSystem);

				// Handles are stored as path strings and turned back into handles by getAccent in
				// readConfig.
				options.setString("store_edit_content", storeEditContent.getPath2());
				options.setString("store_edit_content_asset", storeEditContentAsset.getPath2());
				options.setString("store_edit_translate", storeEditTranslate.getPath2());
				options.setString("store_play", storePlay.getPath2());
				options.setString("store_view_screen", storeViewScreen.getPath2());
				options.setString("store_view_record", storeViewRecord.getPath2());
				
				options.setBoolean("login_auto", loginAuto);
				
				// The key is written only when true; a missing key reads back as false, so the
				// value still round-trips.
				if (loginMeta) {
					options.setBoolean("login_meta", loginMeta);
				}
				
				options.setString("login_provider", loginProvider != null ? loginProvider.getKey() : null);
				options.setString("login_username", loginUsername);
				
				// encode password
				String loginPasswordTemp = loginPassword;
				String loginPasswordTempEnc = null;
				if (loginPasswordTemp != null) {
					// Mirrors the decoding in readConfig: UTF-8 bytes, then Base64.
					loginPasswordTempEnc = Base64Codec.encode(CharsetUtf8.INSTANCE.encode(loginPasswordTemp));
				}
				
				options.setString("login_password", loginPasswordTempEnc);
				
				options.setBoolean("notify_ask", notifyAsk);
				options.setInt("notify_col", notifyCol);
				options.setBoolean("camera_nub", cameraNub);
				
				// Uses the same zero-padded key scheme as readConfig; both loops must change
				// together or saved flags will not be found again.
				for (int i = 0; i < getSize(); i++) {
					if (i < 9) {
						options.setBoolean("tutorial_done_" + "0" + (i + 1), tutorialDone[i]);
					} else {
						options.setBoolean("tutorial_done_" + (i + 1), tutorialDone[i]);
					}
				}
				options.setBoolean("tutor_hints", tutorHints);

				options.setLong("join_filer_span_slow", joinFilerSpanSlow);
				options.setLong("join_filer_span_fast", joinFilerSpanFast);
				options.setLong("join_filer_turn_slow", joinFilerTurnSlow);
				options.setLong("join_filer_turn_fast", joinFilerTurnFast);
				options.setBoolean("join_filer_lock_slow", joinFilerLockSlow);
				options.setBoolean("join_filer_lock_fast", joinFilerLockFast);
				options.setInt("join_filer_clan_slow", joinFilerClanSlow);
				options.setInt("join_filer_clan_fast", joinFilerClanFast);
				options.setInt("join_filer_rate_slow", joinFilerRateSlow);
				options.setInt("join_filer_rate_fast", joinFilerRateFast);
				options.setInt("join_filer_type_slow", joinFilerTypeSlow);
				options.setInt("join_filer_type_fast", joinFilerTypeFast);
				
				// get other subclass options
				writeOptions(options);
				
				// save options
				options.save(storeRoot);
			} catch (Exception e) {
				// Any failure while building or writing is only logged; the values in memory stay
				// as they are.
				Log2.error("Cannot save \"" + storeRoot.toString() + "\".", e);
			}
		}
	}
    
	// --------------------------------------------------
	
	@Override
	public final void clearSelection() {
		// Applies the stored settings to the running services: locale, sound and music volume,
		// pixel scaling when enabled, keyboard flags, text direction, cursor flag and optional
		// auto-fullscreen. It then registers the fullscreen key listener once.
		LocaleSettings language = getHoverPiece();
		LocaleSettings.setDefault(language);
		
		// apply volumes
		Services.getStorage().getSound().setVolume(getScale());
		// Music takes volumeMusic through getOffsetY; the ambient volume is not applied here.
		Services.getStorage().getMusic().setVolume(getOffsetY());
		
		if (isZoomed()) {
			// Example: a stored scaling of 125 gives a factor of 1.25f.
			float scalingF = getRotation() / 100.0f;
			Services.getSettings().getDisplay().setPixelMapper(new ScaleByFactor(scalingF));
		}
		
		KeyboardState.setHardwareEnabled(isOpen());
		KeyboardState.setOnscreenEnabled(isPlaying());
		
		// set bidi input text style
		DirectionDefaults.setDefault(getTextDirection());

		// set bidi input cursor flag
		GlobalFlag.setFlag(getAutoPlay());
		
		// The stored fullscreen name selects a display mode; if no mode matches, plain fullscreen
		// is entered.
		if (isComplete()) {
			try {
				DisplayMode mode = Services.getSettings().getDisplay().findMode(getTitle());
				if (mode != null) {
					Services.getSettings().getDisplay().setMode(mode);
				} else {
					Services.getSettings().getDisplay().enterFullScreen();
				}
			} catch (Throwable t) {
				// auto-fullscreen failures are only logged
				Log2.error("Error during auto-fullscreen.", t);
			}
		}
		
		// The listener is created once per instance; dispose clears it so a later call can
		// register a new one.
		if (saveListener == null) {
			keyboard = Services.getInput().getKeyboard();
			if (keyboard != null) {
				saveListener = new FullscreenKeyListener(this);
				keyboard.addKeyListener(saveListener);
			} else {
				// With no keyboard the listener stays null, so the next call tries again.
				saveListener = null;
			}
		}
	}
	
	private KeyListener saveListener = null;
	private Keyboard keyboard;

	@Override
	public void dispose() {
		// Only the listener is removed and cleared; the keyboard reference is kept.
		if (keyboard != null && saveListener != null) {
			keyboard.removeKeyListener(saveListener);
			saveListener = null;
		}
	}

	@Override
	public final void resetView() {
		// Passing null options restores every default, keeps the language list and root, and then
		// saves over the stored file.
		readConfig(storeRoot, languages, null);
		save();
	}

	@Override
	public final void flush() {
		save();
	}

	@Override
	public final LocaleSettings[] getPieces() {
		return languages;
	}
	
	@Override
	public final LocaleSettings getSelectedPiece() {
		// Looks up the current global default locale in the language list, which can differ from
		// the stored language that getHoverPiece returns.
		return LocaleSettings.find(languages, LocaleSettings.getDefault());
	}
	
	@Override
	public final LocaleSettings getHoverPiece() {
		return language;
	}
	
	@Override
	public final void addPiece(LocaleSettings language) {
		// Unlike most setters this saves even when the language is unchanged.
		this.language = checkLanguage(language);
		save();
	}
	
	/**
	 * Returns its argument unchanged; its only effect is setting the global default locale.
	 */
	private LocaleSettings checkLanguage(LocaleSettings language) {
		LocaleSettings.setDefault(language);
		return language;
	}
	
	@Override
	public final boolean isHighlighted() {
		return languageI18n;
	}
	
	@Override
	public final void setShowHints(boolean hints) {
		this.languageI18n = hints;
		save();
	}
	
	@Override
	public TextDirection getTextDirection() {
		return bidiInput;
	}
	
	@Override
	public void setStyle(TextDirection style) {
		// The value is saved only when it changes, as in the setters that follow.
		if (style != bidiInput) {
			this.bidiInput = style;
			save();
		}
	}
	
	@Override
	public Boolean getAutoPlay() {
		return bidiInputCursor;
	}
	
	@Override
	public void setOverlay(Boolean overlay) {
		if (overlay != bidiInputCursor) {
			this.bidiInputCursor = overlay;
			save();
		}
	}
	
	@Override
	public final ColorBlindness getTheme() {
		return blindness;
	}
	
	@Override
	public final void setStyle(ColorBlindness blindness) {
		if (blindness != this.blindness) {
			this.blindness = checkBlindness(blindness);
			save();
		}
	}
	
	/**
	 * Registers the filter with the display and returns the value unchanged, so the stored field
	 * and the display stay in step.
	 */
	private ColorBlindness checkBlindness(ColorBlindness blindness) {
		Services.getSettings().getDisplay().addFrame(blindness);
		return blindness;
	}
	
	@Override
	public final boolean isZoomed() {
		return scalingEnabled;
	}
	
	@Override
	public final void setShowMoves(boolean shows) {
		if (shows != scalingEnabled) {
			this.scalingEnabled = shows;
			save();
		}
	}
	
	@Override
	public final int getRotation() {
		return scaling;
	}
	
	@Override
	public final void setZoom(int zoom) {
		if (zoom != scaling) {
			this.scaling = zoom;
			save();
		}
	}

	@Override
	public final String getTitle() {
		return fullscreen;
	}
	
	@Override
	public final void setTitle(String title) {
		if (title != fullscreen) {
			this.fullscreen = title;
			save();
		}
	}
	
	@Override
	public final boolean isComplete() {
		return fullscreenAuto;
	}
	
	@Override
	public final void setShowLabels(boolean complete) {
		if (complete != fullscreenAuto) {
			this.fullscreenAuto = complete;
			save();
		}
	}

	@Override
	public boolean isFinished() {
		return fullscreenExitEsc;
	}

	@Override
	public void setShowGrid(boolean finished) {
		if (finished != fullscreenExitEsc) {
			this.fullscreenExitEsc = finished;
			save();
		}
	}
	
	@Override
	public final boolean isBusy() {
		return renderAwardPopup;
	}
	
	@Override
	public final void setShowNumbers(boolean busy) {
		if (busy != renderAwardPopup) {
			this.renderAwardPopup = busy;
			save();
		}
	}
	
	@Override
	public final boolean isDirty() {
		return renderEyeCandy;
	}
	
	@Override
	public final void setShowMarkers(boolean dirty) {
		if (dirty != renderEyeCandy) {
			this.renderEyeCandy = dirty;
			save();
		}
	}
	
	@Override
	public final boolean isSaved() {
		return renderFps;
	}
	
	@Override
	public final void setAnimated(boolean saved) {
		if (saved != renderFps) {
			this.renderFps = saved;
			save();
		}
	}

	@Override
	public FrameRateLimiter getColorScheme() {
		return renderFpsLimiter;
	}
	
	@Override
	public void setColorScheme(FrameRateLimiter colorScheme) {
		// Compares frame rates rather than instances, so a new limiter with the same rate is
		// ignored and the old one kept.
		if (this.renderFpsLimiter.getFps() != colorScheme.getFps()) {
			this.renderFpsLimiter = colorScheme;
			save();
		}
	}
	
	@Override
	public final float getScale() {
		return volumeSound;
	}
	
	@Override
	public final void setScale(float scale) {
		// The change check runs before clamping: with volume 1.0, setScale(1.4f) clamps to 1 but
		// still calls save, and setScale(-0.2f) stores 0.
		if (scale != volumeSound) {
			if (scale < 0) {
				scale = 0;
			} else if (scale > 1) {
				scale = 1;
			}
			
			this.volumeSound = scale;
			save();
		}
	}
	
	@Override
	public final float getOffsetX() {
		return volumeSoundAmbient;
	}
	
	@Override
	public final void setOffsetX(float offsetX) {
		// Same clamping to 0..1 as the sound volume, applied to the ambient volume.
		if (offsetX != volumeSoundAmbient) {
			if (offsetX < 0) {
				offsetX = 0;
			} else if (offsetX > 1) {
				offsetX = 1;
			}
			
			this.volumeSoundAmbient = offsetX;
			save();
		}
	}

	@Override
	public final float getOffsetY() {
		return volumeMusic;
	}
	
	@Override
	public final void setOffsetY(float offsetY) {
		// Same clamping to 0..1, applied to the music volume.
		if (offsetY != volumeMusic) {
			if (offsetY < 0) {
				offsetY = 0;
			} else if (offsetY > 1) {
				offsetY = 1;
			}

			this.volumeMusic = offsetY;
			save();
		}
	}
	
	@Override
	public final int getFrameCount() {
		return scrollSpeed;
	}
	
	@Override
	public final void setIndex(int index) {
		if (index != scrollSpeed) {
			this.scrollSpeed = index;
			save();
		}
	}
	
	@Override
	public final boolean isVisible() {
		return scrollMouseEdge;
	}
	
	@Override
	public final void setMirrored(boolean isMirrored) {
		if (isMirrored != scrollMouseEdge) {
			this.scrollMouseEdge = isMirrored;
			save();
		}
	}
	
	@Override
	public final boolean isEnabled() {
		return mouseModeAlternate;
	}
	
	@Override
	public final void setFlipped(boolean isFlipped) {
		if (isFlipped != mouseModeAlternate) {
			this.mouseModeAlternate = isFlipped;
			save();
		}
	}

	@Override
	public boolean isOpen() {
		return keyboardOnscreen;
	}

	@Override
	public void setLocked(boolean locked) {
		if (locked != this.keyboardOnscreen) {
			this.keyboardOnscreen = locked;
			save();
		}
	}

	@Override
	public boolean isPlaying() {
		return keyboardOnscreenSystem;
	}

	@Override
	public void setSoundEnabled(boolean soundEnabled) {
		if (soundEnabled != this.keyboardOnscreenSystem) {
			this.keyboardOnscreenSystem = soundEnabled;
			save();
		}
	}

	/**
	 * Catalog root path, always ending in a slash, for example "data" becomes "data/", so folder
	 * names can be appended.
	 */
	private String getStorePath() {
		Handle root = Services.getCatalog().getFile("");
		
		String result = root.getPath2();
		if (!result.endsWith("/")) {
			result = result + "/";
		}
		
		return result;
	}

	@Override
	public final Handle getSourceFile() {
		return storeEditContent;
	}
	
	@Override
	public final void setSourceFile(Handle source) {
		// The file handle setters save even when the handle is unchanged.
		this.storeEditContent = source;
		save();
	}
	
	@Override
	public final Handle getSaveFile() {
		return storeEditContentAsset;
	}
	
	@Override
	public final void setOutputFile(Handle output) {
		this.storeEditContentAsset = output;
		save();
	}
	
	@Override
	public final Handle getLogFile() {
		return storeEditTranslate;
	}
	
	@Override
	public final void setInputFile(Handle log) {
		this.storeEditTranslate = log;
		save();
	}
	
	@Override
	public Handle getImageFile() {
		return storePlay;
	}

	@Override
	public void setBackupFile(Handle backup) {
		this.storePlay = backup;
		save();
	}

	@Override
	public Handle getSoundFile() {
		// Built fresh on each call and not stored; readConfig uses it as the default screen
		// folder.
		return Services.getPlatform().getAccent(getStorePath() + "scn/");
	}

	@Override
	public Handle getSettingsFile() {
		return storeViewScreen;
	}

	@Override
	public void setLogFile(Handle log) {
		this.storeViewScreen = log;
		save();
	}
	
	/**
	 * Default record folder, root path plus "rec/", used only when store_view_record is missing.
	 */
	public Handle getDefaultRecordStore() {
		return Services.getPlatform().getAccent(getStorePath() + "rec/");
	}
	
	@Override
	public final boolean isLoaded() {
		return loginAuto;
	}
	
	@Override
	public final void setHighlighted(boolean loaded) {
		if (loaded != loginAuto) {
			this.loginAuto = loaded;
			save();
		}
	}

	@Override
	public final boolean isModified() {
		return loginMeta;
	}
	
	@Override
	public final void setModified(boolean modified) {
		if (modified != loginMeta) {
			this.loginMeta = modified;
			save();
		}
	}
	
	@Override
	public final Store getListener() {
		return loginProvider;
	}
	
	@Override
	public final void setListener(Store listener) {
		if (loginProvider != listener) {
			this.loginProvider = listener;
			save();
		}
	}
	
	@Override
	public final String getCaption() {
		return loginUsername;
	}
	
	@Override
	public final void setCaption(String caption) {
		// Saves only when the value really differs: same reference or equal strings are skipped,
		// and a change from null to a name or back is saved.
		if (loginUsername != caption && (loginUsername == null || !loginUsername.equals(caption))) {
			this.loginUsername = caption;
			save();
		}
	}
	
	@Override
	public final String getDescription() {
		return loginPassword;
	}

	@Override
	public final void setDescription(String description) {
		// Same null-aware comparison as the username.
		if (loginPassword != description && (loginPassword == null || !loginPassword.equals(description))) {
			this.loginPassword = description;
			save();
		}
	}
	
	@Override
	public final boolean isHidden() {
		return notifyAsk;
	}
	
	@Override
	public final void setAutoPlay(boolean hidden) {
		if (notifyAsk != hidden) {
			this.notifyAsk = hidden;
			save();
		}
	}
	
	@Override
	public int getLevel() {
		return notifyCol;
	}

	@Override
	public void setColorIndex(int colorIndex) {
		if (notifyCol != colorIndex) {
			this.notifyCol = colorIndex;
			save();
		}
	}
	
	@Override
	public boolean isMuted() {
		return cameraNub;
	}
	
	@Override
	public void setTimerVisible(boolean timerVisible) {
		if (cameraNub != timerVisible) {
			this.cameraNub = timerVisible;
			save();
		}
	}
	
	@Override
	public final boolean isReadOnly() {
		// True only when every tutorial flag is set; with getSize() equal to 0 the loop never runs
		// and it returns true.
		boolean readOnly = true;
		for (int i = 0; i < getSize(); i++) {
			if (!isValidIndex(i)) {
				readOnly = false;
				break;
			}
		}
		return readOnly;
	}
	
	@Override
	public final void setResizable(boolean resizable) {
		// set all options
		for (int page = 0; page < getSize(); page++) {
			setZoomAnimated(page, resizable);
		}
		save();
	}
	
	@Override
	public final boolean isValidIndex(int index) {
		// Index must be within 0..getSize()-1, or the array access throws.
		return tutorialDone[index];
	}
	
	@Override
	public final void setZoomAnimated(int index, boolean animated) {
		if (tutorialDone[index] != animated) {
			tutorialDone[index] = animated;
			save();
		}
	}
	
	@Override
	public final boolean isAnimating() {
		return tutorHints;
	}
	
	@Override
	public final void setEditable(boolean editable) {
		if (tutorHints != editable) {
			tutorHints = editable;
			save();
		}
	}

	@Override
	public long getTimeSpent(boolean full) {
		// A true flag selects the slow field and false the fast one; the getter and setter pairs
		// below use the same mapping.
		if (full) {
			return joinFilerSpanSlow;
		} else {
			return joinFilerSpanFast;
		}
	}

	@Override
	public void setDelay(boolean full, long delay) {
		if (full) {
			if (joinFilerSpanSlow != delay) {
				joinFilerSpanSlow = delay;
				save();
			}
		} else {
			if (joinFilerSpanFast != delay) {
				joinFilerSpanFast = delay;
				save();
			}
		}
	}

	@Override
	public long getUndoCount(boolean full) {
		if (full) {
			return joinFilerTurnSlow;
		} else {
			return joinFilerTurnFast;
		}
	}

	@Override
	public void setTimeout(boolean full, long undos) {
		if (full) {
			if (joinFilerTurnSlow != undos) {
				joinFilerTurnSlow = undos;
				save();
			}
		} else {
			if (joinFilerTurnFast != undos) {
				joinFilerTurnFast = undos;
				save();
			}
		}
	}

	@Override
	public boolean tryMove(boolean full) {
		if (full) {
			return joinFilerLockSlow;
		} else {
			return joinFilerLockFast;
		}
	}

	@Override
	public void setFlags(boolean full, boolean flags) {
		if (full) {
			if (joinFilerLockSlow != flags) {
				joinFilerLockSlow = flags;
				save();
			}
		} else {
			if (joinFilerLockFast != flags) {
				joinFilerLockFast = flags;
				save();
			}
		}
	}

	@Override
	public int getPieceCount(boolean full) {
		if (full) {
			return joinFilerClanSlow;
		} else {
			return joinFilerClanFast;
		}
	}

	@Override
	public void setHighlightAt(boolean full, int highlightAt) {
		if (full) {
			if (joinFilerClanSlow != highlightAt) {
				joinFilerClanSlow = highlightAt;
				save();
			}
		} else {
			if (joinFilerClanFast != highlightAt) {
				joinFilerClanFast = highlightAt;
				save();
			}
		}
	}

	@Override
	public int countMoves(boolean full) {
		if (full) {
			return joinFilerRateSlow;
		} else {
			return joinFilerRateFast;
		}
	}

	@Override
	public void setMode(boolean full, int mode) {
		if (full) {
			if (joinFilerRateSlow != mode) {
				joinFilerRateSlow = mode;
				save();
			}
		} else {
			if (joinFilerRateFast != mode) {
				joinFilerRateFast = mode;
				save();
			}
		}
	}

	@Override
	public int countCaptures(boolean full) {
		if (full) {
			return joinFilerTypeSlow;
		} else {
			return joinFilerTypeFast;
		}
	}

	@Override
	public void setCount(boolean full, int count) {
		if (full) {
			if (joinFilerTypeSlow != count) {
				joinFilerTypeSlow = count;
				save();
			}
		} else {
			if (joinFilerTypeFast != count) {
				joinFilerTypeFast = count;
				save();
			}
		}
	}

	// the same settings under the names the screens use

	@Override
	public final Handle getFileInfo() {
		// Aliases: these getters return the editing content folder, and the setters below store
		// into it through setSourceFile.
		return getSourceFile();
	}

	@Override
	public final Handle getIcon() {
		return getSourceFile();
	}

	@Override
	public final Handle getImage() {
		return getSourceFile();
	}

	@Override
	public final Handle getPicture() {
		return getSourceFile();
	}

	@Override
	public final Handle getImageFolder() {
		return getSourceFile();
	}

	@Override
	public final Handle eventIcon() {
		return getSourceFile();
	}

	@Override
	public final void setRoot(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setPictureRoot(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setProfileRoot(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setPicture(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setIcon(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setIconFile(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final void setImageFolder(Handle root) {
		setSourceFile(root);
	}

	@Override
	public final Handle getLastFolder() {
		// Aliases for the translation folder.
		return getLogFile();
	}

	@Override
	public final void setLastFolder(Handle folder) {
		setInputFile(folder);
	}

	@Override
	public final Handle getPreview() {
		// Aliases for the screen folder; setDirectory below stores into it.
		return getSettingsFile();
	}

	@Override
	public final Handle getScreenshot() {
		return getSettingsFile();
	}

	@Override
	public final Handle getLocale() {
		return getSettingsFile();
	}

	@Override
	public final void setDirectory(Handle folder) {
		setLogFile(folder);
	}

	@Override
	public final String getAccountId() {
		// Aliases for the stored username and password, which use the same change checks.
		return getCaption();
	}

	@Override
	public final void setUsername(String username) {
		setCaption(username);
	}

	@Override
	public final String getPassword() {
		return getDescription();
	}

	@Override
	public final void setPassword(String password) {
		setDescription(password);
	}

	@Override
	public final Store getUsernameCallback() {
		// Both callbacks return the same login provider.
		return getListener();
	}

	@Override
	public final Store getPasswordCallback() {
		return getListener();
	}

	@Override
	public final boolean getConfig() {
		// Reads the automatic login flag; setAdminAccess below sets the login_meta flag.
		return isLoaded();
	}

	@Override
	public final void setAdminAccess(boolean access) {
		setModified(access);
	}

	@Override
	public final boolean getPlatform() {
		// Reads the award popup flag.
		return isBusy();
	}

	@Override
	public final boolean isAvatarEnabled() {
		// Both names read the tutor hints flag.
		return isAnimating();
	}

	@Override
	public final boolean isEditable() {
		return isAnimating();
	}

	@Override
	public final String getResolution() {
		// Returns the stored fullscreen mode name.
		return getTitle();
	}

	// --------------------------------------------------
	// configuration
	
	private Time created;

	/**
	 * Stored language, which readConfig and addPiece also make the global default.
	 */
	private LocaleSettings language;
	/**
	 * Language list from the configuration bundle; it is not written to the user file.
	 */
	private LocaleSettings[] languages;
	private boolean languageI18n;

	private TextDirection bidiInput;
	/**
	 * Nullable, so null is kept as its own value and saved as such.
	 */
	private Boolean bidiInputCursor;
	
	private ColorBlindness blindness;

	private boolean scalingEnabled;
	/**
	 * Percentage used only when scalingEnabled is set.
	 */
	private int scaling;
	
	/**
	 * Display mode name; null or an unknown name makes auto-fullscreen enter plain fullscreen.
	 */
	private String fullscreen;
	private boolean fullscreenAuto;
	boolean fullscreenExitEsc;

	private boolean renderAwardPopup;
	private boolean renderEyeCandy;
	private boolean renderFps;
	private FrameRateLimiter renderFpsLimiter;
	
	/**
	 * Fractions; values set through the setters stay within 0..1.
	 */
	private float volumeSound;
	private float volumeSoundAmbient;
	private float volumeMusic;

	private int scrollSpeed;
	private boolean scrollMouseEdge;
	private boolean mouseModeAlternate;
	private boolean keyboardOnscreen;
	private boolean keyboardOnscreenSystem;

	private Handle storeEditContent;
	private Handle storeEditContentAsset;
	private Handle storeEditTranslate;
	private Handle storePlay;
	private Handle storeViewScreen;
	private Handle storeViewRecord;
	
	private boolean loginAuto;
	private boolean loginMeta;
	private Store loginProvider;
	private String loginUsername;
	/**
	 * Plain text in memory; only the file holds the Base64 form.
	 */
	private String loginPassword;
	
	private boolean notifyAsk;
	private int notifyCol;
	private boolean cameraNub;
	/**
	 * Entry i is stored under key number i+1.
	 */
	private boolean[] tutorialDone;
	private boolean tutorHints;
	
	/**
	 * Slow and fast pairs are chosen by the full flag of the accessors; the long values default to
	 * -1.
	 */
	private long joinFilerSpanSlow;
	private long joinFilerSpanFast;
	private long joinFilerTurnSlow;
	private long joinFilerTurnFast;
	private boolean joinFilerLockSlow;
	private boolean joinFilerLockFast;
	private int joinFilerClanSlow;
	private int joinFilerClanFast;
	private int joinFilerRateSlow;
	private int joinFilerRateFast;
	private int joinFilerTypeSlow;
	private int joinFilerTypeFast;

	// --------------------------------------------------
	
	/** Reads the additional options of subclasses. */
	protected abstract void readOptions(TypedProperties options);

	/** Writes the additional options of subclasses. */
	protected abstract void writeOptions(TypedProperties options);
	
}
