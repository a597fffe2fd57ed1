/*
 * Adds a named player to, removes one from, or clears the plugin-operator list kept by the Main
 * singleton, and announces each change to the whole server. The first argument picks the action
 * regardless of case, and any other value prints the usage text.
 */
package de.elvivio.minecraftserver.Commands;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginOpRegister implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // no sub-command given: fall through to the usage message
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "add": {
                // args[1] is the player name, and getPlayer turns it into a Player before Main
                // updates its list.
                Player p = Main.getMain().getServer().getPlayer(args[1]);
                Main.getMain().addPluginOpPlayer(p);
                Bukkit.broadcastMessage(args[1] + " was uprgaded");
                break;
            }
            case "remove": {
                Player p = Main.getMain().getServer().getPlayer(args[1]);
                Main.getMain().removePluginOpPlayer(p);
                Bukkit.broadcastMessage(args[1] + " was downgraded");
                break;
            }
            case "reset": {
                // Clears the whole list in one call, so no name argument is read.
                Main.getMain().removeAllPluginOpPlayer();
                Bukkit.broadcastMessage("All were downgraded");
                break;
            }
            default: {
                sender.sendMessage(ChatColor.RED + "Use \n/PluginOpRegister add <Player Name>\n/PluginOpRegister remove <Player name>\n/PluginOpRegister reset");
            }
        }


        // Bukkit treats false as unsuccessful and also sends the command's usage entry from
        // plugin.yml, if one is defined, on every path here.
        return false;
    }
}
