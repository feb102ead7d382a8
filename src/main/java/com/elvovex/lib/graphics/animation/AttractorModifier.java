/*
 * Pulls particles toward a fixed point with constant strength, as a modifier that feeds the
 * emitter's acceleration sum.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

public final class AttractorModifier implements ParticleModifier {
    
    // point of attraction
    private Vector3 center;
    private int strength;
    
    // working area
    private Vector3 scratch;
    
    private AttractorModifier() {
    }

    public static AttractorModifier create(int x, int y, int z, int strength) {
        return wrap(new Vector3(x, y, z), strength);
    }

    private static AttractorModifier wrap(Vector3 offset, int strength) {
        AttractorModifier modifier = new AttractorModifier();
        modifier.center = offset;
        modifier.strength = strength;
        modifier.scratch = new Vector3();
        return modifier;
    }

    @Override
    public void apply(ParticleEmitter emitter, ParticleState particle, Vector3 acceleration) {
        // calculate direction vector
        scratch.set(particle.getPositionX(), particle.getPositionY(), particle.getPositionZ());
        // scratch becomes the vector from the center to the particle; the same scratch vector is
        // reused on every call.
        scratch.addScaled(center, -1.0f);
        
        // adjust with strength energy value (a distance near 0 yields a very large acceleration)
        float distance = scratch.length();
        // Dividing by the length makes the pull's magnitude equal to strength: a particle at
        // (3,4,0), center at the origin and strength 10 give distance 5 and add (-6,-8,0). A
        // negative strength pushes away instead.
        acceleration.addScaled(scratch, -strength/distance);
    }

}
