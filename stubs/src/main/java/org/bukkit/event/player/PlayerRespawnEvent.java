/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this holds no respawn location.
 */
public class PlayerRespawnEvent {

    private final Player player;

    public PlayerRespawnEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
