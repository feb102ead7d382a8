/*
 * Builds and filters the tournament list of a games panel. Each load method first empties the
 * single root layout and shows a label. It then either starts a join through JoinUtil or PageJoins
 * with a callback, or calls buildFilterControls when page data is already at hand. For the
 * joinable state, buildFilterControls creates the filter dropdowns, search field, sort dropdown
 * and New Game button, preset from the board's stored choices. addGameItems then appends a
 * TournamentPresenter for each topic in the speed range. applyFilters reads the controls' current
 * indexes, hides the presenters that fail a filter and re-sorts the list.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.font.Truncation;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.TimeDurations;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.JoinUtil;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.cache2.PageSetList;
import com.elvovex.lib.room.cache.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GamesListPanel extends GamesListBase {
	/**
	 * Shared by every instance. applyFilters picks one by sort dropdown index: 1 uses
	 * playersSorter, 2 latestSorter, 3 nameSorter, and any other index defaultSorter.
	 * buildFilterControls always uses nameSorter for the complete state.
	 */
	private static final ChildOrder defaultSorter = new GameOrderComparator();
	private static final ChildOrder latestSorter = new TimeComparator();
	private static final ChildOrder playersSorter = new RankComparator();
	private static final ChildOrder nameSorter = new NameComparator();

	public GamesListPanel() {
		// Falls back to Registry.DEFAULT as the resolver that addGameItems later uses to build
		// each presenter's pairings view.
		this(Registry.DEFAULT);
	}
	
	public GamesListPanel(Resolver resolver) {
		super(resolver);
	}
	
	@Override
	public com.elvovex.lib.gui.component.Element getKey() {
		// The same layout object stays the panel's root across reloads; only its children are
		// replaced.
		return layout;
	}
	
	/**
	 * Every load method and buildFilterControls call removeAll on it before adding content, so
	 * content never piles up across calls.
	 */
	WeightedLinearLayout layout = Ui.createWeightedLayout(4);
	
	GameChoiceListener listener;
	
	@Override
	public void setListener(GameChoiceListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Replaces the content with one expanding label, then hands the paged join to
	 * JoinUtil.joinPage with a callback that carries all the services, the member and the premium
	 * flag. No game rows are built in this method.
	 */
	@Override
	public void loadGames(PackCache cache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts, PlayRoomManager rooms, Category category, Member member, boolean premium) {
		// clear current content
		layout.removeAll();
		
		// create initial content
		layout.addExpanding(new TextLabel(getBase().getCrypto()));
		
		// let's join page by page
		JoinUtil.joinPage(new JoinedGamesLoadCallback(this, cache, bundles, cashService, catalog, board, accounts, member, premium), rooms, category, member);
	}
	
	@Override
	public void loadGamesFromCache(com.elvovex.lib.pack.cache.PackCache cache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts, PlayRoomManager rooms, JoinState joinState, PageSet pageSet, boolean premium) {
		// clear current content
		layout.removeAll();
		
		// create initial content
		layout.addExpanding(new TextLabel(getBase().getCrypto()));
		
		// With no page set the join state still has to be resolved through JoinUtil.join.
		// Otherwise the list is built at once with no room and a fixed speed range from
		// FLASH_SPEED_SHORT to SLOW_SPEED_MEDIUM.
		if (pageSet == null) {
			// actually join the room
			JoinUtil.join(new JoinStateLoadCallback(this, cache, bundles, cashService, catalog, board, accounts, joinState, premium), rooms, joinState);
		} else {
			// display the games
			buildFilterControls(cache, bundles, cashService, catalog, board, accounts, null, joinState, PageSetList.of(pageSet), SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM, premium);
		}
	}
	
	@Override
	public void loadGamesByRange(com.elvovex.lib.pack.cache.PackCache cache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts, Room room, JoinState joinState, CacheView cacheView, TimeSpeed lower, TimeSpeed upper, Member member, boolean premium) {
		// clear current content
		layout.removeAll();
		
		// create initial content
		layout.addExpanding(new TextLabel(getBase().getCrypto()));
		
		// With no cache view the range is joined through PageJoins. The given member is used when
		// present, and the room's identity otherwise, so a null member still gives an identity.
		// With a view, its page set list is shown directly.
		if (cacheView == null) {
			// join the range
			PageJoins.joinWith(new GamesListLoader(this, cache, bundles, cashService, catalog, board, accounts, room, joinState, lower, upper, premium), room, joinState, lower, upper, (member != null ? member : room.getIdentity()));
		} else {
			// create views
			buildFilterControls(cache, bundles, cashService, catalog, board, accounts, room, joinState, cacheView.getPageSetList(), lower, upper, premium);
		}
	}
	
	/**
	 * Set on every buildFilterControls call. applyFilters reads it only for map indexes 1 and 2,
	 * to test whether a topic's map bundle is installed.
	 */
	private BundleRepository installedMaps;
	
	DropDownList durationDropdown;
	DropDownList turnDropdown;
	DropDownList ratedDropdown;
	DropDownList setupDropdown;
	private DropDownList mapDropdown;
	/**
	 * Runs parallel to mapDropdown's items. The first three entries are null, for the any,
	 * installed and not-installed choices, so a dropdown index maps straight to a PackKey or null.
	 */
	private List mapList;
	DropDownList passwordDropdown;
	DropDownList clanDropdown;
	private TextEditor2 searchField;
	private DropDownList sortDropdown;
	Button2 newGameButton;
	
	/**
	 * Holds the presenters and, when nothing matched, a "No games found" box. applyFilters and the
	 * sorts work on its children.
	 */
	WeightedLinearLayout gameList;
	
	/**
	 * Builds the filter controls only for the JOINABLE state; any other state gets a bare list. It
	 * then adds the games and orders them. Which board value each dropdown is preset from depends
	 * on upper.isSlow(), so slow and fast ranges keep separate stored choices.
	 */
	final void buildFilterControls(PackCache cache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts, Room room, JoinState joinState, PageSetList pageSetList, TimeSpeed lower, TimeSpeed upper, boolean premium) {
		// remember the bundles for the installed-map filter
		this.installedMaps = bundles;
		
		// reset content
		layout.removeAll();
		
		// Only used for the font style when truncating map names. The cast fails with
		// ClassCastException if the base is not a ViewSpecParser.
		final com.elvovex.lib.skin.ViewSpecParser viewSpec = (com.elvovex.lib.skin.ViewSpecParser)getBase();
		
		if (joinState == JoinState.JOINABLE) {
			// initialize the view
			boolean slow = upper.isSlow();
			
			// create menu panel
			durationDropdown = new DropDownList(getBase().getAccount(), null, 16);
			durationDropdown.addItem(Messages.translate("AnyDuration[i18n]: Any Duration"));
			durationDropdown.setSelectedIndex(0);
			// Index 0 means any duration, and item k+1 shows durations[k]. The stored duration is
			// selected by exact match. If several match, the last one wins; if none match, index 0
			// stays.
			long[] durations = TimeDurations.getDurations();
			for (int i=0; i<durations.length; i++) {
				durationDropdown.addItem(StringDecorated.tint(TurnSchedule.formatSpan(durations[i], false), -398975));
				if (durations[i] == board.getTimeSpent(slow)) {
					durationDropdown.setSelectedIndex(durationDropdown.getItemCount() - 1);
				}
			}
			// The listener gets the same durations array, so it can map a selected index back to a
			// span the same way applyFilters does.
			durationDropdown.setChangeListener(new PreviousGameTask(this, board, slow, durations));
			
			turnDropdown = new DropDownList(getBase().getAccount(), null, 40);
			turnDropdown.addItem(Messages.translate("AnyTurnNUM[i18n]: Any Turn #"));
			turnDropdown.setSelectedIndex(0);
			// Adds 33 items for limits 0 to 32, with 0 labelled "S". A stored undo count v selects
			// index v+1; for example, 5 selects index 6. applyFilters maps that index back to
			// maxTurn 5.
			for (int i=0; i<=32; i++) {
				turnDropdown.addItem(StringDecorated.tint(Messages.translateFormat("MaxTurnX[i18n]: Max Turn: {0}", (i == 0 ? "S" : String.valueOf(i))), -398975));
				if (i == board.getUndoCount(slow)) {
					turnDropdown.setSelectedIndex(turnDropdown.getItemCount() - 1);
				}
			}
			turnDropdown.setChangeListener(new NextGameTask(this, board, slow));
			
			passwordDropdown = new DropDownList(getBase().getAccount(), null, 3);
			passwordDropdown.addItem(Messages.translate("FreeForAll[i18n]: Free for All"));
			passwordDropdown.addItem(StringDecorated.tint(Messages.translate("withPassword[i18n]: with Password"), -398975));
			// Index 1 (with password) is chosen when board.tryMove(slow) is true for this speed
			// class.
			passwordDropdown.setSelectedIndex(board.tryMove(slow) ? 1 : 0);
			passwordDropdown.setChangeListener(new SetFlagTask(this, board, slow));
			com.elvovex.lib.gui.component.Element passwordRow = passwordDropdown;
			
			// When the current settings board is animating, the dropdown is wrapped in a Label
			// with a hint. passwordRow is what gets laid out, and the field still points at the
			// bare dropdown.
			if ((SettingsHolder.getCurrent() != null) && (SettingsHolder.getCurrent().getBoard().isAnimating())) {
				passwordRow = new Label(passwordRow, Messages.translate("ChangeForPasswordProtectGamesETC[i18n]: Change to show the password protected games that your friends have setup."));
			}
			
			clanDropdown = new DropDownList(getBase().getAccount(), null, 4);
			clanDropdown.addItem(Messages.translate("ClansYesNo[i18n]: Clans Yes/No"));
			clanDropdown.addItem(StringDecorated.tint(Messages.translate("ClansCOLNo[i18n]: Clans: No"), -398975));
			clanDropdown.addItem(StringDecorated.tint(Messages.translate("ClansCOLYes[i18n]: Clans: Yes"), -398975));
			// The stored value is used as the index only when it is below the item count; a value
			// of 3 or more falls back to 0. The rated and setup dropdowns below do the same.
			clanDropdown.setSelectedIndex(board.getPieceCount(slow) < clanDropdown.getItemCount() ? board.getPieceCount(slow) : 0);
			clanDropdown.setChangeListener(new SetCountTask(this, board, slow));
			
			ratedDropdown = new DropDownList(getBase().getAccount(), null, 4);
			ratedDropdown.addItem(Messages.translate("RatedAndUnrated[i18n]: Rated/Unrated"));
			ratedDropdown.addItem(StringDecorated.tint(Messages.translate("Rated[i18n]: Rated"), -398975));
			ratedDropdown.addItem(StringDecorated.tint(Messages.translate("Unrated[i18n]: Unrated"), -398975));
			ratedDropdown.setSelectedIndex(board.countMoves(slow) < ratedDropdown.getItemCount() ? board.countMoves(slow) : 0);
			ratedDropdown.setChangeListener(new SetLimitTask(this, board, slow));
			
			setupDropdown = new DropDownList(getBase().getAccount(), null, 4);
			setupDropdown.addItem(Messages.translate("AnySetup[i18n]: Any Setup"));
			setupDropdown.addItem(StringDecorated.tint(Messages.translate("Sponsored[i18n]: Sponsored") + ": " + Messages.translate("yes[i18n]: yes"), -398975));
			setupDropdown.addItem(StringDecorated.tint(Messages.translate("Sponsored[i18n]: Sponsored") + ": " + Messages.translate("no[i18n]: no"), -398975));
			setupDropdown.addItem(StringDecorated.tint(Messages.translate("Betting[i18n]: Betting") + ": " + Messages.translate("yes[i18n]: yes"), -398975));
			setupDropdown.addItem(StringDecorated.tint(Messages.translate("Betting[i18n]: Betting") + ": " + Messages.translate("no[i18n]: no"), -398975));
			// The item order (any, sponsored yes, sponsored no, betting yes, betting no) must
			// match the index cases in applyFilters' setup switch.
			setupDropdown.setSelectedIndex(board.countCaptures(slow) < setupDropdown.getItemCount() ? board.countCaptures(slow) : 0);
			setupDropdown.setChangeListener(new SetTotalTask(this, board, slow));
			
			mapDropdown = new DropDownList(getBase().getAccount(), null, 2); 
			mapList = new ArrayList(bundles.size() + 4);
			mapDropdown.addItem(Messages.translate("AnyMap (all)[i18n]: Any Map (all)"));
			mapList.add(null);
			mapDropdown.addItem(Messages.translate("AnyMapInstalled[i18n]: Any Map: Installed"));
			mapList.add(null);
			mapDropdown.addItem(Messages.translate("AnyMapNotInstalled[i18n]: Any Map: not Installed"));
			mapList.add(null);
			for (int i = 0; i < bundles.size(); i++) {
				BundleKey bundle = bundles.getBundleAt(i);
				PackKey packKey = (PackKey)bundle.getInfo().getKey();
				// Map labels are truncated to a width of 280 using the view spec's font style, so
				// long names fit the 350-wide row.
				mapDropdown.addItem(Truncation.truncate(viewSpec.getFontStyle(), Messages.translateFormat("Map: {0}", Messages.translate(bundle.getInfo().getName())), 280));
				mapList.add(packKey);
			}
			mapDropdown.setSelectedIndex(0);
			mapDropdown.setChangeListener(new RefreshAction(this));

			searchField = new TextEditor2(getBase().getResources(), "", 20);
			searchField.setHint(Messages.translate("Search[i18n]: Search") + "...");
			// Each text change triggers a refresh through RefreshRunnable, as map and sort changes
			// do through RefreshAction.
			searchField.setChangeListener(new RefreshRunnable(this));

			sortDropdown = new DropDownList(getBase().getAccount(), null, 4);
			sortDropdown.addItem(Messages.translate("sortByDefault[i18n]: by: default"));
			sortDropdown.addItem(Messages.translate("sortByPlayers[i18n]: by: Players"));
			sortDropdown.addItem(Messages.translate("sortByLatest[i18n]: by: Latest"));
			sortDropdown.addItem(Messages.translate("sortByName[i18n]: by: Name"));
			sortDropdown.setSelectedIndex(0);
			sortDropdown.setChangeListener(new RefreshAction(this));
			
			newGameButton = new Button2(getBase().getSettings(), Messages.translate("NewGame[i18n]: New Game") + "...");
			// The button's listener keeps the speed range and the page set list that were current
			// when the controls were built.
			newGameButton.setListener(new LoadGamesTask(this, lower, upper, pageSetList));

			// labels are only shown on wide screens
			boolean wideScreen = Services.getSettings().getScreen().getWidth() > 1000;
			
			// assemble panel
			layout.append2(Ui.createTable("......",
					Ui.createRow("..-..",
						Ui.createWidth(durationDropdown, 175),
						Ui.createWidth(turnDropdown, 175),
						Ui.createSpacer(0),
						wideScreen ? Ui.createAligned(Ui.createMiddleLeft(new TextLine(getBase().getAudio(), Messages.translate("Lock[i18n]: Lock") + ": "))) : Ui.createSpacer(0),
						Ui.createWidth(passwordRow, 180)
					),
					Ui.createRow("..-..",
						Ui.createWidth(ratedDropdown, 175),
						Ui.createWidth(setupDropdown, 175),
						Ui.createSpacer(0),
						wideScreen ? Ui.createAligned(Ui.createMiddleLeft(new TextLine(getBase().getAudio(), Messages.translate("Clan[i18n]: Clan") + ": "))) : Ui.createSpacer(0),
						Ui.createWidth(clanDropdown, 180)
					),
					Ui.createRow(".-.",
						Ui.createWidth(mapDropdown, 350),
						Ui.createSpacer(0),
						Ui.createMinSize(Ui.createMiddleRight(Ui.createAligned(new TextLine(getBase().getAudio(), Messages.translate("FreshStart[i18n]: Fresh Start") + ":"))), 180)
					),
					Ui.createRow("..-.",
						Ui.createSized(searchField, 175),
						Ui.createSized(sortDropdown, 175),
						Ui.createSpacer(0),
						Ui.createWidth(Ui.createFixedWidth(newGameButton, 180), 180)
					),
					new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL),
					Ui.createIndent(3)
				)
			);

			// create game list panel
			gameList = new ReloadGamesTask(this, 256, lower, cache, bundles, cashService, catalog, accounts, room, joinState, upper, premium);
			// The list here is a ReloadGamesTask built with capacity 256, the speed range and the
			// services, rather than a plain weighted layout.
			layout.append2(gameList);
		}
		else {
			// create game list panel
			gameList = Ui.createWeightedLayout(256);
			layout.append2(gameList);
		}
		
		// add the games
		addGameItems(cache, bundles, cashService, catalog, accounts, room, joinState, pageSetList, lower, upper, premium);
		
		// sort
		if (joinState == JoinState.JOINED) {
			// add comparator for joined order
			Map pageMap = pageSetList.getPageMap();
			// Joined games follow the page map order. Joinable games go through applyFilters,
			// which also sorts. A null join state or JOINED_COUNT leaves the list unsorted here.
			gameList.sort(new MappedGameComparator(this, pageMap));
		} else if (joinState == JoinState.JOINABLE) {
			// call filtering
			applyFilters();
		} else if (joinState == JoinState.COMPLETE) {
			// add comparator for complete
			gameList.sort(nameSorter);
		}
	}

	/**
	 * Walks every page of every page set and appends a presenter for each topic whose time control
	 * is between lower and upper. The join state decides what each presenter's update is given.
	 */
	final void addGameItems(PackCache cache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, AccountController accounts, Room room, JoinState joinState, PageSetList pageSetList, TimeSpeed lower, TimeSpeed upper, boolean premium) {
		boolean contentFound = false;
		for (int i = 0; i < pageSetList.size() ; i++) {
			// get page set data
			PageSet pageSet = pageSetList.getPageSetAt(i);
			for (long c = 0; c < pageSet.getPageCount(); c++) {
				Topic tournament = pageSet.getPageAt(c);
				// Statistics are looked up for every topic but passed on only in the JOINED case.
				Statistics statistics = pageSet.getLink(tournament.getOwnerCategory());
				
				// detects if we are in range for this element
				if (tournament.getMeta().getTimeControl().isBetween(lower, upper)) {
					TournamentPresenter tournamentPane;
					// A null join state gets no statistics, no joinable data and false for the
					// boolean argument. The JOINABLE and COMPLETE cases pass true.
					if (joinState == null) {
						tournamentPane = new TournamentPresenter((PairingsViewBase)resolve(PairingsViewBase.FACTORY));
						tournamentPane.update(cache, bundles, cashService, catalog, accounts, pageSet.getRoot(), tournament, null, pageSet.getJoined(), null, false, premium);
					} else {
						switch (joinState) {
							case JOINED: {
								tournamentPane = new TournamentPresenter((PairingsViewBase)resolve(PairingsViewBase.FACTORY));
								tournamentPane.update(cache, bundles, cashService, catalog, accounts, pageSet.getRoot(), tournament, statistics, pageSet.getJoined(), pageSet.getJoinable(), true, premium);
							}
							break;
							case JOINED_COUNT: {
								// JOINED_COUNT is rejected once a topic falls in range. A page set
								// list with no topic in range for this state falls through to the
								// empty message instead.
								throw new RuntimeException("Illegal type: " + joinState);
							}
							case JOINABLE:
							case COMPLETE: {
								tournamentPane = new TournamentPresenter((PairingsViewBase)resolve(PairingsViewBase.FACTORY));
								tournamentPane.update(cache, bundles, cashService, catalog, accounts, pageSet.getRoot(), tournament, null, pageSet.getJoined(), null, true, premium);
							}
							break;
							default: {
								throw new RuntimeException("Type not implemented: " + joinState);
							}
						}
					}
					
					// set listener to us...
					tournamentPane.setListener(new GameEventListener(this, pageSet, tournamentPane));
					
					// Presenters go in page order; any reordering is done afterwards by the
					// caller's sort or by applyFilters.
					gameList.append2(tournamentPane);
					contentFound = true;
				}
			}
		}

		// For JOINABLE the empty case shows no message. There, applyFilters finds no presenter and
		// highlights the New Game button instead.
		if ((contentFound == false) && (joinState != JoinState.JOINABLE)) {
			// nothing to present...
			WeightedLinearLayout row = Ui.createRowLayout(2);
			gameList.append2(new IconBox(row));
			row.append2(Ui.createBounded(Ui.createCenter(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Nogamesfound[i18n]: No games found.")), 10, 0, 0, 0)), 0, 30));
		}
	}
	
	/**
	 * Needs the controls built by buildFilterControls in the JOINABLE state. Each filter works on
	 * the dropdowns' current indexes.
	 */
	final void applyFilters() {
		boolean hasPassword = (passwordDropdown.getSelectedIndex() == 1);
		Boolean hasClans = null;
		if (clanDropdown.getSelectedIndex() == 0) {
			hasClans = null;
		} else if (clanDropdown.getSelectedIndex() == 1) {
			hasClans = Boolean.FALSE;
		} else {
			hasClans = Boolean.TRUE;
		}
		Long duration = null;
		if (durationDropdown.getSelectedIndex() != 0) {
			duration = TimeDurations.getDurations()[durationDropdown.getSelectedIndex() - 1];
		}
		// Index 0 (any) gives -1, which disables the turn filter; index 1 ("S") gives 0, and index
		// k gives k-1.
		long maxTurn = turnDropdown.getSelectedIndex() - 1;
		Boolean isRated = null;
		if (ratedDropdown.getSelectedIndex() < 1) {
			isRated = null; // any	
		} else {
			isRated = (ratedDropdown.getSelectedIndex() == 1 ? Boolean.TRUE : Boolean.FALSE);
		}
		int mapIndex = mapDropdown.getSelectedIndex();
		// Indexes 0 to 2 give null, so the installed-map checks below tell them apart by mapIndex.
		// Higher indexes give the map's PackKey.
		PackKey map = (PackKey)mapList.get(mapIndex);
		String search = searchField.getText();
		// The "Search..." prompt is the field's hint: an empty field (null) filters nothing.
		if (search != null) {
			search = search.toLowerCase();
		}
		
		// do actual filtering
		boolean atLeastOne = false;
		// Only TournamentPresenter children are filtered, so the "No games found" IconBox is left
		// alone.
		for (int i = 0; i < gameList.getChildCount(); i++) {
			com.elvovex.lib.gui.component.Element child = gameList.getChildAt(i);
			if (child instanceof TournamentPresenter) {
				TournamentPresenter tournamentPane = (TournamentPresenter)child;
				Topic tournament = tournamentPane.getTournament();
				Message me = tournamentPane.getEntry();
				
				boolean visible = true;
				// The password match is strict both ways. Free for All (index 0) hides archived
				// topics, and with password (index 1) shows only those.
				if (hasPassword != tournament.isArchived()) {
					visible = false;
				} else if ((hasClans != null) && ((hasClans && !tournament.getStatus().getRules().isClan()) || (!hasClans && tournament.getStatus().getRules().isClan()))) {
					visible = false;
				} else if ((isRated != null) && (!tournament.getStatus().getRating().isRated() == isRated.booleanValue())) {
					visible = false;
				} else if ((duration != null) && (duration.longValue() != tournament.getMeta().getTimeControl().getSpan())) {
					visible = false;
				} else if ((maxTurn != -1) && (me != null) && (me.getState().getTurns() > maxTurn)) {
					visible = false;
				} else if ((map != null) && !map.equals(tournament.getMeta().getCost())) {
					visible = false;
				} else if ((map == null) && (mapIndex == 1) && (installedMaps.hasBundle(tournament.getMeta().getCost()) == false)) {
					visible = false;
				} else if ((map == null) && (mapIndex == 2) && (installedMaps.hasBundle(tournament.getMeta().getCost()) == true)) {
					visible = false;
				} else if ((search != null) && (tournament.getTitle().toLowerCase().contains(search) == false)) {
					visible = false;
				}

				// The setup filter runs only on topics that passed every earlier check.
				if (visible == true) {
					// filter by setup options
					switch (setupDropdown.getSelectedIndex()) {
						case 0: { 
							// any -> no more filter...
						} break;
						case 1: {
							// sponsored
							if (tournament.getStatus().getSetup().isSponsored() == false) {
								visible = false;
							}
						} break;
						case 2: {
							// not sponsored
							if (tournament.getStatus().getSetup().isSponsored() == true) {
								visible = false;
							}
						} break;
						case 3: {
							// betting
							if (tournament.getStatus().getSetup().isBetting() == false) {
								visible = false;
							}
						} break;
						case 4: {
							// not betting
							if (tournament.getStatus().getSetup().isBetting() == true) {
								visible = false;
							}
							
						} break;
						default: {
							// An unexpected index is only logged, and the topic stays visible.
							Log2.error("Game type for dropdown not implemented: " + setupDropdown.getSelectedIndex());
						}
					}
				}
				
				// finally set visibility...
				tournamentPane.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				// atLeastOne decides the New Game button's state after the loop. It is enabled if
				// any presenter stays visible and highlighted if none do.
				if (visible == true) {
					atLeastOne = true;
				}
			}
		}

		// show highlight if nothing to host [new game] is visible
		newGameButton.setEnabledState((atLeastOne == true) ? ButtonState.ENABLED : ButtonState.ENABLED_HIGHLIGHTED);

		// sort
		if (sortDropdown.getSelectedIndex() == 1) {
			// Sorting runs over all children, hidden ones included, so showing them again keeps
			// the chosen order.
			gameList.sort(playersSorter);
		}
		else if (sortDropdown.getSelectedIndex() == 2) {
			gameList.sort(latestSorter);
		}
		else if (sortDropdown.getSelectedIndex() == 3) {
			gameList.sort(nameSorter);
		}
		else {
			// default order
			gameList.sort(defaultSorter);
		}
	}
}
