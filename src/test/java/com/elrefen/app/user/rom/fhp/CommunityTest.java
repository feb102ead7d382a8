package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.MultiplayerPage;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.GroupCache;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.bond.cache.BondService;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.chat.client.ChatView;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.idol.animation.IdolAnimation;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.mail.MailService;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.mail.TopicCache;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.news.ui.NewsItemView;
import com.elvovex.lib.news.ui.NewsWidget;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.RelationType;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.server.monitor.AdminWindow;
import com.elvovex.lib.server.monitor.RoomItemPanel;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.service.game.idol.client.Idol;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;

import gameserver.GameServer;
import gameserver.user.Accounts;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The community jobs of the multiplayer screen, with the server stand-in running: the program's user (the stand-in's
 * first account, so its admin) and a second user, logged in through a user manager of their own on the same
 * server, chat in the lobby and see each other's lines, mail each other, see the same news entry (added from the
 * Message Board) and wall post; the one founds a clan that the other joins, and the avatar she saves is the one the
 * other sees on her profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class CommunityTest {

    /** The program, started and walked as MultiplayerLoginTest does. */
    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void twoUsersChatMailSeeTheNewsAndWallAndShareAClan() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            program.signUp("anna");
            program.multiplayerScreenOf("anna");
            UserManager anna = MultiplayerLoginTest.users();

            Accounts.of(server.getState()).create("bob", "secret2");
            UserManager bob = UserManager.create(query(UserManager.USER));
            Outcome login = new Outcome();
            bob.login(login, "bob", "secret2", true, false);
            program.renderUntil(() -> login.done || login.error != null);
            assertNull(login.error);

            // chat: a line of each in the lobby reaches the other
            ChatView annaChat = anna.getLobby().getView();
            ChatView bobChat = bob.getLobby().getView();
            annaChat.handleInput("hello bob");
            bobChat.handleInput("hi anna");
            List<String> annaSees = new ArrayList<>();
            List<String> bobSees = new ArrayList<>();
            program.renderUntil(() -> {
                annaChat.update(false);
                bobChat.update(false);
                for (Message line = annaChat.pollEntry(); line != null; line = annaChat.pollEntry()) annaSees.add(line.getText());
                for (Message line = bobChat.pollEntry(); line != null; line = bobChat.pollEntry()) bobSees.add(line.getText());
                return annaSees.contains("hi anna") && bobSees.contains("hello bob");
            });

            // mail: anna's post to bob waits unread in bob's mailbox, whose conversation holds it
            MailService annaMail = GameApp.releaseAudio().getConnection().getMail();
            Outcome cursor = new Outcome();
            annaMail.forMember(anna.getAccount()).send(cursor, bob.getAccount());
            program.renderUntil(() -> cursor.done || cursor.error != null);
            assertNull(cursor.error);
            Outcome posted = new Outcome();
            ((MailboxCache) cursor.value).refreshEntry(posted, "Dear Bob, see you in the lobby.");
            program.renderUntil(() -> posted.done || posted.error != null);
            assertNull(posted.error);
            TopicCache bobBox = MailService.create(bob, query(MailService.MODULE)).forMember(bob.getAccount());
            Outcome box = new Outcome();
            bobBox.loadLatest(box);
            program.renderUntil(() -> box.done || box.error != null);
            assertNull(box.error);
            assertEquals(1, bobBox.totalSize());
            TopicState fromAnna = bobBox.findUserEntry(anna.getAccount());
            MailboxCache talk = bobBox.createCursor(fromAnna.getId());
            Outcome read = new Outcome();
            talk.load(read);
            program.renderUntil(() -> read.done || read.error != null);
            assertEquals("Dear Bob, see you in the lobby.", talk.getEntry(0).getLabel());

            // news: the Message Board's ADD opens the News Entry dialog; Create closes it and the board shows the entry
            NewsWidget messageBoard = MultiplayerLoginTest.find(Ui.getScreen(), NewsWidget.class).get(0);
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(messageBoard, "ADD"));
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), SelectGroup.class).isEmpty());
            SelectGroup entryDialog = MultiplayerLoginTest.find(Ui.getScreen(), SelectGroup.class).get(0);
            MultiplayerLoginTest.find(entryDialog, LineEditor.class).get(0).setText("Season two starts on Monday");
            entryDialog.getSelectionListener().onSelect(0);
            NewsItemView shown = MultiplayerLoginTest.find(messageBoard, NewsItemView.class).get(0);
            program.renderUntil(() -> entryDialog.isClosed() && shown.getVisibility() == Visibility.VISIBLE);
            assertEquals("Season two starts on Monday", shown.getNews().getText());

            // wall: what anna posts on the lair's board both read, and the news entry
            NewsSection annaNews = GameApp.releaseAudio().getSettings2().getNetwork().getNewsSource();
            Outcome wall = new Outcome();
            annaNews.getWall().request(wall, "Who is up for a game tonight?");
            program.renderUntil(() -> wall.done || wall.error != null);
            assertNull(wall.error);
            NewsSection bobNews = NewsSection.create(bob, query(Room.TYPE));
            for (NewsSection board : new NewsSection[] { annaNews, bobNews }) {
                Outcome latest = new Outcome();
                board.loadRange(latest, 0, 1);
                Outcome page = new Outcome();
                board.getWall().loadRange(page, 0, 25, null);
                program.renderUntil(() -> latest.done && page.done);
                assertEquals("Season two starts on Monday", ((NewsEntry) ((KeyedList) latest.value).get(0L)).getText());
                assertEquals("Who is up for a game tonight?", ((Session) ((KeyedList) page.value).get(0L)).getName());
            }

            // clan: a founding with no name, or a taken one, answers the clan's error; anna founds it, bob asks to join,
            // anna takes him in
            Outcome unnamed = new Outcome();
            anna.createClan(unnamed, "", true, anna.getAccount());
            Outcome taken = new Outcome();
            anna.createClan(taken, "bob", true, anna.getAccount());
            program.renderUntil(() -> unnamed.error != null && taken.error != null);
            assertEquals("No clan name entered.", unnamed.error.getMessage());
            assertEquals("A clan with this name exists already. Please choose another name.", taken.error.getMessage());
            Outcome founded = new Outcome();
            anna.createClan(founded, "Wolves", true, anna.getAccount());
            program.renderUntil(() -> founded.done || founded.error != null);
            assertNull(founded.error);
            Member wolves = anna.getClan().getFirst();
            assertEquals(UserType.CLAN, wolves.getType());
            Outcome asked = new Outcome();
            bob.requestJoin(asked, wolves, bob.getAccount(), "let me in");
            program.renderUntil(() -> asked.done || asked.error != null);
            assertNull(asked.error);
            GroupCache clan = anna.getTeamManager(wolves);
            Outcome requests = new Outcome();
            clan.requestLoad(requests);
            program.renderUntil(() -> requests.done);
            assertEquals(bob.getAccount(), clan.getNode(0).getSecond());
            Outcome takenIn = new Outcome();
            clan.addUser(takenIn, bob.getAccount(), Role.GUEST);
            program.renderUntil(() -> takenIn.done || takenIn.error != null);
            assertNull(takenIn.error);
            Outcome bobs = new Outcome();
            bob.queryMembers(bobs, 0, 64, bob.getAccount());
            program.renderUntil(() -> bobs.done || bobs.error != null);
            assertEquals(wolves, ((TeamAccount) ((KeyedList) bobs.value).get(0L)).getFirst());

            // friends: anna adds bob, as the profile's Add Friend does; bob adds her back, and both are friends
            BondService annaBonds = GameApp.releaseAudio().getConnection().getRelationService();
            BondService bobBonds = BondService.create(bob, query(BondService.BOND_TYPE));
            Outcome added = new Outcome();
            annaBonds.getCache(anna.getAccount()).updateBond(added, bob.getAccount(), true);
            program.renderUntil(() -> added.done || added.error != null);
            assertNull(added.error);
            Outcome addedBack = new Outcome();
            bobBonds.getCache(bob.getAccount()).updateBond(addedBack, anna.getAccount(), true);
            program.renderUntil(() -> addedBack.done || addedBack.error != null);
            assertNull(addedBack.error);
            Outcome friends = new Outcome();
            annaBonds.getCache(anna.getAccount()).fetchAll(friends);
            program.renderUntil(() -> friends.done || friends.error != null);
            Relation friend = (Relation) ((KeyedList) friends.value).get(0L);
            assertEquals(bob.getAccount(), friend.getUser());
            assertEquals(RelationType.ADDED_FRIEND, friend.getType());

            // avatar: anna builds hers from the server's avatar set as the avatar editor does and saves it; bob's view of
            // her profile shows it
            Idol avatars = GameApp.releaseAudio().getConnection().getIdolStore();
            Outcome sets = new Outcome();
            avatars.list(sets, 0L, 8L, false);
            program.renderUntil(() -> sets.done || sets.error != null);
            Outcome art = new Outcome();
            avatars.save(art, ((IdolDetail) ((KeyedList) sets.value).get(0L)).getIdol());
            program.renderUntil(() -> art.done || art.error != null);
            Pict avatar = Pict.fromBitmap(((IdolAnimation) art.value).getAnimation().buildFrames().buildImage(), PictFormat.INT_SMOOTH);
            anna.getSettings().setPict(avatar);
            Outcome saved = new Outcome();
            anna.updateItem(saved, anna.getSettings());
            program.renderUntil(() -> saved.done || saved.error != null);
            assertNull(saved.error);
            Outcome profile = new Outcome();
            bob.getProfileCached(profile, anna.getAccount());
            program.renderUntil(() -> profile.done || profile.error != null);
            assertArrayEquals(avatar.getBytes(), ((MailBox) profile.value).getPict().getBytes());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    @Test
    public void theFirstAccountIsAdminAndSeesAdminAndTheDashboard() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            program.signUp("anna");
            program.multiplayerScreenOf("anna");

            // the multiplayer screen's Admin item opens the admin page
            MultiplayerLoginTest.item((Menu) program.node(), "Admin").getAction().execute();
            program.renderUntil(() -> program.node() instanceof MultiplayerPage);

            // the admin lists a room on a server of its own; the server dashboard lists a row for each of the program's
            // service groups, then one for that room from the lair's room list
            Outcome listed = new Outcome();
            GameApp.releaseAudio().getConnection().getRoom().create(listed, new Participant(Suid.createDefault()), AdminAccess.unitStart,
                    "Arena", "A second room.", null, 8, "std", new String[] { "localhost:8091" }, "room", SecretKey.defaultKey, true, false, null);
            program.renderUntil(() -> listed.done || listed.error != null);
            assertNull(listed.error);
            AdminWindow.show(GameApp.releaseAudio());
            int groups = GameApp.releaseAudio().getConnection().getGroups().length;
            assertTrue(groups > 0);
            program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class).size() == groups + 1);
            // root sees each row's Logs tab
            for (RoomItemPanel row : MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class)) {
                assertEquals(Visibility.VISIBLE, ReflectionHelpers.<Element>getField(row.getItem(), "logsTab").getVisibility());
            }
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** Where the program found the service of the type. */
    static ServiceQuery query(ManagerType type) {
        return GameApp.releaseAudio().getConnection().getDiscovery().getDiscovery().find(type);
    }
}
