/*
 * Places new particles at random angles on an ellipse in the z=0 plane, or at random distances
 * inside it when pulsing; create turns pulsing on.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector3;

public final class EllipseInitializer implements ParticleInitializer {
    
    // fixed values
    private int centerX;
    private int centerY;
    private int radiusX;
    private int radiusY;
    
    // pulsating?
    private boolean pulsing;

    private EllipseInitializer() {
    }

    public static EllipseInitializer create(int centerX, int centerY, int radiusX, int radiusY) {
        return createPulsing(centerX, centerY, radiusX, radiusY, true);
    }

    public static EllipseInitializer createPulsing(int centerX, int centerY, int radiusX, int radiusY, boolean pulsing) {
        EllipseInitializer initializer = new EllipseInitializer();
        initializer.centerX = centerX;
        initializer.centerY = centerY;
        initializer.radiusX = radiusX;
        initializer.radiusY = radiusY;
        initializer.pulsing = pulsing;
        return initializer;
    }

    @Override
    public void apply(ParticleEmitter emitter, ParticleState particle, Vector3 position) {
        if (pulsing) {
            // 6.2831855 is 2π, so the random value is taken as a fraction of a full turn; sin
            // drives x and cos drives y.
            float angle = MathUtil.randomFloat()*6.2831855f;
            float factor = MathUtil.randomFloat();
            // The ellipse is centered at centerX+radiusX/2 with semi-axis radiusX/2 (integer
            // division), so centerX=10 and radiusX=20 span x from 10 to 30; factor scales the
            // distance from that center at random.
            float absoluteX = centerX+(radiusX/2)*(1+factor*MathUtil.sin(angle));
            float absoluteY = centerY+(radiusY/2)*(1+factor*MathUtil.cos(angle));
            position.set(absoluteX, absoluteY, 0.0f); 
        } else {
            float angle = MathUtil.randomFloat()*6.2831855f;
            // Without pulsing the full semi-axis is used, so points lie on the outline.
            float absoluteX = centerX+(radiusX/2)*(1+MathUtil.sin(angle));
            float absoluteY = centerY+(radiusY/2)*(1+MathUtil.cos(angle));
            position.set(absoluteX, absoluteY, 0.0f); 
        }
    }

}
