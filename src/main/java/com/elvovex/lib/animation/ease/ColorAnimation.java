package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A transition animation that changes colors as one of its transitions.
 */
public final class ColorAnimation extends TweenAnimation
{
    
    // the inverted color components and the fade intensity
    private float alphaFactor;
    private float redFactor;
    private float greenFactor;
    private float blueFactor;
    private float intensity;
    
    /**
     * Create the color animation from a color animation factory.
     * @param factory The factory specialized for color animations.
     */
    public ColorAnimation(ColorFactory factory) {
        // Reads the factory's package-private fields directly, so both classes must stay in this
        // package.
        this(factory.getDuration(), factory.color, factory.intensity);

        setInterpolator(factory.getInterpolator());
    }
    
    /**
     * Creates a standard color fade animation from black for 1 second.
     */
    public ColorAnimation()  {
        this(1.0);
    }
        
    /**
     * Creates a standard color fade animation from black for a given number of seconds.
     */
    public ColorAnimation(double duration) {
        this(duration, 0xff000000);
    }

    /**
     * Creates a color fade animation from the given color for a given number of seconds.
     */
    public ColorAnimation(double duration, int color) {
        this(duration, color, 1.0f);
    }

    /**
     * Creates a color animation from the given color for the given
     * fade.
     *
     * @param duration         The duration of the animation.
     * @param color            The color to fade from.
     * @param intensity        The factor for the fade.
     */
    public ColorAnimation(double duration, int color, float intensity) {
        // initialize base
        super(duration);

        // split colors for interpolation
        alphaFactor = 1.0f - ((color >>> 24) & 0xff)/255.0f;
        redFactor = 1.0f - ((color >>> 16) & 0xff)/255.0f;
        greenFactor = 1.0f - ((color >>> 8) & 0xff)/255.0f;
        blueFactor = 1.0f - ((color >>> 0) & 0xff)/255.0f;
        
        this.intensity = intensity;
    }

    /**
     * Determines if this animation is currently finished with a specific progress. In color
     * animations we don't define any completion of the animation.
     */
    @Override
    protected boolean isFinished(float progress) {
        return false;
    }
    
    @Override
    protected float computeX(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return baseX;
    }

    @Override
    protected float computeY(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return baseY;
    }

    @Override
    protected float computeScaleX(float progress, boolean reversed) {
        return 1.0f;
    }

    @Override
    protected float computeScaleY(float progress, boolean reversed) {
        return 1.0f;
    }
    
    @Override
    protected void draw(float progress, Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        // compute intensity
        float fade = intensity * (reversed ? progress : 1.0f - progress);

        // apply color to graphics
        graphics.setRgba(1.0f - fade*this.alphaFactor,
                1.0f - fade*this.redFactor,
                1.0f - fade*this.greenFactor,
                1.0f - fade*this.blueFactor
        );
    }

    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
        // Only pops the color state; no fade is applied on this path.
        graphics.popColor();
    }

    /**
     * The animation repeated without end. A color animation never finishes (see isFinished), so
     * it is its own cycle.
     */
    public ColorAnimation cycle() {
        return this;
    }

    /** The animation, ready to be handed to a view. */
    public ColorAnimation build() {
        return this;
    }

    /** The animation as the views take it. */
    public Animation get() {
        return this;
    }
}
