/*
 * Builds one row of a room list and keeps it current. populate lays out the room picture, name,
 * status, countdown, type, game and player counts, and a trailing edit, play or placeholder
 * control. The row is a RefreshingRow, whose tick calls refreshCounts and then updateLabels.
 * Counts are therefore requested at most once a minute, while the countdown and status text are
 * rewritten only when they change. Count replies arrive through PlayCountUpdater and
 * ChatCountUpdater, which write into the package-visible labels. Button actions report through the
 * listener, which is set before populate.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.ImageToolbar;
import com.elvovex.lib.ui.widget2.TaskState;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class GameEntryPanel extends GameEntryView {

	/**
	 * Read by the edit and play actions and their callback without a null check, so it has to be
	 * set before a button is pressed.
	 */
	RoomChangeCallback listener;
	
	/**
	 * A null room disables count requests in refreshCounts and, for non-local entries, puts the
	 * placeholder toolbar in place of the play button.
	 */
	private PlayRoomManager room;
	private PlayStatus roomState;
	private TextLine titleLabel;
	/**
	 * Compared by reference with roomState in updateLabels; null forces the first title write.
	 */
	private PlayStatus lastRoomState;
	/**
	 * End time of the countdown; when null, updateLabels clears the time label on every tick.
	 */
	private Time timer;
	private TextLine timeLabel;
	/**
	 * Whole seconds last shown, so the time label is set once per second rather than on every
	 * tick; MIN_VALUE forces the first write.
	 */
	private long lastSeconds;
	
	private TextLine typeLabel;
	/**
	 * Package-visible so PlayCountUpdater and ChatCountUpdater can write replies into these.
	 */
	TextLine gamesLabel;
	TextLine playersLabel;
	
	/**
	 * Earliest time in milliseconds for the next count request; MIN_VALUE lets the first tick
	 * request at once.
	 */
	private long nextRefresh = Long.MIN_VALUE;
	private PaddedLayout2 background;
	
	public GameEntryPanel() {
		this(Registry.DEFAULT);
	}

	public GameEntryPanel(Resolver res) {
		super(res);

		// populate casts this wrapper's child to IconBox and sets the row inside it, and getKey
		// exposes the wrapper.
		background = Ui.createPadded(Ui.createFill(0x10000000), 0, 0, 2, 2);
	}
	
	@Override
	public Element getKey() {
		return background;
	}

	@Override
	public void setListener(RoomChangeCallback listener) {
		this.listener = listener;
	}

	@Override
	public void populate(Room main, PlayRoomManager room, com.elvovex.lib.chess.tournament.Room roomInfo, Slot slot, boolean local, PageSet page) {

		this.room = room;
		
		// The row's ticks drive refreshCounts and updateLabels for this panel; 8 is passed as its
		// padding.
		WeightedLinearLayout panel = new RefreshingRow(this, 8);
		((IconBox)background.getChild()).setChild(panel);
		
		// setup labels
		final Pair<PlayStatus, Time> status = PlayStatus.statusOfPlays(room != null, page, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM);
		
		// Non-local entries use SimpleTextLine labels from the video skin and show the status and
		// countdown row; local ones use TextLine labels from the audio skin and get empty spacers
		// there.
		final boolean isLive = !local;
		
		final ViewSpecParser skin = (ViewSpecParser)getSkin();

		this.roomState = status.getFirst();
		titleLabel = new TextLine(getSkin().getAudio());
		lastRoomState = null;
		timer = status.getSecond();
		// The countdown label takes the title label's color with the default font and the
		// POPULAR_OPPOSITE and POPULAR alignments, and starts as an asterisk until the first tick.
		timeLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), skin.getDefaultFont(), ((LabelSkin)titleLabel.getCore()).getColor(), Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)), "*");
		// Forces the first updateLabels call to write the countdown.
		lastSeconds = Long.MIN_VALUE;

		typeLabel = isLive ? new SimpleTextLine(getSkin().getVideo()) : new TextLine(getSkin().getAudio());
		if (room != null) {
			// display the room settings
			final CompetitionSettings settings = room.getRoomLink().getSettings();
			// A missing minimum rounds or round length counts as 0 here, while a missing max
			// players or break length counts as Long.MAX_VALUE in the next classification.
			TimeSpeed classSpeed = SpeedClassifier.CLASSIFIER.classify(settings.getMinRounds() == null ? 0: settings.getMinRounds(), settings.getRoundLength() == null ? 0: settings.getRoundLength());
			TimeSpeed breakSpeed = SpeedClassifier.CLASSIFIER.classify(settings.getMaxPlayers() == null ? Long.MAX_VALUE : settings.getMaxPlayers(), settings.getBreakLength() == null ? Long.MAX_VALUE : settings.getBreakLength());
			
			final String speed;
			if (classSpeed.isSlow() && breakSpeed.isSlow()) {
				speed = Messages.translate("Slow[i18n]: Slow");
			} else if (classSpeed.isLive() && breakSpeed.isLive()) {
				speed = Messages.translate("Fast[i18n]: Fast");
			} else {
				speed = "*";
			}
			
			final String access;
			// Open only when the room info is both secret and deleted; every other combination
			// shows Locked.
			if (roomInfo.isSecret() && roomInfo.isDeleted()) {
				access = speed + "/" + Messages.translate("Open[i18n]: Open");
			} else {
				access = speed + "/" + Messages.translate("Locked[i18n]: Locked");
			}
			typeLabel.setText(access);
		} else {
			// default value
			typeLabel.setText("-");
		}
		
		// Both counts start as a dash, and keep it until a reply arrives.
		gamesLabel = isLive ? new SimpleTextLine(getSkin().getVideo(), "-") : new TextLine(getSkin().getAudio(), "-");
		playersLabel = isLive ? new SimpleTextLine(getSkin().getVideo(), "-") : new TextLine(getSkin().getAudio(), "-");

		String text;
		// With a slot, the enrollment text shows the slot's extra time in year-month-day
		// hour:minute form.
		if (slot != null) {
			text = Messages.translateFormat("EnrolledSinceX[i18n]: Enrolled since {0}.", slot.getExtra().format("{yyyy}-{MM}-{dd} {hh}:{mm}"));
		} else {
			text = Messages.translate("NotEnrolled[i18n]: Not enrolled.");
		}
		panel.append2(Ui.createFramed(new ClickableLabel(Ui.createBoxWith(FontFactory.createGrid(roomInfo.getPicture(), 40, 40)), text)));
		panel.append2(Ui.createGap(3));
		
		// title
		final TextLine name;
		{
			LabelSkin labelSkin = (LabelSkin)this.getSkin().getAudio();
			// The color of the skin returned by getAudio is scaled by 1.2 in place before the name
			// label is built with it.
			labelSkin.setColor(ColorMath.scaleRgb(labelSkin.getColor(), 1.2f));
			name = new TextLine(labelSkin, Messages.translate(roomInfo.getName()));
		}		
		final OrientedBox info = new OrientedBox(getSkin().getMedia(), Orientation.HORIZONTAL);
		// Active and inactive rooms get different tints on the name box.
		final Element infoBox = Ui.createTintedBox(name, roomInfo.isActive() ? 0xFFFFFFFF : 0x80FFFFFF);
		
		// The expanding column holds the name box, an info box, the status row with a fixed
		// 120-wide countdown, a separator box (both empty spacers when local), then the Type,
		// Games and Players rows whose value labels the updaters write.
		panel.addExpanding(Ui.createSpannedVertical(".......", infoBox, info, local ? Ui.createSpacer(0) : Ui.createSpannedRow(".-.", titleLabel, Ui.createSpacer(0), Ui.createMiddleRight(Ui.createFixedSize(timeLabel, 120, timeLabel.getPreferredHeight()))), local ? Ui.createSpacer(0) : new OrientedBox(getSkin().getMedia(), Orientation.HORIZONTAL), Ui.createSpannedRow(".-.", Ui.createCenter(isLive ? new SimpleTextLine(getSkin().getVideo(), Messages.translate("Type[i18n]: Type") + ": ") : new TextLine(getSkin().getAudio(), Messages.translate("Type[i18n]: Type") + ": ")), Ui.createSpacer(0), typeLabel), Ui.createSpannedRow(".-.", Ui.createCenter(isLive ? new SimpleTextLine(getSkin().getVideo(), Messages.translate("Games[i18n]: Games") + ": ") : new TextLine(getSkin().getAudio(), Messages.translate("Games[i18n]: Games") + ": ")), Ui.createSpacer(0), gamesLabel), Ui.createSpannedRow(".-.", Ui.createCenter(isLive ? new SimpleTextLine(getSkin().getVideo(), Messages.translate("Players[i18n]: Players") + ": ") : new TextLine(getSkin().getAudio(), Messages.translate("Players[i18n]: Players") + ": ")), Ui.createSpacer(0), playersLabel)));

		Element onLast = null;
		// Local entries get an edit button only when the session has a user manager and it has
		// admin access, or when the session user equals the room's user; otherwise onLast stays
		// null.
		if (local) {
			final UserManager hostManager = main.getUserManager();
			if (hostManager != null && (AdminAccess.hasAccess(hostManager) || main.getUser() != null && main.getUser().equals(roomInfo.getUser())) ) {
				final ActionButton edit = new ActionButton(ButtonColor.EDIT);
				edit.setCallback(new EditGameAction(this, main, roomInfo));
				onLast = edit;
			}
		} else {
			// Non-local entries with a room get a play button; without one, an empty 46 by 46
			// toolbar takes the slot.
			if (room != null) {
				final ActionButton play = new ActionButton(ButtonColor.PLAY);
				play.setCallback(new PlayGameAction(this, room));
				onLast = play;
			} else {
				final ImageToolbar toolbar = new ImageToolbar(TaskState.NONE);
				onLast = Ui.createCentered(Ui.createSized(Ui.createWrapper(toolbar), 46, 46));
			}
		}

		panel.append2(Ui.createGap(3));
		// onLast is null only for a local entry without edit permission, and then the row ends
		// with the gap.
		if (onLast != null) {
			panel.append2(Ui.createAligned(Ui.createOffset(onLast, -4)));
		}
	}

	/**
	 * Throttles count requests to one play and chat pair per 60 seconds. nextRefresh is moved
	 * forward before the requests go out, so ticks before the replies do not repeat them. For
	 * example, a first tick at 1000 requests and sets 61000, ticks up to 60999 do nothing, and a
	 * tick at 61000 requests again.
	 */
	final void refreshCounts() {
		// The field is read once into a local, so the null check and the requests use the same
		// manager.
		final PlayRoomManager room = this.room;
		if (room != null) {
			long current = Time.currentMillis();
			if (current >= nextRefresh) {
				nextRefresh = current + 60000; // repeat after this many milliseconds...
				room.requestPlayCount(new PlayCountUpdater(this, room));				
				room.requestChatCount(new ChatCountUpdater(this));
			}
		}
	}
	
	/**
	 * Runs on every tick, so each label is rewritten only when its shown value changes.
	 */
	final void updateLabels() {
		/*
		 * Update properties that don't require a request.
		 */
		long current;

		long remaining = 0;
		if (timer != null) {
			long endTime = timer.getMillis();
			current = Time.currentMillis();
			long left = endTime - current;  
			// A past end time gives a negative difference, which is clamped to 0.
			if (left >= 0) {
				remaining = left;
			}

			// For example, 61500 ms left gives 61 seconds, and the label is not set again until
			// the remainder falls below 61000 ms.
			long seconds = remaining / 1000L;
			if (lastSeconds != seconds) {
				lastSeconds = seconds;
				String formattedTime = TimeFormat.format(remaining);
				timeLabel.setText(formattedTime);			
			}
		} else {
			timeLabel.setText((CharSequence)null);
		}

		if (roomState != lastRoomState) {
			lastRoomState = roomState;
			// Integer.toHexString gives lowercase hex without leading zeros; the status text is
			// wrapped in a TINT markup span and parsed into decorated text.
			String color = Integer.toHexString(roomState.getColor());
			String status = Messages.translate(roomState.getText());
			String format = "{TINT:" + color + "}" + status + "{/TINT}";
			titleLabel.setText(StringDecorated.parse(format));
		}
	}
	
}
