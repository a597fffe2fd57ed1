/*
 * Handles the main timer chat command, driving the running flag and the seconds, minutes, hours
 * and days fields of the shared Timer from Main.getMain(). Resume sets the timer running, clears
 * the no-move flag and reads optional positional arguments: respawn, a game mode for all online
 * players, a kill target and a challenge, each switching on a flag in Main. Pause only stops the
 * timer, time stops it and loads new values, and reset stops it and zeroes every field.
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

public class TimerCommnad implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0){
            sender.sendMessage(ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE +
                    " /timer resume, /timer pause, /timer time <Zeit> <<7 timer reset");
            return true;
        }

        switch (args[0].toLowerCase()){
            case "resume" : {
                Timer timer = Main.getMain().getTimer();
                if(timer.isRunning()){
                    sender.sendMessage(ChatColor.RED + "Timer is already running ");
                }
                // Here respawn is the second argument, not the third as in the back timer; only
                // true or false, ignoring case, changes it.
                if(args.length > 1){
                if(args[1].equalsIgnoreCase("true")){
                    Main.getMain().setRespawn(true);
                }
                if(args[1].equalsIgnoreCase("false")){
                    Main.getMain().setRespawn(false);
                }
                }
                timer.setRunning(true);
                Main.getMain().setDontMove(false);
                sender.sendMessage(ChatColor.GRAY + "Timer started");
                // The game mode word is compared once per online player; an unknown word leaves
                // every mode as it was.
                if(args.length > 2){
                    for(Player player : Bukkit.getOnlinePlayers()){
                        if(args[2].equalsIgnoreCase("SURVIVAL")){
                            player.setGameMode(GameMode.SURVIVAL);
                        }
                        if(args[2].equalsIgnoreCase("ADVENTURE")){
                            player.setGameMode(GameMode.ADVENTURE);
                        }
                        if(args[2].equalsIgnoreCase("CREATIVE")){
                            player.setGameMode(GameMode.CREATIVE);
                        }
                        if(args[2].equalsIgnoreCase("SPECTATOR")){
                            player.setGameMode(GameMode.SPECTATOR);
                        }
                    }
                }
                // The kill-target and challenge flags are only ever set to true in this command,
                // and nothing here sets them back to false.
                if(args.length > 3){
                    if(args[3].equalsIgnoreCase("EnderDragon")){
                        Main.getMain().setZielEnderDragon(true);
                    }
                    if(args[3].equalsIgnoreCase("Wither")){
                        Main.getMain().setZielWither(true);
                    }
                    if(args[3].equalsIgnoreCase("ElderGuardian")){
                        Main.getMain().setZielElderGuardien(true);
                    }
                }
                // At most one challenge is switched on per call, since the fifth argument is
                // compared with each name and can equal only one of them.
                if(args.length > 4){
                    if(args[4].equalsIgnoreCase("ChallengeXSpeed")){
                        Main.getMain().setSpeedXChallange(true);
                    }
                    if(args[4].equalsIgnoreCase("ChallengeHalfHeart")){
                        Main.getMain().setHalfHeartChallange(true);
                    }
                    if(args[4].equalsIgnoreCase("ChallengeTenMinuteRandomEffect")){
                        Main.getMain().setTenMinuteRandomEffect(true);
                    }
                    if(args[4].equalsIgnoreCase("ChallengeDontBlockBreak")){
                        Main.getMain().setDontBlockBreakChallange(true);
                    }
                    if(args[4].equalsIgnoreCase("ChallengeBlockBreakRandomEffect")){
                        Main.getMain().setBlockBreakRandomEffectChallange(true);
                    }
                    if(args[4].equalsIgnoreCase("ChallengeDontBlockPlace")){
                        Main.getMain().setDontBlockPlaceChallange(true);
                    }
                }
                break;
            }
            case "pause" : {
                Timer timer = Main.getMain().getTimer();
                if(!timer.isRunning()){
                    sender.sendMessage(ChatColor.RED + "Timer does not run");
                }
                timer.setRunning(false);
                sender.sendMessage(ChatColor.GRAY + "Timer stopped");
                break;
            }
            case "time" : {
                Timer timer = Main.getMain().getTimer();
                // Stopping first leaves the timer paused on the new values until the next resume.
                // args[1] must be present and numeric, otherwise the array access or
                // Integer.parseInt throws before any time field is stored; /timer time 0 0 2 gives
                // 0 seconds, 0 minutes, 2 hours and 0 days.
                timer.setRunning(false);
                timer.setTime(Integer.parseInt(args[1]));
                timer.setMinuteTime(args.length > 2 ? Integer.parseInt(args[2]) : 0);
                timer.setHourTime(args.length > 3 ? Integer.parseInt(args[3]) : 0);
                timer.setDayTime(args.length > 4 ? Integer.parseInt(args[4]) : 0);
                sender.sendMessage(ChatColor.GRAY + "Time set on :" + timer.getTime() + " : " + timer.getMinuteTime() + " : " + timer.getHourTime() + " : " + timer.getDayTime());
                break;
            }
            case "reset" : {
                Timer timer = Main.getMain().getTimer();
                // Unlike the back timer's reset, this touches only the timer fields and leaves
                // respawn and all challenge and target flags unchanged.
                timer.setRunning(false);
                timer.setTime(0);
                timer.setMinuteTime(0);
                timer.setHourTime(0);
                timer.setDayTime(0);
                sender.sendMessage(ChatColor.GRAY + "Timer reseted");
                break;
            }


            // Unknown subcommands get the usage line and the method still returns true, so Bukkit
            // adds no usage text of its own.
            default: sendUsage(sender);
        }
        return true;
    }
    private void sendUsage(CommandSender sender){
        sender.sendMessage(ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE +
                " /timer resume, /timer pause, /timer time <Zeit>, /timer reset");
    }
}
