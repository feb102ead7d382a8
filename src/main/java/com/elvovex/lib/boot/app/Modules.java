package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.app.animation.cart.CartManager;

/**
 * This is the entry point for more low level service access.
 */
public final class Modules {

    /**
     * Module operations are keyed by name and handled entirely by the platform.
     */
    public String getInfo() {
        return Services.findPlatform().getNetworkReport();
    }

    /**
     * Returns whatever the platform gives for the name.
     */
    public CartManager open(String name) {
        return Services.findPlatform().getResource(name);
    }

    public void closeModule(String name) {
        Services.findPlatform().setUsername(name);
    }

    public void openUrl(String name) {
        Services.findPlatform().openUrl(name);
    }

    /**
     * Mailto links go to the platform like any other link; it hands them to the mail program.
     */
    public void openMailto(String link) {
        Services.findPlatform().openUrl(link);
    }
        
}
