package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.award.Label;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.display.FrameRateLimiter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.client.screen.SettingsHolder;

/**
 * The user's settings as read and written by the options screens; SettingsBase stores them in
 * the user preferences file. Every setter saves at once.
 */
public interface GameBoard extends Disposable {

	/** Applies the settings (language, volumes, scaling, keyboard, fullscreen...). */
	public void clearSelection();

	/** Resets all settings to their defaults and saves them. */
	public void resetView();

	/** Writes the settings to their store now. */
	public void flush();

	/** True once the game's own resources that the settings need are ready. */
	public boolean isReady();

	/** Number of tutorials whose done flags are kept. */
	public int getSize();

	// language

	public LocaleSettings[] getPieces();

	public LocaleSettings getSelectedPiece();

	public LocaleSettings getHoverPiece();

	/** The user's language, as getHoverPiece. */
	public default LocaleSettings getSettings() {
		return getHoverPiece();
	}

	public void addPiece(LocaleSettings language);

	/** Whether the translation fallback is shown. */
	public boolean isHighlighted();

	public void setShowHints(boolean hints);

	// text input

	public TextDirection getTextDirection();

	public void setStyle(TextDirection style);

	/** Bidi cursor flag, null for the default. */
	public Boolean getAutoPlay();

	public void setOverlay(Boolean overlay);

	// display

	public ColorBlindness getTheme();

	public void setStyle(ColorBlindness blindness);

	/** Whether scaling is enabled. */
	public boolean isZoomed();

	public void setShowMoves(boolean shows);

	/** Scaling in percent. */
	public int getRotation();

	public void setZoom(int zoom);

	/** The fullscreen mode, null for none. */
	public String getTitle();

	public void setTitle(String title);

	/** Whether to enter fullscreen at startup. */
	public boolean isComplete();

	public void setShowLabels(boolean complete);

	/** Whether escape leaves fullscreen. */
	public boolean isFinished();

	public void setShowGrid(boolean finished);

	/** Whether award popups are shown. */
	public boolean isBusy();

	public void setShowNumbers(boolean busy);

	/** Whether eye candy is rendered. */
	public boolean isDirty();

	public void setShowMarkers(boolean dirty);

	/** Whether the frame rate is shown. */
	public boolean isSaved();

	public void setAnimated(boolean saved);

	public FrameRateLimiter getColorScheme();

	public void setColorScheme(FrameRateLimiter colorScheme);

	// sound

	/** Sound volume, 0 to 1. */
	public float getScale();

	public void setScale(float scale);

	/** Ambient sound volume, 0 to 1. */
	public float getOffsetX();

	public void setOffsetX(float offsetX);

	/** Music volume, 0 to 1. */
	public float getOffsetY();

	public void setOffsetY(float offsetY);

	// control

	/** Scroll speed. */
	public int getFrameCount();

	public void setIndex(int index);

	/** Whether the mouse at the screen edge scrolls. */
	public boolean isVisible();

	public void setMirrored(boolean isMirrored);

	/** Whether the alternate mouse mode is on. */
	public boolean isEnabled();

	public void setFlipped(boolean isFlipped);

	/** Whether the hardware keyboard is on. */
	public boolean isOpen();

	public void setLocked(boolean locked);

	/** Whether the onscreen keyboard is on. */
	public boolean isPlaying();

	public void setSoundEnabled(boolean soundEnabled);

	// stores

	public Handle getSourceFile();

	public void setSourceFile(Handle source);

	public Handle getSaveFile();

	public void setOutputFile(Handle output);

	public Handle getLogFile();

	public void setInputFile(Handle log);

	public Handle getImageFile();

	public void setBackupFile(Handle backup);

	public Handle getSoundFile();

	public Handle getSettingsFile();

	public void setLogFile(Handle log);

	// login

	/** Whether to log in automatically. */
	public boolean isLoaded();

	public void setHighlighted(boolean loaded);

	public boolean isModified();

	public void setModified(boolean modified);

	/** The login provider. */
	public Store getListener();

	public void setListener(Store listener);

	/** The login user name. */
	public String getCaption();

	public void setCaption(String caption);

	/** The login password. */
	public String getDescription();

	public void setDescription(String description);

	// notifications

	/** Whether to ask before notifying. */
	public boolean isHidden();

	public void setAutoPlay(boolean hidden);

	/** Notification color. */
	public int getLevel();

	public void setColorIndex(int colorIndex);

	/** Whether the camera nub is shown. */
	public boolean isMuted();

	public void setTimerVisible(boolean timerVisible);

	// tutorials

	/** True when every tutorial is done. */
	public boolean isReadOnly();

	public void setResizable(boolean resizable);

	/** Whether the tutorial at the index is done. */
	public boolean isValidIndex(int index);

	public void setZoomAnimated(int index, boolean animated);

	/** Whether tutor hints are shown. */
	public boolean isAnimating();

	public void setEditable(boolean editable);

	// join filter, for slow (full) or fast games

	public long getTimeSpent(boolean full);

	public void setDelay(boolean full, long delay);

	public long getUndoCount(boolean full);

	public void setTimeout(boolean full, long undos);

	public boolean tryMove(boolean full);

	public void setFlags(boolean full, boolean flags);

	public int getPieceCount(boolean full);

	public void setHighlightAt(boolean full, int highlightAt);

	public int countMoves(boolean full);

	public void setMode(boolean full, int mode);

	public int countCaptures(boolean full);

	public void setCount(boolean full, int count);

	// the same settings under the names the screens use

	/** Same as getSourceFile: the folder the pictures are chosen from. */
	public Handle getFileInfo();

	/** Same as getSourceFile. */
	public Handle getIcon();

	/** Same as getSourceFile. */
	public Handle getImage();

	/** Same as getSourceFile. */
	public Handle getPicture();

	/** Same as getSourceFile. */
	public Handle getImageFolder();

	/** Same as getSourceFile. */
	public Handle eventIcon();

	/** Same as getSourceFile: the file an image selection starts from again after a reset. */
	public default Handle getDefaultPicture() {
		return getSourceFile();
	}

	/** Same as setSourceFile. */
	public void setRoot(Handle root);

	/** Same as setSourceFile. */
	public void setPictureRoot(Handle root);

	/** Same as setSourceFile. */
	public void setProfileRoot(Handle root);

	/** Same as setSourceFile. */
	public void setPicture(Handle root);

	/** Same as setSourceFile. */
	public void setIcon(Handle root);

	/** Same as setSourceFile. */
	public void setIconFile(Handle root);

	/** Same as setSourceFile. */
	public void setImageFolder(Handle root);

	/** Same as getLogFile: the folder of the translation files. */
	public Handle getLastFolder();

	/** Same as setInputFile. */
	public void setLastFolder(Handle folder);

	/** Same as getSettingsFile: the folder of the screenshots. */
	public Handle getPreview();

	/** Same as getSettingsFile. */
	public Handle getScreenshot();

	/** Same as getSettingsFile: the folder images are saved to. */
	public Handle getLocale();

	/** Same as setLogFile. */
	public void setDirectory(Handle folder);

	/** Same as getCaption: the login user name. */
	public String getAccountId();

	/** Same as setCaption. */
	public void setUsername(String username);

	/** Same as getDescription: the login password. */
	public String getPassword();

	/** Same as setDescription. */
	public void setPassword(String password);

	/** Same as getListener: the login provider. */
	public Store getUsernameCallback();

	/** Same as getListener. */
	public Store getPasswordCallback();

	/** Same as isLoaded: whether to log in automatically. */
	public boolean getConfig();

	/** Same as setModified. */
	public void setAdminAccess(boolean access);

	/** Same as isBusy: whether award popups are shown. */
	public boolean getPlatform();

	/** Same as isAnimating: whether tutor hints are shown. */
	public boolean isAvatarEnabled();

	/** Same as isAnimating. */
	public boolean isEditable();

	/** Same as getTitle: the fullscreen mode, null for none. */
	public String getResolution();

	/** The map's scroll speed in pixels per second, as getFrameCount (the scroll speed option). */
	public default int getScrollSpeed() {
		return getFrameCount();
	}

	/** Whether the map scrolls when the pointer touches the window edge, as isVisible. */
	public default boolean isScrollEnabled() {
		return isVisible();
	}

	// the game's own options, read by its AI screens (com.elrefen.app.ai)

	/** Whether the computer players' moves are shown while they are worked out. */
	public boolean isDisplayRenderAi();

	/** Whether the computer players work out their moves the fast way. */
	public boolean isCalculateFast();

	// the achievements and play counters, which the game's screens reach through the settings;
	// they are kept in the award store of the running app (Components.getAchievements)

	/** The value of the achievement or counter. */
	public default long get(Label label) {
		return SettingsHolder.getCurrent().getAchievements().getCount(label);
	}

	/** Replaces the value of the achievement or counter; 1 reaches an achievement. */
	public default void set(Label label, long value) {
		SettingsHolder.getCurrent().getAchievements().storeValue(label, value);
	}

	/** Adds the amount to the counter. */
	public default void add(Label label, long amount) {
		SettingsHolder.getCurrent().getAchievements().setValue(label, amount);
	}
}
