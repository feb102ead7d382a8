/*
 * Turns a GameState into a stream and back, with writeWorld and readWorld visiting the same fields
 * in the same order, since nothing in the stream names a field. Plain values and nullable objects
 * come first. Then each keyed collection is written as a length followed by its values. Second
 * passes handle the links of fleets, cities and improvements, and later of nations, matters,
 * mandates and pieces, after all their entries are in the stream. readWorld fills fields that
 * older streams lack by checking the version it receives, and baseSize reports a figure derived
 * from board area.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Proposal;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.goal.AgreementLog;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.account.PackKey;

/**
 * Each override casts its Object argument to GameState, so any other type fails with a
 * ClassCastException.
 */
final class WorldCodec extends ObjectSerializer {

    @Override
    public int baseSize(Object o) {
        // Delegates to computeScore; for example, a 40 by 30 board gives 40*100*30 = 120000.
        return computeScore((GameState)o);
    }
    
    @Override
    protected void writeBody(Writer writer, Object o) {
        writeWorld(writer, (GameState)o);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        // The version passed in decides which optional fields readWorld expects; see its checks
        // for 2 and 3.
        return readWorld(reader, version);
    }
    
    @Override
    protected int typeTag() {
        return 3;
    }

    /**
     * Writes fields in exactly the order readWorld reads them. A field added here must be added at
     * the same point in readWorld, with a version check there if older streams lack it.
     */
    protected void writeWorld(Writer writer, GameState world) {

        // The writeCount values line up with the version checks in readWorld. A 2 stands before
        // techTree and unitTree, which are read only from version 2, and a 3 before ranked, read
        // only from version 3. The fields after a 1 are read without a check.
        writer.writeCount(1);
		// context goes first because readWorld passes it to the GameState constructor before it
		// sets any other field.
		Forum.SERIALIZER.writeNullable(writer, world.context);
		PackKey.SERIALIZER.writeNullable(writer, world.map);
		Version.CODEC.writeNullable(writer, world.clock);
        writer.writeCount(2);
		DateTime.serializer.writeNullable(writer, world.techTree);
		DateTime.serializer.writeNullable(writer, world.unitTree);
        writer.writeCount(1);
		writer.writeString(world.title);
        Rank.serializer.writeNullable(writer, world.gameType);
		writer.writeString(world.creator);
		writer.writeString(world.version);
        Member.serializer.writeNullable(writer, world.owner);
		writer.writeString(world.nameKey);
		writer.writeString(world.tagline);
		Pict.CODEC.writeNullable(writer, world.profile);
        writer.writeCount(3);
		writer.writeBoolean(world.ranked);
        writer.writeCount(1);
		TurnState.SERIALIZER.writeNullable(writer, world.currentDate);
		SeededRandom.SERIALIZER.writeNullable(writer, world.elapsed);
		writer.writeString(world.remark);
        // Each collection is written as its size followed by its values in OrderedMap index order.
        // Keys are not written; readWorld rebuilds them from each value.
        writer.writeLength(world.characters.size());
        for (int i=0; i<world.characters.size(); i++) {
            Settlement.CODEC.writeNullable(writer, world.characters.valueAt(i));
        }
        writer.writeLength(world.armies.size());
        for (int i=0; i<world.armies.size(); i++) {
            NamedRef.serializer.writeNullable(writer, world.armies.valueAt(i));
        }
        writer.writeLength(world.fleets.size());
        for (int i=0; i<world.fleets.size(); i++) {
            // Entry serializers also receive the world. Only the entry part is written here; the
            // links of fleets, cities and improvements follow after wonders.
            Invention.serializer.writeEntry(writer, world, world.fleets.valueAt(i));
        }
        writer.writeLength(world.cities.size());
        for (int i=0; i<world.cities.size(); i++) {
            Estate.serializer.writeEntry(writer, world, world.cities.valueAt(i));
        }
        writer.writeLength(world.improvements.size());
        for (int i=0; i<world.improvements.size(); i++) {
            Building.serializer.writeEntry(writer, world, world.improvements.valueAt(i));
        }
        writer.writeLength(world.routes.size());
        for (int i=0; i<world.routes.size(); i++) {
            com.elrefen.app.climate.Province.SERIALIZER.writeNullable(writer, world.routes.valueAt(i));
        }
        writer.writeLength(world.commands.size());
        for (int i=0; i<world.commands.size(); i++) {
            Realm.SERIALIZER.writeEntry(writer, world, world.commands.valueAt(i));
        }
        writer.writeLength(world.treaties.size());
        for (int i=0; i<world.treaties.size(); i++) {
            TradeGood.SERIALIZER.writeNullable(writer, world.treaties.valueAt(i));
        }
        writer.writeLength(world.beliefs.size());
        for (int i=0; i<world.beliefs.size(); i++) {
            TradeItem.SERIALIZER.writeNullable(writer, world.beliefs.valueAt(i));
        }
        writer.writeLength(world.wonders.size());
        for (int i=0; i<world.wonders.size(); i++) {
            ComputerPosition.serializer.writeEntry(writer, world, world.wonders.valueAt(i));
        }
        // Second pass for links, run after all ten collections above are written and in the same
        // map order, so readWorld reads them once all those entries exist.
        for (int i=0; i<world.fleets.size(); i++) {
            Invention.serializer.writeLinks(writer, world, world.fleets.valueAt(i));
        }
        for (int i=0; i<world.cities.size(); i++) {
            Estate.serializer.writeLinks(writer, world, world.cities.valueAt(i));
        }
        for (int i=0; i<world.improvements.size(); i++) {
            Building.serializer.writeLinks(writer, world, world.improvements.valueAt(i));
        }
		// Each LocalIdGenerator is written just before its matching collection (nationIds before
		// nations, matterIds before matters, and so on), and readWorld reads them at the same
		// points.
		LocalIdGenerator.serializer.writeNullable(writer, world.nationIds);
        writer.writeLength(world.nations.size());
        for (int i=0; i<world.nations.size(); i++) {
            Province.FACTORY.writeEntry(writer, world, world.nations.valueAt(i));
        }
		LocalIdGenerator.serializer.writeNullable(writer, world.matterIds);
        writer.writeLength(world.matters.size());
        for (int i=0; i<world.matters.size(); i++) {
            TradeBundle.SERIALIZER.writeEntry(writer, world, world.matters.valueAt(i));
        }
		LocalIdGenerator.serializer.writeNullable(writer, world.mandateIds);
        writer.writeLength(world.mandates.size());
        for (int i=0; i<world.mandates.size(); i++) {
            Proposal.SERIALIZER.writeEntry(writer, world, world.mandates.valueAt(i));
        }
		LocalIdGenerator.serializer.writeNullable(writer, world.pieceIds);
        writer.writeLength(world.pieces.size());
        for (int i=0; i<world.pieces.size(); i++) {
            Unit.serializer.writeEntry(writer, world, world.pieces.valueAt(i));
        }
		// The board sits between the entries of nations, matters, mandates and pieces and their
		// links, so it is read while those links are still unread.
		WorldMap.serializer.writeEntry(writer, world, world.board);
        for (int i=0; i<world.nations.size(); i++) {
            Province.FACTORY.writeLinks(writer, world, world.nations.valueAt(i));
        }
        for (int i=0; i<world.matters.size(); i++) {
            TradeBundle.SERIALIZER.writeLinks(writer, world, world.matters.valueAt(i));
        }
        for (int i=0; i<world.mandates.size(); i++) {
            Proposal.SERIALIZER.writeLinks(writer, world, world.mandates.valueAt(i));
        }
        for (int i=0; i<world.pieces.size(); i++) {
            Unit.serializer.writeLinks(writer, world, world.pieces.valueAt(i));
        }
        // SERIALIZER3 is the GameSettings serializer used here, and readWorld reads with the same
        // one.
        GameSettings.SERIALIZER3.writeNullable(writer, world.ruleSet);
		VictoryCondition.SERIALIZER.writeEntry(writer, world, world.session);
		AgreementLog.SERIALIZER.writeEntry(writer, world, world.climate);
		EventLogIndex.serializer.writeNullable(writer, world.messageLog);

		// A presence flag keeps null apart from empty. Null writes only false, while an empty
		// array writes true and a length of 0 and reads back as an empty array, not null.
		if (world.pendingEvents != null) {
			writer.writeBoolean(true);
			writer.writeLength(world.pendingEvents.length);
			for (int i=0; i<world.pendingEvents.length; i++) {
				Packet.serializer.writeNullable(writer, world.pendingEvents[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
    }
    
   /**
    * Builds the world step by step. Each readEntry call receives the partly built world, so every
    * field set above that call is already in place when the entry is read.
    */
   protected GameState readWorld(SerialDecoder reader, int version) throws TaskException {
		GameState world = new GameState(
				(Forum)Forum.SERIALIZER.readNullable(reader) );
		world.map = (PackKey)PackKey.SERIALIZER.readNullable(reader);
		world.clock = (Version)Version.CODEC.readNullable(reader);
		// Streams below version 2 carry neither field, so both become null and nothing is consumed
		// from the reader.
		if (version >= 2) {
			world.techTree = (DateTime)DateTime.serializer.readNullable(reader);
			world.unitTree = (DateTime)DateTime.serializer.readNullable(reader);
		} else {
			world.techTree = null;
			world.unitTree = null;
		}
		world.title = reader.readString();
		world.gameType = (Rank)Rank.serializer.readNullable(reader);
		world.creator = reader.readString();
		world.version = reader.readString();
		world.owner = (Member)Member.serializer.readNullable(reader);
		world.nameKey = reader.readString();
		world.tagline = reader.readString();
		world.profile = (Pict)Pict.CODEC.readNullable(reader);
		// Streams below version 3 carry no flag here, so ranked becomes false without reading
		// anything.
		if (version >= 3) {
			world.ranked = reader.readBoolean();
		} else {
			world.ranked = false;
		}
		world.currentDate = (TurnState)TurnState.SERIALIZER.readNullable(reader);
		world.elapsed = (SeededRandom)SeededRandom.SERIALIZER.readNullable(reader);
		world.remark = reader.readString();
		// Each count is the one writeLength wrote. The map is given twice the count as its initial
		// size and is filled in stream order, so its index order matches the writer's.
		int count = reader.readInt();
		world.characters = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Settlement v = (Settlement)Settlement.CODEC.readNullable(reader);
			// Keys are recomputed from each value, with getId, getTarget or getKey depending on
			// the type, because the stream holds values only.
			world.characters.put(v.getId(), v);
        }
        count = reader.readInt();
        world.armies = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            NamedRef v = (NamedRef)NamedRef.serializer.readNullable(reader);
			world.armies.put(v.getTarget(), v);
        }
        count = reader.readInt();
        world.fleets = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Invention v = (Invention)Invention.serializer.readEntry(reader, world);
			world.fleets.put(v.getKey(), v);
        }
        count = reader.readInt();
        world.cities = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Estate v = (Estate)Estate.serializer.readEntry(reader, world);
			world.cities.put(v.getKey(), v);
        }
        count = reader.readInt();
        world.improvements = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Building v = (Building)Building.serializer.readEntry(reader, world);
			world.improvements.put(v.getKey(), v);
        }
        count = reader.readInt();
        world.routes = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            com.elrefen.app.climate.Province v = (com.elrefen.app.climate.Province)com.elrefen.app.climate.Province.SERIALIZER.readNullable(reader);
			world.routes.put(v.getId(), v);
        }
        count = reader.readInt();
        world.commands = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Realm v = (Realm)Realm.SERIALIZER.readEntry(reader, world);
			world.commands.put(v.getTarget(), v);
        }
        count = reader.readInt();
        world.treaties = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            TradeGood v = (TradeGood)TradeGood.SERIALIZER.readNullable(reader);
			world.treaties.put(v.getKey(), v);
        }
        count = reader.readInt();
        world.beliefs = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            TradeItem v = (TradeItem)TradeItem.SERIALIZER.readNullable(reader);
			world.beliefs.put(v.getKey(), v);
        }
        count = reader.readInt();
        world.wonders = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            ComputerPosition v = (ComputerPosition)ComputerPosition.serializer.readEntry(reader, world);
			world.wonders.put(v.getTarget(), v);
        }
        // Links are read only after all ten collections exist, matching the second pass in
        // writeWorld, including its order of fleets, cities, then improvements.
        for (int i=0; i<world.fleets.size(); i++) {
            Invention.serializer.readLinks(reader, world, world.fleets.valueAt(i));
        }
        for (int i=0; i<world.cities.size(); i++) {
            Estate.serializer.readLinks(reader, world, world.cities.valueAt(i));
        }
        for (int i=0; i<world.improvements.size(); i++) {
            Building.serializer.readLinks(reader, world, world.improvements.valueAt(i));
        }
		world.nationIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(reader);
        count = reader.readInt();
        // nations is given four times its count as initial size, while the other maps get twice
        // their count.
        world.nations = new OrderedMap(count*4);
        for (int i=0; i<count; i++) {
            Province v = (Province)Province.FACTORY.readEntry(reader, world);
			world.nations.put(v.getKey(), v);
        }
		world.matterIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(reader);
        count = reader.readInt();
        world.matters = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            TradeBundle v = (TradeBundle)TradeBundle.SERIALIZER.readEntry(reader, world);
			world.matters.put(v.getKey(), v);
        }
		world.mandateIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(reader);
        count = reader.readInt();
        world.mandates = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Proposal v = (Proposal)Proposal.SERIALIZER.readEntry(reader, world);
			world.mandates.put(v.getKey(), v);
        }
		world.pieceIds = (LocalIdGenerator)LocalIdGenerator.serializer.readNullable(reader);
        count = reader.readInt();
        world.pieces = new OrderedMap(count*2);
        for (int i=0; i<count; i++) {
            Unit v = (Unit)Unit.serializer.readEntry(reader, world);
			world.pieces.put(v.getTarget(), v);
        }
		// Read here, after the pieces and before any nation, matter, mandate or piece links,
		// mirroring writeWorld.
		world.board = (WorldMap)WorldMap.serializer.readEntry(reader, world);
        for (int i=0; i<world.nations.size(); i++) {
            Province.FACTORY.readLinks(reader, world, world.nations.valueAt(i));
        }
        for (int i=0; i<world.matters.size(); i++) {
            TradeBundle.SERIALIZER.readLinks(reader, world, world.matters.valueAt(i));
        }
        for (int i=0; i<world.mandates.size(); i++) {
            Proposal.SERIALIZER.readLinks(reader, world, world.mandates.valueAt(i));
        }
        for (int i=0; i<world.pieces.size(); i++) {
            Unit.serializer.readLinks(reader, world, world.pieces.valueAt(i));
        }
        world.ruleSet = (GameSettings)GameSettings.SERIALIZER3.readNullable(reader);
		world.session = (VictoryCondition)VictoryCondition.SERIALIZER.readEntry(reader, world);
		world.climate = (AgreementLog)AgreementLog.SERIALIZER.readEntry(reader, world);
		world.messageLog = (EventLogIndex)EventLogIndex.serializer.readNullable(reader);

		// True means an array follows with its own length; false restores null.
		if (reader.readBoolean()) {
			world.pendingEvents = new Packet[reader.readInt()];
			for (int i=0; i<world.pendingEvents.length; i++) {
				world.pendingEvents[i] = (Packet)Packet.serializer.readNullable(reader);
			}
		} else {
			world.pendingEvents = null;
		}

    	return world;
    }

    /**
     * Board area times 100; a 64 by 48 board gives 64*100*48 = 307200. The world must have a
     * board, since getBoard() is dereferenced twice.
     */
    public int computeScore(GameState world) {
        return world.getBoard().getWidth()*100*world.getBoard().getHeight();
    }

}
