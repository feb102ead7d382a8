package com.elrefen.app.ai;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.director.GameSession2;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Shared view of a running game for both the networked controller and the local director, so move
 * rules and visibility can work against either.
 */
public interface MapView extends GameContext, GameSession2 {

    PathFinder getRenderer();

    /** The name of the game (GameInfo), as getTitle. */
    @Override
    default String getName() {
        return getTitle();
    }

    /** The turn state the players are in (GameInfo), as getCurrentTurn. */
    @Override
    default com.elvovex.lib.game.reward.TurnState getPlayers() {
        return getCurrentTurn();
    }

    /** The turn schedule (SettingsContext), as getSchedule. */
    @Override
    default com.elvovex.lib.game.reward.TurnSchedule getStyle() {
        return getSchedule();
    }

    /** The turn state that ends the game (GameInfo), as getActiveTurn. */
    @Override
    default com.elvovex.lib.game.reward.TurnState getSettings() {
        return getActiveTurn();
    }

    /** Reads the computer nations' minds for the board's AI overlay. */
    default AiController getPlanner() {
        return new AiController();
    }

    // names the diplomacy and management panels reach the players and the controller under

    /** The local player, whose own account must be active for messages to go out; as getHuman. */
    default Member getAddressKey() {
        return getHuman();
    }

    /** The address of the member as the viewer may see it, as getHumanStatus. */
    default MailAddress findAddress(Member member) {
        return getHumanStatus(member);
    }

    /** Same as findAddress: the account of a nation's player. */
    default MailAddress getAccount(Member member) {
        return getHumanStatus(member);
    }

    /** Same as findAddress: the player a nation's member stands for. */
    default MailAddress findProvince(Member member) {
        return getHumanStatus(member);
    }

    /** The controller through which the running game's actions are made, as getInfo; null while no game runs. */
    @Override
    default GameController getController() {
        return (GameController) getInfo();
    }

    /** Same as getController. */
    default GameController getGameController() {
        return getController();
    }

    // names the game screen's callbacks (callback.GameTurnController) drive the session under

    /** Whether a timed or background step is under way, as the status tells. */
    default boolean isBusy() {
        return getStatus().isBusy();
    }

    /** Joins the seat of the province, as join; the password is null where none was asked. */
    default void showProvince(com.elrefen.app.diplomacy.Province province, boolean pending, String password) {
        join(province, pending, password);
    }

    /** Leaves the joined seat, as leave. */
    default void showMenu() {
        leave();
    }

    /** Starts the game, as start. */
    default void showStatus() {
        start();
    }

    /** Watches the game without a seat, as enterSpectator. */
    default void refreshView() {
        enterSpectator();
    }

    /** Opens the options menu over the game, as the library's game panel does. */
    default void showOptions() {
        new com.elvovex.lib.account.avatar.OptionsMenuHolder(com.elvovex.lib.client.screen.SettingsHolder.getCurrent().getSettings()).show();
    }

    /** Past the events of the last turn: they are skipped, as skip. */
    default void advance() {
        skip();
    }

    /** Closes the skipped events, back to the entry, as resume; the turn can then be sent. */
    default void closeDialogs() {
        resume();
    }

    /** Undoes all of the turn's entries, as undoAll. */
    default void resetTurn() {
        undoAll();
    }

    /** Loads the turn again, as redo. */
    default void replayTurn() {
        redo();
    }

    /** Whether the game is only watched, as isSpectator: a watcher's turn ends with no question. */
    default boolean isPending() {
        return isSpectator();
    }

    // names the action panels read the game, the viewer's nation and the players under

    /** The game state, as getGameState. */
    default com.elrefen.app.campaign.GameState getScenario() {
        return getGameState();
    }

    /** The viewer's nation, as getPlayer. */
    default com.elrefen.app.diplomacy.Province getNation() {
        return getPlayer();
    }

    /** Same as getNation. */
    default com.elrefen.app.diplomacy.Province getFaction() {
        return getPlayer();
    }

    /** Same as getNation. */
    default com.elrefen.app.diplomacy.Province getLocalNation() {
        return getPlayer();
    }

    /** The selected province, as getSelectedProvince. */
    default com.elrefen.app.diplomacy.Province getSelected() {
        return getSelectedProvince();
    }

    /** The local player's member, whose row the standings highlight; as getLocalMember. */
    default Member getSelectedContent() {
        return getLocalMember();
    }

    /** The account details of a member, as lookupStatus. */
    default MailAddress lookupAddress(Member member) {
        return lookupStatus(member);
    }

    /** Same as lookupAddress: the account a nation's member plays with. */
    default MailAddress findOwner(Member member) {
        return lookupStatus(member);
    }

    /**
     * The account shown as the image of a nation's header: an AI seat's own player, as the local director looks it up
     * (an online game holds the accounts of the seats joined only), else as lookupAddress.
     */
    default MailAddress getImage(Member member) {
        return AiDifficulty.isKnownId(member) ? AiDifficulty.findById(member).getPlayerInfo() : lookupStatus(member);
    }

    /** Same as lookupAddress: the account a member view shows. */
    default MailAddress createFilter(Member member) {
        return lookupStatus(member);
    }

    /** The players the member views are filtered by, as getExtra. */
    default com.elvovex.lib.b.d.g.callback.UserManager getSelectionModel() {
        return getExtra();
    }

    /** Tells which members' profiles are hidden (incognito), as getType. */
    default com.elvovex.lib.account.access.MailResolver getIncognitoFilter() {
        return getType();
    }

    /** The rule on whose profiles (and so ratings) are hidden, as getType. */
    default com.elvovex.lib.account.access.MailResolver getRules() {
        return getType();
    }

    /** The path finder, as getRenderer. */
    default PathFinder getPathFinder() {
        return getRenderer();
    }

    // the map's artwork under the names the action panels and the event panel look it up

    /** The sounds, icons and emblems; all of it held by the world data. */
    default com.elrefen.app.campaign.WorldData getAssets() {
        return getWorldData();
    }

    /** The sounds of the units' actions and the nations' views. */
    default com.elrefen.app.campaign.WorldData getScene() {
        return getWorldData();
    }

    /** The sounds of the units' actions. */
    default com.elrefen.app.campaign.WorldData getAnimator() {
        return getWorldData();
    }

    /** The sounds of the units' actions. */
    default com.elrefen.app.campaign.WorldData getActionQueue() {
        return getWorldData();
    }

    /** The estates' sprites and badges. */
    default com.elrefen.app.campaign.WorldData getCatalog() {
        return getWorldData();
    }

    /** The decrees' icons. */
    default com.elrefen.app.campaign.WorldData getPictures() {
        return getWorldData();
    }

    /** The inventions' icons. */
    default com.elrefen.app.campaign.WorldData getIconRegistry() {
        return getWorldData();
    }

    /** The nations' artwork. */
    default com.elrefen.app.campaign.WorldData getRegions() {
        return getWorldData();
    }
}
