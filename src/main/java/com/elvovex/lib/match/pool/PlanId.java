/*
 * Identifies a plan by a Suid held through NamedImpl; the no-argument constructor passes null, and
 * PlanIdSerializer encodes it.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.suid.Suid;

public final class PlanId extends NamedImpl {
    /** The object serializer for this class instance. */
    public static final ObjectSerializer serializer = new PlanIdSerializer();
    
    public PlanId() {
        super(null);
    }
    
    public PlanId(Suid id) {
        super(id);
    }
    
}
