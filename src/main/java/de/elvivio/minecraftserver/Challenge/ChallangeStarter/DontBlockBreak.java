/*
 * Turns the don't-block-break challenge on or off by flipping a flag on the shared Main instance,
 * and broadcasts a green start or red stop line to every online player. Neither the sender nor the
 * arguments affect the outcome.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DontBlockBreak implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Example: with the flag false, one call stores true and announces the start, and a second
        // call stores false and announces the stop.
        if(!Main.getMain().isDontBlockBreakChallange()){
            Main.getMain().setDontBlockBreakChallange(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "Don't Block Break Challenge started");
            }
        }
        else {
            Main.getMain().setDontBlockBreakChallange(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "Don't Block Break Challenge stopped");
            }
        }
        return false;
    }
}
