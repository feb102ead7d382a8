/*
 * Starts every particle at one fixed point, the origin unless createAt gives another.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

public final class ConstantInitializer implements ParticleInitializer {
    
    // fixed offset
    private Vector3 offset;

    private ConstantInitializer() {
    }

    public static ConstantInitializer create() {
        // create is createAt(0, 0, 0).
        return createAt(0, 0, 0);
    }

    public static ConstantInitializer createAt(int x, int y, int z) {
        return wrap(new Vector3(x, y, z));
    }
    
    private static ConstantInitializer wrap(Vector3 offset) {
        ConstantInitializer initializer = new ConstantInitializer();
        initializer.offset = offset;
        return initializer;
    }
    
    @Override
    public void apply(ParticleEmitter emitter, ParticleState particle, Vector3 position) { 
        // Writes the fixed offset into the particle's position, ignoring both the emitter and the
        // particle.
        position.set(offset);
    }

}
