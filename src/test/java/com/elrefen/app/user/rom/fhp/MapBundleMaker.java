package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.MapLoader;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.director.edit.WorldFinisher;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.ServerBootstrap;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.UnsignedInt;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test (the suite's name patterns leave it out): remakes the shipped map bundle,
 * src/main/assets/core/map/map_&lt;key&gt;.donb, under the tutorial's bundle key of user_rom/cnf_mode.pref. In the
 * started game, the game's own parser reads the module beside it (core/map/module/: bundle.config, module.config and
 * the pictures and sounds they name), the map and its scenario are laid out here as the map editor places them, and
 * the game's own writer saves the bundle. Run: mvn -B -q test -Dtest=MapBundleMaker
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class MapBundleMaker {

    /** The scenario's pieces: nation (index), schema id, column, row; the tutorial's missions point at these tiles. */
    static final int[][] PIECES = {
            // Romans: Rome and its farm, the ruler, mission 1's swordsmen, horsemen and ship, mission 2's troops
            {0, 5, 29, 19}, {0, 6, 30, 20}, {0, 1, 30, 19}, {0, 2, 26, 17}, {0, 3, 23, 19}, {0, 4, 24, 19},
            {0, 4, 26, 26}, {0, 3, 25, 29}, {0, 3, 7, 23}, {0, 2, 23, 29}, {0, 2, 31, 32},
            // Ligurians: their town, farm and ruler, the troops mission 1 attacks and the three mission 2's horseman faces
            {1, 5, 20, 8}, {1, 6, 20, 9}, {1, 1, 21, 8}, {1, 2, 25, 15}, {1, 2, 7, 22}, {1, 2, 8, 23}, {1, 3, 8, 24},
            // Gauls
            {2, 5, 45, 30}, {2, 6, 45, 31}, {2, 1, 46, 30}, {2, 2, 44, 29}};

    /** Nature sites: nature (index), column, row; the farms' fields, and the lumberyard, quarry and mine sites. */
    static final int[][] NATURES = {{0, 30, 20}, {0, 20, 9}, {0, 45, 31}, {1, 28, 18}, {1, 23, 29}, {2, 35, 21}, {3, 24, 21}};

    /**
     * The Romans' land (column, row): the sites mission 1 builds its lumberyard, quarry and mine on and mission 2 its
     * harbor (a tile's owner builds on it).
     */
    static final int[][] ROMAN_LAND = {{28, 18}, {35, 21}, {24, 21}, {4, 26}};

    /** Water: the sea west of column 4, and the channel from (24,19) down to (26,26). */
    static boolean water(int column, int row) {
        return column < 4 || (column == 24 && row == 19) || (column == 25 && (row == 18 || row == 19))
                || (column == 26 && row >= 18 && row <= 26);
    }

    /** Renders frames until the loader's result is in (Finger.renderUntil); returns it. */
    static Object await(Outcome result, ApplicationListener platform) throws Exception {
        Finger.renderUntil(platform, () -> result.value != null || result.error != null);
        if (result.error != null) throw result.error;
        return result.value;
    }

    @Test
    public void make() throws Exception {
        ApplicationListener platform = GameStartTest.create();
        GameStartTest.runUntil(platform, ReflectionHelpers.getField(platform, "lifecycle"), scene -> scene instanceof GameScreen);
        PackKey key = ((ServerBootstrap) GameApp.get().getTheme()).create(ActionIcon.ITEM_ONE);
        Outcome loaded = new Outcome();
        MapLoader.loadMap(loaded, Services.getCatalog().find("map/module/bundle.config"), null, key);
        Campaign map = (Campaign) await(loaded, platform);
        map.setName("Tiber Coast");
        map.setDescription("Rome, the Ligurians and the Gauls on a coast with a channel.");
        map.setIcon(icon(0xff3080c0));
        GameState land = map.getMap().getContent();
        for (int row = 0; row < land.getBoard().getHeight(); row++) {
            for (int column = 0; column < land.getBoard().getWidth(); column++) {
                land.getBoard().getTile(column, row).setTerrain(water(column, row) ? Terrain.WATER : Terrain.EARTH_GRASS);
            }
        }
        for (int[] site : NATURES) {
            // as the map editor places a nature: its amount is the nature's largest (amountMax)
            ProvinceClimate nature = ProvinceClimate.create(land.getRouteAt(site[0]));
            nature.setOffset(land.getRouteAt(site[0]).getFood());
            land.getBoard().getTile(site[1], site[2]).setBuilding(nature);
        }

        Scenario scenario = map.createScenario(null, "The Tiber War", "Rome against the Ligurians and the Gauls.", icon(0xffc02020));
        GameState setup = scenario.getSetup();
        setup.setRemark("Rome's ruler leads its troops against the Ligurians.");
        for (int i = 0; i < setup.getCommandCount(); i++) {
            // each nation starts with 200 gold (the Romans 6000: mission 2 holds a national festival, 2475, and a
            // fertility festival, 2970) and 20 wood, stone and iron
            Province nation = setup.addNation(setup.getLastId(), setup.getCommandAt(i));
            nation.setArmy(i == 0 ? 6000 : 200);
            for (int matter = 2; matter <= 4; matter++) {
                nation.setResource(setup.readUnit(UnsignedInt.of(matter)), 20);
            }
        }
        // the Romans have researched harbors (mission 2 builds one)
        setup.getNationAt(0).addInvention(setup.getTechAt(1));
        for (int[] piece : PIECES) {
            // as the map editor places a schema
            Unit unit = setup.place(setup.nextPlacementId(), setup.readRegion(UnsignedInt.of(piece[1])), piece[2], piece[3]);
            unit.getBattle().setProvince(setup.getNationAt(piece[0]));
            unit.getBattle().setCommando(piece[1] == 1);
            if (unit.hasStock()) {
                unit.getStock().setup(setup, 50000);
                unit.getStock().setLimit(unit.getBlueprint().computeLimit(unit.getStock().getCapacity()));
                unit.getStock().setQuality(80);
            }
        }
        for (int[] tile : ROMAN_LAND) {
            // as the map editor assigns a tile to a nation
            setup.getBoard().getTile(tile[0], tile[1]).setOwner(setup.getNationAt(0));
        }
        WorldFinisher.prepareWorld(setup);
        map.startCampaignSetup(null, "Random Map", "A new map for each game.", icon(0xff40a040));
        // the start resources the map editor's random map gives its generator (RandomMapCallback)
        int[] amounts = new int[map.getRules().getResourceCount()];
        java.util.Arrays.fill(amounts, 1200);
        map.getCampaignSetup().setStartResources(2000);
        map.getCampaignSetup().setStartResourceAmounts(amounts);
        map.validate();

        Handle file = Services.getCatalog().open("donb");
        Outcome saved = new Outcome();
        BundleLoader.getInstance().saveBundle(saved, map, file);
        await(saved, platform);
        Files.write(Paths.get("src/main/assets/core/map", BundleLoader.getInstance().getFileName(key)), ((LibgdxFile) file).getHandle().readBytes());
    }

    /** An 80 by 80 picture of one colour. */
    private static Pict icon(int argb) {
        return Pict.fromBitmap(Bitmap.createFilled(80, 80, argb));
    }
}
