/*
 * Ends the ender dragon challenge. When that goal is active and an ender dragon dies, the timer is
 * stopped, respawn and every goal and challenge flag set here are switched off, and completion is
 * broadcast to all players.
 */
package de.elvivio.minecraftserver.listener;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EnderDragonDeathListener implements Listener {

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event){
        if (Main.getMain().isZielEnderDragon()) {
            if (event.getEntity().getType() == EntityType.ENDER_DRAGON) {
                Main.getMain().getTimer().setRunning(false);
                Main.getMain().setRespawn(false);
                Main.getMain().setZielElderGuardien(false);
                Main.getMain().setZielWither(false);
                // Clearing this goal flag means later dragon deaths fail the first check until the
                // goal is enabled again.
                Main.getMain().setZielEnderDragon(false);
                Main.getMain().setTenMinuteRandomEffect(false);
                Main.getMain().setDontBlockBreakChallange(false);
                Main.getMain().setHalfHeartChallange(false);
                Main.getMain().setSpeedXChallange(false);
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "Challenge done");

                }
            }

        }
}
