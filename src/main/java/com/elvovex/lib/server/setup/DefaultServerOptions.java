package com.elvovex.lib.server.setup;

import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.StaticDiscovery;

/** Default implementation of the server options. */
public final class DefaultServerOptions implements ServerOptions {

    private NetworkDiscovery setup;
    private String key;

    public DefaultServerOptions() {
        // The host is read when the constructor runs, so call ServerDefaults.setHost before this
        // point for it to take effect.
        this(NetworkDiscovery.create(StaticDiscovery.fromServer(ServerDefaults.getHost(), ServerDefaults.getPort())), "rsa2048p_AgEAgRzvvOK7J4hEau6Gi22369C1OQMevkED3V7PCQ7B8p0FzYhrW9fmGv7ktYL2eZxps4my04bZWW1bdwICSyhOdkPFw9K2FASPyoHri/+S+InCxBR+85sobSRjOQwFrouBR8Zm+iLm1XHN/6tcWhO4koA2IOauu3qUljOhj2WaOj89ejjSIQfnEfqRb6M2GW8UAFPBoyxXBc+zVWB9UtSslb88PbIOJ/jLEOI/FNc4UCp2NFNh43h0DYw5NRWvrPyb18qT+30bMy2pfYsgvqPD4EQo4DLV9ijTwbsp2m4lhYk+dQ1koZB++LKUZcHoEkHsXzhbpFAGV+KZ2ymYFhuYCEKx7XOBKzK8S2ncfnPlZ1UB+mC8gMjQ8cGR7K+ZaM0UwufJllhzczMv84eotf+9qwNHpzIM2V6PBmeGvNTRms+w+uB8/bZ/+wi64pxVfsH3QDWa5YmE6jlLE46jaUlDwN5R+Ja9D6gs6BrPLB/cvL6B/b2jNURu0SFCH5JO1b9QFdmFnKJuAo1Ooiwy7DSo8v9LZy2G6jKtKAeLaYsz2eKz1NtLVcJrquOGvhc9GwpoYxPoD91HKPGADuXYzDooL3KT442RdX/g3wGIO37Zninjr75qDP2G/JRPHHqen8uTnGCWKVjIxxVlMN2eH8B0hpuVnkQDrHuhT8W3v5u7MgMAhguUjaNEWHIE677nlW01DgqusAN8+EWrAvuVbofng7rxraBhDX91nL44B24trOAMmnp4azznumErBGNLrm5OcTYkXsewhQ2kR6xltEESE02Ke3SWaAoGda0G+5H3rDslTGqLJiwoxgNs6m/yUPXiaONJ9bcdUIJWftyTzOl2Al0=");
    }
    
    public DefaultServerOptions(NetworkDiscovery setup, 
                                String key) {
        // Both values are stored as passed, with no null check.
        this.setup = setup; 
        this.key = key;
    }
    
    @Override
    public NetworkDiscovery getSetup() {
        return this.setup;
    }
    
    @Override
    public String getKey() {
        return this.key;
    }
    
}
