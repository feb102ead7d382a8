package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.avatar.ToggleItem;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.daemon.Daemon;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;

import gameserver.GameServer;
import gameserver.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "notifications": a user logged in, with Notifications (Status Bar) switched on in Settings, is told by the
 * daemon (the receiver that the setting's alarm runs apart from the program) of a game where it is their turn, in the
 * light colour chosen there; with nothing waiting, no notification stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class DaemonNotificationTest {

    final OnlineGameTest online = new OnlineGameTest();
    final MultiplayerLoginTest program = online.program;
    final Application device = RuntimeEnvironment.getApplication();

    @Test
    public void theAlarmNotifiesTheSavedUserOfTheirTurnOnly() throws Exception {
        // the program's files are the device's, where the daemon reads the user and colour the program saved
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", device.getFilesDir().getPath());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            program.signUp("anna");
            program.multiplayerScreenOf("anna");
            Member anna = MultiplayerLoginTest.users().getIdentity();
            // bob makes a LIVE game in the stand-in's room and takes anna in; both take their seats in their game
            // sessions and bob starts it: the turn waits for her
            Accounts.of(server.getState()).create("bob", "secret");
            Room bob = online.session("bob");
            PlayRoomManager room = online.room(bob);
            GameState world = world();
            Category game = (Category) online.await(outcome -> room.createPlay(outcome, "", bob.getUser(), "Live game", world.getTagline(), world.getProfile(), 2, "",
                    TurnLimitedMatch.create(2), GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create()),
                    world.createSnapshot("Live game"), world, true));
            online.await(outcome -> room.requestPlay(outcome, game, anna, null, ""));
            online.await(outcome -> room.completeRequest(outcome, game));
            MapScreen annas = online.play(online.session("anna"), game);
            MapScreen bobs = online.play(bob, game);
            bobs.join(bobs.getPreferences().getNationAt(1), true, "bob");
            online.until(() -> bobs.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            annas.join(annas.getPreferences().getNationAt(0), true, "anna");
            online.until(() -> annas.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            bobs.start();
            online.until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);

            // Settings (the home screen's tutorial offer, shown again, ignored): its System page's Notifications
            // (Status Bar) on, light colour red
            Finger.tapItem(program.platform, "Back");
            Finger.ignoreTutorial(program.platform);
            Finger.tapItem(program.platform, "Settings");
            Finger.aSecondOfFrames(program.platform);
            Surface system = ReflectionHelpers.getField(program.scene, "toolbarBottom");
            ToggleItem toggle = MultiplayerLoginTest.find(system, ToggleItem.class).get(0);
            ToggleButton3 notifications = (ToggleButton3) toggle.getProvider().getKey();
            DropDownList colours = MultiplayerLoginTest.find(system, DropDownList.class).stream()
                    .filter(list -> list.getItemCount() == Daemon.COLORS.length + 1).findFirst().get();
            // they stand below the page's shown part: the finger drags the page up until the colour list, below the
            // toggle, shows
            Finger.scrollTo(program.platform, Finger.scrollView(colours), colours);
            assertTrue(MultiplayerLoginTest.within(toggle, 0, 0, 800, 480) && !notifications.isSelected());
            Finger.reachAndTap(program.platform, notifications);
            assertTrue(notifications.isSelected());
            // the toggle's "starting..." stands over the screen, taking every touch, till the service runs half a
            // second on: the finger waits for it to go
            program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), TextField.class).stream().allMatch(TextField::isClosed));
            Finger.choose(program.platform, colours, String.valueOf(colours.getItemText(NamedColor.RED.ordinal())));
            AlarmManager alarms = (AlarmManager) device.getSystemService(Context.ALARM_SERVICE);
            program.renderUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            PendingIntent alarm = shadowOf(alarms).peekNextScheduledAlarm().operation;

            ShadowNotificationManager shown = shadowOf((NotificationManager) device.getSystemService(Context.NOTIFICATION_SERVICE));
            deliver(alarm);
            assertEquals(1, shown.size());
            Notification notification = shown.getAllNotifications().get(0);
            assertEquals("Your turn in 1 of 1 games", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(NamedColor.RED.getRgb(), notification.ledARGB);

            // her orders for the turn are sent: nothing waits for her
            annas.send();
            online.until(() -> annas.getStatus() != DirectorState.DELAY_SEND, annas, bobs);
            deliver(alarm);
            assertEquals(0, shown.size());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /**
     * Delivers the alarm's broadcast to the receiver it names, as the system does, and waits for the daemon's run to
     * end its process. The daemon runs in a process of its own: the program's libGDX files and application stay.
     */
    void deliver(PendingIntent alarm) throws Exception {
        Intent intent = shadowOf(alarm).getSavedIntent();
        Files files = Gdx.files;
        com.badlogic.gdx.Application application = Gdx.app;
        ShadowProcess.clearKilledProcesses();
        ShadowLog.clear();
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).newInstance()).onReceive(device, intent);
        for (int wait = 0; wait < 1000 && !ShadowProcess.wasKilled(android.os.Process.myPid()); wait++) {
            Thread.sleep(10);
        }
        Gdx.files = files;
        Gdx.app = application;
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NobleApp")) {
            assertTrue(item.msg, item.throwable == null);
        }
    }

    /** The world of a new LIVE game of the small map, as the new-game setup makes it. */
    static GameState world() throws TaskException {
        Scenario scenario = SmallMatches.scenario();
        GameState game = GameState.create(scenario, null, "Small", null, null, GameSettings.loadFrom(scenario), VictoryCondition.create());
        Updater.applyEffects(game, new TeamAssignment(scenario), 0, 0);
        game.getRuleSet().getSchedule().setSpan(600000L);
        return game;
    }
}
