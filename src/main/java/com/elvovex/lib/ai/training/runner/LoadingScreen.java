/*
 * Listens to an asset-loading task and drives the intro screen through it: doProgress shows the
 * percentage in the logo label, doDone finishes start-up and doError aborts. doDone reads the
 * loaded version, startup and resources values, may schedule a DaemonUpdateTask, stores the
 * version code, installs the localizer and shows the main screen. It then registers this package's
 * factories with Registry.DEFAULT, hides the root panel and sets goNext. Every registered factory
 * keeps this object as its owner, and the listeners that MenuFactory and ScreenFactory create
 * reach the intro screen's logo through it.
 */
package com.elvovex.lib.ai.training.runner;

import static com.elvovex.lib.boot.schedule.Listener.NOOP;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.skin.SkinDefault;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.client.screen.LoadCallback;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.avatar.AccountController;

class LoadingScreen extends ThreadedListener {
			
	/**
	 * Intro scene whose logo label, root panel and goNext flag this listener updates; factory
	 * listeners reach it through their owner chain.
	 */
	final IntroScene screen;
	/**
	 * Holds the loaded version text; doDone casts its value to String before parsing it.
	 */
	final ValueHolder version;
	/**
	 * Handle passed to the asynchronous version-code write in doDone.
	 */
	final Handle listener;
	/**
	 * Its value is cast to Localizer and installed for message lookups in doDone.
	 */
	final ValueHolder startup;
	/**
	 * Its value is cast both to AppContext for Ui.showScreen and to SkinDefault for the finish
	 * callback, so the loaded object must pass both casts or doDone throws a ClassCastException.
	 */
	final ValueHolder resources;
	/**
	 * Told once loading is finished, after the main screen is shown and before any factory is
	 * registered.
	 */
	final LoadCallback view;
	/**
	 * The account screen, whose status line shows the messages of the match and log panels.
	 */
	final AccountController client = SettingsHolder.getCurrent().getUndoManager();
	
	LoadingScreen(IntroScene screen, ValueHolder version, Handle listener, ValueHolder startup, ValueHolder resources, LoadCallback view) {
		super();
		this.screen = screen;
		this.version = version;
		this.listener = listener;
		this.startup = startup;
		this.resources = resources;
		this.view = view;
	}
	
	@Override
	public void doProgress(float progress) {
		// Progress is shown only once the logo label exists; earlier updates are skipped, and each
		// update that is shown also makes the root panel visible.
		if (screen.logo != null) { // ready to show the logo?
			screen.rootPanel.setVisibility(Visibility.VISIBLE);
			// Scales the progress fraction to tenths of a percent: 0.25 gives 250, printed as
			// "25.0%". Below 100 a leading zero is added, so 0.0625 gives 62, printed as "06.2%".
			int tenth = (int) (progress * 1000);
			screen.logo.setText("loading " + ((tenth < 100) ? "0" : "") + (tenth / 10) + "." + (tenth % 10) + "%");
		}
	}

	@Override
	public void doDone() {
		// update daemon (if the loaded version differs from ours)?
		Version dataVersion;
		try {
			// A value that is not a String, or that Version.parse rejects with an exception, lands
			// in the catch. The catch falls back to the running version, so the comparison below
			// finds no difference and no update is scheduled.
			dataVersion = Version.parse((String) version.value); 
		} catch (Exception exception) {
			Log2.error("Error parsing version.", exception);
			dataVersion = Services.getScreen().getSettings().getVersion();
		}
		// only update daemon on desktops
		if (!Services.getScreen().getSettings().getVersion().isSameAs(dataVersion)
			&& Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP
			&& Services.getNetwork().isOnline()
			&& Services.getNetwork().isConnected()) {
			// Reached only when all four checks hold: the versions differ, the platform is a
			// desktop, and the network is both online and connected. The task runs later through
			// the screen's scheduler, not inline here.
			Services.getScreen().schedule(new DaemonUpdateTask(this));
		}
		
		// store the current version (code)
		Persistence.writeStringAsync(NOOP, Services.getScreen().getSettings().getVersion().toCodeString(), listener);

		// set resource service for msg functions
		Messages.setLocalizer((Localizer) startup.value);
		
		// show main screen
		Ui.showScreen((AppContext) resources.value);
		
		// call when application finished initialization...
		view.onFinished((SkinDefault) resources.value);
		
		// Each factory below reads AccountScreenHolder.getInstance() when bound, so none is
		// registered if no instance exists at this point. The main screen has already been shown
		// either way.
		if (AccountScreenHolder.getInstance() != null) {
			// Each factory receives this listener as its owner, and the listeners created by
			// MenuFactory and ScreenFactory use that link to reach the intro screen's logo.
			Registry.DEFAULT.register(new BackgroundFactory(this));
			Registry.DEFAULT.register(new HttpClientFactory(this));
			Registry.DEFAULT.register(new DocumentFactory(this));
			Registry.DEFAULT.register(new ReportFactory(this));
			Registry.DEFAULT.register(new ListModelFactory(this));
			Registry.DEFAULT.register(new SliderFactory(this));
			Registry.DEFAULT.register(new ScrollBarFactory(this));
			Registry.DEFAULT.register(new ImageIconFactory(this));
			Registry.DEFAULT.register(new ViewportFactory(this));
			Registry.DEFAULT.register(new BlankFactory(this));
			Registry.DEFAULT.register(new LayoutFactory(this));
			Registry.DEFAULT.register(new ButtonFactory(this));
			Registry.DEFAULT.register(new EmptyPanelFactory(this));
			Registry.DEFAULT.register(new TextInputFactory(this));
			Registry.DEFAULT.register(new ImageFactory(this));
			Registry.DEFAULT.register(new MenuFactory(this));
			Registry.DEFAULT.register(new ScoreFactory(this));
			Registry.DEFAULT.register(new SoundFactory(this));
			Registry.DEFAULT.register(new PanelFactory(this));
			Registry.DEFAULT.register(new GameFactory(this));
			Registry.DEFAULT.register(new TextFactory(this));
			Registry.DEFAULT.register(new ProfileFactory(this));
			Registry.DEFAULT.register(new ScreenFactory(this));
			
			Registry.DEFAULT.register(new FileStoreFactory(this));
			Registry.DEFAULT.register(new NullSinkFactory(this));
			Registry.DEFAULT.register(new MailSenderFactory(this));
			Registry.DEFAULT.register(new SocketChannelFactory(this));
			Registry.DEFAULT.register(new BulkTransferFactory(this));
			Registry.DEFAULT.register(new ArchiveWriterFactory(this));
			Registry.DEFAULT.register(new IndexWriterFactory(this));
			Registry.DEFAULT.register(new StreamReaderFactory(this));
			Registry.DEFAULT.register(new EventQueueFactory(this));
			Registry.DEFAULT.register(new EventDispatchFactory(this));
			Registry.DEFAULT.register(new TimerServiceFactory(this));
			Registry.DEFAULT.register(new ImageLoaderFactory(this));
			Registry.DEFAULT.register(new ThumbnailFactory(this));
			Registry.DEFAULT.register(new TextRendererFactory(this));
			Registry.DEFAULT.register(new PrinterFactory(this));
			Registry.DEFAULT.register(new AudioPlayerFactory(this));
			Registry.DEFAULT.register(new ParserFactory(this));
			Registry.DEFAULT.register(new SearchIndexFactory(this));
			Registry.DEFAULT.register(new ViewFactory(this));
			Registry.DEFAULT.register(new ListViewFactory(this));
			Registry.DEFAULT.register(new FormFactory(this));
			Registry.DEFAULT.register(new ExpressionFactory(this));
			Registry.DEFAULT.register(new GraphFactory(this));
			Registry.DEFAULT.register(new QueryFactory(this));
			Registry.DEFAULT.register(new PayWithCoinsScreenFactory(this));
			Registry.DEFAULT.register(new ChartFactory(this));
			Registry.DEFAULT.register(new TokenizerFactory(this));
			Registry.DEFAULT.register(new ImporterFactory(this));
			Registry.DEFAULT.register(new NotifierFactory(this));
			Registry.DEFAULT.register(new ExporterFactory(this));
			Registry.DEFAULT.register(new ScriptFactory(this));
			Registry.DEFAULT.register(new ThemeFactory(this));
			Registry.DEFAULT.register(new ConfigBackedFactory(this));
			
			Registry.DEFAULT.register(new DefaultPanelFactory(this));
			Registry.DEFAULT.register(new WindowFactory(this));
			Registry.DEFAULT.register(new ScrollPaneFactory(this));
			Registry.DEFAULT.register(new ToolbarFactory(this));
			Registry.DEFAULT.register(new PackageDownloadPresenterFactory(this));
			Registry.DEFAULT.register(new LabelFactory(this));
			Registry.DEFAULT.register(new ImagePanelFactory(this));
			Registry.DEFAULT.register(new TextFieldFactory(this));
			Registry.DEFAULT.register(new TreeFactory(this));
			Registry.DEFAULT.register(new ProgressBarFactory(this));
			Registry.DEFAULT.register(new SeparatorFactory(this));
			Registry.DEFAULT.register(new CheckBoxFactory(this));
			Registry.DEFAULT.register(new SpinnerFactory(this));
			Registry.DEFAULT.register(new ComboBoxFactory(this));
			Registry.DEFAULT.register(new RadioButtonFactory(this));
			Registry.DEFAULT.register(new TableFactory(this));
			Registry.DEFAULT.register(new DialogFactory(this));
			Registry.DEFAULT.register(new ListFactory(this));
			Registry.DEFAULT.register(new TabbedPaneFactory(this));
			Registry.DEFAULT.register(new SplitPaneFactory(this));
			Registry.DEFAULT.register(new ColorChooserFactory(this));
			Registry.DEFAULT.register(new FileChooserFactory(this));
			Registry.DEFAULT.register(new FormattedFieldFactory(this));
			Registry.DEFAULT.register(new BorderFactory(this));
			Registry.DEFAULT.register(new TemplatesPanelSupplier(this));
			Registry.DEFAULT.register(new MenuItemFactory(this));
			Registry.DEFAULT.register(new PopupMenuFactory(this));
			Registry.DEFAULT.register(new MenuBarFactory(this));
			Registry.DEFAULT.register(new RadioMenuFactory(this));
			Registry.DEFAULT.register(new FrameFactory(this));
			Registry.DEFAULT.register(new DesktopFactory(this));
			Registry.DEFAULT.register(new ToggleFactory(this));
			
			Registry.DEFAULT.register(new PlanEditorPanelFactory(this));
			Registry.DEFAULT.register(new ScenePanelFactory(this));
			Registry.DEFAULT.register(new ContentPanelFactory(this));
			Registry.DEFAULT.register(new ListPanelFactory(this));
			Registry.DEFAULT.register(new ConsoleFactory(this));
			Registry.DEFAULT.register(new LogPanelFactory(this));
			Registry.DEFAULT.register(new TextPanelFactory(this));
			Registry.DEFAULT.register(new EventDetailViewFactory(this));
			Registry.DEFAULT.register(new ButtonPanelFactory(this));
			Registry.DEFAULT.register(new IconPanelFactory(this));
			
			Registry.DEFAULT.register(new FeedFactory(this));
		}

		// app is now loaded
		screen.rootPanel.setVisibility(Visibility.INVISIBLE);
		// goNext is set last, after the main screen, the finish callback and the factory
		// registration are in place, and after the root panel is hidden.
		screen.goNext = true;
	}

	/**
	 * Any loading failure is rethrown unchecked, with the task exception as its cause, so it
	 * propagates out of this callback.
	 */
	@Override
	public void doError(TaskException exception) {
		// this is a problem; cannot continue.
		throw new RuntimeException("Error loading assets. Cannot continue.", exception);
	}	
	
}
