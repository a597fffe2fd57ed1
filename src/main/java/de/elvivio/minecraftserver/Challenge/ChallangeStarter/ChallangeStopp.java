/*
 * Ends all challenges and events at once by setting eight flags on the shared Main instance to
 * false, then resets each online player. The flags are set unconditionally, unlike the toggle
 * commands, so a second call leaves the same state and repeats the player reset.
 */
package de.elvivio.minecraftserver.Challenge.ChallangeStarter;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class ChallangeStopp implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Main.getMain().setSpeedXChallange(false);
        Main.getMain().setHalfHeartChallange(false);
        Main.getMain().setTenMinuteRandomEffect(false);
        Main.getMain().setDontBlockBreakChallange(false);
        Main.getMain().setBlockBreakRandomEffectChallange(false);
        Main.getMain().setDontBlockPlaceChallange(false);
        Main.getMain().setUhcEvent(false);
        Main.getMain().setLevelUhcEvent(false);

        // Only players online at the moment of the call are reset; anyone who joins later keeps
        // whatever state they log in with.
        for(Player player : Bukkit.getOnlinePlayers()){
            for(PotionEffect effect : player.getActivePotionEffects()){
                player.removePotionEffect(effect.getType());
            }
            // A health scale of 20 matches the usual ten displayed hearts, and health is then set
            // to 20 points to fill them.
            player.setHealthScale(20);
            player.setHealth(20);
            player.sendMessage("All Challenges stopped");
        }
        return false;
    }
}
