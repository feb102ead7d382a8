package com.elvovex.lib.animation.ease;

/**
 * Basic animation factory implementation.
 */
public abstract class BaseAnimationFactory implements AnimationFactory {

}
