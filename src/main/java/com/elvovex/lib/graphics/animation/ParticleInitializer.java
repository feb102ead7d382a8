/*
 * Seeds a new particle's starting vector, written into the given position.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

public interface ParticleInitializer {
    
    void apply(ParticleEmitter emitter, ParticleState particle, Vector3 position);

}
