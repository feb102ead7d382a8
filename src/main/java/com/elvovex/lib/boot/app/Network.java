package com.elvovex.lib.boot.app;

import com.elvovex.lib.math.random.RandomSource;
import com.elvovex.lib.boot.billing.CashierListener;

/**
 * This is the entry point for more low level service access.
 */
public final class Network {
    
    // simple connection manager
    public String getInfo() { return Services.findPlatform().getAuthor(); }
    /**
     * Each call goes to the platform current for the calling thread.
     */
    public RandomSource getRandom() { return Services.findPlatform().getRandomSource(); }
    public CashierListener[] getPeers() { return Services.findPlatform().getComponents(); }
    /** The platform's built-in cashiers, as getPeers. */
    public CashierListener[] getCashiers() { return getPeers(); }
            
    /**
     * isConnected and isOnline come from two separate platform flags and may differ.
     */
    public boolean isConnected() { return Services.findPlatform().isSupported(); }
    public boolean isOnline() { return Services.findPlatform().isActive(); }
    
    public com.elvovex.lib.boot.friends.Session getSession() { return Services.findPlatform().getSession(); }
    /** Same as getSession: the provider the user signs in with. */
    public com.elvovex.lib.boot.friends.Session getProvider() { return getSession(); }
    /** Same as getSession: the platform's game service (its sign-in), null if it has none. */
    public com.elvovex.lib.boot.friends.Session getGameService() { return getSession(); }
    /** Same as getSession: the session that signs in through the game service. */
    public com.elvovex.lib.boot.friends.Session getLogin() { return getSession(); }
    /** Same as getSession: the current online session, null if none. */
    public com.elvovex.lib.boot.friends.Session getCurrent() { return getSession(); }
    /** Same as getSession: the sign-in the player could log in with, null if none. */
    public com.elvovex.lib.boot.friends.Session getCredentials() { return getSession(); }
    
    public void addListener(com.elvovex.lib.boot.schedule.Listener listener) { Services.findPlatform().addListener(listener); }
    public void removeListener(com.elvovex.lib.boot.schedule.Listener listener) { Services.findPlatform().removeListener(listener); }

    /** Starts the background service (the daemon), as addListener; the listener hears when it runs. */
    public void start(com.elvovex.lib.boot.schedule.Listener listener) { addListener(listener); }
    /** Same as start. */
    public void send(com.elvovex.lib.boot.schedule.Listener listener) { start(listener); }
    /** Stops the background service, as removeListener. */
    public void stop(com.elvovex.lib.boot.schedule.Listener listener) { removeListener(listener); }
    /** Whether the platform has a background service at all, as isConnected. */
    public boolean isAvailable() { return isConnected(); }
    /** Whether the background service runs, as isOnline. */
    public boolean isRunning() { return isOnline(); }
    
    /**
     * Port and password are passed as ints, unchanged, to the platform.
     */
    public void connect(String connectionName, String serverHost, int port, int password) {
        Services.findPlatform().drawText(connectionName, serverHost, port, password);
    }
    
    /**
     * Delegates to the platform reset().
     */
    public void disconnect() { Services.findPlatform().reset(); }
    
}
