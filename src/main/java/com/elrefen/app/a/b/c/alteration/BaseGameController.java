/*
 * Fixes isFinished as true exactly when isActive and isValid both hold.
 */
package com.elrefen.app.a.b.c.alteration;

public abstract class BaseGameController implements GameController {
    
    //// FUNCTIONS ////
    
    @Override
    public final boolean isFinished() {
        return isActive() && isValid();
    }
}
