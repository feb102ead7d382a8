/*
 * A Suid-based reference held through NamedImpl, serialized by PlanRefSerializer and stored as a
 * QuickJoin's owner.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.suid.Suid;

public final class PlanRef extends NamedImpl {
    
    /** The object serializer for this class instance. */
    public static final ObjectSerializer serializer = new PlanRefSerializer();

    public PlanRef(Suid id) {
        super(id);
    }

}
