/*
 * Sets a respawning player to survival while the main plugin allows respawns, and to spectator
 * otherwise. In the level UHC mode a surviving player also gets a short damage resistance and
 * loses 20 levels.
 */
package de.elvivio.minecraftserver.UhcEvent;

import de.elvivio.minecraftserver.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RespawnListener implements Listener {

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event)
    {
        Player player = event.getPlayer();

        if (Main.getMain().isRespawn)
        {
            player.setGameMode(GameMode.SURVIVAL);

            if (Main.getMain().isLevelUhcEvent())
            {
                // 120 ticks is six seconds; amplifier 5 gives effect level six.
                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 120, 5));

                int ExpLevel = player.getLevel();
                float ExpPoints = player.getExp();

                // Clamped at zero, so level 30 becomes 10 and level 15 becomes 0; the saved exp
                // fraction is then written back unchanged.
                player.setLevel(Math.max(ExpLevel - 20, 0));
                player.setExp(ExpPoints);
            }
        }
        if (!Main.getMain().isRespawn)
        {
            player.setGameMode(GameMode.SPECTATOR);
        }
    }

}
