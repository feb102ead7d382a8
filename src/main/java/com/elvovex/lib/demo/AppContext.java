package com.elvovex.lib.demo;

import com.elvovex.lib.ui.event.handler.Timer;
import com.elvovex.lib.ui.event.handler.Clock;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.ui.event.handler.Pulse;
import com.elvovex.lib.ui.event.handler.Writer;
import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.ui.event.handler.Engine;
import com.elvovex.lib.ui.event.handler.Sequence;
import com.elvovex.lib.ui.event.handler.Cursor;
import com.elvovex.lib.ui.event.Sensor;
import com.elvovex.lib.ui.event.Meter;
import com.elvovex.lib.ui.event.listener.Node2;
import com.elvovex.lib.ui.event.listener.Bolt;
import com.elvovex.lib.ui.event.listener.Gear;
import com.elvovex.lib.ui.event.listener.Bay;
import com.elvovex.lib.ui.event.listener.Column;
import com.elvovex.lib.ui.event.listener.Grid;
import com.elvovex.lib.ui.event.listener.Table;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.core.gui.demo.system.event.listener.Pin;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.ui.event.listener.Shelf;
import com.elvovex.lib.ui.event.listener.Dock;
import com.elvovex.lib.ui.event.listener.Router;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.ui.event.listener.Buffer2;
import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.ui.event.listener.Rail;
import com.elvovex.lib.ui.event.listener.Switch;
import com.elvovex.lib.ui.event.listener.Pedal;
import com.elvovex.lib.ui.event.listener.Crank;
import com.elvovex.lib.ui.event.listener.Ring;
import com.elvovex.lib.ui.event.listener.Lens;
import com.elvovex.lib.ui.event.listener.Fork;
import com.elvovex.lib.ui.event.listener.Source;
import com.elvovex.lib.ui.event.listener.Brake;
import com.elvovex.lib.ui.event.listener.Axle;
import com.elvovex.lib.ui.event.Gauge;
import com.elvovex.lib.ui.form.control.HeaderHolder;
import com.elvovex.lib.ui.form.control.PanelContainer;
import com.elvovex.lib.ui.form.control.SidebarContainer;
import com.elvovex.lib.ui.form.control.ToolbarContainer;
import com.elvovex.lib.ui.form.control.TextControl;
import com.elvovex.lib.ui.form.control.CursorHolder;
import com.elvovex.lib.ui.model.Node;
import com.elvovex.lib.ui.widget.Tab;
import com.elvovex.lib.ui.widget.Frame;
import com.elvovex.lib.core.gui.demo.system.model.widget.Sheet;
import com.elvovex.lib.core.gui.demo.system.model.widget.Board;
import com.elvovex.lib.ui.widget.Button;
import com.elvovex.lib.ui.widget.Label;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.ui.widget.Item;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.core.gui.demo.system.model.widget.CardPane;
import com.elvovex.lib.ui.widget.Dialog;
import com.elvovex.lib.ui.widget.Slider;
import com.elvovex.lib.ui.widget.Text;
import com.elvovex.lib.ui.widget.Number;
import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.widget.Radio;
import com.elvovex.lib.ui.widget.Caret;

/**
 * Central access point for the application's shared services. Each getter has one return type, and
 * the getter name does not always match that type, so callers should go by the declared type and
 * not by the name. Nothing here states whether a getter may return null or whether repeated calls
 * return the same instance; that depends on the implementation. Implementations are installed
 * through AppContextHolder, and code such as ContinueScreen reads them from there. Adding a method
 * to this interface forces every implementation to add it as well. Several return types are raw or
 * loosely named, for example the CardPane returned without a type argument, so callers may need
 * casts.
 */
public interface AppContext {

	public Timer getIconSet();
	public Clock getThemeData();
	public Tab getFocusManager();
	public Frame getInputHandler();
	public Sheet getColorPalette();
	public Board getRenderer();
	public Button getSoundPlayer();
	public Label getTimer();
	public Item getCursorSet();
	public Menu getBorderSet();
	public Group getImageLoader();
	public Node getTextLayout();
	public Container getScreenMetrics();
	public Control getWindowManager();
	public Node2 getSettings();
	public Bolt getTaskQueue();
	public Gear getEventBus();
	public Bay getBay();
	public Column getDataStore();
	public Grid getLogger();
	public Table getNetwork();
	public Index getAudio();
	public Pin getVideo();
	public Tray getStorage();
	public Shelf getMedia();
	public Caret getPlatform();
	public Sensor getSession();
	public Icon getTimerService();
	public Dock getPreferences();
	public Latch getCatalog();
	public Buffer2 getResources();
	public Feed getBundle();
	public Deck getAccount();
	public Rail getProfile();
	public Router getHistory();
	public Switch getCache();
	public Pedal getAccess();
	public Crank getCompression();
	public Ring getSecurity();
	public Lens getCrypto();
	public Fork getHttpClient();
	public Source getNotifier();
	public Brake getScheduler();
	public Axle getLocale();
	public Meter getConfig();
	public Gauge getPrefsStore();
	public HeaderHolder getDisplay();
	public PanelContainer getInput();
	public SidebarContainer getAudioOut();
	public ToolbarContainer getTouch();
	public Channel getFont();
	public Ticker getSkin();
	public Pulse getBrushes();
	public TextControl getPointer();
	public CursorHolder getGesture();
	public Writer getCamera();
	public Hub getHitTest();
	public Scroll getDrawing();
	/**
	 * CardPane is used as a raw type here, without a type argument.
	 */
	public CardPane getRootPanel();
	public Dialog getSpecialEffects();
	public Slider getAnimation();
	public Text getTransition();
	public Number getPlayback();
	public Check getRecorder();
	public Radio getCounters();
	public Motor getFormatter();
	public Engine getValidator();
	public Sequence getEncoder();
	public Cursor getDecoder();
}
