/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.entity;

import java.util.Collection;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends OfflinePlayer, LivingEntity, CommandSender {

    Spigot spigot();

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    boolean isOp();

    boolean hasPermission(String permission);

    boolean isPermissionSet(String permission);

    void setGameMode(GameMode gameMode);

    double getHealth();

    void setHealth(double health);

    void setHealthScale(double scale);

    boolean isDead();

    Player getKiller();

    int getLevel();

    void setLevel(int level);

    float getExp();

    void setExp(float exp);

    int getTotalExperience();

    void giveExpLevels(int levels);

    void addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();

    PlayerInventory getInventory();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    void setPlayerListName(String name);

    /**
     * This is an interface so a lambda can fill it; in Bukkit, Spigot is a class whose methods
     * throw UnsupportedOperationException unless overridden.
     */
    interface Spigot {

        void sendMessage(ChatMessageType position, BaseComponent component);
    }
}
