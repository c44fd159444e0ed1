// Stand-in for com.mojang.authlib.GameProfile (Minecraft 1.16.5), written for this project's calls.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Accepts a null id with a null name; authlib's constructor throws IllegalArgumentException.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile && Objects.equals(((GameProfile) o).id, id) && Objects.equals(((GameProfile) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
