// Stand-in for Mojang authlib's GameProfile (not Mojang's code): called members only.
package com.mojang.authlib;
import java.util.UUID;
public class GameProfile {
    final UUID id; final String name;
    /**
     * This accepts a null id with a blank name; authlib's constructor throws in that case.
     */
    public GameProfile(UUID id, String name) { this.id = id; this.name = name; }
    public UUID getId() { return id; }
    public String getName() { return name; }
}
