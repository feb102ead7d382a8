/*
 * Saves a Unit in two parts: the entry body holds only the unit's key, and the optional body holds
 * the key of its ComputerPosition followed by its eight component slots, each through that
 * component type's own codec with the GameState as context. Reading first builds a bare Unit from
 * the key; readParts then fills an existing Unit, looking its position up by key in the GameState
 * and binding each restored component to the unit with setUnit. Unlike Unit.create, no component
 * is made here from the position; the saved components are restored as they were.
 */
package com.elrefen.app.formation;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.component.Army;
import com.elrefen.app.component.Movement;
import com.elrefen.app.component.Order;
import com.elrefen.app.component.Placement;
import com.elrefen.app.component.ResourceComponent;
import com.elrefen.app.component.TownState;
import com.elrefen.app.component.UnitComponent;
import com.elrefen.app.component.UnitOwnership;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class UnitSerializer extends OptionalKeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder decoder, Object context, int version) throws TaskException {
		// The context must be a GameState; any other object fails the cast.
		return readUnit(decoder, (GameState) context, version);
	}

	@Override
	protected void readOptionalEntryBody(SerialDecoder decoder, Object context, Object object, int version) throws TaskException {
		readParts(decoder, (GameState) context, (Unit) object, version);
	}

	@Override
	protected void writeOptionalEntryBody(Writer writer, Object context, Object object) {
		writeParts(writer, (GameState) context, (Unit) object);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object object) {
		writeUnit(writer, (GameState) context, (Unit) object);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeUnit(Writer writer, GameState context, Unit unit) {
		// version 1
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, unit.key);
	}

	/**
	 * The unit returned has only its key; its position and all of its components stay null until
	 * readParts runs on it.
	 */
	protected Unit readUnit(SerialDecoder decoder, GameState context, int version) throws TaskException {
		// version 1
		Unit unit = new Unit(); 
		unit.key = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);

		return unit;
	}

	/**
	 * unit.position must be set, since its getTarget is called. Only the position's key is
	 * written, not the position itself, so reading depends on the GameState being able to look
	 * that key up.
	 */
	protected void writeParts(Writer writer, GameState context, Unit unit) {
		// version 1
		writer.writeCount(1);

		//--- base component ---
		UnsignedInt.serializer.writeNullable(writer, unit.position.getTarget());

		//--- placement component ---
		Placement.serializer.writeEntry(writer, context, unit.movement);

		//--- battle component ---
		UnitOwnership.SERIALIZER.writeEntry(writer, context, unit.battle);

		//--- supply component ---
		Order.serializer.writeEntry(writer, context, unit.supply);

		//--- repair component ---
		Army.serializer.writeEntry(writer, context, unit.repair);

		//--- transported component ---
		ResourceComponent.serializer.writeEntry(writer, context, unit.transport);

		//--- garrison component ---
		Movement.serializer.writeEntry(writer, context, unit.garrison);

		//--- upgrade component ---
		TownState.SERIALIZER.writeEntry(writer, context, unit.upgrade);

		//--- cargo component ---
		UnitComponent.SERIALIZER.writeEntry(writer, context, unit.cargo);
	}

	protected void readParts(SerialDecoder decoder, GameState context, Unit unit, int version) throws TaskException {
		//--- base component ---
		UnsignedInt targetId = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		// The position is looked up by key through the GameState's readRegion rather than decoded
		// here, and it is assigned before any component is read and bound.
		unit.position = context.readRegion(targetId); // bind component

		//--- placement component ---
		unit.movement = (Placement) Placement.serializer.readEntry(decoder, context);
		// Empty slots come back null and are left unbound, so the unit's has methods report them
		// as absent.
		if (unit.movement != null) {
			unit.movement.setUnit(unit); // bind component
		}

		//--- battle component ---
		unit.battle = (UnitOwnership) UnitOwnership.SERIALIZER.readEntry(decoder, context);
		if (unit.battle != null) {
			unit.battle.setUnit(unit); // bind component
		}
		
		//--- supply component ---
		unit.supply = (Order) Order.serializer.readEntry(decoder, context);
		if (unit.supply != null) {
			unit.supply.setUnit(unit); // bind component
		}
		
		//--- repair component ---
		unit.repair = (Army) Army.serializer.readEntry(decoder, context);
		if (unit.repair != null) {
			unit.repair.setUnit(unit); // bind component
		}

		//--- transport component ---
		unit.transport = (ResourceComponent) ResourceComponent.serializer.readEntry(decoder, context);
		if (unit.transport != null) {
			unit.transport.setUnit(unit); // bind component
		}

		//--- garrison component ---
		unit.garrison = (Movement) Movement.serializer.readEntry(decoder, context);
		if (unit.garrison != null) {
			unit.garrison.setUnit(unit); // bind component
		}

		//--- upgrade component ---
		unit.upgrade = (TownState) TownState.SERIALIZER.readEntry(decoder, context);
		if (unit.upgrade != null) {
			unit.upgrade.setUnit(unit); // bind component
		}

		//--- cargo component ---
		unit.cargo = (UnitComponent) UnitComponent.SERIALIZER.readEntry(decoder, context);
		if (unit.cargo != null) {
			unit.cargo.setUnit(unit); // bind component
		}
	}

}
