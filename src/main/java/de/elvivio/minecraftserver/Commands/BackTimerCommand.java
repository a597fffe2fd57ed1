/*
 * Handles the back-timer chat command, which drives a second counter on the shared Timer from
 * Main.getMain() through its backrunning flag and back time fields. The first argument picks a
 * subcommand, case-insensitively. Resume and startuhcevent set the back timer running, clear the
 * no-move flag, optionally change respawn and game mode, and give every online player resistance;
 * startuhcevent also turns on the UHC event. Pause and time stop the back timer, time also loads
 * its seconds, minutes, hours and days, and reset zeroes them and turns the UHC event off.
 */
package de.elvivio.minecraftserver.Commands;

import de.elvivio.minecraftserver.Main;
import de.elvivio.minecraftserver.timer.Timer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BackTimerCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no subcommand the sender gets a short hint and nothing changes; returning true
        // keeps Bukkit from also printing the command's configured usage.
        if(args.length == 0){
            sender.sendMessage(ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE +
                    " /timer resume, /timer pause, /timer time <Zeit> <<7 timer reset");
            return true;
        }

        // Lower-casing means RESUME and resume reach the same case; anything unmatched falls to
        // default and prints the usage line.
        switch (args[0].toLowerCase()){
            case "resume" : {
                Timer timer = Main.getMain().getTimer();
                if(timer.isBackrunning()){
                    sender.sendMessage(ChatColor.RED + "Timer is already running ");
                }
                timer.setBackrunning(true);
                Main.getMain().setDontMove(false);
                int SpawnProtectionDuration;

                // The third argument changes respawn only when it is true or false, ignoring case;
                // any other word leaves the current setting.
                if(args.length > 2){
                if(args[2].equalsIgnoreCase("true")){
                    Main.getMain().setRespawn(true);
                }
                if(args[2].equalsIgnoreCase("false")){
                    Main.getMain().setRespawn(false);
                }
                }
                // The second argument is the resistance duration in server ticks, 0 when absent;
                // for example /Backtimer resume 200 gives 200 ticks, about ten seconds at the
                // normal 20 ticks per second. A non-numeric value makes Integer.parseInt throw
                // NumberFormatException after respawn has already been set, so no player gets the
                // effect.
                if(args.length > 1){
                    SpawnProtectionDuration = Integer.parseInt(args[1]);
                }
                else {
                    SpawnProtectionDuration = 0;
                }
                for(Player player : Bukkit.getOnlinePlayers()){
                    // Amplifier 5 is effect level six, since Bukkit counts amplifiers from zero.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, SpawnProtectionDuration ,5));
                    // The game mode word is matched case-insensitively against the four modes; an
                    // unknown word leaves each player's mode unchanged.
                    if(args.length > 3){
                        if(args[3].equalsIgnoreCase("SURVIVAL")){
                            player.setGameMode(GameMode.SURVIVAL);
                        }
                        if(args[3].equalsIgnoreCase("ADVENTURE")){
                            player.setGameMode(GameMode.ADVENTURE);
                        }
                        if(args[3].equalsIgnoreCase("CREATIVE")){
                            player.setGameMode(GameMode.CREATIVE);
                        }
                        if(args[3].equalsIgnoreCase("SPECTATOR")){
                            player.setGameMode(GameMode.SPECTATOR);
                        }
                    }
                }
                sender.sendMessage(ChatColor.GRAY + "Timer started");
                break;
            }
            case "startuhcevent" : {
                Timer timer = Main.getMain().getTimer();
                if(timer.isBackrunning()){
                    sender.sendMessage(ChatColor.RED + "Timer is already running ");
                }
                timer.setBackrunning(true);
                // Same steps as resume plus the UHC event flag and, from the fifth argument, the
                // level UHC flag, which again changes only on true or false.
                Main.getMain().setUhcEvent(true);
                Main.getMain().setDontMove(false);
                int SpawnProtectionDuration;
                if(args.length > 2){
                    if(args[2].equalsIgnoreCase("true")){
                        Main.getMain().setRespawn(true);
                    }
                    if(args[2].equalsIgnoreCase("false")){
                        Main.getMain().setRespawn(false);
                    }
                }
                if(args.length > 4){
                    if(args[4].equalsIgnoreCase("true")){
                        Main.getMain().setLevelUhcEvent(true);
                    }
                    if(args[4].equalsIgnoreCase("false")){
                        Main.getMain().setLevelUhcEvent(false);
                    }
                }
                if(args.length > 1){
                    SpawnProtectionDuration = Integer.parseInt(args[1]);
                }
                else {
                    SpawnProtectionDuration = 0;
                }
                // Unlike resume, the start message is broadcast to every player rather than sent
                // only to the sender.
                Bukkit.broadcastMessage(ChatColor.GRAY + "Timer started");
                for(Player player : Bukkit.getOnlinePlayers()){
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, SpawnProtectionDuration ,5));
                    if(args.length > 3){
                        if(args[3].equalsIgnoreCase("SURVIVAL")){
                            player.setGameMode(GameMode.SURVIVAL);
                        }
                        if(args[3].equalsIgnoreCase("ADVENTURE")){
                            player.setGameMode(GameMode.ADVENTURE);
                        }
                        if(args[3].equalsIgnoreCase("CREATIVE")){
                            player.setGameMode(GameMode.CREATIVE);
                        }
                        if(args[3].equalsIgnoreCase("SPECTATOR")){
                            player.setGameMode(GameMode.SPECTATOR);
                        }
                    }
                }
                break;
            }
            case "pause" : {
                Timer timer = Main.getMain().getTimer();
                if(!timer.isBackrunning()){
                    sender.sendMessage(ChatColor.RED + "Timer does not run");
                }
                timer.setBackrunning(false);
                sender.sendMessage(ChatColor.GRAY + "Timer stopped");
                break;
            }
            case "time" : {
                Timer timer = Main.getMain().getTimer();
                // The back timer is stopped before the new values are stored, so it stays paused
                // until resume or startuhcevent.
                timer.setBackrunning(false);
                // args[1] must exist and be numeric, while minutes, hours and days default to 0
                // when left out; /Backtimer time 30 5 stores 30 seconds, 5 minutes, 0 hours and 0
                // days, and the reply lists them in that order by reading them back through the
                // getters.
                timer.setBacktime(Integer.parseInt(args[1]));
                timer.setBackMinuteTime(args.length > 2 ? Integer.parseInt(args[2]) : 0);
                timer.setBackHourTime(args.length > 3 ? Integer.parseInt(args[3]) : 0);
                timer.setBackDayTime(args.length > 4 ? Integer.parseInt(args[4]) : 0);
                sender.sendMessage(ChatColor.GRAY + "Time set on :" + timer.getBacktime() + " : " + timer.getBackMinuteTime() + " : " + timer.getBackHourTime() + " : " + timer.getBackDayTime());
                break;
            }
            case "reset" : {
                Timer timer = Main.getMain().getTimer();
                timer.setBackrunning(false);
                timer.setBacktime(0);
                timer.setBackMinuteTime(0);
                timer.setBackHourTime(0);
                timer.setBackDayTime(0);
                sender.sendMessage(ChatColor.GRAY + "Timer reseted");
                // Reset also ends the UHC event that startuhcevent turned on; the respawn and
                // level UHC flags are left as they are.
                Main.getMain().setUhcEvent(false);
                break;
            }


            default: sendUsage(sender);
        }
        return true;
    }
    /**
     * Sent for any unknown subcommand; the caller still returns true afterwards.
     */
    private void sendUsage(CommandSender sender){
        sender.sendMessage(ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE +
                " /Backtimer resume, /Backtimer pause, /Backtimer time <Zeit>, /Backtimer reset");
    }
}
