/*
 * Turns the don't-block-place challenge on or off by inverting a flag on the shared Main instance,
 * then sends every online player a green start or red stop message. The command reads no arguments
 * and does not check who sent it.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DontBlockPlace implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the current flag value selects the branch, so calling twice returns the challenge
        // to the state it started in.
        if(!Main.getMain().isDontBlockPlaceChallange()){
            Main.getMain().setDontBlockPlaceChallange(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "Don't Block Place Challenge started");
            }
        }
        else {
            Main.getMain().setDontBlockPlaceChallange(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "Don't Block Place Challenge stopped");
            }
        }
        return false;
    }
}
