package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.LobbyMenu;
import com.elrefen.app.menu.play.MultiplayerMenu;
import com.elrefen.app.menu.play.MultiplayerPage;
import com.elrefen.app.menu.play.MultiplayerScreen;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.chat.ui.ChatController;
import com.elvovex.lib.chat.ui2.ChatPanel;
import com.elvovex.lib.chat.ui2.MainPanel;
import com.elvovex.lib.chat.ui2.TopicListPanel;
import com.elvovex.lib.clan.ui.CandidateView;
import com.elvovex.lib.clan.ui.ClanLoginsController;
import com.elvovex.lib.clan.ui.ClanLoginsView;
import com.elvovex.lib.clan.ui.ClanSelector;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.elo.ranking.RatingItemPanel;
import com.elvovex.lib.elo.ranking.RatingRowView;
import com.elvovex.lib.friend.list.FriendsView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.gui.scroll.RadioButton;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.news.ui.NewsItemView;
import com.elvovex.lib.news.ui.NewsWidget;
import com.elvovex.lib.server.monitor.RoomItemPanel;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.MessagePopup;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.DatePickerField;
import com.elvovex.lib.ui.widget2.FindField;

import gameserver.GameServer;
import gameserver.cash.ProductStore;
import gameserver.rank.Ratings;
import gameserver.user.Accounts;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The community jobs, with the server stand-in running: the program's user, anna (the stand-in's first account, so
 * its admin), signs up through Multiplayer and works through the screens: the side panel that her log-in shows (the
 * lobby's chat, the clan button's setup and clan windows, the mail button's communication window, the admin button's
 * tools), a profile found in the Friends tab, the Message Board and its wall. A second user, bob, signs up through
 * Multiplayer on the same device, and the two log out and in there in turn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class CommunityTest {

    /** The program, started and walked as MultiplayerLoginTest does. */
    final MultiplayerLoginTest program = new MultiplayerLoginTest();
    GameServer server;
    String tmp;

    @Before
    public void annaSignsUp() throws Exception {
        tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        program.start();
        server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
        program.signUp("anna");
        program.multiplayerScreenOf("anna");
    }

    @After
    public void stop() {
        if (program.platform != null) program.platform.dispose();
        System.setProperty("java.io.tmpdir", tmp);
        if (server != null) server.stop();
    }

    @Test
    public void aUserFoundInFriendsHasHisProfileAndIsAddedAsFriend() throws Exception {
        bob();
        FriendsView friends = friends();
        Surface communication = top();
        profile(friends, 0, "bob");
        // the profile shows bob's details; anna adds him (Friend), and her friends list shows him
        assertTrue(ModdingTest.texts(top()).contains("Display Name:\nbob"));
        tap("AddFriendAction");
        answer(0);
        program.renderUntil(() -> ModdingTest.texts(friends).contains("bob"));
        assertEquals(ButtonState.DISABLED, action("AddFriendAction").getEnabledState());
        // her Admin... there opens his account's admin page, whose Investigate... lists the log-ins the stand-in kept, by
        // access and by device: the two lists side by side, each a column of a header and a line for each log-in
        ClanLoginsView investigation = investigate(top());
        program.renderUntil(() -> logins(ReflectionHelpers.getField(investigation, "matchRow")) > 0 && logins(ReflectionHelpers.getField(investigation, "deviceList")) > 0);
        Finger.aSecondOfFrames(program.platform);
        Surface lists = ReflectionHelpers.getField(investigation, "headerRow");
        assertEquals(bounds((Element) lists), 2, inARow(lists));
        // the lines are her own log-ins (the page's member is the viewer), each by her name: tapped, it opens her profile,
        // whose Admin... page's Investigate... counts her as the own account: none of her log-ins is listed as a match
        tap(MultiplayerLoginTest.find(lists, LinkButton.class).get(0));
        program.renderUntil(() -> ModdingTest.texts(top()).contains("Username:\nanna"));
        ClanLoginsView own = investigate(top());
        program.renderUntil(() -> ModdingTest.texts(ReflectionHelpers.getField(own, "deviceList")).contains("\u2022 "));
        assertEquals(0, logins(ReflectionHelpers.getField(own, "matchRow")) + logins(ReflectionHelpers.getField(own, "deviceList")));
        // the investigation closed, its admin page's Rating... lists her ratings within the screen, each a row (its name,
        // min, max and Apply side by side) within the dialog; a min changed there and applied is her rating's
        Surface investigated = top();
        close(investigated);
        program.renderUntil(() -> top() != investigated);
        Surface admin = top();
        tap(MultiplayerLoginTest.button(admin, "Rating..."));
        program.renderUntil(() -> top() != admin && !MultiplayerLoginTest.find(top(), RatingItemPanel.class).isEmpty());
        Finger.aSecondOfFrames(program.platform);
        SingleSelect ratings = (SingleSelect) top();
        Element content = ratings.getSelectedItem();
        assertTrue(bounds(content), MultiplayerLoginTest.within(content, 0, 0, 800, 480));
        for (RatingItemPanel rating : MultiplayerLoginTest.find(ratings, RatingItemPanel.class)) {
            assertTrue(bounds(rating), MultiplayerLoginTest.within(rating, content.getAbsoluteX(), content.getAbsoluteY(), content.getWidth(), content.getHeight()));
            assertEquals(bounds(rating), 4, inARow(rating));
        }
        TextEditor2 min = MultiplayerLoginTest.find(ratings, TextEditor2.class).get(0);
        Finger.type(program.platform, min, "1");
        int typed = Integer.parseInt(min.getText());
        Button2 apply = MultiplayerLoginTest.button(ratings, "Apply");
        tap(apply);
        program.renderUntil(() -> apply.getEnabledState() == ButtonState.DISABLED);
        Member anna = Accounts.of(server.getState()).named("anna").member;
        assertTrue(Ratings.of(server.getState()).of(anna).stream().anyMatch(rating -> rating.getDetail().getMin().intValue() == typed));
        // the applying's progress field has left the screen: the dialog's own close closes it
        close(ratings);
        program.renderUntil(ratings::isClosed);
        // the admin page and her profile closed, bob's row on the Friends tab asks Remove or Block?: its Cancel closes it,
        // and the Mailbox tab behind it opens
        while (top() != communication) {
            Surface open = top();
            close(open);
            program.renderUntil(() -> top() != open);
        }
        run(friends, "RemoveOrBlockAction");
        SelectGroup choice = (SelectGroup) top();
        select(choice, 2);
        tab(communication, "Mailbox");
        assertEquals(communication, top());
    }

    /** The profile's Admin... opens the admin page; its Investigate..., the investigation: its lists' view. */
    ClanLoginsView investigate(Surface profile) throws InterruptedException {
        tap(MultiplayerLoginTest.button(profile, "Admin..."));
        program.renderUntil(() -> top() != profile && MultiplayerLoginTest.find(top(), Button2.class).stream().anyMatch(button -> "Investigate...".equals(String.valueOf(button.getLabel()))));
        tap(MultiplayerLoginTest.button(top(), "Investigate..."));
        program.renderUntil(() -> !MultiplayerLoginTest.find(top(), ClanLoginsController.class).isEmpty());
        return (ClanLoginsView) MultiplayerLoginTest.find(top(), ClanLoginsController.class).get(0).getComponent();
    }

    /** How many log-in lines ("• " and its time) the list of the investigation shows. */
    static long logins(Surface list) {
        return MultiplayerLoginTest.find(list, TextLine.class).stream().map(line -> String.valueOf(line.getText()))
                .filter(text -> text.startsWith("\u2022 ") && !text.equals("\u2022 no matches")).count();
    }

    @Test
    public void mailFromAProfileReachesTheUserAndHisAnswerIsRead() throws Exception {
        bob();
        profile(friends(), 0, "bob");
        // Mail... opens anna's mailbox on the conversation with bob: a post entered there waits in bob's mailbox
        tap("MailAction");
        post("Dear Bob, see you in the lobby.");
        // bob logs in: his mail button's Mailbox lists anna's conversation; he opens it, reads her post and answers
        switchTo("bob", false);
        conversation("Dear Bob, see you in the lobby.");
        post("Thanks, Anna!");
        // anna logs in again; her conversation with bob shows his answer
        switchTo("anna", false);
        conversation("Thanks, Anna!");
    }

    @Test
    public void aJoinRequestFromTheClanProfileIsAcceptedInTheClanWindow() throws Exception {
        // anna founds the clan
        SingleSelect management = found("Wolves");
        Member wolves = MultiplayerLoginTest.users().getClan().getFirst();
        // bob signs up, finds the clan in the Friends tab and asks to join from its profile
        switchTo("bob", true);
        profile(friends(), 1, "Wolves");
        Button2 join = MultiplayerLoginTest.button(top(), "Join");
        program.renderUntil(() -> join.getEnabledState() == ButtonState.ENABLED);
        tap(join);
        program.renderUntil(() -> join.getEnabledState() == ButtonState.DISABLED);
        // anna logs in: her clan button opens the clan's window, whose Members tab lists the request; she accepts it
        switchTo("anna", false);
        tap("OpenProjectAction");
        program.renderUntil(() -> top() == management);
        tab(management, "Members");
        program.renderUntil(() -> ModdingTest.texts(management).contains("bob"));
        run(management, "AcceptRejectAction");
        answer(0);
        program.renderUntil(() -> top() == management);
        // the program's next start logs anna in again; bob logs in there, a member, and his clan button opens the clan's
        // window
        program.platform.dispose();
        program.start();
        program.renderUntil(() -> MultiplayerLoginTest.users().isLoggedIn());
        Finger.tapItem(program.platform, "Multiplayer");
        program.multiplayerScreenOf("anna");
        switchTo("bob", false);
        assertEquals(wolves, MultiplayerLoginTest.users().getClan().getFirst());
        assertEquals(Role.GUEST, MultiplayerLoginTest.users().getClan().getSettings());
        tap("OpenProjectAction");
        program.renderUntil(() -> top() instanceof SingleSelect && "Communication - Clan Management".equals(String.valueOf(((SingleSelect) top()).getLabel())));
    }

    @Test
    public void aClanWithoutANameGetsTheClientsMessage() throws Exception {
        // the side panel's clan button opens, for a user without a clan, the clan setup window; Create with no name
        tap(clanSetup());
        program.renderUntil(() -> top() instanceof MessagePopup);
        assertEquals("No clan name entered.\n", MultiplayerLoginTest.text(top()));
        assertNull(Accounts.of(server.getState()).named(""));
    }

    @Test
    public void aClanFoundedInTheSetupWindowOpensItsManagement() throws Exception {
        // Create founds the named clan, with anna its owner, and opens the clan's window
        SingleSelect management = found("Wolves");
        assertEquals("Communication - Clan Management", String.valueOf(management.getLabel()));
        assertEquals(Accounts.of(server.getState()).named("Wolves").member, MultiplayerLoginTest.users().getClan().getFirst());
        assertEquals(Role.OWNER, MultiplayerLoginTest.users().getClan().getSettings());
        // its Profile... opens the clan's profile editor, whose Inception shows day, month and year side by side; closed
        tap(MultiplayerLoginTest.button(management, "Profile..."));
        program.renderUntil(() -> top() != management && !MultiplayerLoginTest.find(top(), DatePickerField.class).isEmpty());
        DatePickerField inception = MultiplayerLoginTest.find(top(), DatePickerField.class).get(0);
        program.renderUntil(() -> MultiplayerLoginTest.within(inception, 0, 0, 800, 480));
        assertEquals(3, inARow(inception));
        close(top());
        program.renderUntil(() -> top() == management);
        // its Members tab: the search field, with its Find, within the screen and nothing drawn over it
        tab(management, "Members");
        FindField search = MultiplayerLoginTest.find(MultiplayerLoginTest.find(management, CandidateView.class).get(0), FindField.class).get(0);
        program.renderUntil(() -> MultiplayerLoginTest.within(search, 0, 0, 800, 480));
        assertEquals(List.of(), over(management, search));
    }

    @Test
    public void aNewsEntrysCreateClosesItsDialogAndTheBoardListsIt() throws Exception {
        // the Message Board's ADD opens the News Entry dialog; Create closes it and the board shows the entry
        NewsWidget messageBoard = MultiplayerLoginTest.find(Ui.getScreen(), NewsWidget.class).get(0);
        tap(MultiplayerLoginTest.button(messageBoard, "ADD"));
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), SelectGroup.class).isEmpty());
        SelectGroup entryDialog = MultiplayerLoginTest.find(Ui.getScreen(), SelectGroup.class).get(0);
        Finger.type(program.platform, MultiplayerLoginTest.find(entryDialog, LineEditor.class).get(0), "Season two starts on Monday");
        select(entryDialog, 0);
        program.renderUntil(() -> !MultiplayerLoginTest.find(messageBoard, NewsItemView.class).isEmpty());
        NewsItemView shown = MultiplayerLoginTest.find(messageBoard, NewsItemView.class).get(0);
        program.renderUntil(() -> entryDialog.isClosed() && shown.getVisibility() == Visibility.VISIBLE);
        assertEquals("Season two starts on Monday", shown.getNews().getText());
    }

    @Test
    public void theBanEditorStaysOpenAfterApplyAndDelete() throws Exception {
        // the side panel's admin button, the admin tools' Controller...: IPs & IDs... lists the bans; its add button
        // opens the ban editor
        tap("OpenDefaultAction");
        program.renderUntil(() -> MultiplayerLoginTest.items().contains("Controller..."));
        tap(MultiplayerLoginTest.button(Ui.getScreen(), "Controller..."));
        program.renderUntil(() -> MultiplayerLoginTest.items().contains("IPs & IDs..."));
        tap(MultiplayerLoginTest.button(Ui.getScreen(), "IPs & IDs..."));
        program.renderUntil(() -> ModdingTest.texts(top()).contains("Add IP & ID Ban:"));
        Surface bans = top();
        run(bans, "BanAddAction");
        SelectGroup editor = (SelectGroup) top();
        List<TextEditor2> fields = MultiplayerLoginTest.find(editor, TextEditor2.class);
        Finger.type(program.platform, fields.get(0), "203.0.113.*");
        Finger.type(program.platform, fields.get(2), "cheating");
        // Apply stores the ban: the list shows it, the editor stays open and its progress is gone
        select(editor, 0);
        program.renderUntil(() -> ModdingTest.texts(bans).contains("203.0.113.*") && !(top() instanceof TextField));
        assertFalse(editor.isClosed());
        // the user closes the editor, which stands over the list
        close(editor);
        program.renderUntil(() -> top() == bans);
        // the listed ban's edit opens it again; Delete, once confirmed, takes it off the list, and the editor stays
        run(bans, "ServerInfoRefreshListener");
        SelectGroup listed = (SelectGroup) top();
        select(listed, 1);
        answer(0);
        program.renderUntil(() -> !ModdingTest.texts(bans).contains("203.0.113.*") && top() == listed);
        assertFalse(listed.isClosed());
    }

    @Test
    public void bothUsersReadTheWallPost() throws Exception {
        // what anna posts on the wall under the Message Board, its list shows, wrapped within the wall's width under its
        // name, date and DEL; bob, who signs up next, reads it there
        WallRefresher annas = wall();
        post(annas, "Who is up for a game tonight? Three seats are open on the big map, ten minutes a turn.");
        program.renderUntil(() -> drawn(annas).stream().allMatch(part -> part.getAbsoluteX() + part.getWidth() <= annas.getAbsoluteX() + annas.getWidth()));
        ChoiceButton shown = MultiplayerLoginTest.find(annas, ChoiceButton.class).get(0);
        assertTrue(shown.getHeight() >= shown.getRowHeight(shown.getWidth()) && shown.getWidth() < shown.getPreferredWidth());
        Button2 delete = MultiplayerLoginTest.button(annas, "DEL");
        assertTrue(shown.getAbsoluteY() >= delete.getAbsoluteY() + delete.getHeight());
        switchTo("bob", true);
        WallRefresher bobs = wall();
        program.renderUntil(() -> documents(bobs).contains("Who is up for a game tonight?"));
        once(bobs, "Who is up for a game tonight?");
    }

    @Test
    public void theFirstAccountIsAdminAndSeesAdminAndTheDashboard() throws Exception {
        // her account column lists her ratings, each a row: its name beside its bar
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), RatingRowView.class).isEmpty());
        for (RatingRowView rating : MultiplayerLoginTest.find(Ui.getScreen(), RatingRowView.class)) {
            assertEquals(bounds(rating), 2, inARow(rating));
        }
        // she makes a Slow game on a generated map with a 5 coins bet and joins it in its lobby: holding no coins, she is
        // asked to pay with the warning that she has not enough, which stands, wrapped, within the dialog's box and the
        // screen; her Cancel closes the dialog
        OnlineGameTest online = new OnlineGameTest(program);
        online.open("Slow Games");
        online.click("New Game...");
        for (String row : new String[] {"Tiber Coast", "Random Map"}) {
            program.renderUntil(() -> OnlineGameTest.beside(row) != null);
            online.press(OnlineGameTest.beside(row));
        }
        online.press(Ui.getScreen(), "Generate");
        program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream().anyMatch(b -> "Play".equals(String.valueOf(b.getLabel())) && OnlineGameTest.shown(b) && b.getEnabledState() != ButtonState.DISABLED));
        online.press(Ui.getScreen(), "Play");
        program.renderUntil(() -> program.node() instanceof MultiplayerMenu && !MultiplayerLoginTest.find(online.content(), TextEditor2.class).isEmpty());
        online.choose("24 hrs. / turn");
        online.choose("5 Coins (winner: 100%)");
        online.click("Create");
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
        online.tapShown(online.lobbyButton("Join"));
        program.renderUntil(() -> top() instanceof SingleSelect && ModdingTest.texts(top()).contains("-5 Coins"));
        SingleSelect unpaid = (SingleSelect) top();
        Element box = unpaid.getSelectedItem();
        TextLine warning = MultiplayerLoginTest.find(unpaid, TextLine.class).stream().filter(line -> String.valueOf(line.getText()).startsWith("You do not have enough coins")).findFirst().get();
        assertTrue(bounds(warning) + " in " + bounds(box), MultiplayerLoginTest.within(warning, box.getAbsoluteX(), box.getAbsoluteY(), box.getWidth(), box.getHeight()) && MultiplayerLoginTest.within(warning, 0, 0, 800, 480));
        online.press(unpaid, "Cancel");
        program.renderUntil(unpaid::isClosed);
        // She holds 5 coins (the stand-in's payment, set by the test; her next log-in syncs them), opens the
        // game's lobby from her Slow list, joins it, paying, and disjoins it: the refund dialog stands within the screen,
        // its OK row centred under the amount, and its OK closes it
        online.backToMultiplayerScreen();
        ProductStore.Owned.of(server.getState()).grant(Accounts.of(server.getState()).named("anna").member, Product.defaultInfo, 5);
        switchTo("anna", false);
        program.renderUntil(() -> GameApp.releaseAudio().getDialogs().getStore().getRemaining(Product.defaultInfo) == 5);
        online.open("Slow Games");
        online.action("JoinGameAction2");
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
        online.tapShown(online.lobbyButton("Join"));
        // the pay dialog's texts, Confirm and Cancel stand within its box and the screen
        program.renderUntil(() -> top() instanceof SingleSelect && ModdingTest.texts(top()).contains("-5 Coins"));
        Element pay = ((SingleSelect) top()).getSelectedItem();
        // (her 5 coins meet the cost: its not-enough warning is gone)
        List<Element> payParts = new ArrayList<>();
        for (TextLine line : MultiplayerLoginTest.find(top(), TextLine.class)) {
            if (!String.valueOf(line.getText()).startsWith("You do not have enough coins")) payParts.add(line);
        }
        payParts.add(MultiplayerLoginTest.button(top(), "Confirm"));
        payParts.add(MultiplayerLoginTest.button(top(), "Cancel"));
        for (Element part : payParts) {
            assertTrue(bounds(part) + " in " + bounds(pay), MultiplayerLoginTest.within(part, pay.getAbsoluteX(), pay.getAbsoluteY(), pay.getWidth(), pay.getHeight()) && MultiplayerLoginTest.within(part, 0, 0, 800, 480));
        }
        online.press(Ui.getScreen(), "Confirm");
        online.notificationsPrompt();
        online.shows("Players:  | 1 / 3");
        online.tapShown(online.lobbyButton("Disjoin"));
        program.renderUntil(() -> top() instanceof SingleSelect && ModdingTest.texts(top()).contains("+5 Coins"));
        Surface refund = top();
        Button2 ok = MultiplayerLoginTest.button(refund, "OK");
        TextLine amount = MultiplayerLoginTest.find(refund, TextLine.class).stream().filter(t -> "+5 Coins".equals(String.valueOf(t.getText()))).findFirst().get();
        for (TextLine line : MultiplayerLoginTest.find(refund, TextLine.class)) assertTrue(bounds(line), MultiplayerLoginTest.within(line, 0, 0, 800, 480));
        assertTrue(bounds(ok), ok.getAbsoluteY() >= amount.getAbsoluteY() + amount.getHeight() && Math.abs(ok.getAbsoluteX() + ok.getWidth() / 2 - 400) <= 1);
        tap(ok);
        program.renderUntil(() -> ((SingleSelect) refund).isClosed() && !MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).contains(refund));
        online.shows("Players:  | 0 / 3");
        online.backToMultiplayerScreen();
        // the multiplayer screen's Admin item opens the admin page
        Finger.tapItem(program.platform, "Admin");
        program.renderUntil(() -> program.node() instanceof MultiplayerPage);

        // the admin page's Room Setup list offers Add Room; its editor, filled in and applied, lists a room on a server
        // of its own
        program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Add Room: "));
        ActionButton add = MultiplayerLoginTest.find(Ui.getScreen(), ActionButton.class).stream()
                .filter(b -> ReflectionHelpers.getField(b, "callback").getClass().getSimpleName().equals("GamesRefreshAction")).findFirst().get();
        // Add Room stands at least at its picture's 50x40 cell
        Element addRoom = add.getBase().getKey();
        assertTrue(addRoom.getWidth() + "x" + addRoom.getHeight(), addRoom.getWidth() >= 50 && addRoom.getHeight() >= 40);
        Surface page = top();
        tap(addRoom);
        program.renderUntil(() -> top() != page && top() instanceof SelectGroup);
        SelectGroup editor = (SelectGroup) top();
        List<TextEditor2> fields = MultiplayerLoginTest.find(editor, TextEditor2.class);
        Finger.type(program.platform, fields.get(0), "Arena");
        Finger.type(program.platform, MultiplayerLoginTest.find(editor, LineEditor.class).get(0), "A second room.");
        // the Host field stands below the editor's scroll view: Finger.type drags it into sight first
        Finger.type(program.platform, fields.get(5), "localhost:8091");
        select(editor, 0);
        program.renderUntil(() -> editor.isClosed() && ModdingTest.texts(Ui.getScreen()).contains("Arena"));
        // the main menu's Server Dashboard lists a row for each of the program's service groups, then one for that room
        // from the lair's room list
        for (int step = 0; step < 2; step++) {
            Object shown = program.node();
            Finger.tapItem(program.platform, "Back");
            program.renderUntil(() -> program.node() != shown);
        }
        Finger.ignoreTutorial(program.platform);
        Button2 dashboard = MultiplayerLoginTest.button(Ui.getScreen(), "\u2605");
        program.renderUntil(() -> dashboard.getEnabledState() != ButtonState.DISABLED);
        tap(dashboard);
        int groups = GameApp.releaseAudio().getConnection().getGroups().length;
        assertTrue(groups > 0);
        program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class).size() == groups + 1);
        // root sees each row's Logs tab
        for (RoomItemPanel row : MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class)) {
            assertEquals(Visibility.VISIBLE, ReflectionHelpers.<Element>getField(row.getItem(), "logsTab").getVisibility());
        }
    }

    /** A second user, bob, signs up through Multiplayer on this device; then anna logs in again. */
    void bob() throws Exception {
        switchTo("bob", true);
        switchTo("anna", false);
    }

    /** The user logged in logs out; the other signs up or logs in through Multiplayer. */
    void switchTo(String name, boolean signUp) throws Exception {
        logOut();
        if (signUp) {
            program.signUp(name);
            loggedIn(name);
        } else {
            logIn(name);
        }
    }

    /** The user logged in closes the open windows, goes back to the main menu from his multiplayer screen and logs out. */
    void logOut() throws Exception {
        for (int i = Ui.getScreen().getFrameCount() - 1; i >= 0; i--) {
            Surface open = Ui.getScreen().getFrame(i);
            if (open instanceof SingleSelect) {
                close(open);
                program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).contains(open));
            }
        }
        // the side panel, slid in, stands over the main menu's Logout: its tab slides it out
        if (action("OpenUrlAction").getAbsoluteX() < 800) tap(action("ToggleAction"));
        Finger.tapItem(program.platform, "Back");
        // the main menu shows the tutorial offer again
        Finger.ignoreTutorial(program.platform);
        tap(ModdingTest.listening(Ui.getScreen(), "LogoutButtonListener"));
        program.renderUntil(() -> !MultiplayerLoginTest.users().isLoggedIn());
    }

    /** Multiplayer's log-in form, with the user's name and password. */
    void logIn(String name) throws Exception {
        SingleSelect form = program.multiplayer();
        List<TextEditor2> fields = MultiplayerLoginTest.find(form, TextEditor2.class);
        // the last user's name and password stand in the fields: erased, then typed
        MultiplayerLoginTest.erase(program.platform, fields.get(0));
        MultiplayerLoginTest.erase(program.platform, fields.get(1));
        Finger.type(program.platform, fields.get(0), name);
        Finger.type(program.platform, fields.get(1), "secret");
        tap(MultiplayerLoginTest.button(form, "Login"));
        loggedIn(name);
    }

    /**
     * The multiplayer screen shows for the user; where the program warns first of another account used on this device,
     * he goes on.
     */
    void loggedIn(String name) throws Exception {
        program.renderUntil(() -> top() instanceof MessageDialog || program.node() instanceof MultiplayerScreen);
        if (top() instanceof MessageDialog) {
            assertTrue(MultiplayerLoginTest.text(top()).startsWith("Multiple Accounts"));
            answer(0);
        }
        program.multiplayerScreenOf(name);
    }

    /** The wall under the multiplayer screen's Message Board, loaded: its field to post in shows. */
    WallRefresher wall() throws InterruptedException {
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), WallRefresher.class).isEmpty());
        WallRefresher wall = MultiplayerLoginTest.find(Ui.getScreen(), WallRefresher.class).get(0);
        program.renderUntil(() -> !MultiplayerLoginTest.find(wall, LineEditor.class).isEmpty());
        return wall;
    }

    /** Types the text in the wall's field, its Enter posting it, which its list then shows. */
    void post(WallRefresher wall, String text) throws InterruptedException {
        LineEditor field = MultiplayerLoginTest.find(wall, LineEditor.class).get(0);
        Finger.type(program.platform, field, text);
        program.renderUntil(() -> documents(wall).contains(text));
    }

    /** Types the text in the mailbox's conversation, its Enter sending it, which it shows then. */
    void post(String text) throws InterruptedException {
        program.renderUntil(() -> mailInput() != null && ReflectionHelpers.getField(ReflectionHelpers.getField(mailInput(), "screen"), "conversation") != null);
        Finger.type(program.platform, mailInput(), text);
        program.renderUntil(() -> documents(top()).contains(text));
    }

    /**
     * The text, posted, shows once under the surface of the user who reads it, loaded from the stand-in after his log-in,
     * long after the writer's Enter: a second sending of it would stand there too (the Enter key sent it once).
     */
    void once(Surface on, String text) {
        String shown = documents(on);
        assertEquals(shown, shown.indexOf(text), shown.lastIndexOf(text));
    }

    /** The side panel's mail button: the Mailbox tab lists the conversation; opened, it shows the text. */
    void conversation(String text) throws InterruptedException {
        tap("OpenUrlAction");
        program.renderUntil(() -> top() != null && MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream()
                .anyMatch(button -> button.getListener() != null && button.getListener().getClass().getSimpleName().equals("OpenTopicAction")));
        tap("OpenTopicAction");
        program.renderUntil(() -> documents(top()).contains(text));
        once(top(), text);
    }

    /** The side panel's clan button, for a user without a clan: the clan setup window's Create, once it is shown. */
    Button2 clanSetup() throws InterruptedException {
        tap("OpenProjectAction");
        program.renderUntil(() -> top() != null && !MultiplayerLoginTest.find(top(), ClanSelector.class).isEmpty());
        Button2 create = MultiplayerLoginTest.button(top(), "Create");
        program.renderUntil(() -> create.getWidth() > 0);
        return create;
    }

    /** Founds the clan of the name in the clan setup window; its window, which opens then. */
    SingleSelect found(String name) throws InterruptedException {
        Button2 create = clanSetup();
        Surface setup = top();
        TextEditor2 clanName = MultiplayerLoginTest.find(setup, TextEditor2.class).stream()
                .filter(field -> "Enter clan name...".equals(String.valueOf(field.getHint()))).findFirst().get();
        Finger.type(program.platform, clanName, name);
        tap(create);
        program.renderUntil(() -> top() != setup && top() instanceof SingleSelect);
        return (SingleSelect) top();
    }

    /** The side panel's mail button: the communication window, on its Friends tab. */
    FriendsView friends() throws InterruptedException {
        tap("OpenUrlAction");
        program.renderUntil(() -> top() != null && !MultiplayerLoginTest.find(top(), FriendsView.class).isEmpty());
        tab(top(), "Friends");
        return MultiplayerLoginTest.find(top(), FriendsView.class).get(0);
    }

    /**
     * Searches the Friends tab for the name (search 0 finds users, 1 clans), picks the one found and waits until its
     * profile is loaded.
     */
    void profile(FriendsView friends, int search, String name) throws InterruptedException {
        Member found = Accounts.of(server.getState()).named(name).member;
        // the search field's prompt (Search user... or clan...) stands in it as its text: the user erases it (the Enter
        // that closes the keypad searches for nothing: No Results, which he closes), then types the name, whose Enter
        // searches
        TextEditor2 field = MultiplayerLoginTest.find(friends, TextEditor2.class).get(search);
        MultiplayerLoginTest.erase(program.platform, field);
        answer(0);
        Finger.type(program.platform, field, name);
        program.renderUntil(() -> MultiplayerLoginTest.find(top(), SelectionView.class).stream().anyMatch(hit -> found.equals(hit.getSelection())));
        SelectionView hit = MultiplayerLoginTest.find(top(), SelectionView.class).stream().filter(view -> found.equals(view.getSelection())).findFirst().get();
        tap(MultiplayerLoginTest.find(hit, Button2.class).get(0));
        program.renderUntil(() -> ModdingTest.texts(top()).contains("Username:\n" + name));
    }

    /**
     * Taps the tab that reads the label, of the window's tab box, as Finger.reachAndTap taps (within the screen, once the
     * window's slide has ended); its page shows.
     */
    SelectBox tab(Surface window, String label) {
        SelectBox tabs = MultiplayerLoginTest.find(window, SelectBox.class).get(0);
        RadioButton tab = MultiplayerLoginTest.find(ReflectionHelpers.<Surface>getField(tabs, "items"), RadioButton.class).stream()
                .filter(button -> label.equals(String.valueOf(button.getText()))).findFirst().get();
        assertTrue(bounds(tab), tab.getPreferredWidth() <= tab.getWidth() && tab.getPreferredHeight() <= tab.getHeight());
        assertEquals(ButtonState.ENABLED, tab.getEnabledState());
        Finger.reachAndTap(program.platform, tab);
        assertEquals(tab, MultiplayerLoginTest.find(ReflectionHelpers.<Surface>getField(tabs, "items"), RadioButton.class).get(tabs.getSelectedIndex()));
        return tabs;
    }

    /** The texts, buttons and fields drawn under the surface: the shown ones, and of a tab box its selected page only. */
    static List<Element> drawn(Surface on) {
        List<Element> parts = new ArrayList<>();
        if (on instanceof Element && ((Element) on).getVisibility() != Visibility.VISIBLE) return parts;
        if ((on instanceof TextLine || on instanceof Button2 || on instanceof TextEditor || on instanceof ChoiceButton)
                && on.getWidth() > 0 && on.getHeight() > 0) parts.add((Element) on);
        if (on instanceof SelectBox) {
            if (((SelectBox) on).getSelected() != null) parts.addAll(drawn(((SelectBox) on).getSelected()));
            return parts;
        }
        for (int i = 0; i < on.getChildCount(); i++) {
            if (on.getChildAt(i) != null) parts.addAll(drawn(on.getChildAt(i)));
        }
        return parts;
    }

    /** The parts drawn in the window, neither the part's own nor holding it, that lie over it. */
    static List<String> over(Surface window, Element part) {
        List<String> found = new ArrayList<>();
        List<Element> own = MultiplayerLoginTest.find(part, Element.class);
        for (Element other : drawn(window)) {
            if (!own.contains(other) && !MultiplayerLoginTest.find(other, Element.class).contains(part) && other.getAbsoluteX() < part.getAbsoluteX() + part.getWidth()
                    && part.getAbsoluteX() < other.getAbsoluteX() + other.getWidth() && other.getAbsoluteY() < part.getAbsoluteY() + part.getHeight()
                    && part.getAbsoluteY() < other.getAbsoluteY() + other.getHeight()) {
                found.add(bounds(other) + (other instanceof TextLine ? " " + ((TextLine) other).getText() : "") + " over " + bounds(part));
            }
        }
        return found;
    }

    /**
     * How many parts of the row are shown (visible and of a size), each level with the one shown before it and right of it, within
     * the row.
     */
    static int inARow(Surface row) {
        Element last = null;
        int shown = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            Element part = row.getChildAt(i);
            if (part.getVisibility() != Visibility.VISIBLE || part.getWidth() <= 0 || part.getHeight() <= 0) continue;
            assertTrue(bounds(part) + " beside " + (last == null ? bounds((Element) row) : bounds(last)), last == null
                    ? MultiplayerLoginTest.within(part, ((Element) row).getAbsoluteX(), ((Element) row).getAbsoluteY(), ((Element) row).getWidth(), ((Element) row).getHeight())
                    : part.getAbsoluteY() == last.getAbsoluteY() && part.getAbsoluteX() >= last.getAbsoluteX() + last.getWidth()
                            && part.getAbsoluteX() + part.getWidth() <= ((Element) row).getAbsoluteX() + ((Element) row).getWidth());
            last = part;
            shown++;
        }
        return shown;
    }

    static String bounds(Element part) {
        return part.getClass().getSimpleName() + " " + part.getAbsoluteX() + "," + part.getAbsoluteY() + " " + part.getWidth() + "x" + part.getHeight();
    }

    /** The top window: the frame opened last. */
    static Surface top() {
        Window screen = Ui.getScreen();
        return screen.getFrameCount() > 0 ? screen.getFrame(screen.getFrameCount() - 1) : null;
    }

    /** The shown button whose action is of the named class (the side panel's and the profile's image buttons). */
    static Button2 action(String name) {
        for (Button2 button : MultiplayerLoginTest.find(Ui.getScreen(), Button2.class)) {
            if (button.getListener() != null && button.getListener().getClass().getSimpleName().equals(name)) {
                return button;
            }
        }
        throw new AssertionError("no button for " + name);
    }

    /**
     * Taps the shown button of the named action; the side panel's, which stand off the screen's right edge until its tab
     * slides the panel in, once the tab has.
     */
    static void tap(String name) {
        if (action(name).getAbsoluteX() >= 800) tap(action("ToggleAction"));
        tap(action(name));
    }

    /** Finger.reachAndTap on the program's device. */
    static void tap(Element element) {
        Finger.reachAndTap(Gdx.app.getApplicationListener(), element);
    }

    /** Taps the window's own close button. */
    static void close(Surface window) {
        tap(MultiplayerLoginTest.find(window, ButtonItem.class).stream().filter(item -> ReflectionHelpers.getField(item, "owner") == window).findFirst().get());
    }

    /** Taps the window's action button of the named action, shown; a window opens. */
    void run(Surface on, String name) throws InterruptedException {
        Surface before = top();
        for (ActionButton button : MultiplayerLoginTest.find(on, ActionButton.class)) {
            Object callback = ReflectionHelpers.getField(button, "callback");
            if (callback != null && callback.getClass().getSimpleName().equals(name)) {
                assertEquals(Visibility.VISIBLE, button.getVisibility());
                tap(button.getBase().getKey());
                program.renderUntil(() -> top() != before);
                return;
            }
        }
        throw new AssertionError("no action " + name);
    }

    /** Taps the dialog's item, enabled. */
    static void select(SelectGroup dialog, int item) {
        SelectItem chosen = MultiplayerLoginTest.find(dialog, SelectItem.class).get(item);
        assertNotEquals(ButtonState.DISABLED, chosen.getEnabledState());
        tap(chosen);
    }

    /** Answers the question that the top window asks with its option. */
    void answer(int option) throws InterruptedException {
        program.renderUntil(() -> top() instanceof MessageDialog);
        select((MessageDialog) top(), option);
    }

    /** The entry line of the mailbox's conversation, null while the mailbox isn't shown. */
    static LineEditor mailInput() {
        return top() == null ? null : MultiplayerLoginTest.find(top(), LineEditor.class).stream()
                .filter(field -> field.getClass().getSimpleName().equals("InputField")).findFirst().orElse(null);
    }

    /** The texts of the documents shown under the surface. */
    static String documents(Surface on) {
        StringBuilder texts = new StringBuilder();
        for (ChoiceButton document : MultiplayerLoginTest.find(on, ChoiceButton.class)) {
            if (document.getImage() != null) texts.append(document.getImage().getText()).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void aChatLineSentInTheSidePanelIsReadByTheNextUser() throws Exception {
        // the side panel's tab slides in the lobby's chat, wide and tall enough to read and type in on the 800x480 screen
        ChatController chat = sidePanelChat();
        LineEditor input = MultiplayerLoginTest.find(chat, LineEditor.class).get(0);
        assertTrue(chat.getWidth() >= 200 && input.getWidth() >= 200 && chat.getHeight() >= 200);
        Finger.type(program.platform, input, "hello bob");
        program.renderUntil(() -> documents(chat).contains("hello bob"));
        // anna goes back to the main menu and logs out; bob signs up on the same device and his side panel's chat shows her
        // line after her name
        logOut();
        program.signUp("bob");
        answer(0);
        program.multiplayerScreenOf("bob");
        ChatController bobs = sidePanelChat();
        program.renderUntil(() -> documents(bobs).contains("anna\u202c: hello bob"));
        once(bobs, "hello bob");
    }

    /** The side panel's tab, at the screen's right edge once a user is logged in, slides its chat onto the screen. */
    ChatController sidePanelChat() throws InterruptedException {
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), ChatController.class).isEmpty());
        ChatController chat = MultiplayerLoginTest.find(Ui.getScreen(), ChatController.class).get(0);
        program.renderUntil(() -> action("ToggleAction").getAbsoluteX() < 800 && chat.getAbsoluteX() >= 800);
        tap("ToggleAction");
        program.renderUntil(() -> MultiplayerLoginTest.within(chat, 0, 0, 800, 480));
        return chat;
    }

    @Test
    public void aUsersReportReachesTheModeratorsWhoseAdminCountsAndReadsIt() throws Exception {
        // anna logs out; bob signs up on the same device, and his mail button's Contact... opens his conversation with
        // the moderators, where he writes his report
        logOut();
        program.signUp("bob");
        answer(0);
        program.multiplayerScreenOf("bob");
        tap("OpenUrlAction");
        program.renderUntil(() -> top() != null && MultiplayerLoginTest.items().contains("Contact..."));
        // the Contact... of his Friends tab, the window's contact panel hidden over its tabs
        SelectBox tabs = tab(top(), "Friends");
        tap(MultiplayerLoginTest.button(tabs.getSelected(), "Contact..."));
        program.renderUntil(() -> mailInput() != null && ReflectionHelpers.getField(ReflectionHelpers.getField(mailInput(), "screen"), "conversation") != null);
        String report = "The player cheater42 insults everyone in the lobby.";
        Finger.type(program.platform, mailInput(), report);
        program.renderUntil(() -> documents(top()).contains(report));
        // his conversation's row names the moderators: the stand-in holds the crew's account
        program.renderUntil(() -> OnlineGameTest.texts(top()).startsWith("Moderators | "));
        // he closes the window and logs out; anna logs in again (the program warns of a second account on the device)
        Surface bobs = top();
        close(bobs);
        program.renderUntil(() -> top() != bobs);
        logOut();
        SingleSelect login = program.multiplayer();
        List<TextEditor2> fields = MultiplayerLoginTest.find(login, TextEditor2.class);
        // bob's name and password stand in the fields: erased, then hers typed
        MultiplayerLoginTest.erase(program.platform, fields.get(0));
        MultiplayerLoginTest.erase(program.platform, fields.get(1));
        Finger.type(program.platform, fields.get(0), "anna");
        Finger.type(program.platform, fields.get(1), "secret");
        tap(MultiplayerLoginTest.button(login, "Login"));
        answer(0);
        program.multiplayerScreenOf("anna");
        // the counter beside her admin button counts the report; the button's window, the moderators', lists it in its
        // mailbox, where she reads it
        com.elvovex.lib.text.editor.field.TextLabel2 counter = MultiplayerLoginTest.find(Ui.getScreen(), com.elvovex.lib.text.editor.field.TextLabel2.class).stream()
                .filter(label -> label.getClass().getSimpleName().equals("CalculateDefaultTask")).findFirst().get();
        program.renderUntil(() -> "1".equals(String.valueOf(counter.getText())));
        tap("OpenDefaultAction");
        program.renderUntil(() -> top() instanceof SingleSelect && String.valueOf(((SingleSelect) top()).getLabel()).endsWith("Moderators"));
        SingleSelect moderators = (SingleSelect) top();
        tab(moderators, "Mailbox");
        program.renderUntil(() -> MultiplayerLoginTest.find(moderators, Button2.class).stream()
                .anyMatch(button -> button.getListener() != null && button.getListener().getClass().getSimpleName().equals("OpenTopicAction")));
        tap("OpenTopicAction");
        program.renderUntil(() -> documents(moderators).contains(report));
        once(moderators, report);
        // the conversation stands beside the topic list, within the screen, nothing drawn over its messages' view or the
        // list's row
        Element messages = (Element) MultiplayerLoginTest.find(moderators, ChatPanel.class).get(0).getParent();
        MainPanel topic = MultiplayerLoginTest.find(MultiplayerLoginTest.find(moderators, TopicListPanel.class).get(0), MainPanel.class).get(0);
        program.renderUntil(() -> MultiplayerLoginTest.within(messages, 0, 0, 800, 480) && MultiplayerLoginTest.within(topic, 0, 0, 800, 480));
        assertEquals(List.of(), over(moderators, messages));
        assertEquals(List.of(), over(moderators, topic));
        // the Admin tab's terminal hint, with nothing drawn over it; its Settings... opens the moderators' settings
        tab(moderators, "Admin");
        TextLine hint = MultiplayerLoginTest.find(moderators, TextLine.class).stream()
                .filter(line -> String.valueOf(line.getText()).startsWith("Type \"help\"")).findFirst().get();
        program.renderUntil(() -> MultiplayerLoginTest.within(hint, 0, 0, 800, 480));
        assertEquals(List.of(), over(moderators, hint));
        tap(MultiplayerLoginTest.button(moderators, "Settings..."));
        program.renderUntil(() -> top() != moderators && !(top() instanceof TextField));
        assertFalse(MultiplayerLoginTest.text(Ui.getScreen()), MultiplayerLoginTest.text(Ui.getScreen()).contains("Not found"));
    }
}
