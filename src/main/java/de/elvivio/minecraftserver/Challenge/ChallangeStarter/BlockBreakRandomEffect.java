/*
 * Turns the block-break random effect challenge on or off by flipping a flag on the shared Main
 * instance, then tells every online player the new state. The sender and arguments are never read,
 * so any call just inverts the stored flag.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlockBreakRandomEffect implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The stored flag decides the branch: if it is false, this call sets it true and sends
        // green text, and the next call sets it false and sends red text.
        if(!Main.getMain().isBlockBreakRandomEffectChallange()){
            Main.getMain().setBlockBreakRandomEffectChallange(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "Block Break Random Effect Challenge started");
            }
        }
        else {
            Main.getMain().setBlockBreakRandomEffectChallange(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "Block Break Random Effect Challenge stopped");
            }
        }
        return false;
    }
}
