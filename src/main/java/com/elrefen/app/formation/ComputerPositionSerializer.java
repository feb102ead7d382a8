/*
 * Saves and restores a ComputerPosition: first its key (which may be null), name and description,
 * then its eight component slots, each through that component type's own codec with the
 * StateReader as context. Reading rebuilds the object field by field in the same order and binds
 * each restored component to the new position with bindHost, as the setters of ComputerPosition
 * do. Both directions depend on the field order matching exactly; adding or moving a slot on one
 * side shifts every later read.
 */
package com.elrefen.app.formation;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.component.Armament;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.ComponentOutput;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.Hosting;
import com.elrefen.app.component.MovementComponent;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ComputerPositionSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder decoder, Object context, int version) throws TaskException {
		// The context must be a StateReader; any other object fails this cast with a
		// ClassCastException.
		return readPosition(decoder, (StateReader) context, version);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object object) {
		writePosition(writer, (StateReader) context, (ComputerPosition) object);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * The component slots follow the base fields in a fixed order, movement first and cargo last,
	 * the same order readPosition reads them in.
	 */
	protected void writePosition(Writer writer, StateReader context, ComputerPosition unit) {
		// version 1
		writer.writeCount(1);
		
		//--- base unit ---
		UnsignedInt.serializer.writeNullable(writer, unit.key);
		writer.writeString(unit.name);
		writer.writeString(unit.description);
		
		//--- movement component ---
		ComponentPosition.serializer.writeEntry(writer, context, unit.movement);

		//--- battle component ---
		DetectionInfo.SERIALIZER.writeEntry(writer, context, unit.battle);
		
		//--- supply component ---
		MovementComponent.serializer.writeEntry(writer, context, unit.supply);

		//--- repair component ---
		Armament.serializer.writeEntry(writer, context, unit.repair);
		
		//--- transport component ---
		GeneratorComponent.serializer.writeEntry(writer, context, unit.transport);
		
		//--- garrison component ---
		Hosting.serializer.writeEntry(writer, context, unit.garrison);
		
		//--- upgrade component ---
		CivComponent.serializer.writeEntry(writer, context, unit.upgrade);
		
		//--- cargo component ---
		ComponentOutput.SERIALIZER.writeEntry(writer, context, unit.cargo);
	}

	/**
	 * Reads the version-1 layout whatever version is passed in. Fields are assigned directly, so
	 * setKey's once-only check is not applied, and neither is validate's rule that movement is
	 * non-null; a position read without movement only fails once validate is called on it.
	 */
	protected ComputerPosition readPosition(SerialDecoder decoder, StateReader context, int version) throws TaskException {
		// version 1
		ComputerPosition unit = new ComputerPosition();

		//--- base component ---
		unit.key = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		// Name and description come right after the key, as writePosition wrote them.
		unit.name = decoder.readString();
		unit.description = decoder.readString();
		
		//--- movement component ---
		unit.movement = (ComponentPosition) ComponentPosition.serializer.readEntry(decoder, context);
		// Slots read as null stay unbound, so hasMovement and the other has methods report them as
		// absent.
		if (unit.movement != null) {
			unit.movement.bindHost(unit); // bind component
		}

		//--- battle component ---
		unit.battle = (DetectionInfo) DetectionInfo.SERIALIZER.readEntry(decoder, context);
		if (unit.battle != null) {
			unit.battle.bindHost(unit); // bind component
		}
		
		//--- supply component ---
		unit.supply = (MovementComponent) MovementComponent.serializer.readEntry(decoder, context);
		if (unit.supply != null) {
			unit.supply.bindHost(unit); // bind component
		}
		
		//--- repair component ---
		unit.repair = (Armament) Armament.serializer.readEntry(decoder, context);
		if (unit.repair != null) {
			unit.repair.bindHost(unit); // bind component
		}

		//--- transport component ---
		unit.transport = (GeneratorComponent) GeneratorComponent.serializer.readEntry(decoder, context);
		if (unit.transport != null) {
			unit.transport.bindHost(unit); // bind component
		}
		
		//--- garrison component ---
		unit.garrison = (Hosting) Hosting.serializer.readEntry(decoder, context);
		if (unit.garrison != null) {
			unit.garrison.bindHost(unit); // bind component
		}
		
		//--- upgrade component ---
		unit.upgrade = (CivComponent) CivComponent.serializer.readEntry(decoder, context);
		if (unit.upgrade != null) {
			unit.upgrade.bindHost(unit); // bind component
		}
	
		//--- cargo component ---
		unit.cargo = (ComponentOutput) ComponentOutput.SERIALIZER.readEntry(decoder, context);
		if (unit.cargo != null) {
			unit.cargo.bindHost(unit); // bind component
		}
	
		return unit;
	}

}
