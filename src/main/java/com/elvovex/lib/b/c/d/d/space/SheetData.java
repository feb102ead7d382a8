/*
 * Mutable payload carried with sheet commands: it extends Command with sort settings, nullable
 * boxed flags, timestamps, owner, group, strings, bit-array entries and tags. The fields and the
 * constructor are package-private, so instances are built and filled by SheetDataSerializer,
 * reached through the shared serializer field.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.forum.model.ReportReason;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.time.Time;

public final class SheetData extends Command {
	
	public final static ObjectSerializer serializer = new SheetDataSerializer();
	
	SortOrder sortOrder;
	boolean descending;
	Character initial;
	Boolean flagged;
	Boolean locked;
	Boolean readOnly;
	Boolean shared;
	Boolean published;
	Boolean archived;
	TurnMode layout;
	Long createdTime;
	Long modifiedTime;
	PackKey owner;
	Version group;
	String name;
	String description;
	StepState style;
	BitArray[] entries;
	String[] tags;
	ReportReason settings;
	Long size;
	Long count;
	Time permissions;
	Time rights;

	SheetData() {
	}

}
