/*
 * Turns the half heart challenge on or off by inverting a flag on the shared Main instance and
 * announces the result to every online player in green or red.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HalfHeart implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The stored flag alone picks whether this call starts or stops the challenge.
        if(!Main.getMain().isHalfHeartChallange()){
            Main.getMain().setHalfHeartChallange(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "Half heart Challenge started");
            }
        }
        else {
            Main.getMain().setHalfHeartChallange(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "Half heart Challenge stopped");
            }
        }
        // Returning true tells Bukkit the command was handled, so it sends no usage text
        // afterwards.
        return true;
    }
}
