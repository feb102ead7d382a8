/*
 * Adds one constant vector to every particle's acceleration sum, a steady push in a fixed
 * direction.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

public final class OffsetModifier implements ParticleModifier {

    // fixed offset
    private Vector3 offset;

    private OffsetModifier() {
    }

    public static OffsetModifier create(int x, int y, int z) {
        return wrap(new Vector3(x, y, z));
    }
    
    private static OffsetModifier wrap(Vector3 offset) {
        OffsetModifier modifier = new OffsetModifier();
        modifier.offset = offset;
        return modifier;
    }

    @Override
    public void apply(ParticleEmitter emitter, ParticleState particle, Vector3 acceleration) {
        // The emitter scales the sum by elapsed seconds before adding it to the particle's
        // acceleration.
        acceleration.add(offset);
    }

}
