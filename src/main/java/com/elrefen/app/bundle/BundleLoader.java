/*
 * Reads and writes campaign bundles through a single shared store. The four static load methods
 * check that a source exists and then call startLoad. startLoad streams the source through an
 * asynchronous, length-limited reader into a BundleReceiver, which reports to the caller's
 * Callback according to the LoadMode and two flags. Saving posts a BundleSaveTask to the screen's
 * queue, and that task calls writeBundle back on this loader. writeBundle writes a fixed sequence
 * of sections, each opened by output.begin(), so whatever reads a bundle must take the sections in
 * the same order.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.MapInfo;
import com.elrefen.app.campaign.MapSetup;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.GameTask;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.formation.ActionGraphics;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.economy.structures.MovingSprite;
import com.elrefen.app.economy.structures.PairedSprite;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.climate.EffectHandle;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.piece.sound.Melody;
import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.LimitedReader;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.module.content.download.bundle.BundleStore;

public final class BundleLoader extends BundleStore {
    /**
     * Written as the header of every saved bundle and returned by createViewHolder. Its text is
     * the same as the name the constructor passes to the superclass.
     */
    public static final TaggedBytes bundleKind = ByteStringBase.of("donb", 4);
    /**
     * Created on first use by getInstance and shared after that.
     */
    private static BundleLoader instance = null;

    private BundleLoader() {
        super("donb");
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create a loader.
     */
    public static synchronized BundleLoader getInstance() {
        if (instance == null) {
            instance = new BundleLoader();
        }
        return instance;
    }

    @Override
    public ObjectSerializer createRenderer() {
        // This is the same serializer writeBundle uses for its first two sections.
        return MapSetup.SERIALIZER;
    }

    @Override
    public TaggedBytes createViewHolder() {
        return bundleKind;
    }

    /**
     * A null source never starts a load; the callback gets a TaskException at once, so result must
     * not be null. Module loads ask for both tile info and generate info.
     */
    public static void loadModule(final Callback result, final Data reader) {
        if(reader != null) {
            BundleLoader.startLoad(LoadMode.MODULE, null, result, reader, true, true);
        } else {
            result.onError(new TaskException("Module not found."));
        }
    }

    /**
     * The only entry point that passes generateInfo as false; in every other way it matches
     * loadModule.
     */
    public static void loadBundle(final Callback result, final Data reader) {
        if(reader != null) {
            BundleLoader.startLoad(LoadMode.BUNDLE, null, result, reader, true, false);
        } else {
            result.onError(new TaskException("Bundle not found."));
        }
    }

    /**
     * The scenario is passed on to the receiver, while the other three entry points pass null in
     * its place.
     */
    public static void loadBundleScenario(final Callback result, final Data reader, final UnsignedInt scenario) {
        if(reader != null) {
            BundleLoader.startLoad(LoadMode.BUNDLE_SCENARIO, scenario, result, reader, true, true);
        } else {
            result.onError(new TaskException("Bundle scenario not found."));
        }
    }

    public static void generateBundle(final Callback result, final Data reader) {
        if(reader != null) {
            BundleLoader.startLoad(LoadMode.BUNDLE_GENERATE, null, result, reader, true, true);
        } else {
            result.onError(new TaskException("Bundle generate not found."));
        }
    }

    /**
     * reader must not be null, since its toString and openStream are called; each public entry
     * point checks this first. Reading is asynchronous, so this returns before any data arrives,
     * and the result reaches the caller only through the BundleReceiver.
     */
    private static void startLoad(final LoadMode mode, final UnsignedInt scenario, final Callback result, final Data reader, final boolean tileInfo, final boolean generateInfo) {
        Log2.info("Loading " + mode + " from " + reader.toString());
        DataReader.wrap(LimitedReader.of(AsyncByteReader.create(reader.openStream())))
                .subscribe(new BundleReceiver(mode, scenario, result, tileInfo, generateInfo));
    }

    public void saveBundle(final Callback callback, final Campaign bundle, final Handle path) {
        // The write runs later on the screen's task queue, not on the caller's thread. The
        // callback learns of success or failure from BundleSaveTask.
        Services.getScreen().post(new BundleSaveTask(this, path, bundle, callback));
    }

    /**
     * Section order is: two map setups, rules, one list per kind of rule data, seven empty
     * sections, the campaign with the scenario count, the map, the setup and finally the scenario
     * list. Adding, removing or reordering a begin() shifts every later section for whatever reads
     * the file. Write errors propagate to BundleSaveTask, which reports them.
     */
    void writeBundle(final Campaign bundle, final DataWriter rawOutput) throws TaskException {
        rawOutput.writeHeader(bundleKind.getBytes());
        final Writer output = new Writer(rawOutput);

        // write map setups
        MapSetup.SERIALIZER.writeNullable(output, MapSetup.fromMapData(bundle));

        // The second setup is built with the true flag, so the file holds both forms of the setup,
        // one after the other.
        output.begin();
        MapSetup.SERIALIZER.writeNullable(output, MapSetup.fromMapData(bundle, true));

        // write rules
        output.begin();

        final WorldData worldData = bundle.getRules();
        // worldData is dereferenced for counts below, so getRules must return a rules object, not
        // null.
        WorldData.NULL_ID.writeNullable(output, worldData);

        output.begin();
        // Each loop writes one entry per index, in the rules' own order. No count is written ahead
        // of these lists.
        for (int i = 0; i < worldData.effectCount(); i++) {
            PieceSound.SERIALIZER.writeNullable(output, worldData.getEffectData(worldData.getEffect(i)));
        }

        output.begin();
        for (int i = 0; i < worldData.melodyCount(); i++) {
            Melody.SERIALIZER.writeNullable(output, worldData.getMelodyData(worldData.getMelody(i)));
        }

        output.begin();
        for (int i = 0; i < worldData.planarCount(); i++) {
            PairedSprite.SERIALIZER.writeNullable(output, worldData.getPlanarData(worldData.getPlanar(i)));
        }

        output.begin();
        for (int i = 0; i < worldData.objektCount(); i++) {
            MovingSprite.SERIALIZER.writeNullable(output, worldData.getObjektData(worldData.getObjekt(i)));
        }

        output.begin();
        {
            // The default unit is written ahead of the indexed matters, so this section holds
            // matterCount + 1 entries. Example: 4 matters give 5 entries, the default first.
            ServicePair.CODEC.writeNullable(output, worldData.getMatterData(worldData.getDefaultUnit()));

            for (int i = 0; i < worldData.matterCount(); i++) {
                ServicePair.CODEC.writeNullable(output, worldData.getMatterData(worldData.getMatter(i)));
            }

            // write buildings
            output.begin();

            for (int i = 0; i < worldData.count(); i++) {
                // Each building's entry comes from getNatureKind, looked up by that building.
                TerrainSprite.serializer.writeNullable(output, worldData.getNatureKind(worldData.getBuilding(i)));
            }

            // write inventions
            output.begin();

            for (int i = 0; i < worldData.inventionCount(); i++) {
                ServiceHandle.serializer.writeNullable(output, worldData.getInventionData(worldData.getInvention(i)));
            }

            // write estates
            output.begin();

            for (int i = 0; i < worldData.estateCount(); i++) {
                UnitSprite.SERIALIZER.writeNullable(output, worldData.getEstateData(worldData.getEstate(i)));
            }

            output.begin();
            for (int i = 0; i < worldData.decreeCount(); i++) {
                com.elrefen.app.economy.structures.ServiceHandle.serializer.writeNullable(output, worldData.getDecreeData(worldData.getDecree(i)));
            }
        }

        // write natures
        output.begin();

        // Natures are written in two passes over the same indices, data first and handlers in the
        // next section. Entry i in both sections therefore belongs to the same nature.
        for (int i = 0; i < worldData.natureCount(); i++) {
            AnimationSet.SERIALIZER.writeNullable(output, worldData.getNatureData(worldData.getNature(i)));
        }
        output.begin();
        for (int i = 0; i < worldData.natureCount(); i++) {
            EffectHandle.SERIALIZER.writeNullable(output, worldData.getNatureHandler(worldData.getNature(i)));
        }

        // write nations
        output.begin();
        {
            // The root nation goes first, so the section holds nationCount + 1 entries.
            ServiceBundle.serializer.writeNullable(output, worldData.getNationData(worldData.getRootNation()));

            for (int i = 0; i < worldData.nationCount(); i++) {
                ServiceBundle.serializer.writeNullable(output, worldData.getNationData(worldData.getNation(i)));
            }

            // write leagues
            output.begin();
            // As with nations, the root league comes before the indexed leagues.
            Negotiation.SERIALIZER.writeNullable(output, worldData.getLeagueData(worldData.getRootLeague()));

            for (int i = 0; i < worldData.leagueCount(); i++) {
                Negotiation.SERIALIZER.writeNullable(output, worldData.getLeagueData(worldData.getLeague(i)));
            }

            // write beliefs
            output.begin();

            for (int i = 0; i < worldData.beliefCount(); i++) {
                GameTask.SERIALIZER.writeNullable(output, worldData.getBeliefData(worldData.getBelief(i)));
            }
        }

        // write schemas
        output.begin();

        // Schemas are written in three passes: effect, planar and objekt lookups for each schema.
        // Entry i in each of the three sections refers to the same schema.
        for (int i = 0; i < worldData.schemaCount(); i++) {
            PieceGraphics.serializer.writeNullable(output, worldData.findEffect(worldData.getSchema(i)));
        }
        output.begin();
        for (int i = 0; i < worldData.schemaCount(); i++) {
            ActionGraphics.serializer.writeNullable(output, worldData.findPlanar(worldData.getSchema(i)));
        }
        output.begin();
        for (int i = 0; i < worldData.schemaCount(); i++) {
            TileMap.SERIALIZER.writeNullable(output, worldData.findObjekt(worldData.getSchema(i)));
        }

        // empty sections
        output.begin();
        // Together with the begin() above, these seven calls with nothing between them keep seven
        // empty sections in the layout.
        output.begin();
        output.begin();
        output.begin();
        output.begin();
        output.begin();
        output.begin();

        // write bundle
        Campaign.serializer.writeNullable(output, bundle);

        // write scenarios
        output.writeLength(bundle.getScenarioCount());
        // The scenario count is written before the map, so the scenario list at the end carries no
        // count of its own.
        output.begin();

        // write map
        MapInfo.serializer.writeNullable(output, bundle.getMap());

        // write setup
        output.begin();
        // The campaign setup has a section of its own between the map and the scenario list.
        MapGenerator.random.writeNullable(output, bundle.getCampaignSetup());

        // write scenarios list
        output.begin();

        // A boundary goes between scenarios but not after the last one, so n scenarios take n - 1
        // begin() calls, and zero scenarios leave the list section empty. Example: with 3
        // scenarios, begin() runs after index 0 and index 1 only.
        for (int i = 0; i < bundle.getScenarioCount(); i++) {
            Scenario.DEFAULT.writeNullable(output, bundle.getScenario(i));
            if (i != bundle.getScenarioCount() - 1) {
                output.begin();
            }
        }
    }

    /** Saves the campaign to the file, as saveBundle. */
    public void save(final Callback callback, final Handle path, final Campaign bundle) {
        saveBundle(callback, bundle, path);
    }

    /** The key of the module the setup describes, kept in the given file; as createKey. */
    public com.elvovex.lib.module.content.download.bundle.BundleKey loadModule(final MapSetup setup, final Handle store) {
        return createKey(setup, store);
    }
}
