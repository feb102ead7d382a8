/*
 * Keeps an editing session over one campaign, made of a base map and a list of scenarios, and
 * applies every editor change to the right place. Some edits change the shared world rules, some
 * change every bundle (bundle 0 is the base board and bundle i+1 is scenario i's active state),
 * and some change only the selected scenario or the selected country. The selection is two
 * indices, a scenario and a country in it, with -1 meaning none. Most edits end with commit, and
 * many bundle edits first call refreshBundle, which reworks a bundle only while auto refresh is
 * on. The second half gives the names the editor's dialogs use, each forwarding to one of the
 * edits above.
 */
package com.elrefen.app.director.edit;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.manual.HumanVisibility;
import com.elrefen.app.manual.FullVisibility;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.MapInfo;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.ClimateZone;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.piece.sound.Balance;
import com.elrefen.app.piece.sound.Melody;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.map.render.MapPainter;
import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.director.GameSessionBase;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.pict.Pict;

/**
 * Answers the GameContext questions from the current bundle and selection. Several interface
 * getters, such as getPlayers or getPreferences, only forward to other getters of this class.
 */
public final class DirectorEdit extends GameSessionBase implements GameContext {
    /**
     * The campaign every edit goes through. Its rules are the shared world data, its map holds the
     * base board, and its scenarios each hold an active bundle.
     */
    private Campaign map;
    /**
     * Where the campaign is saved. It is only stored and returned here and may stay null.
     */
    private Handle bundle;

    /**
     * Gates both WorldFinisher.prepareWorld in refreshBundle and the visibility update in
     * assignTile. While false, edits still change the data and commit, but these reworks are
     * skipped.
     */
    private boolean autoRefresh;
    /**
     * A scenario index into the campaign, with -1 for the base map. This is not a getBundleAt
     * index: scenario 2 is bundle 3 there.
     */
    private int selectedBundle;
    /**
     * A country index inside the selected scenario's active bundle, with -1 for none. It only
     * means something while selectedBundle is 0 or more, and it is reset whenever the scenario
     * selection changes.
     */
    private int selectedProvince;

    /**
     * Returned by getVisibility while no country is selected.
     */
    private FullVisibility noSelection;
    /**
     * Returned by getVisibility while a country is selected, and built over this context.
     */
    private HumanVisibility selectionHandler;

    public DirectorEdit(Campaign map) {
        this(map, null);
    }

    /**
     * Starts with auto refresh on and nothing selected. The handle, where the campaign is saved,
     * may be null until the first save.
     */
    public DirectorEdit(Campaign map, Handle bundle) {
        this.map = map;
        this.bundle = bundle;

        this.autoRefresh = true;
        this.selectedBundle = -1;
        this.selectedProvince = -1;

        this.noSelection = new FullVisibility();
        this.selectionHandler = new HumanVisibility(this);
    }

    public Campaign getMap() {
        return map;
    }

    public void applyOptions(PackKey location) {
        // Stores the location on the campaign, then commits.
        map.setLocation(location);
        commit();
    }

    public Handle getBundle() {
        return bundle;
    }

    public void setBundle(Handle bundle) {
        this.bundle = bundle;
    }

    @Override
    public WorldData getWorldData() {
        return getMap().getRules();
    }

    @Override
    public Ranking getRanking() {
        return getCurrentBundle();
    }

    @Override
    public Summary getSummary() {
        return getSelectedProvince();
    }

    public Province getSelectedProvince() {
        // Both indices must be 0 or more, or the result is null. The indices are not range-checked
        // here, so a stale index is passed on to getCountryAt as it is.
        return selectedBundle >= 0 && selectedProvince >= 0? getMap().getScenario(selectedBundle).getActiveBundle().getCountryAt(selectedProvince) : null;
    }

    /** Merges the world structures. */
    public void refreshSchemas(WorldData world) {
        // The merge goes into the campaign's own rules first. The loops below then read from the
        // passed world, not from the merged rules.
        getWorldData().mergeFrom(world);

        // Runs for every bundle, the base board included, and logs a warning once for each one.
        for (int i = 0; i < getBundleCount(); i++) {
            GameState bundle = getBundleAt(i);
            Log2.warn("DirectorEdit/Bundle-Update: BUGGY! --> to refresh schemas, edit 1 province, re-load map!");

            // update schemas already in the bundle
            for (int j = 0; j < bundle.count(); j++) {
                NamedRef schema = world.readBuilding(bundle.getBuilding(j).getKey());
                if (schema != null) bundle.addArmy(schema);
            }

            for (int j = 0; j < bundle.getCharacterCount(); j++) {
                Settlement schema = world.readUnit(bundle.getCharacterAt(j).getKey());
                if (schema != null) bundle.putCharacter(schema);
            }

            for (int j = 0; j < bundle.getFleetCount(); j++) {
                Invention schema = world.readCity(bundle.getFleetAt(j).getKey());
                if (schema != null) bundle.addFleet(schema);
            }

            for (int j = 0; j < bundle.getCityCount(); j++) {
                Estate schema = world.readPlayer(bundle.getCityAt(j).getKey());
                if (schema != null) bundle.addCity(schema);
            }

            for (int j = 0; j < bundle.getImprovementCount(); j++) {
                Building schema = world.readArmy(bundle.getImprovementAt(j).getKey());
                if (schema != null) bundle.addImprovement(schema);
            }

            for (int j = 0; j < bundle.getRouteCount(); j++) {
                com.elrefen.app.climate.Province schema = world.readTech(bundle.getRouteAt(j).getKey());
                if (schema != null) bundle.addRoute(schema);
            }

            for (int j = 0; j < bundle.getCommandCount(); j++) {
                Realm schema = world.findNation(bundle.getCommandAt(j).getKey());
                if (schema != null) bundle.addCommand(schema);
            }

            for (int j = 0; j < bundle.getTreatyCount(); j++) {
                TradeGood schema = world.findLeague(bundle.getTreatyAt(j).getKey());
                if (schema != null) bundle.addTreaty(schema);
            }

            for (int j = 0; j < bundle.getBeliefCount(); j++) {
                TradeItem schema = world.readRoad(bundle.getBeliefAt(j).getKey());
                if (schema != null) bundle.addBelief(schema);
            }

            for (int j = 0; j < bundle.getWonderCount(); j++) {
                ComputerPosition schema = world.readRegion(bundle.getWonderAt(j).getKey());
                if (schema != null) bundle.addWonder(schema);
            }

            // add schemas the bundle is missing
            for (int j = 0; j < world.matterCount(); j++) {
                Settlement schema = world.getMatter(j);
                if (bundle.readUnit(schema.getKey()) == null) bundle.putCharacter(schema);
            }

            for (int j = 0; j < world.count(); j++) {
                NamedRef schema = world.getBuilding(j);
                if (bundle.readBuilding(schema.getKey()) == null) bundle.addArmy(schema);
            }

            for (int j = 0; j < world.natureCount(); j++) {
                com.elrefen.app.climate.Province schema = world.getNature(j);
                if (bundle.readTech(schema.getKey()) == null) bundle.addRoute(schema);
            }

            for (int j = 0; j < world.inventionCount(); j++) {
                Invention schema = world.getInvention(j);
                if (bundle.readCity(schema.getKey()) == null) bundle.addFleet(schema);
            }

            for (int j = 0; j < world.estateCount(); j++) {
                Estate schema = world.getEstate(j);
                if (bundle.readPlayer(schema.getKey()) == null) bundle.addCity(schema);
            }

            for (int j = 0; j < world.nationCount(); j++) {
                Realm schema = world.getNation(j);
                if (bundle.getNationById(schema.getKey()) == null) bundle.addCommand(schema);
            }

            for (int j = 0; j < world.leagueCount(); j++) {
                TradeGood schema = world.getLeague(j);
                if (bundle.getTreatyById(schema.getKey()) == null) bundle.addTreaty(schema);
            }

            for (int j = 0; j < world.schemaCount(); j++) {
                ComputerPosition schema = world.getSchema(j);
                if (bundle.getMandateById(schema.getKey()) == null) bundle.addWonder(schema);
            }
        }

        // Refreshing is a separate loop, so it runs only after every bundle has been merged. One
        // commit closes the whole merge.
        for (int i = 0; i < getBundleCount(); i++) {
            refreshBundle(getBundleAt(i));
        }

        commit();
    }

    private void checkModifiable() throws TaskException {
        // Only a campaign whose snapshot contains Version.DRAFT may lose nations or leagues.
        // Otherwise this throws a TaskException, and removeNation and removeLeague call it before
        // touching anything.
        if (!getMap().getSnapshotOf().contains(Version.DRAFT)) {
            throw new TaskException("Illegal action for LIVE-map. Modification not possible to preserve backwards-compatibility!");
        }
    }

    @Override
    public TurnSchedule getTurnSchedule() {
        // Read from the current bundle's rule set, so the answer changes with the scenario
        // selection.
        return getCurrentBundle().getRuleSet().getTurnSchedule();
    }

    public GameState getCurrentBundle() {
        // Any negative selection falls back to the base board. Otherwise selectedBundle is used as
        // a scenario index directly, not shifted as in getBundleAt.
        return selectedBundle >= 0? getMap().getScenario(selectedBundle).getActiveBundle() : getMap().getMap().getBoard();
    }

    /** Same as getCurrentBundle: the state edited now, the selected scenario's or the base map's. */
    public GameState getActiveBundle() {
        return getCurrentBundle();
    }

    @Override
    public VisibilityRule getVisibility() {
        // Chosen on each call, so selecting or clearing a country switches the rule without
        // further work.
        return getSelectedProvince() != null? selectionHandler : noSelection;
    }

    @Override
    public TurnState getCurrentDate() {
        return getCurrentBundle().getCurrentDate();
    }

    @Override
    public TurnState getActiveDate() {
        return getCurrentBundle().getActiveDate();
    }

    @Override
    public String getTitle() {
        // Built from the current bundle's board title, so the base map and each scenario can show
        // different titles.
        return getCurrentBundle().getBoard().getTitle().toString();
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void updateAllBundles(boolean extended) {
        // Every bundle is refreshed with the given extended flag. There is no commit here, and
        // with auto refresh off nothing happens.
        for (int i = 0; i < getBundleCount(); i++) {
            refreshBundle(getBundleAt(i), extended);
        }
    }

    private void refreshBundle(GameState bundle) {
        refreshBundle(bundle, false);
    }

    private void refreshBundle(GameState bundle, boolean extended) {
        // The only call to WorldFinisher.prepareWorld in this class. Every refresh path passes
        // through this check.
        if (autoRefresh) WorldFinisher.prepareWorld(bundle, extended);
    }

    public void commit() {
        // Nearly every persistent edit ends here. All it does is call restoreSnapshot on the
        // campaign.
        getMap().restoreSnapshot();
    }

    public void setRules(Version version) {
        // Sets the rules version on the campaign, then commits. The overload taking WorldData
        // further down merges structures instead.
        getMap().setRules(version);
        commit();
    }

    public Balance getBundleNode(final int pos) {
        // Reads from the campaign rules, not from any bundle, so the position is an index into the
        // rules' balance list.
        return getMap().getRules().getBalance(pos);
    }

    public int getBalanceCount() {
        return map.getRules().balanceCount();
    }

    public void addBalance(Balance balance, Melody melody) {
        map.getRules().addBalance(balance, melody);
        commit();
    }

    public void updateBalance(Balance balance, Melody melody) {
        map.getRules().updateBalance(balance, melody);
        commit();
    }

    public void removeBalance(Balance balance) {
        // No commit follows here. removeTreaty below calls this and then commits.
        map.getRules().removeBalance(balance);
    }

    public Realm getNation(int index) {
        return map.getRules().getNation(index);
    }

    public int getNationCount() {
        return getMap().getRules().nationCount();
    }

    public void addNation(Realm nation, ServiceBundle details) {
        // The nation is added to the rules and then to every bundle's commands, so all bundles
        // keep the same set of nations.
        map.getRules().addNation(nation, details);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).addCommand(nation);
        }
        commit();
    }

    public void updateNation(Realm nation, ServiceBundle details) {
        // Each bundle gets the updated nation through addCommand, in the same way as when it was
        // added.
        map.getRules().updateNation(nation, details);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).addCommand(nation);
        }
        commit();
    }

    public void setNationEnabled(Realm nation, boolean enabled) {
        // Only the rules and the base board get the flag. Scenario bundles are not touched.
        map.getRules().setNationEnabled(nation, enabled);
        map.getMap().getBoard().setNationEnabled(nation, enabled);
        commit();
    }

    public void removeNation(Realm nation) throws TaskException {
        // Order matters here: the draft check comes first, then every bundle is asked whether the
        // nation can go. Any refusal throws a RuntimeException before the rules or any bundle
        // change.
        checkModifiable();
        for (int i = 0; i < getBundleCount(); i++) {
            if (!getBundleAt(i).isCommandRemovable(nation)) {
                throw new RuntimeException("Nation cannot be removed: still in use!");
            }
        }
        map.getRules().removeNation(nation);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).removeCommand(nation);
        }
        commit();
    }

    public TradeGood getLeague(int index) {
        return map.getRules().getLeague(index);
    }

    public int getLeagueCount() {
        return map.getRules().leagueCount();
    }

    public void addLeague(TradeGood league, Negotiation negotiation) {
        // The league goes into the rules and then into every bundle's treaties.
        map.getRules().addLeague(league, negotiation);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).addTreaty(league);
        }
        commit();
    }

    public void updateLeague(TradeGood league, Negotiation negotiation) {
        map.getRules().updateLeague(league, negotiation);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).addTreaty(league);
        }
        commit();
    }

    public void removeLeague(TradeGood league) throws TaskException {
        // The same order as removeNation: draft check, then a use check across all bundles, then
        // removal from the rules and from each bundle.
        checkModifiable();
        for (int i = 0; i < getBundleCount(); i++) {
            if (!getBundleAt(i).isTreatyRemovable(league)) {
                throw new RuntimeException("League cannot be removed: still in use!");
            }
        }
        map.getRules().removeLeague(league);
        for (int i = 0; i < getBundleCount(); i++) {
            getBundleAt(i).removeTreaty(league);
        }
        commit();
    }

    /** Index 0 is the base map, the scenarios follow. */
    private GameState getBundleAt(int index) {
        // Example: with three scenarios, getBundleCount is 4. Index 0 is the base board and index
        // 3 is scenario 2's active bundle.
        return index == 0 ? map.getMap().getBoard() : map.getScenario(index - 1).getActiveBundle();
    }

    private int getBundleCount() {
        // One bundle more than there are scenarios, for the base board.
        return map.getScenarioCount() + 1;
    }

    public MapInfo getMapInfo() {
        return map.getMap();
    }

    public boolean isBaseSelected() {
        // True for any negative index, not only -1.
        return selectedBundle <= -1;
    }

    public void clearSelection() {
        // Same effect as resetSelection below.
        selectedBundle = -1;
        selectedProvince = -1;
    }

    public void setName(String name) {
        map.setName(name);
        commit();
    }

    public void setDescription(String description) {
        map.setDescription(description);
        commit();
    }

    /**
     * Icons must be exactly 80 by 80. On a wrong size the image is closed, the exception is
     * thrown, and nothing is stored.
     */
    public void setIcon(Pict icon) {
        // The image must be open to read its size and is closed again on both paths. For example,
        // an 80 by 64 icon is closed and rejected, and the campaign keeps its old icon.
        icon.open();
        if (icon.getWidth() != 80 || icon.getHeight() != 80) {
            icon.close();
            throw new RuntimeException("Bundle template icon has wrong dimensions.");
        }
        icon.close();
        map.setIcon(icon);
        commit();
    }

    public void resizeMap(int width, int height, boolean flag) {
        // The change goes to every bundle, so the base map and all scenarios keep the same size.
        for (int i = 0; i < getBundleCount(); i++) {
            GameState bundle = getBundleAt(i);
            for (int j = 0; j < bundle.getCountryCount(); j++) {
                // Each country's vision is resized against the bundle before the board itself is
                // resized. The flag is passed only to the board.
                bundle.getCountryAt(j).getVision().resize(bundle, width, height);
            }
            bundle.getBoard().resize(bundle, width, height, flag);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void shiftMap(int dx, int dy) {
        for (int i = 0; i < getBundleCount(); i++) {
            GameState bundle = getBundleAt(i);
            // The offset is applied to every bundle's board, and each bundle is refreshed right
            // after its own shift. There is one commit at the end.
            bundle.getBoard().shift(bundle, dx, dy);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void setWrapping(boolean wrapping) {
        for (int i = 0; i < getBundleCount(); i++) {
            // The wrapping flag is set on every board, so no bundle keeps its old column
            // behaviour.
            getBundleAt(i).getBoard().setWrapping(wrapping);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void setTerrain(int x, int y, Terrain terrain) {
        for (int i = 0; i < getBundleCount(); i++) {
            // The same tile is changed in every bundle. The coordinates are not checked here, so
            // they must lie on the board.
            getBundleAt(i).getBoard().getTile(x, y).setTerrain(terrain);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void setLandform(int x, int y, Flora landform) {
        for (int i = 0; i < getBundleCount(); i++) {
            // Like setTerrain, applied to the same tile in every bundle.
            getBundleAt(i).getBoard().getTile(x, y).setLandform(landform);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void setTileName(int x, int y, String name) {
        for (int i = 0; i < getBundleCount(); i++) {
            // The name is written to the tile in every bundle.
            getBundleAt(i).getBoard().getTile(x, y).setName(name);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void setWeather(int x, int y, ClimateZone weather) {
        for (int i = 0; i < getBundleCount(); i++) {
            // The weather is stored on the tile's detail, not on the tile, in every bundle.
            getBundleAt(i).getBoard().getTile(x, y).getDetail().setWeather(weather);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    public void resetSelection() {
        // Clears both indices, as clearSelection does. setPublisher calls this.
        selectedBundle = -1;
        selectedProvince = -1;
    }

    public void setPublisher(Member member, String first, String second, Pict image) {
        // The selection is cleared after the publisher changes and before the commit.
        map.setPublisher(member, first, second, image);
        resetSelection();
        commit();
    }

    public void clearPublisher() {
        map.clearPublisher();
        commit();
    }

    public void applySettings(int level, int period, int offset, boolean enabled, boolean visible) {
        for (int i = 0; i < getBundleCount(); i++) {
            // All five settings are written to every board before that bundle is refreshed. There
            // is one commit for the whole change.
            getBundleAt(i).getBoard().getSettings().setLevel(level);
            getBundleAt(i).getBoard().getSettings().setPeriod(period);
            getBundleAt(i).getBoard().getSettings().setOffset(offset);
            getBundleAt(i).getBoard().getSettings().setEnabled(enabled);
            getBundleAt(i).getBoard().getSettings().setVisible(visible);
            refreshBundle(getBundleAt(i));
        }
        commit();
    }

    private GameState getSelectedBundle() {
        // No check is made: selectedBundle must be a valid scenario index, and the base map is
        // never returned here.
        return map.getScenario(selectedBundle).getActiveBundle();
    }

    public Scenario getSelectedScenario() {
        // Null while the base map is selected.
        return selectedBundle >= 0 ? map.getScenario(selectedBundle) : null;
    }

    public int getSelectedBundleIndex() {
        return selectedBundle;
    }

    public int getScenarioCount() {
        return map.getScenarioCount();
    }

    public void selectBundle(int index) {
        // The country index is dropped because it belonged to the previous scenario's country
        // list.
        selectedBundle = index;
        selectedProvince = -1;
    }

    public void selectProvince(Keyable id) {
        if (id == null) {
            selectedProvince = -1;
        } else {
            // Finds the country by id in the selected scenario and stores its position there. A
            // scenario must be selected.
            selectedProvince = map.getScenario(selectedBundle).getActiveBundle().indexOf(map.getScenario(selectedBundle).getActiveBundle().findCountry(id));
        }
    }

    /** Adds a copy of the selected scenario or a fresh one and selects it. */
    public void addScenario(boolean copy) {
        if (copy) {
            // With copy set, the selected scenario is passed to addScenario. Without it, a new one
            // from createScenario is added.
            map.addScenario(getSelectedScenario());
        } else {
            map.addScenario(map.createScenario());
        }
        // The new scenario is taken to be the last one and is selected, with no country selected.
        selectedBundle = map.getScenarioCount() - 1;
        selectedProvince = -1;
        // The default description is built from the new scenario's id value.
        map.getScenario(selectedBundle).setDescription("Scenario " + getSelectedScenario().getId().getValue() + " description.");
        commit();
    }

    public void moveScenario(boolean up) {
        // The selection follows the moved scenario. For example, moving scenario 2 up leaves
        // selectedBundle at 1.
        map.moveScenario(selectedBundle, up);
        if (up) {
            selectedBundle--;
        } else {
            selectedBundle++;
        }
        commit();
    }

    public void removeScenario() {
        map.removeScenario(selectedBundle);
        // Keeps the selection in range. For example, with three scenarios, removing index 2 leaves
        // two and selects index 1. Removing the only scenario gives -1, the base map.
        if (selectedBundle >= map.getScenarioCount()) {
            selectedBundle--;
        }
        selectedProvince = -1;
        commit();
    }

    public void setScenarioName(String name) {
        map.getScenario(selectedBundle).setName(name);
        commit();
    }

    public void setScenarioDescription(String description) {
        map.getScenario(selectedBundle).setDescription(description);
        commit();
    }

    /** Renders a nation map of every scenario and stores it scaled down as the scenario icon. */
    public void renderThumbnails() {
        // selectedBundle is switched to each scenario in turn so that getCurrentBundle returns
        // that scenario's bundle. The saved value is put back after the loop.
        int previous = selectedBundle;
        for (int i = 0; i < map.getScenarioCount(); i++) {
            Scenario scenario = map.getScenario(i);
            selectedBundle = i;
            // The render is 160 wide, with a height MapPainter works out for this bundle at that
            // width.
            int height = MapPainter.heightFor(getCurrentBundle(), 160);
            ImageSource full = Platform.graphics().createImage(160, height, ScaleMode.SMOOTH);
            MapPainter.paint(full, getCurrentBundle(), 160, height, MapLayer.NATION, null, null, null, null, null, null);
            // The icon is 80 wide and keeps the render's proportions with integer division. For
            // example, a 160 by 101 render gives 80 by 50.
            ImageSource icon = Platform.graphics().createImage(80, full.getHeight() * 80 / full.getWidth(), ScaleMode.SMOOTH);
            icon.draw(full, 0.0F, 0.0F, icon.getWidth(), icon.getHeight());
            scenario.setIcon(Pict.fromPixels(icon.readPixels(0, 0, icon.getWidth(), icon.getHeight())));
            // Both images are disposed once the pixels have been copied into the Pict.
            icon.dispose();
            full.dispose();
        }
        selectedBundle = previous;
        commit();
    }

    public void setPlayable(boolean playable) {
        // This and the edits below act on the selected scenario, so a scenario must be selected.
        map.getScenario(selectedBundle).getActiveBundle().setPlayable(playable);
        commit();
    }

    public void setNotes(String notes) {
        map.getScenario(selectedBundle).getActiveBundle().setNotes(notes);
        commit();
    }

    public void setSeason(GameDate season) {
        map.getScenario(selectedBundle).getActiveBundle().getBoard().setSeason(season);
        commit();
    }

    public void setStartTurn(int turn) {
        map.getScenario(selectedBundle).getActiveBundle().getBoard().getClock().setTurn(turn);
        // Refreshed after the turn changes, since the start turn can affect the prepared world.
        refreshBundle(getSelectedBundle());
        commit();
    }

    public void setExplored(boolean explored) {
        // After the flag is stored, every country's vision is reset with the inverse of explored,
        // and visibility is then recomputed for the bundle.
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setExplored(Boolean.valueOf(explored));
        for (int i = 0; i < map.getScenario(selectedBundle).getActiveBundle().getCountryCount(); i++) {
            map.getScenario(selectedBundle).getActiveBundle().getCountryAt(i).getVision().reset(map.getScenario(selectedBundle).getActiveBundle(), !explored);
        }
        map.getScenario(selectedBundle).getActiveBundle().updateVisibility();
        commit();
    }

    public void setRuleFlags(boolean war, boolean peace, boolean trade, boolean alliance, boolean vassal) {
        // The five flags are written in a fixed order to the selected scenario's rule set, then a
        // single commit follows.
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowWar(Boolean.valueOf(war));
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowPeace(Boolean.valueOf(peace));
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowTrade(Boolean.valueOf(trade));
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowAlliance(Boolean.valueOf(alliance));
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowVassal(Boolean.valueOf(vassal));
        commit();
    }

    public void setAllowRebellion(boolean rebellion) {
        map.getScenario(selectedBundle).getActiveBundle().getRuleSet().setAllowRebellion(Boolean.valueOf(rebellion));
        commit();
    }

    public Province addCountry(Realm realm) {
        // Takes the next free country id from the selected scenario.
        return addCountry(map.getScenario(selectedBundle).getActiveBundle().nextCountryId(), realm);
    }

    public Province addCountry(Keyable id, Realm realm) {
        GameState state = map.getScenario(selectedBundle).getActiveBundle();
        Province country = state.createCountry(id, realm);
        // A new country starts with 2000 gold, and recalculate runs after the gold is set.
        country.setGold(2000);
        country.recalculate();
        for (int i = 0; i < state.getCharacterCount(); i++) {
            Settlement settlement = state.getCharacterAt(i);
            // Each settlement type of the bundle is stocked: 1600 for unique ones and 1200 for the
            // others.
            if (settlement.isUnique()) {
                country.setStock(settlement, 1600);
            } else {
                country.setStock(settlement, 1200);
            }
        }
        // Selects the country at the last index of the bundle.
        selectedProvince = state.getCountryCount() - 1;
        for (int i = 0; i < map.getScenario(selectedBundle).getActiveBundle().getCountryCount(); i++) {
            // Every country's vision, not only the new one's, is reset from the rule set's
            // explored flag before visibility is recomputed.
            map.getScenario(selectedBundle).getActiveBundle().getCountryAt(i).getVision().reset(map.getScenario(selectedBundle).getActiveBundle(), !map.getScenario(selectedBundle).getActiveBundle().getRuleSet().isExplored().booleanValue());
        }
        map.getScenario(selectedBundle).getActiveBundle().updateVisibility();
        refreshBundle(getSelectedBundle());
        commit();
        return country;
    }

    public void removeCountry(Province country) {
        // Removes the country from the selected scenario, then refreshes and commits. The stored
        // country index is left as it is.
        map.getScenario(selectedBundle).getActiveBundle().removeCountry(country);
        refreshBundle(getSelectedBundle());
        commit();
    }

    /** Gives a land tile and its ownable placements to the selected country. */
    public void assignTile(int x, int y) {
        Tile tile = map.getScenario(selectedBundle).getActiveBundle().getBoard().getTile(x, y);
        // Only land tiles change hands, but the commit runs either way. The owner is whatever
        // getSelectedProvince returns, which is null when no country is selected.
        if (tile.isLand()) {
            Province owner = getSelectedProvince();
            tile.setOwner(owner);
            // Every elevation is checked, and only placements that exist and are ownable take the
            // new owner.
            for (int i = 0; i < Elevation.all().length; i++) {
                Unit placement = tile.getPlacement(Elevation.all()[i]);
                if (placement != null && placement.isOwnable()) {
                    placement.getOwnership().setOwner(owner);
                }
            }
            // Visibility is recomputed only while auto refresh is on.
            if (autoRefresh) {
                map.getScenario(selectedBundle).getActiveBundle().updateVisibility();
            }
        }
        commit();
    }

    public void setCountryActive(boolean active) {
        // These country edits need a selected country. getSelectedProvince returns null otherwise.
        getSelectedProvince().setActive(active);
        commit();
    }

    public void setCountryGold(int gold) {
        Province country = getSelectedProvince();
        // recalculate runs after the gold is set, as in addCountry.
        country.setGold(gold);
        country.recalculate();
        commit();
    }

    public void setCountryStock(Settlement settlement, int amount) {
        getSelectedProvince().setStock(settlement, amount);
        commit();
    }

    public void toggleVision(int x, int y) {
        // Flips the selected country's vision of the tile in the selected scenario.
        getSelectedProvince().getVision().toggle(map.getScenario(selectedBundle).getActiveBundle().getBoard().getTile(x, y));
        commit();
    }

    public void setRelation(Province other, DiplomacyStatus status) {
        // A relation with itself is ignored, and in that case there is no commit.
        if (!getSelectedProvince().equals(other)) {
            // drop the existing protector link before setting a new one
            if (status == DiplomacyStatus.PROTECTOR) {
                Province protector = getSelectedProvince().getRelations().getProtector();
                if (protector != null) {
                    getSelectedProvince().getRelations().remove(protector);
                    protector.getRelations().remove(getSelectedProvince());
                }
            } else if (status == DiplomacyStatus.PROTECTORATE) {
                Province protector = other.getRelations().getProtector();
                if (protector != null) {
                    other.getRelations().remove(protector);
                    protector.getRelations().remove(other);
                }
            }
            // The counters of both sides start again at 0 turns.
            getSelectedProvince().getRelations().setStatus(other, status);
            getSelectedProvince().getRelations().setTurns(other, 0);
            // the other side gets the mirrored status
            if (status == DiplomacyStatus.PROTECTOR) {
                status = DiplomacyStatus.PROTECTORATE;
            } else if (status == DiplomacyStatus.PROTECTORATE) {
                status = DiplomacyStatus.PROTECTOR;
            }
            other.getRelations().setStatus(getSelectedProvince(), status);
            other.getRelations().setTurns(getSelectedProvince(), 0);
            commit();
        }
    }

    public TradeBundle addTradeBundle(TradeGood league) {
        // Takes the next free trade bundle id from the selected scenario.
        return addTradeBundle(map.getScenario(selectedBundle).getActiveBundle().nextTradeBundleId(), league);
    }

    public TradeBundle addTradeBundle(Keyable id, TradeGood league) {
        // Created in the selected scenario, then refreshed and committed before it is returned.
        TradeBundle tradeBundle = map.getScenario(selectedBundle).getActiveBundle().createTradeBundle(id, league);
        refreshBundle(getSelectedBundle());
        commit();
        return tradeBundle;
    }

    public void removeTradeBundle(TradeBundle tradeBundle) {
        // Removes it from the selected scenario and commits, with no refresh.
        map.getScenario(selectedBundle).getActiveBundle().removeTradeBundle(tradeBundle);
        commit();
    }

    public void assignTradeBundle(TradeBundle tradeBundle) {
        // Links the selected country to the trade bundle.
        getSelectedProvince().setTradeBundle(tradeBundle);
        commit();
    }

    public void setClimate(ProvinceClimate climate, int x, int y) {
        // Changes the tile only in the selected scenario, with no refresh.
        getSelectedBundle().getBoard().getTile(x, y).setClimate(climate);
        commit();
    }

    public void updateClimate(ProvinceClimate climate) {
        // Refreshes the selected scenario and commits.
        refreshBundle(map.getScenario(selectedBundle).getActiveBundle());
        commit();
    }

    public Unit placeSchema(ComputerPosition schema, int x, int y) {
        Unit placement;
        try {
            GameState state = map.getScenario(selectedBundle).getActiveBundle();
            // The commit runs before the placement is made, and place, initPlacement and refresh
            // follow it. Any exception in these steps is logged and the result is null, so callers
            // must check for null.
            commit();
            placement = state.place(state.nextPlacementId(), schema, x, y);
            initPlacement(placement);
            refreshBundle(state);
        } catch (Exception e) {
            Log2.error("Failed to place schema \"" + schema.toString() + "\" at "
                    + HexPosition.format(x, y) + ".", e);
            placement = null;
        }
        return placement;
    }

    public Unit placeSchema(ComputerPosition schema, Unit host) {
        Unit placement;
        try {
            GameState state = map.getScenario(selectedBundle).getActiveBundle();
            commit();
            // The same steps as the coordinate form, but the new placement goes on the host unit.
            placement = state.place(state.nextPlacementId(), schema, host);
            initPlacement(placement);
            refreshBundle(state);
        } catch (Exception e) {
            Log2.error("Failed to place schema \"" + schema.toString() + "\" at host "
                    + host.toString() + ".", e);
            placement = null;
        }
        return placement;
    }

    /** Fills the stock of a freshly placed schema with default values. */
    private void initPlacement(Unit placement) {
        // Placements without stock are left untouched.
        if (placement.hasStock()) {
            GameState state = map.getScenario(selectedBundle).getActiveBundle();
            // The stock is set up with 50000, and its limit comes from the blueprint applied to
            // the capacity that setup produced. The quality is set to 80.
            placement.getStock().setup(state, 50000);
            placement.getStock().setLimit(placement.getBlueprint().computeLimit(placement.getStock().getCapacity()));
            placement.getStock().setQuality(80);
        }
    }

    public void updatePlacement(Unit placement) {
        refreshBundle(map.getScenario(selectedBundle).getActiveBundle());
        commit();
    }

    /** Removes the topmost entry of a stack, or the placement itself. */
    public void removePlacement(Unit placement) {
        // A stacked placement loses its last stack entry. For example, with a stack of 3 the entry
        // at index 2 goes and the placement stays. Otherwise the placement itself is removed from
        // the selected scenario.
        if (placement.hasStack() && placement.getStack().size() >= 1) {
            getSelectedBundle().removePlacement(placement.getStack().get(placement.getStack().size() - 1));
        } else {
            getSelectedBundle().removePlacement(placement);
        }
        refreshBundle(getSelectedBundle());
        commit();
    }

    @Override
    public String getName() {
        // The campaign's name, not the current bundle's title.
        return map.getName();
    }

    @Override
    public TurnState getPlayers() {
        // This and the following overrides only forward: players to the current date, settings to
        // the active date, config to the summary, preferences to the ranking and style to the turn
        // schedule.
        return getCurrentDate();
    }

    @Override
    public TurnState getSettings() {
        return getActiveDate();
    }

    @Override
    public Summary getConfig() {
        return getSummary();
    }

    @Override
    public Ranking getPreferences() {
        return getRanking();
    }

    @Override
    public TurnSchedule getStyle() {
        return getTurnSchedule();
    }

    // ---------------------------------------------------------------------------------------------
    // the names the editor's dialogs and panels call the edits above under

    public void setTileType(int x, int y, Terrain terrain) {
        // Forwards to setTerrain, so every bundle gets the terrain.
        setTerrain(x, y, terrain);
    }

    public void setTileFlora(int x, int y, Flora flora) {
        // Forwards to setLandform.
        setLandform(x, y, flora);
    }

    public void setTileClimate(int x, int y, ClimateZone climate) {
        // Forwards to setWeather.
        setWeather(x, y, climate);
    }

    /** The bundle edited now; same as getCurrentBundle. */
    public GameState getSetup() {
        // Follows the selection, so it gives the base board while no scenario is selected.
        return getCurrentBundle();
    }

    public Realm getNationAt(int index) {
        return getNation(index);
    }

    /** Moves the nation one place up or down; same as setNationEnabled. */
    public void setNationFlag(Realm nation, boolean up) {
        // Passes the flag on as the enabled value.
        setNationEnabled(nation, up);
    }

    public void addNationEntry(Realm nation, ServiceBundle details) {
        // Forwards to addNation, so every bundle gets the nation too.
        addNation(nation, details);
    }

    /** Stores the changed nation; same as updateNation. */
    public void removeNationEntry(Realm nation, ServiceBundle details) {
        // Nothing is removed here. The call is updateNation, which also re-adds the nation to
        // every bundle.
        updateNation(nation, details);
    }

    public TradeGood getLeagueAt(int index) {
        return getLeague(index);
    }

    public void addLeagueEntry(TradeGood league, Negotiation negotiation) {
        // Forwards to addLeague.
        addLeague(league, negotiation);
    }

    /** Stores the changed league; same as updateLeague. */
    public void removeLeagueEntry(TradeGood league, Negotiation negotiation) {
        // Nothing is removed. updateLeague also re-adds the league to every bundle.
        updateLeague(league, negotiation);
    }

    public Balance getTreatyAt(int index) {
        // Reads the campaign rules' balance list, as getBundleNode does.
        return getBundleNode(index);
    }

    public int getTreatyCount() {
        return getBalanceCount();
    }

    public void addTreaty(Balance balance, Melody melody) {
        // Forwards to addBalance, which commits.
        addBalance(balance, melody);
    }

    public void editTreaty(Balance balance, Melody melody) {
        // Forwards to updateBalance, which commits.
        updateBalance(balance, melody);
    }

    /** Removes the music and commits. */
    public void removeTreaty(Balance balance) {
        removeBalance(balance);
        // The commit is added here because removeBalance does not make one.
        commit();
    }

    /** The artwork and music of the world data: the nations', leagues' and music entries. */
    public WorldData getServices() {
        // This and the getters below each return the campaign rules through getWorldData.
        return getWorldData();
    }

    public WorldData getDiplomacy() {
        return getWorldData();
    }

    public WorldData getCatalog() {
        return getWorldData();
    }

    public WorldData getNegotiations() {
        return getWorldData();
    }

    public WorldData getRelations() {
        return getWorldData();
    }

    public WorldData getRenderer() {
        return getWorldData();
    }

    public WorldData getRules() {
        return getWorldData();
    }

    /** Merges the world structures; same as refreshSchemas. */
    public void setRules(WorldData world) {
        // Runs the full two-pass merge and refresh of refreshSchemas, then commits.
        refreshSchemas(world);
    }

    public Campaign getData() {
        // Both return the edited campaign.
        return getMap();
    }

    public Campaign getScenario() {
        return getMap();
    }

    /** Starts a map generator page; same as setPublisher. */
    public void setMap(Member member, String name, String description, Pict icon) {
        // The selection is cleared as part of this call.
        setPublisher(member, name, description, icon);
    }

    public void setPackKey(PackKey location) {
        // Forwards to applyOptions, which stores the location and commits.
        applyOptions(location);
    }

    /** Sets the map parameters of every bundle; same as applySettings. */
    public void setBundleAttributes(int combatLoss, int commerce, int taxes, boolean offsetHuds, boolean tileColoring) {
        // The values go to level, period, offset, enabled and visible in that order.
        applySettings(combatLoss, commerce, taxes, offsetHuds, tileColoring);
    }

    public void setBundleSize(int width, int height, boolean cutOff) {
        // Forwards to resizeMap, with cutOff passed on as the board flag.
        resizeMap(width, height, cutOff);
    }

    public void setBundleOffset(int dx, int dy) {
        // Forwards to shiftMap for every bundle.
        shiftMap(dx, dy);
    }

    /** Converts to or from a world map, whose columns wrap around; same as setWrapping. */
    public void setBundleFlag(boolean wrapping) {
        // Forwards to setWrapping for every bundle.
        setWrapping(wrapping);
    }

    /** Sets the scenario's story; same as setNotes. */
    public void setBundleName(String story) {
        // Goes to the selected scenario's notes.
        setNotes(story);
    }

    /** Marks the scenario balanced; same as setPlayable. */
    public void setBundleLocked(boolean balanced) {
        // Goes to the selected scenario's playable flag.
        setPlayable(balanced);
    }

    /** Turns the exploration fog on or off: a scenario with fog starts unexplored. */
    public void setBundleHidden(boolean fog) {
        // The flag is inverted: fog on means setExplored(false), which resets every country's
        // vision.
        setExplored(!fog);
    }

    /** The open travel options of the scenario; same as setRuleFlags. */
    public void setBundleOptions(boolean friendly, boolean friendlyRuler, boolean other, boolean otherRuler, boolean penalty) {
        // The arguments go to war, peace, trade, alliance and vassal in that order.
        setRuleFlags(friendly, friendlyRuler, other, otherRuler, penalty);
    }

    /** Turns attrition on or off; same as setAllowRebellion. */
    public void setBundleMarked(boolean attrition) {
        // Goes to the rebellion flag of the selected scenario's rule set.
        setAllowRebellion(attrition);
    }

    /**
     * Sets the global temperature of the bundle edited now: in its rules, which the dialog shows,
     * and in the world's climate, whose offset the tiles' temperatures are built from.
     */
    public void setBundleTemperature(int temperature) {
        // Both writes use the same value on the current bundle's board, which is the base board
        // while no scenario is selected. The bundle is then refreshed and committed.
        getCurrentBundle().getBoard().getClimate().setTemperature(temperature);
        getCurrentBundle().getBoard().getFeature().setMorale(temperature);
        refreshBundle(getCurrentBundle());
        commit();
    }

    public void setDate(GameDate date) {
        // Goes to the selected scenario board's season.
        setSeason(date);
    }

    public void selectScenario(int index) {
        // Also clears the country selection.
        selectBundle(index);
    }

    public boolean isNoneSelected() {
        // True for any negative scenario index.
        return isBaseSelected();
    }

    public int getSelectedIndex() {
        // Returns the scenario index, which is -1 for the base map.
        return getSelectedBundleIndex();
    }

    /** Moves the selected scenario one place up or down; same as moveScenario. */
    public void setReverse(boolean up) {
        // Forwards to moveScenario, so the selection moves with the scenario.
        moveScenario(up);
    }

    /** Adds a fresh scenario, or a copy of the selected one; same as addScenario. */
    public void resetMap(boolean copy) {
        // Forwards to addScenario, which selects the new scenario.
        addScenario(copy);
    }

    /** Clears the country selection. */
    public void deselect() {
        // Only the country index changes, and nothing is committed.
        selectProvince(null);
    }

    /** Selects the first country of the selected scenario, if it has any. */
    public void select() {
        // Needs a selected scenario with at least one country. Otherwise the country selection
        // stays as it was.
        if (selectedBundle >= 0 && getSelectedBundle().getCountryCount() > 0) {
            selectedProvince = 0;
        }
    }

    public Province createProvince(Realm realm) {
        // Forwards to addCountry, which also selects the new country.
        return addCountry(realm);
    }

    public void setProvinceLevel(int level) {
        // Needs a selected country.
        getSelectedProvince().setLevel(level);
        commit();
    }

    public void setSettlementValue(Settlement settlement, Integer amount) {
        // The amount is unboxed here, so a null amount throws NullPointerException before anything
        // changes.
        setCountryStock(settlement, amount.intValue());
    }

    public void setNation(TradeBundle coalition) {
        // Links the selected country to the trade bundle.
        assignTradeBundle(coalition);
    }

    public void setProtectionState(Province other, DiplomacyStatus status) {
        // Forwards to setRelation, so both sides get the mirrored status.
        setRelation(other, status);
    }

    /** Shows the tile to the selected country. */
    public void setProvinceTrait(int x, int y) {
        // Only ever makes the tile visible, unlike toggleVision, which can also hide it.
        getSelectedProvince().getVision().setVisibleAt(true, x, y);
        commit();
    }

    /** Gives the tile to the selected country; same as assignTile. */
    public void toggleTile(int x, int y) {
        // Land tiles only, as in assignTile.
        assignTile(x, y);
    }

    public TradeBundle addTeam(TradeGood league) {
        // Uses the next free trade bundle id.
        return addTradeBundle(league);
    }

    /** Removes the coalition; same as removeTradeBundle. */
    public void applyLayer(TradeBundle coalition) {
        // Forwards to removeTradeBundle.
        removeTradeBundle(coalition);
    }

    public void updateBuilding(ProvinceClimate climate) {
        // Refreshes the selected scenario and commits.
        updateClimate(climate);
    }

    public Unit attachSchema(ComputerPosition schema, Unit host) {
        // Forwards to placeSchema with a host, so the result may be null.
        return placeSchema(schema, host);
    }

    /** The objects tab's DEL: removes the placement; same as removePlacement. */
    public void editSchema(Unit placement) {
        // For a stacked placement, only the top stack entry is removed.
        removePlacement(placement);
    }

    /** Refreshes after an edit of the placed unit; same as updatePlacement. */
    public void applyOptions(Unit placement) {
        // Refreshes the selected scenario and commits.
        updatePlacement(placement);
    }

    /** Puts the climate on the tile at (x, y), null for none; as setClimate. */
    public void setTerrain(ProvinceClimate climate, int x, int y) {
        // The argument order differs from setClimate: climate first, then x and y.
        setClimate(climate, x, y);
    }

    /** Same as removeCountry. */
    public void removeProvince(Province country) {
        // Forwards to removeCountry, which refreshes and commits.
        removeCountry(country);
    }

    /** The campaign being edited, as getMap. */
    public Campaign getSource() {
        // Returns the same campaign as getData and getScenario.
        return getMap();
    }

    /** The file the edited bundle is kept in, as getBundle. */
    public Handle getModule() {
        // May be null, as getBundle may be.
        return getBundle();
    }
}
