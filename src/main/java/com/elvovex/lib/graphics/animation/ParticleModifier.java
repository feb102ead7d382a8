/*
 * Adds a contribution to a particle's acceleration on each emitter update.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

public interface ParticleModifier {
    
    void apply(ParticleEmitter emitter, ParticleState particle, Vector3 acceleration);

}
