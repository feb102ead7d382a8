/*
 * Writes a map generator to a stream and reads it back, field by field. write puts out the pack
 * key and version, the resource and asset dates, the description and icon fields, the start
 * values, two flags, four empty placeholder lists, the rule set and the name groups. read consumes
 * them in that same order, so any field added or moved must change both methods together. The
 * resource and asset dates are read only when the version handed to read is 2 or higher. The base
 * serializer routes writeBody and readBody here and tags the type with 2.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.RuleSet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.properties.IntListMap;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.DateTime;

import java.util.ArrayList;
import java.util.List;

final class WorldSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (MapGenerator)obj);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		// Kept distinct from the tag 1 used by the other serializers in this package.
		return 2;
	}

	protected void write(Writer writer, MapGenerator obj) {
		// write fields
		
		int version = 1;
		writer.writeCount(version);

		//
		// Version 1
		//

		// basics
		PackKey.SERIALIZER.writeNullable(writer, obj.environment);
		Version.CODEC.writeNullable(writer, obj.settings);
		
		// resources/assets
		version = 2;
		// The resource and asset dates follow this count of 2; read takes them only when its
		// version is at least 2.
		writer.writeCount(version);
		
		//
		// Version 2+
		//

		DateTime.serializer.writeNullable(writer, obj.resources);
		DateTime.serializer.writeNullable(writer, obj.assets);
		
		
		//
		// Version 1
		//

		// map stuff
		version = 1;
		writer.writeCount(version);

		// description
		writer.writeString(obj.generatorKey);
		Rank.serializer.writeNullable(writer, obj.type);
		writer.writeString(obj.subtitle);
		Member.serializer.writeNullable(writer, obj.iconSource);
		writer.writeString(obj.generatorName);
		writer.writeString(obj.generatorDescription);
		Pict.CODEC.writeNullable(writer, obj.scenarioIcon);

		// type
		writer.writeString(obj.mapName);
		GameDate.serializer.writeNullable(writer, obj.worldType);
		// The start resource value comes first, then the amount count and each amount in turn, so
		// read knows how many amounts follow.
		writer.writeLength(obj.startResources);
		writer.writeLength(obj.startResourceAmounts.length);
		for (int i = 0; i < obj.startResourceAmounts.length; i++) {
			writer.writeLength(obj.startResourceAmounts[i]);
		}
		writer.writeLength(obj.startingPopulation);
		writer.writeLength(obj.actorStrength);

		writer.writeBoolean(obj.open);
		writer.writeBoolean(obj.visible);

		// resources, assets, structures and units (no longer used, written as empty lists)
		writer.writeLength(0);
		writer.writeLength(0);
		writer.writeLength(0);
		writer.writeLength(0);
		
		// rules
		RuleSet.serializer.writeNullable(writer, obj.rules);
		
		// names
		writer.writeLength(obj.nameGroups.size());
		for (int i = 0; i < obj.nameGroups.size(); i++) {
			// Keys and name lists are cast to Integer and List<String>, so a group stored with
			// other types throws ClassCastException here. Each group is written as its key, its
			// name count, then the names.
			Integer key = (Integer)obj.nameGroups.keyAt(i);
			writer.writeLength(key.intValue());
			List<String> names = (List<String>)obj.nameGroups.get(key);
			writer.writeLength(names.size());
			for (int j = 0; j < names.size(); j++) {
				writer.writeString(names.get(j));
			}
		}
	}
	
	protected MapGenerator read(SerialDecoder reader, int v1) throws TaskException {
		MapGenerator obj = new MapGenerator();
		
		//
		// Version 1
		//

		// basics
		obj.environment = (PackKey)PackKey.SERIALIZER.readNullable(reader);
		obj.settings = (Version)Version.CODEC.readNullable(reader);

		if (v1 >= 2) {
			// resources/assets
			obj.resources = (DateTime)DateTime.serializer.readNullable(reader);
			obj.assets = (DateTime)DateTime.serializer.readNullable(reader);
		} else {
			// Data below version 2 carries no date pair, so both stay null and reading moves
			// straight on to the description fields.
			obj.resources = null;
			obj.assets = null;
		}

		// description
		obj.generatorKey = reader.readString();
		obj.type = (Rank)Rank.serializer.readNullable(reader);
		obj.subtitle = reader.readString();
		obj.iconSource = (Member)Member.serializer.readNullable(reader);
		obj.generatorName = reader.readString();
		obj.generatorDescription = reader.readString();
		obj.scenarioIcon = (Pict)Pict.CODEC.readNullable(reader);
		
		// type
		obj.mapName = reader.readString();
		obj.worldType = (GameDate)GameDate.serializer.readNullable(reader);
		obj.startResources = reader.readInt();
		int numResources = reader.readInt();
		List<Integer> amounts = new ArrayList<Integer>();
		for (int i = 0; i < numResources; i++) {
			amounts.add(reader.readInt());
		}
		// Amounts are gathered in a list and then copied into an int array of exactly that size; a
		// count of 0 or less gives an empty array.
		obj.startResourceAmounts = new int[amounts.size()];
		for (int i = 0; i < amounts.size(); i++) {
			obj.startResourceAmounts[i] = amounts.get(i).intValue();
		}
		obj.startingPopulation = reader.readInt();
		obj.actorStrength = reader.readInt();

		obj.open = reader.readBoolean();
		obj.visible = reader.readBoolean();

		// resources (no longer used, so ignored)
		int numResourcesList = reader.readInt();
		// Each ignored entry is a single int that is read and dropped, so the stream position
		// reaches the rule set; the three lists below work the same way.
		for (int i= 0; i < numResourcesList; i++) {
			reader.readInt();
		}

		// assets (no longer used, so ignored)
		int numAssetsList = reader.readInt();
		for (int i= 0; i < numAssetsList; i++) {
			reader.readInt();
		}

		// structures (no longer used, so ignored)
		int numStructures = reader.readInt();
		for (int i= 0; i < numStructures; i++) {
			reader.readInt();
		}
		
		// units (no longer used, so ignored)
		int numUnits = reader.readInt();
		for (int i= 0; i < numUnits; i++) {
			reader.readInt();
		}

		obj.rules = (RuleSet)RuleSet.serializer.readNullable(reader);
		
		// names
		int numGroups = reader.readInt();
		List<Integer> groupKeys = new ArrayList<Integer>();
		List<List<String>> groupNames = new ArrayList<List<String>>();
		// Keys and name lists go into two parallel lists at matching indexes, so groupKeys.get(i)
		// always pairs with groupNames.get(i).
		for (int i = 0; i < numGroups; i++) {
			Integer key = reader.readInt();
			int numNames = reader.readInt();
			List<String> names = new ArrayList<String>();
			for (int j = 0; j < numNames; j++) {
				names.add(reader.readString());
			}
			groupKeys.add(key);
			groupNames.add(names);
		}
		// The map is sized to the group count and filled in stream order.
		obj.nameGroups = new IntListMap(groupKeys.size());
		for (int i = 0; i < groupKeys.size(); i++) {
			obj.nameGroups.put(groupKeys.get(i), groupNames.get(i));
		}
		
		return obj;
	}
		
}
