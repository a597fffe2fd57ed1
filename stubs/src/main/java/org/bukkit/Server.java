/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();

    PluginCommand getPluginCommand(String name);

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    void broadcastMessage(String message);
}
