/*
 * Declares abstract getters that an implementation must supply, then many default aliases that
 * each forward to one of those getters and add no logic. An alias calls its backing getter again
 * on every call, so it yields exactly what that getter yields at that moment. A few aliases cast
 * the backing result to a concrete layout class, and they throw ClassCastException when the
 * implementation returns something else. Because the aliases are defaults, an implementation may
 * override any of them, and the overridden alias then stops matching its backing getter.
 */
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
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.ui.event.listener.Bolt;
import com.elvovex.lib.ui.event.listener.Gear;
import com.elvovex.lib.ui.event.listener.Bay;
import com.elvovex.lib.ui.event.listener.Column;
import com.elvovex.lib.ui.event.listener.Grid;
import com.elvovex.lib.ui.event.listener.Table;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.ui.event.listener.Key;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.ui.event.listener.Shelf;
import com.elvovex.lib.ui.event.listener.Dock;
import com.elvovex.lib.ui.event.listener.Router;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.ui.event.listener.TextEditorView;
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
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.ui.widget.Panel;
import com.elvovex.lib.ui.widget.Button;
import com.elvovex.lib.ui.widget.Label;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.ui.widget.Item;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.ui.widget.Combo;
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
 * to this interface forces every implementation to add it as well. Several return types are
 * loosely named, so callers may need casts.
 */
public interface AppContext {

	/**
	 * Only the abstract getters from here through getDecoder need implementing; every method after
	 * them is a default that forwards to one of these.
	 */
	public Timer getIconSet();
	public Clock getThemeData();
	public Tab getFocusManager();
	public Frame getInputHandler();
	public Window getColorPalette();
	public Panel getRenderer();
	public Button getSoundPlayer();
	public Label getTimer();
	public Item getCursorSet();
	public Menu getBorderSet();
	public Group getImageLoader();
	public Node getTextLayout();
	public Container getScreenMetrics();
	public Control getWindowManager();
	/**
	 * getSettings backs six aliases further down (buttonStyle, getButtonSkin, getButtonContext,
	 * getUi, getRoot, getOwnerView), so changing what it returns changes all of them at once.
	 */
	public ButtonModel getSettings();
	/**
	 * getTaskQueue backs the link and field-skin aliases, and getLinkStyle casts its result to
	 * TextFieldView, so that alias works only when this object is one.
	 */
	public Bolt getTaskQueue();
	public Gear getEventBus();
	public Bay getBay();
	public Column getDataStore();
	public Grid getLogger();
	public Table getNetwork();
	/**
	 * getAudio backs twelve aliases: the eleven under its heading plus label(), which sits under
	 * the getCrypto heading; getLabelSkin also needs the returned object to be a LabelSkin.
	 */
	public Index getAudio();
	/**
	 * getVideo backs nine aliases, getTitleStyle among them, while the similarly named
	 * getTitleSkin and titleStyle forward to getAudio instead.
	 */
	public Key getVideo();
	public Tray getStorage();
	/**
	 * getMedia backs eleven separator, box and line aliases, including getBoxStyle; boxStyle
	 * without the prefix goes to getBrushes instead.
	 */
	public Shelf getMedia();
	public Caret getPlatform();
	public Sensor getSession();
	public Icon getTimerService();
	/**
	 * getPreferences backs six toggle and check aliases, so getCheckStyle and getToggleButtonStyle
	 * return this same part.
	 */
	public Dock getPreferences();
	public Latch getCatalog();
	/**
	 * getResources backs the ten editor and field aliases from getFieldStyle to getTextDocument;
	 * getLineDocument and getCursor, listed beside them, forward to getBundle and getDecoder.
	 */
	public TextEditorView getResources();
	/**
	 * getBundle backs getLineDocument, the feed, editor-owner and text-area aliases, and two
	 * casting aliases, so getInputKnob and inputStyle succeed only when its object is an
	 * InputKnob.
	 */
	public Feed getBundle();
	/**
	 * getAccount backs seven drop-down and list aliases, so getListFont and getPopupHost return
	 * the same object as dropDown.
	 */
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
	/**
	 * getLocale backs infoStyle and getTextButtonStyle, whereas getInfoStyle, which differs only
	 * by its prefix, returns getVideo's part.
	 */
	public Axle getLocale();
	public Meter getConfig();
	public Gauge getPrefsStore();
	public HeaderHolder getDisplay();
	public PanelContainer getInput();
	/**
	 * getAudioOut backs the dialog-style, menu-context and select-owner aliases; dialog() itself
	 * forwards to getTouch instead.
	 */
	public SidebarContainer getAudioOut();
	/**
	 * getTouch backs getSelectStyle, createText, the window and frame style aliases and dialog();
	 * getWindow forwards to getColorPalette instead.
	 */
	public ToolbarContainer getTouch();
	public Channel getFont();
	public Ticker getSkin();
	/**
	 * getBrushes backs nine panel, box and icon aliases, so getIcon, getInfoIcon and
	 * getWarningIcon all return one object.
	 */
	public Pulse getBrushes();
	public TextControl getPointer();
	public CursorHolder getGesture();
	public Writer getCamera();
	public Hub getHitTest();
	public Scroll getDrawing();
	public Combo getRootPanel();
	public Dialog getSpecialEffects();
	public Slider getAnimation();
	public Text getTransition();
	public Number getPlayback();
	public Check getRecorder();
	public Radio getCounters();
	/**
	 * Whatever this returns is the first argument ContinueScreen.createScene passes to the
	 * DemoTabs it builds.
	 */
	public Motor getFormatter();
	public Engine getValidator();
	public Sequence getEncoder();
	/**
	 * getDecoder backs eleven aliases: getCursor, the scroll aliases, getStyle, getBorder and
	 * scrollLayout, which also needs the object to be a ScrollBarLayout.
	 */
	public Cursor getDecoder();

	// The views ask for the parts above under further names as well; each of these hands out the
	// part of the getter it calls. Where a caller needs the class the theme builds for a part (the
	// LabelSkin of getAudio(), for one), the result is that class.

	// getAudio()
	public default Index getTextStyle() { return getAudio(); }
	public default Index labelStyle() { return getAudio(); }
	public default Index textStyle() { return getAudio(); }
	public default Index getTextSkin() { return getAudio(); }
	public default Index getTextLineStyle() { return getAudio(); }
	public default Index getTextContext() { return getAudio(); }
	public default Index getTextOwner() { return getAudio(); }
	public default Index getPopupOffset() { return getAudio(); }
	public default Index getTitleSkin() { return getAudio(); }
	public default Index titleStyle() { return getAudio(); }
	/**
	 * The cast is checked on each call: a result that is not a LabelSkin throws
	 * ClassCastException, and a null result passes through as null.
	 */
	public default com.elvovex.lib.text.layout.LabelSkin getLabelSkin() { return (com.elvovex.lib.text.layout.LabelSkin) getAudio(); }

	// getVideo()
	public default Key getTitleStyle() { return getVideo(); }
	public default Key getSimpleTextSkin() { return getVideo(); }
	public default Key getSimpleTextStyle() { return getVideo(); }
	public default Key noteStyle() { return getVideo(); }
	public default Key getNoteStyle() { return getVideo(); }
	public default Key getHelpStyle() { return getVideo(); }
	public default Key getInfoStyle() { return getVideo(); }
	public default Key getTextRoot() { return getVideo(); }
	public default Key title() { return getVideo(); }

	// getSettings()
	public default ButtonModel buttonStyle() { return getSettings(); }
	public default ButtonModel getButtonSkin() { return getSettings(); }
	public default ButtonModel getButtonContext() { return getSettings(); }
	public default ButtonModel getUi() { return getSettings(); }
	public default ButtonModel getRoot() { return getSettings(); }
	public default ButtonModel getOwnerView() { return getSettings(); }

	// getPreferences()
	public default Dock getToggleStyle() { return getPreferences(); }
	public default Dock toggle() { return getPreferences(); }
	public default Dock toggleStyle() { return getPreferences(); }
	public default Dock getCheckBoxStyle() { return getPreferences(); }
	public default Dock getCheckStyle() { return getPreferences(); }
	public default Dock getToggleButtonStyle() { return getPreferences(); }

	// getAccount()
	public default Deck dropDownStyle() { return getAccount(); }
	public default Deck dropDown() { return getAccount(); }
	public default Deck getDropDownStyle() { return getAccount(); }
	public default Deck getDropDownListStyle() { return getAccount(); }
	public default Deck getListFont() { return getAccount(); }
	public default Deck getListOwner() { return getAccount(); }
	public default Deck getPopupHost() { return getAccount(); }

	// getMedia()
	public default Shelf getBoxStyle() { return getMedia(); }
	public default Shelf separatorStyle() { return getMedia(); }
	public default Shelf getSeparatorStyle() { return getMedia(); }
	public default Shelf getOrientedBoxSkin() { return getMedia(); }
	public default Shelf getGap() { return getMedia(); }
	public default Shelf getSeparatorSkin() { return getMedia(); }
	public default Shelf getDividerStyle() { return getMedia(); }
	public default Shelf getBoxModel() { return getMedia(); }
	public default Shelf getLineStyle() { return getMedia(); }
	public default Shelf separator() { return getMedia(); }
	public default Shelf getOrientedStyle() { return getMedia(); }

	// getLocale()
	public default Axle infoStyle() { return getLocale(); }
	public default Axle getTextButtonStyle() { return getLocale(); }

	// getAudioOut()
	public default SidebarContainer getDialogStyle() { return getAudioOut(); }
	public default SidebarContainer dialogStyle() { return getAudioOut(); }
	public default SidebarContainer getMenuContext() { return getAudioOut(); }
	public default SidebarContainer getSelectOwner() { return getAudioOut(); }
	public default SidebarContainer getGroupStyle() { return getAudioOut(); }
	public default SidebarContainer getSelectDialogStyle() { return getAudioOut(); }

	// getTouch()
	public default ToolbarContainer getSelectStyle() { return getTouch(); }
	public default ToolbarContainer createText() { return getTouch(); }
	public default ToolbarContainer windowStyle() { return getTouch(); }
	public default ToolbarContainer getFrameStyle() { return getTouch(); }
	public default ToolbarContainer getWindowStyle() { return getTouch(); }
	public default ToolbarContainer dialog() { return getTouch(); }

	// getResources()
	public default TextEditorView getFieldStyle() { return getResources(); }
	public default TextEditorView textEditor() { return getResources(); }
	public default TextEditorView getEditorStyle() { return getResources(); }
	public default TextEditorView getTextEditorStyle() { return getResources(); }
	public default TextEditorView fieldStyle() { return getResources(); }
	public default TextEditorView getEditorFactory() { return getResources(); }
	public default TextEditorView getEditorHost() { return getResources(); }
	public default TextEditorView editorStyle() { return getResources(); }
	public default TextEditorView getEditContext() { return getResources(); }
	public default TextEditorView getTextDocument() { return getResources(); }
	public default Feed getLineDocument() { return getBundle(); }
	/**
	 * Listed with the getResources aliases, but forwards to getDecoder, so it returns the same
	 * object as scrollStyle and the rest of the next group.
	 */
	public default Cursor getCursor() { return getDecoder(); }

	// getDecoder()
	public default Cursor scrollStyle() { return getDecoder(); }
	public default Cursor scrollBar() { return getDecoder(); }
	public default Cursor getScrollBarStyle() { return getDecoder(); }
	public default Cursor getOrientation() { return getDecoder(); }
	public default Cursor getScrollSkin() { return getDecoder(); }
	public default Cursor getStyle() { return getDecoder(); }
	public default Cursor scrollPanel() { return getDecoder(); }
	public default Cursor getScrollHost() { return getDecoder(); }
	public default Cursor getBorder() { return getDecoder(); }
	/**
	 * Same cast rule as getLabelSkin: a non-ScrollBarLayout result throws ClassCastException, and
	 * null comes back as null.
	 */
	public default com.elvovex.lib.scrollbar.ScrollBarLayout scrollLayout() { return (com.elvovex.lib.scrollbar.ScrollBarLayout) getDecoder(); }

	// getBrushes()
	public default Pulse createColumn() { return getBrushes(); }
	public default Pulse getPanelStyle() { return getBrushes(); }
	public default Pulse boxStyle() { return getBrushes(); }
	public default Pulse getIcons() { return getBrushes(); }
	public default Pulse getIconBoxStyle() { return getBrushes(); }
	public default Pulse panelStyle() { return getBrushes(); }
	public default Pulse getIcon() { return getBrushes(); }
	public default Pulse getInfoIcon() { return getBrushes(); }
	public default Pulse getWarningIcon() { return getBrushes(); }

	// getColorPalette()
	public default Window getWindow() { return getColorPalette(); }
	public default Window getGridWindow() { return getColorPalette(); }
	public default Window getDesktopHost() { return getColorPalette(); }

	// getTaskQueue()
	public default com.elvovex.lib.text.layout.TextFieldView getLinkStyle() { return (com.elvovex.lib.text.layout.TextFieldView) getTaskQueue(); }
	/**
	 * Returns the same object as getLinkStyle, but typed as Bolt, so it involves no cast and
	 * cannot fail on type.
	 */
	public default Bolt linkStyle() { return getTaskQueue(); }
	public default Bolt getLinkSkin() { return getTaskQueue(); }
	public default Bolt getFieldSkin() { return getTaskQueue(); }

	// getStorage()
	public default Tray getDocumentStyle() { return getStorage(); }
	public default Tray documentStyle() { return getStorage(); }
	public default Tray getSummaryStyle() { return getStorage(); }

	// getCrypto()
	public default Lens getLoadingStyle() { return getCrypto(); }
	public default Lens getLoadingSkin() { return getCrypto(); }
	/**
	 * Sits under the getCrypto heading but forwards to getAudio, so it matches labelStyle, not
	 * getLabelModel.
	 */
	public default Index label() { return getAudio(); }
	public default Lens getLabelModel() { return getCrypto(); }
	public default Lens getMessageStyle() { return getCrypto(); }

	// getTimerService()
	public default Icon getIndexStyle() { return getTimerService(); }

	// getHitTest()
	public default Hub getHub() { return getHitTest(); }
	/**
	 * Shares getHitTest's part with getHub.
	 */
	public default Hub progressStyle() { return getHitTest(); }

	// getCache()
	public default Switch sliderStyle() { return getCache(); }

	// getThemeData()
	public default Clock getLabelContext() { return getThemeData(); }

	// getBundle()
	public default Feed getFeed() { return getBundle(); }
	public default Feed getEditorOwner() { return getBundle(); }
	public default Feed textAreaStyle() { return getBundle(); }
	public default Feed getAreaStyle() { return getBundle(); }
	/**
	 * Casts on each call, so a getBundle result that is not an InputKnob throws ClassCastException
	 * here and in inputStyle.
	 */
	public default com.elvovex.lib.text.layout.InputKnob getInputKnob() { return (com.elvovex.lib.text.layout.InputKnob) getBundle(); }
	public default com.elvovex.lib.text.layout.InputKnob inputStyle() { return (com.elvovex.lib.text.layout.InputKnob) getBundle(); }

	// getHistory()
	public default Router spinnerStyle() { return getHistory(); }

	// getDataStore()
	public default Column colorStyle() { return getDataStore(); }
	public default Column getColorStyle() { return getDataStore(); }

	// getPointer()
	public default TextControl getMenuSkin() { return getPointer(); }

	// getGesture()
	public default CursorHolder getPopupStyle() { return getGesture(); }
	public default CursorHolder getSelectionModel() { return getGesture(); }

	// getNotifier()
	public default Source getHintStyle() { return getNotifier(); }

	// getRenderer()
	public default Panel getAlignStyle() { return getRenderer(); }

	// getBorderSet()
	public default Menu getMenu() { return getBorderSet(); }

	// getBay()
	public default Bay getGroupHost() { return getBay(); }
}
