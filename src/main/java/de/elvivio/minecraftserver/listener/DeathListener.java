/*
 * Reformats every death message with a red Death tag and the current timer reading, then sets the
 * state of the run for all online players. With respawn enabled, each player goes back to survival
 * and the timer keeps running. Otherwise everyone becomes a spectator and the shared timer is
 * stopped.
 */
package de.elvivio.minecraftserver.listener;

import de.elvivio.minecraftserver.Main;
import de.elvivio.minecraftserver.timer.Timer;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event){
        Timer timer = Main.getMain().getTimer();
        // The timer is shown as days, hours, minutes and seconds, so the values 0, 1, 5 and 30
        // print as 0d1h5m30s.
        event.setDeathMessage(ChatColor.RED + "-[ " + ChatColor.DARK_RED + "Death " + ChatColor.RED + " ]-" + event.getDeathMessage() + " " + ChatColor.GOLD +timer.getDayTime()+ "d" + timer.getHourTime() + "h" + timer.getMinuteTime() + "m" + timer.getTime() + "s");
        for (Player player : Bukkit.getOnlinePlayers()){
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED + "Timer stopped"));
            if (Main.getMain().isRespawn){
                player.setGameMode(GameMode.SURVIVAL);
                timer.setRunning(true);
            }else {
                player.setGameMode(GameMode.SPECTATOR);
                timer.setRunning(false);
            }
        }


    }
}
