/*
 * Simulates and draws a pool of sprite particles as a Picture. create fixes the settings and
 * preallocates maxCount particle records; start stamps the clock and runs a first update, and each
 * draw then advances the simulation by elapsed screen time before drawing. Active particles fill
 * the first activeCount slots; dead ones are swapped behind them for reuse. The positioner and
 * mover seed position and velocity, modifiers feed acceleration, and the color curve and scaler
 * style each particle. attach and detach pair start with retain and reset with release.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.AbstractPicture;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector3;

import java.util.ArrayList;
import java.util.List;

public final class ParticleEmitter extends AbstractPicture {

    // particle settings
    private Pict sprite;
    private IntCurve colorCurve;
    private Scaling scaler;
    private BlendMode blendMode;
    /**
     * View tilt in degrees, used to project y and z onto the screen.
     */
    private int angle;
    /**
     * startTime and endTime bound the window, in milliseconds since start, during which particles
     * may be emitted.
     */
    private int startTime;
    private int endTime;
    /**
     * minCount is topped up by each update inside the window; maxCount is both the pool size and
     * the upper limit.
     */
    private int minCount;
    int maxCount;
    /**
     * Particles per second, multiplied by the elapsed seconds of each update.
     */
    private int emissionRate;
    /**
     * Lifetime range of new particles, in milliseconds.
     */
    private int minLife;
    private int maxLife;
    private ParticleInitializer positioner;
    private Updater mover;
    private ParticleModifier[] modifiers;
    
    // particle state
    private boolean running;
    /**
     * Screen times of the last update and of start; lastEmit is only set by start.
     */
    private double lastUpdate;
    private double lastEmit;
    /**
     * Preallocated pool; entries below activeCount are alive.
     */
    private List particles;  // type ParticleState
    private int activeCount;
    /**
     * Acceleration sum of the modifiers, reused for every particle.
     */
    private Vector3 scratch;

    private ParticleEmitter() {
    }

    public static ParticleEmitter create(Pict sprite, IntCurve colorCurve, Scaling scaler, BlendMode blendMode, int angle, int startTime, int endTime, int minCount, int maxCount, int emissionRate, int minLife, int maxLife, ParticleInitializer positioner, Updater mover, ParticleModifier[] modifiers) {
        ParticleEmitter emitter = new ParticleEmitter();
        emitter.sprite = sprite;
        emitter.colorCurve = colorCurve;
        emitter.scaler = scaler;
        emitter.blendMode = blendMode;
        emitter.angle = angle;
        emitter.startTime = startTime;
        emitter.endTime = endTime;
        emitter.minCount = minCount;
        emitter.maxCount = maxCount;        
        emitter.emissionRate = emissionRate;
        emitter.minLife = minLife;
        emitter.maxLife = maxLife;
        emitter.positioner = positioner;
        emitter.mover = mover;
        emitter.modifiers = modifiers;
        emitter.initParticles();
        return emitter;
    }

    /**
     * Preallocating the pool and its vectors keeps update free of allocation; the size stays fixed
     * at maxCount.
     */
    private void initParticles() {
        running = false;
        lastUpdate = 0.0;
        lastEmit = 0.0;
        particles = new ArrayList(maxCount);
        activeCount = 0;
        for (int i = 0; i < maxCount; i++) {
            ParticleState particle = new ParticleState();
            particle.position = new Vector3();
            particle.velocity = new Vector3();
            particle.acceleration = new Vector3();
            particle.age = 0;
            particles.add(particle);
        }
        scratch = new Vector3();
    }

    /**
     * Only the first call takes effect until reset. The immediate update has zero elapsed time, so
     * it emits no rate-based particles but tops up to minCount when the window includes 0.
     */
    public void start() {
        if (!running) {
            running = true;
            lastUpdate = Services.getScreen().getTime();
            lastEmit = lastUpdate;
            update();
        }
    }

    /**
     * Does nothing unless running; afterwards start begins a fresh run.
     */
    public void reset() {
        if (running) {
            for (int i = 0; i < particles.size(); i++) {
                ParticleState particle = (ParticleState)particles.get(i);
                particle.position.set(0.0f, 0.0f, 0.0f);
                particle.velocity.set(0.0f, 0.0f, 0.0f);
                particle.acceleration.set(0.0f, 0.0f, 0.0f);
                particle.age = 0;
            }
            activeCount = 0;
            running = false;
            lastUpdate = 0.0;
            lastEmit = 0.0;
        }
    }

    public IntCurve getColorCurve() {
        return colorCurve;
    }

    /**
     * The emitter has no intrinsic size and reports 0 for every dimension.
     */
    @Override
    public int getWidth2() {
        return 0;
    }

    @Override
    public int getWidthAt(int height) {
        return 0;
    }

    @Override
    public int getHeight2() {
        return 0;
    }

    @Override
    public int getHeightAt(int width) {
        return 0;
    }

    private void update() {
        double currentTime = Services.getScreen().getTime();
        // dt is the elapsed screen time in seconds for the physics; deltaTime is the same span in
        // milliseconds for ages.
        float dt = (float)(currentTime-lastUpdate);
        int deltaTime = MathUtil.roundHalfUp(1000.0f*dt);
        lastUpdate = currentTime;

        // update the particles
        int p = 0;
        // p advances only past live particles; after a swap the moved-in particle at p is
        // processed next, and when p is the last active one it swaps with itself.
        while (p < activeCount) {
            // update age
            ParticleState particle = (ParticleState)particles.get(p);
            // Age counts down the remaining life in milliseconds; a particle dies once it goes
            // negative.
            particle.age -= deltaTime;
            if (particle.age >= 0) {
                // step 1: calculate acceleration
                scratch.set(0.0f, 0.0f, 0.0f);
                for (int i = 0; i < modifiers.length; i++) {
                    modifiers[i].apply(this, particle, scratch);
                }
                // Acceleration accumulates rather than being replaced: each update adds the
                // modifier sum times dt, then velocity and position are integrated in that order.
                particle.acceleration.addScaled(scratch, dt);

                // step 2: adjust velocity
                particle.velocity.addScaled(particle.acceleration, dt);

                // step 3: change position
                particle.position.addScaled(particle.velocity, dt);

                // advance to next particle
                p++;
            } else {
                // particle died - get rid of it
                particle.position.set(0.0f, 0.0f, 0.0f);
                particle.velocity.set(0.0f, 0.0f, 0.0f);
                particle.acceleration.set(0.0f, 0.0f, 0.0f);
                particle.age = 0;

                // exchange dead particle with last active particle
                particles.set(p, particles.get(activeCount-1));
                particles.set(activeCount-1, particle);

                // one particle less alive
                activeCount--;
            }
        }

        // emit new particles if necessary
        int deltaTime2 = (int)(1000.0*(currentTime-lastEmit));
        // Milliseconds since start decide whether the emission window is open; emission also stops
        // while the pool is full.
        if (deltaTime2 >= startTime && deltaTime2 < endTime && activeCount < particles.size()) {
            // calculate new particle count to emit
            int count = MathUtil.floor(emissionRate*dt);
            // Example: rate 60 and dt 0.05 give 3; with minCount 10 and 4 active the count becomes
            // 6; with maxCount 8 and 7 active it becomes 1.
            if (activeCount+count < minCount) {
                // ensure that at least the minimum is enforced
                count = minCount-activeCount;
            } else if (activeCount+count > maxCount) {
                // ensure that no more than max is emitted
                count = maxCount-activeCount;
            }

            // emit new particles if necessary
            for (int i = 0; i < count; i++) {
                // New particles take the slots right after the active ones, which hold the dead
                // records left by earlier swaps.
                ParticleState particle = (ParticleState)particles.get(activeCount+i);

                // step 1: set particle initial location
                positioner.apply(this, particle, particle.position);

                // step 2: set initial velocity
                mover.apply(this, particle, particle.velocity);

                // step 3: set initial maximum age
                if (minLife != maxLife) {
                    // Lifetime is minLife plus a random offset drawn by randomInt over the range.
                    particle.age = minLife+MathUtil.randomInt(maxLife-minLife);
                } else {
                    particle.age = minLife;
                }
            }
            activeCount += count;
        }
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double time) {
        // Drawing drives the simulation, so particles only move while the emitter is being drawn.
        if (running) {
            // update the world state
            update();

            // calculate upper left corner
            int upperLeftX = x-width/2;
            int upperLeftY = y-height/2;

            // draw particles
            graphics.pushPaint(blendMode);
            for (int p = 0; p < activeCount; p++) {
                ParticleState particle = (ParticleState)particles.get(p);

                // determine position
                float posX = particle.getPositionX();
                float posY = particle.getPositionY();
                float posZ = particle.getPositionZ();

                // draw particle at position, projected by the view angle
                graphics.setArgb(colorCurve.valueAt(this, particle));
                float scaleX = scaler.getScaleX(this, particle);
                float scaleY = scaler.getScaleY(this, particle);
                graphics.scale(scaleX, scaleY);
                float x2 = posX+(upperLeftX-sprite.getWidth2()/2);
                // angle is in degrees (6.2831855 is 2π): y is foreshortened by cos and z is added
                // by sin, so angle 0 ignores z and 90 shows only z.
                float y2 = upperLeftY-sprite.getHeight2()/2+posY*MathUtil.cos(angle*6.2831855f/360.0f)+MathUtil.sin(angle*6.2831855f/360.0f)*posZ;
                // The position is divided by the scale because scale scales the coordinates
                // too.
                sprite.drawRotated(graphics, MathUtil.roundHalfUp(x2/scaleX), MathUtil.roundHalfUp(y2/scaleY), time);
                graphics.endScale();
                graphics.popColor();
            }
            graphics.popPaint();
        }
    }

    @Override
    public void retain() {
        // Only the sprite holds resources, so reference counting goes to it.
        sprite.retain();
    }

    @Override
    public void release() {
        sprite.release();
    }

    /** Takes the sprite and starts emitting. */
    public void attach() {
        retain();
        start();
    }

    /** Stops emitting and lets the sprite go. */
    public void detach() {
        // reset clears the particles only while running, then release lets the sprite go.
        reset();
        release();
    }

    /** Same as getColorCurve: the colors the particles run through. */
    public IntCurve getFrameSelector() {
        return getColorCurve();
    }
}
