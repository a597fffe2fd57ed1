/* Stand-in for a Minecraft server (not the real one): a player with health, game mode, experience, effects and items. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

class ConsolePlayer implements Player {

    private final Console server;
    private final String name;
    private final boolean op;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final List<ItemStack> items = new ArrayList<>();
    private double health = 20;
    private double healthScale = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean dead;
    private boolean keepLevel;
    private Player killer;
    private int level;
    private float exp;
    private int totalExperience;
    private Scoreboard scoreboard;
    private String playerListName;

    ConsolePlayer(Console server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.scoreboard = server.mainScoreboard;
    }

    void kill(Player killer) {
        this.killer = killer;
        setHealth(0);
    }

    void respawn() {
        if (!dead) {
            throw new IllegalStateException(name + " is not dead");
        }
        dead = false;
        killer = null;
        health = 20;
        if (!keepLevel) {
            level = 0;
            exp = 0;
            totalExperience = 0;
        }
        server.fire(new PlayerRespawnEvent(this));
    }

    /** Experience points, by Minecraft's rule for the points each level needs. */
    void giveExp(int points) {
        totalExperience += points;
        float have = exp * toNextLevel() + points;
        while (have >= toNextLevel()) {
            have -= toNextLevel();
            level++;
        }
        exp = have / toNextLevel();
    }

    private int toNextLevel() {
        return level < 16 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
    }

    /** A name set for the tab list stands there as it is; else the team's prefix goes before the name. */
    String tabLine() {
        return playerListName != null ? playerListName : ((ConsoleScoreboard) scoreboard).tabLine(name);
    }

    String status() {
        List<String> active = new ArrayList<>();
        for (PotionEffect effect : effects.values()) {
            active.add(effect.getType() + " " + effect.getAmplifier());
        }
        return name + (dead ? " (dead)" : "") + ": health " + health + ", health scale " + healthScale + ", " + gameMode
                + ", level " + level + ", exp " + exp + ", total experience " + totalExperience
                + ", effects " + active + ", items " + items;
    }

    @Override
    public String toString() {
        return "ConsolePlayer{name=" + name + "}";
    }

    @Override
    public Spigot spigot() {
        // The position argument is ignored and every message prints as an action bar line, while a
        // server shows chat and system positions in chat.
        return (position, component) -> server.print("[action bar " + name + "] " + component.toPlainText());
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade-in, stay and fade-out times are ignored; a server uses them to time the title.
        server.print("[title " + name + "] " + title + " | " + subtitle);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Any permission is true for an op and false for others; Bukkit decides by what is set on
        // the player and by each permission's default.
        return op;
    }

    @Override
    public boolean isPermissionSet(String permission) {
        return false;
    }

    @Override
    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public double getHealth() {
        return health;
    }

    /** Health 0 kills: the death event, then its death message broadcast. */
    @Override
    public void setHealth(double health) {
        // Any value is stored, while Bukkit throws IllegalArgumentException for health below 0 or
        // above the maximum.
        this.health = health;
        if (health <= 0 && !dead) {
            dead = true;
            PlayerDeathEvent event = new PlayerDeathEvent(this, killer == null ? name + " died" : name + " was slain by " + killer.getName());
            server.fire(event);
            keepLevel = event.getKeepLevel();
            if (event.getDeathMessage() != null) {
                server.broadcastMessage(event.getDeathMessage());
            }
        }
    }

    @Override
    public void setHealthScale(double scale) {
        this.healthScale = scale;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void giveExpLevels(int levels) {
        level += levels;
    }

    @Override
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public PlayerInventory getInventory() {
        return stacks -> items.addAll(Arrays.asList(stacks));
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public void setPlayerListName(String name) {
        playerListName = name;
    }
}
