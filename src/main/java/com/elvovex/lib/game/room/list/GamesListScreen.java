/*
 * Lists the rooms in a room cache that overlap two speed filters. load clears the panel and shows
 * a loading label. It then builds the list at once from a given cache, or starts a join whose
 * callback calls buildGamesList later. buildGamesList refills the panel: first an add-room row for
 * root users when rejoin is set, then one holder for each matching room, and finally either a sort
 * or a message that nothing was found.
 */
package com.elvovex.lib.game.room.list;

import java.util.Map;

import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;

/**
 * This panel holds the list of game rooms matching the given filters.
 */
public class GamesListScreen extends RoomPane {
	
	public GamesListScreen() {
		this(Registry.DEFAULT);
	}
	
	public GamesListScreen(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * The single element of this view, returned by getKey; every load and build clears and refills
	 * it.
	 */
	WeightedLinearLayout panel = Ui.createLayout(32);
	
	@Override
	public Element getKey() {
		return panel;
	}
	
	/**
	 * Set by the holder to a forwarder; each room item's listener calls it to show a chosen room.
	 */
	RoomActionHandler listener;
	@Override
	public void setHandler(RoomActionHandler listener) {
		this.listener = listener;
	}
	
	@Override
	public void load(Room room, boolean rejoin, JoinState joinState, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		panel.removeAll();
		
		// add loading message:
		panel.addExpanding(new TextLabel(this.getUi().getCrypto()));
		
		// load the in-progress games:
		if (cache == null) {
			// A null cache means nothing is loaded yet, so the join runs in the background and its
			// callback later replaces the loading label.
			PageJoins.join(new GamesListLoadCallback(this, room, rejoin, joinState, filter1, filter2), room, joinState, filter1, filter2);
		} else {
			buildGamesList(room, rejoin, joinState, filter1, filter2, cache);
		}
	}
	
	final void buildGamesList(Room room, boolean rejoin, JoinState joinState, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// remove the loading:
		panel.removeAll();
		
		// add-room button (in panel top):
		if (rejoin) {
			// add a room button; only the root user can add rooms:
			if (room.getUserManager().getUser().getStatus() == AccountStatus.ENABLED_ROOT) {
				// only for the root:
				ActionButton actionButton = new ActionButton((ActionButtonBase)this.resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
				// The button opens the room edit dialog. Once a room is ready, the list reloads
				// with a null cache, which forces a fresh join.
				actionButton.setCallback(new GamesRefreshAction(this, room, rejoin, joinState, filter1, filter2));
				
				// add an add-room button:
				panel.append2( Ui.padded(Ui.createBorder(0x20000000, Ui.createPattern("-..", new Element[] {
					Ui.createSpacer(0),
					Ui.createLabeled( Ui.createTextBox(new TextLine(this.getUi().getTextStyle(), Messages.translate("AddRoom[i18n]: Add Room") + ": ")) ),
					Ui.padded(actionButton, 0, 0, -4, -4)
				})), 0, 0, 0, 2) );
			}
		}
		
		// read all rooms in the list:
		boolean found = false;
		// For a cache of size 3, the loop visits pages 0, 1 and 2; rooms that fail the filter
		// check are skipped, but the index still advances.
		long index = 0;
		while (index < cache.size()) {
			// load either the joined or the all rooms:
			com.elvovex.lib.chess.tournament.Room tournamentRoom = cache.getPageAt(index);
			Participant participant = tournamentRoom.getRoomKey();
			PlayRoomManager manager = cache.getPage(participant);
			// A page may have no manager in the cache; its holder then gets a null manager and a
			// null slot.
			Slot slot = (manager != null)? manager.getRoomTime() : null;

			// check if the view is supposed to see this tournament:
			if (tournamentRoom.overlaps(filter1, filter2)) {
				// add room/game:
				GameRoomHolder holder = new GameRoomHolder(room, manager, tournamentRoom, slot, rejoin, cache.getPageSet(participant));
				// Each holder's listener keeps this cache, so a room change looks up the room's
				// page set without a reload, while other changes reload with a null cache.
				holder.setListener(new GameItemListener(this, room, rejoin, joinState, filter1, filter2, cache));
				panel.append2(holder);
				found = true;
			}
			
			index++;
		}
		
		// change sort order:
		if (found) {
			// Only the JOINED and COMPLETE states are re-sorted, by room order or by name, using a
			// map of the matching pages; other states keep the cache order.
			if (joinState == JoinState.JOINED) {
				Map map = cache.toMap(filter1, filter2);
				panel.sort(new RoomOrderComparator(this, map));
			} else if (joinState == JoinState.COMPLETE) {
				Map map = cache.toMap(filter1, filter2);
				panel.sort(new RoomNameComparator(this, map));
			}
		} else {
			// show no rooms found:
			panel.append2( new IconBox(getUi().createColumn(),
				new TextLine(this.getUi().getTextStyle(), Messages.translate("NoRoomsAndGamesFound[i18n]: No rooms & games found.")) ));
		}
	}
}
