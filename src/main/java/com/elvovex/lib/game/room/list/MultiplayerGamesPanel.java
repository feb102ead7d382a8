/*
 * Builds the multiplayer games screen: a back button above a picker that holds a header with
 * title, status text and a counts label. The outer archive panel shows either a single loading
 * label after reset or the root column after showGameRoom. reset starts a join request for the
 * session through GamesListCallback. showGameRoom takes its status and countdown from the current
 * cache view. setRoom has to supply the session and view first, since loadRoomInfo and
 * showGameRoom read them.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.PageComponent;
import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The multiplayer games panel for rooms.
 */
public class MultiplayerGamesPanel extends GamesListScreenBase {

	private TripleIcons host;

	final Object lock = new Object();

	WeightedLinearLayout archivePanel;
	private WeightedLinearLayout rootPanel;

	Room session;
	Member roomInfo = null;
	/**
	 * MAX_VALUE marks no scheduled refresh; loadRoomInfo sets it back to that before each join.
	 */
	long nextRefreshTime = Long.MAX_VALUE;
	/**
	 * Set by setRoom and returned by getGames; showGameRoom derives the status and timer from it.
	 */
	CacheView currentRoom = null;
	
	GamesListSelectionListener listener;
	PlayStatus gameRoomInfo;
	/**
	 * lastGameRoom and lastUpdate are reset in showGameRoom, to null and MIN_VALUE.
	 */
	PlayStatus lastGameRoom;
	Time timer;
	long lastUpdate;

	public MultiplayerGamesPanel(TripleIcons host) {
		this(Registry.DEFAULT, host);
	}

	public MultiplayerGamesPanel(Resolver res, TripleIcons host) {
		super(res);
		this.host = host;
		
		final ViewSpecParser skin = (ViewSpecParser)getSkin();
		// This is the element getKey returns; its contents switch between the loading label and
		// rootPanel.
		archivePanel = new StatusPollTask(this, 4);
		rootPanel = Ui.createColumn(4);
		
		// title
		final TextLine title;
		final TextLine text = new TextLine(getSkin().getAudio());
		final TextLine counts;
		{
			// The counts label copies the text label's color with the default font and the
			// POPULAR_OPPOSITE and POPULAR alignments, and starts as an asterisk.
			counts = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), skin.getDefaultFont(), ((LabelSkin)text.getCore()).getColor(), Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)), "*");
		}
		
		// back button
		final Button2 back;
		{
			back = new Button2(getSkin().getSettings(), host.getThird());
			// The back button starts enabled and highlighted, and pressing it runs a
			// RoomRefreshTask for this panel.
			back.setState(ButtonState.ENABLED_HIGHLIGHTED);
			back.setListener(new RoomRefreshTask(this));
		}
		rootPanel.append2(Ui.createFixedSize(back, 50, 50));
		
		// counters panel
		final WeightedLinearLayout archive;
		{
			// timer performing the update
			archive = new RoomTimerRow(this, 8, counts, text);

			// create the picker
			rootPanel.addExpanding(new PickerView((PageComponent)DelegatingView.RESOLVER.resolve(PageComponent.factory), archive, 0x14000000));
		}
		
		final LabelSkin labelSkin;
		final String label = Messages.translate("MultiplayerGames[i18n]: Multiplayer Games");
		final OrientedBox picture = new OrientedBox(getSkin().getMedia(), Orientation.HORIZONTAL);
		// modify label's color
		{
			labelSkin = (LabelSkin)this.getSkin().getAudio();
			// The skin color is scaled by 1.25 in place before the title label is built with it.
			labelSkin.setColor(ColorMath.scaleRgb(labelSkin.getColor(), 1.25f));
		}
		// create title
		title = new TextLine(labelSkin, label);
		// The header stacks the padded title, a horizontal box, and a row with the status text and
		// a 120-wide counts label aligned right.
		archive.addExpanding(Ui.createWrapped(Ui.createBlockPattern("...", Ui.createPadding(title, 4), picture, Ui.createPattern("..-.", Ui.createGap(4), text, Ui.createGap(25), Ui.alignRight(Ui.createSized(counts, 120, counts.getPreferredHeight()))))));
	}
	
	@Override
	public Element getKey() {
		return archivePanel;
	}

	@Override
	public void setListener(GamesListSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public CacheView getGames() {
		return currentRoom;
	}

	@Override
	public void setRoom(Room session, CacheView currentRoom) {
		this.currentRoom = currentRoom;
		this.session = session;
	}

	/**
	 * Swaps in a single label from the crypto skin before the join starts, so the root column is
	 * hidden until showGameRoom adds it back.
	 */
	final void reset() {
		archivePanel.removeAll();
		final TextLabel label = new TextLabel(this.getSkin().getCrypto());
		archivePanel.addExpanding(label);
		loadRoomInfo();
	}

	final void loadRoomInfo() {
		nextRefreshTime = Long.MAX_VALUE;
		// Asks for the session's entries in the JOINED state, with the same two speed bounds that
		// showGameRoom and the entry panel use.
		PageJoins.join(new GamesListCallback(this), session, JoinState.JOINED, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM);
	}

	final void showGameRoom() {
		archivePanel.removeAll();
		
		final Pair<PlayStatus, Time> status = PlayStatus.statusOfMatches(currentRoom, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM);
		gameRoomInfo = status.getFirst();
		// A null last status and a MIN_VALUE last update make the next comparisons differ.
		lastGameRoom = null;
		timer = status.getSecond();
		lastUpdate = Long.MIN_VALUE;
		
		// rootPanel is built once in the constructor and re-added on every showGameRoom call.
		archivePanel.addExpanding(rootPanel);
	}

}
