/*
 * Enforces the active challenges on every online player. The constructor starts two repeating
 * scheduler tasks that poll Main's challenge flags, and two block event handlers apply the break
 * and place rules only while Main's timer is running forward or backward. Nothing is cached here:
 * each task run and each event reads the flags and timer again, so toggling a flag takes effect on
 * the next run or event.
 */
package de.elvivio.minecraftserver.Challenge;

import java.util.List;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ChallangeManager implements Listener {


    private boolean isLoadedChunkWaterChallange;
    private List<Chunk> WaterChunkList;


    /**
     * Both tasks are scheduled against Main.getMain(), so this object must be built only after
     * Main has stored itself, as onEnable does.
     */
    public ChallangeManager() {

    ChallangeManager();
    TenMinuteRandomEffect();

    }

    public PotionEffect potionEffect;
    public void ChallangeManager(){
        // Runs every 5 ticks (a quarter second at 20 ticks per second). Health is forced back to 1
        // with a display scale of 1 on each run. The 300-tick speed effect with amplifier 10 is
        // renewed well before it expires, so it never lapses while the flag stays on.
        new BukkitRunnable() {
            @Override
            public void run() {

                if(Main.getMain().isHalfHeartChallange()){
                    for(Player player : Bukkit.getOnlinePlayers()){
                        player.setHealthScale(1);
                        player.setHealth(1);
                    }
                }

                if(Main.getMain().isSpeedXChallange()){
                    for(Player player : Bukkit.getOnlinePlayers()){
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 10));
                    }
                }

            }
        }.runTaskTimer(Main.getMain(), 5, 5);
    }


    public void TenMinuteRandomEffect(){
        // The first run is at delay 0, and then every 12000 ticks, which is ten minutes at 20
        // ticks per second; a run does nothing while the flag is off.
        new BukkitRunnable() {
            @Override
            public void run() {

                if(Main.getMain().isTenMinuteRandomEffect()){
                    new RandomEffectBase().RandomEfect();
                }

            }
        }.runTaskTimer(Main.getMain(), 0, 12000);
    }



    @EventHandler
    public void onBlockBreak(BlockBreakEvent event){




        // A broken block stops the timer and sets every online player's health to 0.
        if((Main.getMain().getTimer().isRunning() || Main.getMain().getTimer().isBackrunning())
            && Main.getMain().isDontBlockBreakChallange()){
            Main.getMain().getTimer().setRunning(false);
            for(Player player : Bukkit.getOnlinePlayers()){
                player.setHealth(0);
            }
        }
        // the timer state is read again here, since the check above may have stopped it
        if((Main.getMain().getTimer().isRunning() || Main.getMain().getTimer().isBackrunning())
            && Main.getMain().isBlockBreakRandomEffectChallange()){
            // The random effect is rolled once per online player: with three players online it is
            // called three times.
            for(Player player : Bukkit.getOnlinePlayers()){
                new RandomEffectBase().RandomEfect();
            }
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){

        // Unlike the break handler, this one kills every online player but leaves the timer
        // running.
        if((Main.getMain().getTimer().isRunning() || Main.getMain().getTimer().isBackrunning())
            && Main.getMain().isDontBlockPlaceChallange()){
            for(Player player : Bukkit.getOnlinePlayers()){
                player.setHealth(0);

            }
        }
    }


}
