/*
 * Saves an ExpandPlan as a version count of 1 followed by its location, written through
 * HexPosition's serializer. Reading builds the plan with the package-private constructor and
 * restores only location; the version passed in is not consulted.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ExpandPlanSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer w, Object obj) {
    writePlan(w, (ExpandPlan) obj);
  }

  @Override
  protected Object readBody(SerialDecoder r, int version) throws TaskException {
    return readPlan(r, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  
  protected void writePlan(Writer w, ExpandPlan plan) {
    w.writeCount(1); // version
    
    HexPosition.serializer.write(w, plan.location);
  }
  
  protected ExpandPlan readPlan(SerialDecoder r, int version) throws TaskException {
    ExpandPlan plan = new ExpandPlan();
    
    // Every other plan field keeps whatever the constructor leaves.
    plan.location = (HexPosition) HexPosition.serializer.read(r);
    
    return plan;
  }


}
