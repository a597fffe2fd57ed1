/*
 * Turns the challenge the messages call Speed 10 on or off by inverting a flag on the shared Main
 * instance, and sends each online player a green start or red stop line. The sender and arguments
 * are ignored.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpeedX implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Example: with the flag false, a call stores true and broadcasts the start; repeating the
        // command stores false and broadcasts the stop.
        if(!Main.getMain().isSpeedXChallange()){
            Main.getMain().setSpeedXChallange(true);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.GREEN + "Speed 10 Challenge started");
            }
        }
        else {
            Main.getMain().setSpeedXChallange(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendMessage(ChatColor.RED + "Speed 10 Challenge stopped");
            }
        }
        return false;
    }
}
