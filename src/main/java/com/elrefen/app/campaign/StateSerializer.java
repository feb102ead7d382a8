/*
 * Converts a WorldData to and from a stream through the writeBody and readBody hooks of
 * ObjectSerializer. Writing emits fourteen collections in a fixed order, each as its nullable
 * LocalIdGenerator, then its length, then its elements, and ends with a link pass over inventions,
 * estates and decrees. Reading builds a fresh WorldData and consumes the same sequence, so any
 * change to the order or to an element codec on one side must be mirrored on the other. Some
 * collections use context-free writeNullable codecs, while others receive the WorldData being
 * processed.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.piece.sound.Balance;
import com.elrefen.app.piece.sound.Effect;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.ItemId;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.structures.ObjectId;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.LocalIdGenerator;

import java.util.ArrayList;

/**
 * The state serializer.
 */
final class StateSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object obj) {
        // The cast throws ClassCastException if the base class passes anything other than a
        // WorldData.
        write(writer, (WorldData) obj);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /**
     * Each block pairs a collection with its id generator: the generator goes first, the length
     * follows, and then one element per index, so an empty list costs only the generator and a
     * zero length.
     */
    protected void write(Writer writer, WorldData obj) {
        writer.writeCount(1);
        // A null generator is accepted here and is written so that readNullable on the other side
        // restores null.
        LocalIdGenerator.serializer.writeNullable(writer, obj.effectIds);
        writer.writeLength(obj.effects.size());
        for (int i = 0; i < obj.effects.size(); i++) {
            // Elements go through writeNullable, so null entries in the list are kept and read
            // back as null.
            Effect.SERIALIZER.writeNullable(writer, obj.effects.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.melodyIds);
        writer.writeLength(obj.melodies.size());
        for (int i = 0; i < obj.melodies.size(); i++) {
            Balance.SERIALIZER.writeNullable(writer, obj.melodies.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.planarIds);
        writer.writeLength(obj.planars.size());
        for (int i = 0; i < obj.planars.size(); i++) {
            ItemId.SERIALIZER.writeNullable(writer, obj.planars.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.objektIds);
        writer.writeLength(obj.objekts.size());
        for (int i = 0; i < obj.objekts.size(); i++) {
            ObjectId.SERIALIZER.writeNullable(writer, obj.objekts.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.matterIds);
        writer.writeLength(obj.matters.size());
        for (int i = 0; i < obj.matters.size(); i++) {
            Settlement.CODEC.writeNullable(writer, obj.matters.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.combatIds);
        writer.writeLength(obj.combats.size());
        for (int i = 0; i < obj.combats.size(); i++) {
            NamedRef.serializer.writeNullable(writer, obj.combats.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.natureIds);
        writer.writeLength(obj.natures.size());
        for (int i = 0; i < obj.natures.size(); i++) {
            Province.SERIALIZER.writeNullable(writer, obj.natures.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.inventIds);
        writer.writeLength(obj.inventions.size());
        for (int i = 0; i < obj.inventions.size(); i++) {
            // Unlike the earlier blocks, inventions are written with the WorldData as context and
            // without the nullable wrapper, and their writeLinks data follows only after every
            // collection.
            Invention.serializer.write(writer, obj, obj.inventions.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.estateIds);
        writer.writeLength(obj.estates.size());
        for (int i = 0; i < obj.estates.size(); i++) {
            Estate.serializer.write(writer, obj, obj.estates.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.decreeIds);
        writer.writeLength(obj.decrees.size());
        for (int i = 0; i < obj.decrees.size(); i++) {
            Building.serializer.write(writer, obj, obj.decrees.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.nationIds);
        writer.writeLength(obj.nations.size());
        for (int i = 0; i < obj.nations.size(); i++) {
            // Nations also take the WorldData as context but, unlike inventions, estates and
            // decrees, get no entry in the link pass.
            Realm.SERIALIZER.write(writer, obj, obj.nations.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.leagueIds);
        writer.writeLength(obj.leagues.size());
        for (int i = 0; i < obj.leagues.size(); i++) {
            TradeGood.SERIALIZER.writeNullable(writer, obj.leagues.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.beliefIds);
        writer.writeLength(obj.beliefs.size());
        for (int i = 0; i < obj.beliefs.size(); i++) {
            TradeItem.SERIALIZER.writeNullable(writer, obj.beliefs.get(i));
        }
        LocalIdGenerator.serializer.writeNullable(writer, obj.schemaIds);
        writer.writeLength(obj.schemas.size());
        for (int i = 0; i < obj.schemas.size(); i++) {
            // Schemas are the last collection in the stream, and read expects them just before the
            // links.
            ComputerPosition.serializer.write(writer, obj, obj.schemas.get(i));
        }
        // and links...
        for (int i = 0; i < obj.inventions.size(); i++) {
            // Links come after all fourteen collections in the order inventions, estates, decrees,
            // and readLinks must visit the lists in that same order to stay aligned with the
            // stream.
            Invention.serializer.writeLinks(writer, obj, obj.inventions.get(i));
        }
        for (int i = 0; i < obj.estates.size(); i++) {
            Estate.serializer.writeLinks(writer, obj, obj.estates.get(i));
        }
        for (int i = 0; i < obj.decrees.size(); i++) {
            Building.serializer.writeLinks(writer, obj, obj.decrees.get(i));
        }
    }

    /**
     * Rebuilds a WorldData field by field in the order write used, so a stream that is cut short
     * or reordered misaligns every later field.
     */
    protected WorldData read(SerialDecoder decoder, int version) throws TaskException {
        WorldData obj = new WorldData();
        obj.effectIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        // The length written by writeLength is read back as a plain int; a zero skips the loop and
        // leaves an empty list, and a negative value makes the ArrayList constructor throw
        // IllegalArgumentException.
        int count1 = decoder.readInt();
        // Sizing the list to the count avoids regrowth while elements are appended one per index.
        obj.effects = new ArrayList<>(count1);
        for (int i = 0; i < count1; i++) {
            obj.effects.add(Effect.SERIALIZER.readNullable(decoder));
        }
        obj.melodyIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count2 = decoder.readInt();
        obj.melodies = new ArrayList<>(count2);
        for (int i = 0; i < count2; i++) {
            obj.melodies.add(Balance.SERIALIZER.readNullable(decoder));
        }
        obj.planarIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count3 = decoder.readInt();
        obj.planars = new ArrayList<>(count3);
        for (int i = 0; i < count3; i++) {
            obj.planars.add(ItemId.SERIALIZER.readNullable(decoder));
        }
        obj.objektIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count4 = decoder.readInt();
        obj.objekts = new ArrayList<>(count4);
        for (int i = 0; i < count4; i++) {
            obj.objekts.add(ObjectId.SERIALIZER.readNullable(decoder));
        }
        obj.matterIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count5 = decoder.readInt();
        obj.matters = new ArrayList<>(count5);
        for (int i = 0; i < count5; i++) {
            obj.matters.add(Settlement.CODEC.readNullable(decoder));
        }
        obj.combatIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count6 = decoder.readInt();
        obj.combats = new ArrayList<>(count6);
        for (int i = 0; i < count6; i++) {
            obj.combats.add(NamedRef.serializer.readNullable(decoder));
        }
        obj.natureIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count = decoder.readInt();
        obj.natures = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            obj.natures.add(Province.SERIALIZER.readNullable(decoder));
        }
        obj.inventIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count7 = decoder.readInt();
        obj.inventions = new ArrayList<>(count7);
        for (int i = 0; i < count7; i++) {
            // Context-aware readers get the WorldData while it is still being filled, so at this
            // point only effects through natures are populated and inventions cannot rely on any
            // later list.
            obj.inventions.add(Invention.serializer.read(decoder, obj));
        }
        obj.estateIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count8 = decoder.readInt();
        obj.estates = new ArrayList<>(count8);
        for (int i = 0; i < count8; i++) {
            obj.estates.add(Estate.serializer.read(decoder, obj));
        }
        obj.decreeIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count9 = decoder.readInt();
        obj.decrees = new ArrayList<>(count9);
        for (int i = 0; i < count9; i++) {
            obj.decrees.add(Building.serializer.read(decoder, obj));
        }
        obj.nationIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count10 = decoder.readInt();
        obj.nations = new ArrayList<>(count10);
        for (int i = 0; i < count10; i++) {
            // By the time nations are read, every list from effects through decrees is already in
            // place on obj.
            obj.nations.add(Realm.SERIALIZER.read(decoder, obj));
        }
        obj.leagueIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count11 = decoder.readInt();
        obj.leagues = new ArrayList<>(count11);
        for (int i = 0; i < count11; i++) {
            obj.leagues.add(TradeGood.SERIALIZER.readNullable(decoder));
        }
        obj.beliefIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count12 = decoder.readInt();
        obj.beliefs = new ArrayList<>(count12);
        for (int i = 0; i < count12; i++) {
            obj.beliefs.add(TradeItem.SERIALIZER.readNullable(decoder));
        }
        obj.schemaIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(decoder);
        int count13 = decoder.readInt();
        obj.schemas = new ArrayList<>(count13);
        for (int i = 0; i < count13; i++) {
            // Schemas see every other collection filled, since they are read last before the link
            // pass.
            obj.schemas.add(ComputerPosition.serializer.read(decoder, obj));
        }
        // and links...
        for (int i = 0; i < obj.inventions.size(); i++) {
            // Only now, with every list filled, do inventions, estates and decrees get their
            // links, so each readLinks call receives a WorldData holding every collection,
            // including those read after the element itself.
            Invention.serializer.readLinks(decoder, obj, obj.inventions.get(i));
        }
        for (int i = 0; i < obj.estates.size(); i++) {
            Estate.serializer.readLinks(decoder, obj, obj.estates.get(i));
        }
        for (int i = 0; i < obj.decrees.size(); i++) {
            Building.serializer.readLinks(decoder, obj, obj.decrees.get(i));
        }
        return obj;
    }

}
