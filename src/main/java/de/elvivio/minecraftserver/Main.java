/*
 * Plugin entry point and shared state holder: onEnable publishes this instance through static
 * fields, builds the challenge manager, registers the event listeners, creates the timer and binds
 * each command name to its executor. The public boolean flags are the switches that
 * ChallangeManager reads on each task run and event. The list of plugin operator players is also
 * kept here. Other classes reach this state through getMain(), so it is only usable after onEnable
 * has run.
 */
package de.elvivio.minecraftserver;

import de.elvivio.minecraftserver.Challenge.ChallangeManager;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.BlockBreakRandomEffect;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.ChallangeStopp;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.DontBlockBreak;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.DontBlockPlace;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.HalfHeart;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.SpeedX;
import de.elvivio.minecraftserver.Challenge.ChallangeStarter.TenMinuteRandomEffect;
import de.elvivio.minecraftserver.Commands.BackTimerCommand;
import de.elvivio.minecraftserver.Commands.HelpCommand;
import de.elvivio.minecraftserver.Commands.PluginOpRegister;
import de.elvivio.minecraftserver.Commands.TimerCommnad;
import de.elvivio.minecraftserver.TabList.TablistManager;
import de.elvivio.minecraftserver.UhcEvent.DeathLevel;
import de.elvivio.minecraftserver.UhcEvent.RespawnListener;
import de.elvivio.minecraftserver.listener.DeathListener;
import de.elvivio.minecraftserver.listener.ElderGuardienDeathListener;
import de.elvivio.minecraftserver.listener.EnderDragonDeathListener;
import de.elvivio.minecraftserver.listener.JoinListener;
import de.elvivio.minecraftserver.listener.WitherDeathListener;
import de.elvivio.minecraftserver.timer.Timer;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Both static fields are null until onEnable assigns them, and both then refer to this same
     * instance.
     */
    private static Plugin plugin;
    private static Main main;
    private Timer timer;

    private ChallangeManager challangeManager;
    private ArrayList<Player> OpPlayers = new ArrayList<>();


    private JoinListener joinlistener;
    private DeathListener deathListener;

    private HalfHeart halfHeart;
    private SpeedX speedX;
    private TenMinuteRandomEffect tenMinuteRandomEffect;


    /**
     * Every flag starts false, as Java defaults booleans. Each can be changed through its public
     * field or through the matching setter, and both routes write the same field. No flag is
     * synchronized, so writes are expected from the server thread.
     */
    public boolean isHalfHeartChallange;
    public boolean isSpeedXChallange;
    public boolean isTenMinuteRandomEffect;
    public boolean isDontBlockBreakChallange;
    public boolean isBlockBreakRandomEffectChallange;
    public boolean isDontBlockPlaceChallange;
    public boolean isDontMove;
    public boolean isRespawn;
    public boolean ZielEnderDragon;
    public boolean ZielWither;
    public boolean ZielElderGuardien;
    public boolean isUhcEvent;
    public boolean isLevelUhcEvent;


    @Override
    public void onEnable() {

        // These assignments must come before the ChallangeManager is built, because its
        // constructor schedules tasks with Main.getMain() as the owning plugin.
        plugin = this;
        main = this;
        challangeManager = new ChallangeManager();

        // Each listener instance is registered with the plugin manager once; registering the same
        // listener twice would make its handlers run twice per event.
        Bukkit.getServer().getPluginManager().registerEvents(new JoinListener(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new DeathListener(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(challangeManager, plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new DeathLevel(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new RespawnListener(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new EnderDragonDeathListener(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new WitherDeathListener(), plugin);
        Bukkit.getServer().getPluginManager().registerEvents(new ElderGuardienDeathListener(), plugin);

        // The timer starts with both boolean arguments false and every numeric argument zero.
        timer = new Timer(false, false, 0, 0,
                0, 0, 0, 0,
                0, 0
        );

        // These fields hold new instances that are separate from the listeners registered above,
        // so any state kept in these fields is not seen by the registered listeners.
        joinlistener = new JoinListener();
        deathListener = new DeathListener();


        new TablistManager().Update();

        // getCommand returns null for a name the plugin does not declare, so setExecutor would
        // throw a NullPointerException here and the remaining commands would not be bound; every
        // name in this block must be declared in the plugin's descriptor.
        getCommand("timer").setExecutor(new TimerCommnad());
        getCommand("Backtimer").setExecutor(new BackTimerCommand());
        getCommand("ChallengeHalfHeart").setExecutor(new HalfHeart());
        getCommand("ChallengeSpeedX").setExecutor(new SpeedX());
        getCommand("ChallengeTenMinuteRandomEffect").setExecutor(new TenMinuteRandomEffect());
        getCommand("ChallengeDontBlockBreak").setExecutor(new DontBlockBreak());
        getCommand("ChallengeBlockBreakRandomEffect").setExecutor(new BlockBreakRandomEffect());
        getCommand("ChallengeDontBlockPlace").setExecutor(new DontBlockPlace());
        getCommand("ChallengeStopp").setExecutor(new ChallangeStopp());
        getCommand("help").setExecutor(new HelpCommand());
        getCommand("PluginOpRegister").setExecutor(new PluginOpRegister());

    }

    /**
     * Nothing is released here; Bukkit cancels a plugin's scheduled tasks and unregisters its
     * listeners when the plugin is disabled.
     */
    @Override
    public void onDisable() {


    }

    /**
     * Returns the same object as getMain(), but typed as Plugin, for calls that only need the
     * plugin handle.
     */
    public static Plugin getPlugin() {
        return plugin;
    }

    public Timer getTimer() {
        return timer;
    }

    public static Main getMain() {
        return main;
    }

    /**
     * Plain accessors for the flags above; they add no checks or side effects.
     */
    public boolean isHalfHeartChallange() {
        return isHalfHeartChallange;
    }

    public void setHalfHeartChallange(boolean halfHeartChallange) {
        isHalfHeartChallange = halfHeartChallange;
    }

    public boolean isSpeedXChallange() {
        return isSpeedXChallange;
    }

    public void setSpeedXChallange(boolean speedXChallange) {
        isSpeedXChallange = speedXChallange;
    }

    public boolean isTenMinuteRandomEffect() {
        return isTenMinuteRandomEffect;
    }

    public void setTenMinuteRandomEffect(boolean tenMinuteRandomEffect) {
        isTenMinuteRandomEffect = tenMinuteRandomEffect;
    }

    public boolean isDontBlockBreakChallange() {
        return isDontBlockBreakChallange;
    }

    public void setDontBlockBreakChallange(boolean dontBlockBreakChallange) {
        isDontBlockBreakChallange = dontBlockBreakChallange;
    }

    public boolean isBlockBreakRandomEffectChallange() {
        return isBlockBreakRandomEffectChallange;
    }

    public void setBlockBreakRandomEffectChallange(boolean blockBreakRandomEffectChallange) {
        isBlockBreakRandomEffectChallange = blockBreakRandomEffectChallange;
    }

    public boolean isDontBlockPlaceChallange() {
        return isDontBlockPlaceChallange;
    }

    public void setDontBlockPlaceChallange(boolean dontBlockPlaceChallange) {
        isDontBlockPlaceChallange = dontBlockPlaceChallange;
    }

    public boolean isUhcEvent() {
        return isUhcEvent;
    }

    public void setUhcEvent(boolean uhcEvent) {
        isUhcEvent = uhcEvent;
    }

    public boolean isDontMove() {
        return isDontMove;
    }

    public void setDontMove(boolean dontMove) {
        isDontMove = dontMove;
    }

    public boolean isLevelUhcEvent() {
        return isLevelUhcEvent;
    }

    public void setLevelUhcEvent(boolean levelUhcEvent) {
        isLevelUhcEvent = levelUhcEvent;
    }

    public boolean isRespawn() {
        return isRespawn;
    }

    public void setRespawn(boolean respawn) {
        isRespawn = respawn;
    }

    public boolean isZielEnderDragon() {
        return ZielEnderDragon;
    }

    public void setZielEnderDragon(boolean zielEnderDragon) {
        ZielEnderDragon = zielEnderDragon;
    }

    public boolean isZielWither() {
        return ZielWither;
    }

    public void setZielWither(boolean zielWither) {
        ZielWither = zielWither;
    }

    public boolean isZielElderGuardien() {
        return ZielElderGuardien;
    }

    public void setZielElderGuardien(boolean zielElderGuardien) {
        ZielElderGuardien = zielElderGuardien;
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change the stored
     * players.
     */
    public ArrayList<Player> getOpPlayers() {
        return OpPlayers;
    }

    /**
     * ArrayList accepts duplicates, so adding the same player twice stores two entries.
     */
    public void addPluginOpPlayer(Player player) {
        OpPlayers.add(player);
    }

    /**
     * Removes only the first matching entry: a player added twice stays in the list after one
     * call.
     */
    public void removePluginOpPlayer(Player player) {
        OpPlayers.remove(player);
    }

    /**
     * Clears the whole list in one call, no matter how many entries were added for each player.
     */
    public void removeAllPluginOpPlayer() {
        OpPlayers.clear();
    }
}
