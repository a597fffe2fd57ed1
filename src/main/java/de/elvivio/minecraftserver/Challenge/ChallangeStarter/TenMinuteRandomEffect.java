/*
 * Turns the ten-minute random effect challenge on or off by inverting a flag on the shared Main
 * instance, then sends a German start or stop message, in green or red, to every online player.
 * The sender and arguments have no effect.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TenMinuteRandomEffect implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The current flag value decides the branch, so each call reverses whatever the previous
        // call did.
        if(!Main.getMain().isTenMinuteRandomEffect()){
            Main.getMain().setTenMinuteRandomEffect(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "10 Minute Random Effect Challenge wurde gestartet");
            }
        }
        else {
            Main.getMain().setTenMinuteRandomEffect(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "10 Minute Random Effect Challenge wurde gestoppt");
            }
        }
        return false;
    }
}
