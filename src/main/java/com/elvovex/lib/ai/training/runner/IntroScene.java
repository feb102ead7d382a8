/*
 * Runs a timed intro before the parent state is shown. createScreen builds a centred 800x384
 * switch panel and a hidden backdrop with a logo, then queues four deferred loads whose completion
 * IntroLoader handles: the intro image and sound (skipped on iOS) and the scaled GUI image and
 * sound. onUpdate polls the screen clock. Once 1800 ms have passed after nextTime, it swaps the
 * panel to the spark progress layer and starts the GUI music. 3300 ms after that swap, it either
 * starts loadResources (once) or, when goNext is set, pushes the next state. loadResources gathers
 * the version data, the board model, an optional login and the gui/ folder, and hands them to
 * LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.daemon.Daemon;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.client.screen.LoadCallback;
import com.elvovex.lib.client.app.base.screen.ResumableState;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.animation.ease.ParallelAnimation;
import com.elvovex.lib.animation.ease.ReversedAnimation;
import com.elvovex.lib.animation.ease.SlideAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.geom.IntPoint;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;

public abstract class IntroScene extends TrainingTaskBase {

	/**
	 * Filled by IntroLoader.doDone; the intro pair can stay null, and onDestroy releases whichever
	 * are set.
	 */
	Scalable introImage;
	Sound2 introMusic;
	Scalable guiImage;
	Sound2 guiMusic;
	
	SwitchPanel gui;
	DualDrawableFrame stage;
	DualDrawableFrame progressLayer;
	Element rootPanel;
	
	TextLine logo;
	/**
	 * Points where SparkRenderer draws blinking sparks.
	 */
	IntPoint[] sparks;
	
	/**
	 * started makes loadResources run once, whichever of IntroLoader or onUpdate reaches it first;
	 * goNext, once true, lets onUpdate push the next state.
	 */
	boolean started;
	boolean goNext;
	/**
	 * Both times start at Long.MAX_VALUE, which keeps every timing test in onUpdate false until
	 * the value is assigned.
	 */
	long nextTime;
	private long fadeStart;

	protected IntroScene(BaseState parent, IntPoint[] sparks) {
		super(parent);
		
		this.sparks = sparks;
		started = false;
		goNext = false;
		nextTime = Long.MAX_VALUE;
		fadeStart = Long.MAX_VALUE;
	}

	@Override
	public final Element createScreen() {
		// root
		WeightedLinearLayout root = Ui.createWeightedLayout();
	
		// ---- gui ------------------------------------------------------------------------------

		stage = Ui.createBox();
		final int playWidth = 800;
		final int playHeight = 384;
		
		// progress indicator
		progressLayer = new SparkRenderer(this);
		
		// stage + progress indicator + fadeout
		gui = new SwitchPanel();
		// Policy for content swaps: a northward slide and a reversed color animation run in
		// parallel, each with 0.4.
		gui.setSwitchPolicy(new ParallelAnimation(new SlideAnimation(0.4, Compass.NORTH), new ReversedAnimation(new ColorAnimation(0.4, -16777216))));
		
		// re-order for correct display
		root.addWeighted(Ui.createSpacer(0), ScaleMode.EXP);
		// Equal expanding spacers on both sides keep the fixed-size panel centred along the
		// layout's axis.
		root.append(Ui.createCentered(Ui.createSized(gui, playWidth, playHeight)));
		root.addWeighted(Ui.createSpacer(0), ScaleMode.EXP);
		
		// ---- rest/others ---------------------------------------------------------------------
		
		StackLayout restLayout = new StackLayout();
		root.append(restLayout);
		this.rootPanel = restLayout;
		this.rootPanel.setVisibility(Visibility.INVISIBLE);
		
		// dark backdrop
		restLayout.append(Ui.createBoxWith(new ColorFillDrawable(-12566464)));

		// logo
		this.logo = new TextLine(new LabelSkin(
			new LabelSkinData(Insets.zero(), new ScaledTextLayout(FontFactory.getFont(), 5.0f), -16777216, Alignment.CENTRED, Alignment.POPULAR_OPPOSITE)));
		restLayout.append(Ui.createCentered(Ui.createSized(this.logo, 512, 54)));
		
		// load image and sound!
		Services.getResources().setSpriteSheet(null);
		// On iOS the intro image and sound holders stay empty, so IntroLoader skips both the
		// animation and the intro music.
		boolean doImage = (Services.getScreen().getPlatform() != Platform.MOBILE_IOS);
		
		// resource loading
		ResourceLoader loader = new ResourceLoader();
		ValueHolder imageHolder = (doImage ? loader.loadResourceDeferred(Services.getCatalog().getData("scn_init.png")) : new ValueHolder());
		ValueHolder soundHolder = (doImage ? loader.loadResourceAltDeferred(Services.getCatalog().getData("scn_init.mp3")) : new ValueHolder());
		// The scaled GUI pair loads on every platform; SparkRenderer cuts its sparks from this
		// image.
		ValueHolder scaledImageHolder = loader.loadResourceDeferred(Services.getCatalog().getScaledData("scn_init.png", true));
		ValueHolder scaledSoundHolder = loader.loadResourceAltDeferred(Services.getCatalog().getScaledData("scn_init.mp3", true));
		
		// IntroLoader takes the holders in the order intro image, intro sound, GUI image, GUI
		// sound, and runs when this loader finishes.
		loader.setProgressListener(new IntroLoader(this, imageHolder, soundHolder, scaledImageHolder, scaledSoundHolder));
		
		return root;
	}
	
	/**
	 * Reached from IntroLoader.doDone or onUpdate; both set started first, so it runs at most
	 * once.
	 */
	final void loadResources() {
		// load version file
		ResourceLoader loader = new ResourceLoader();
		Handle versionFile = Daemon.versionFile();
		boolean versionFileExists = false;
		try {
			// A failing existence check is logged and treated as a missing file, so the version
			// falls back to the provider's value.
			versionFileExists = versionFile.exists();
		} catch (Exception e) {
			Log2.error("Error checking if file exists.", e);
		}
		final ValueHolder versionValue;
		if (versionFileExists) {
			versionValue = loader.loadResource((Data) versionFile);
		} else {
			versionValue = new ValueHolder();
			versionValue.value = Services.getScreen().getProvider().getValue().getAll();
		}
		
		// load board model (if possible directly, otherwise with a query modifier) 
		ValueHolder boardHolder;
		// With the provider unavailable, the board model is loaded with the board settings as a
		// query; otherwise it is loaded directly.
		if (!Services.getScreen().getProvider().isAvailable()) {
			boardHolder = loader.loadResourceWithQuery(Services.getCatalog().getHandle(""), SettingsHolder.getCurrent().getBoard().getSettings());
		} else {
			boardHolder = loader.loadResourceDirect(Services.getCatalog().getHandle(""));
		}

		// login
		if (SettingsHolder.getCurrent().getBoard().getConfig()) {
			// The login reports to a listener taken from this loader, and LoginCallback turns both
			// success and failure into onDone.
			Listener loginCallback = loader.newProgressListener();
			SettingsHolder.getCurrent().getUndoManager().login(
				new LoginCallback(this, loginCallback), SettingsHolder.getCurrent());
		} else if ((Services.getNetwork().getProvider() != null) && (Services.getNetwork().getProvider().getValue() == Store.APPLE)) {
			// Game Center login runs only when the config login does not, and only if a network
			// provider exists and reports the Apple store.
			Listener loginCallback = loader.newProgressListener();
			SettingsHolder.getCurrent().getUndoManager().loginGameCenter(
				new GameCenterCallback(this, loginCallback), SettingsHolder.getCurrent(), false);
		}
		
		// load the GUI resources
		ValueHolder imagesHolder = loader.loadLocation((Item) Services.getCatalog().getData("gui/"));
		
		// prepare for progress
		LoadCallback callback = createLoader(loader);
		// LoadingScreen receives every holder, the version file and the subclass's callback.
		loader.setProgressListener(new LoadingScreen(this, versionValue, versionFile, boardHolder, imagesHolder, callback));
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onUpdate() {
		// Example: with an animation, IntroLoader sets nextTime to the load time t, so this passes
		// after t + 1800 ms; without one, nextTime is t - 1800, so it passes on the first update
		// after t.
		if (nextTime < (Services.getScreen().getTime() - 1800)) {
			// True only 3300 ms after the swap below has set fadeStart; until then the else branch
			// runs.
			if (fadeStart < (Services.getScreen().getTime() - 3300)) {
				if (goNext) {
					// go to next phase
					push((getParent() instanceof ResumableState) ? getParent() : createParent());
				} else if (!started) {
					// start
					started = true;
					// Starts loading here only if IntroLoader found the provider unavailable.
					loadResources();
				}
			} else if (fadeStart == Long.MAX_VALUE) {
				// Recording the time makes this swap run once and starts the 3300 ms wait.
				fadeStart = Services.getScreen().getTime();				
				
				// set progress layer
				gui.update(Ui.createCentered(Ui.createSized(Ui.createBoxOf(progressLayer), 512, 384)));
				
				// fade in fx
				guiMusic.play();
			}
		}
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onDestroy() {
		// release sounds
		Sound2 introMusic = this.introMusic;
		// Each asset is released only if it was loaded; the intro pair can be null.
		if (introMusic != null) {
			introMusic.release();
		}
		
		// release images
		Scalable introImage = this.introImage;
		if (introImage != null) {
			introImage.release();
		}
		
		// release sounds
		Sound2 guiMusic = this.guiMusic;
		if (guiMusic != null) {
			guiMusic.release();
		}
		
		// release images
		Scalable guiImage = this.guiImage;
		if (guiImage != null) {
			guiImage.release();
		}
	}
	
}
