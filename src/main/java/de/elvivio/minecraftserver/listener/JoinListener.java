/*
 * Replaces the join message with a gold notice and rebuilds the tab-list scoreboard so the new
 * player gets a team.
 */
package de.elvivio.minecraftserver.listener;

import de.elvivio.minecraftserver.TabList.TablistManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        event.setJoinMessage(ChatColor.GOLD + "--[" + event.getPlayer().getName() + " ist dem Server beigetreten]--");
        // A throwaway instance is enough because the board is static; the rebuild reassigns every
        // online player, not just the one joining.
        new TablistManager().setScoreboard();

    }

}
