/*
 * Rewards kills during the level variant of the UHC event. When a player dies while both the UHC
 * event and its level mode are on, the victim keeps their experience levels, the killer gets a
 * bonus, and the death message is replaced with a summary of name, level and killer.
 */
package de.elvivio.minecraftserver.UhcEvent;

import de.elvivio.minecraftserver.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DeathLevel implements Listener {


    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event){
    if (Main.getMain().isUhcEvent)
    {

            Player player = event.getEntity().getPlayer();

            if (Main.getMain().isLevelUhcEvent())
            {
                event.setKeepLevel(true);

                // The bonus applies only when a killing player is recorded, so deaths from falls,
                // mobs or the environment skip it.
                if (player.isDead() && player.getKiller() != null)
                {
                    player.getKiller().giveExpLevels(15);
                    player.getKiller().getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
                    // Duration 10 is in ticks, which is half a second at 20 ticks per second, and
                    // amplifier 2 gives Regeneration III.
                    player.getKiller().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 10, 2));
                }


                event.setDeathMessage(ChatColor.GOLD + "---<[Player was Killed]>---\n" + ChatColor.GRAY + "Name:" + ChatColor.DARK_GRAY + event.getEntity().getPlayer().getName() + ChatColor.GRAY + "\n" + "Level:" + ChatColor.DARK_GRAY + event.getEntity().getPlayer().getLevel() + ChatColor.GRAY + "\n" + "Killer" + ChatColor.DARK_GRAY + event.getEntity().getKiller());

            }

        }


    }
}
