/*
 * Answers the help command by broadcasting one multi-line, colour-coded summary of the timer,
 * back-timer and challenge commands and their arguments to every online player, not just the one
 * who asked.
 */
package de.elvivio.minecraftserver.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Each ChatColor code stays in effect until the next one, so the RESET before the Timer
        // heading drops the bold that the title turned on.
        Bukkit.broadcastMessage(
                ChatColor.GOLD.toString() + ChatColor.BOLD + "---{ Help }---" + "\n\n"
                        + ChatColor.RESET + ChatColor.GOLD + "Timer: "+"\n" + ChatColor.GRAY + "/timer resume <Respawn(true/false)> <GameMode> <KillZiel(EnderDragon/Wither/ElderGuardian)> <Challenge(ChallengeTenMinuteRandomEffect/ChallengeHalfHeartChallengeXSpeed/ChallengeBlockBreakRandomEffect/ChallengeDontBlockPlace)>"
                        + "\n/timer pause "
                        + "\n/timer time <seconds> <minutes> <hours> <days> "
                        + "\n/timer reset " + "\n\n"
                        + ChatColor.GOLD + "\nBacktimer: "+"\n" + ChatColor.GRAY + "/Backtimer startuhcevent <Spawnprotection Time> <Respawn(true/false)> <GameMode> <LevelUhcEvent(true/false)>"
                        + "\n/Backtimer resume <Spawnprotection Time> <Respawn(true/false)> <GameMode>"
                        + "\n/Backtimer pause"
                        + "\n/Backtimer time <seconds> <minutes> <hours> <days>"
                        + "\n/Backtimer reset" +"\n\n"
                        + ChatColor.GOLD + "Challenges"+"\n" + ChatColor.GRAY +"/ChallengeHalfHeart"
                        + "\n/ChallengeSpeedX"
                        + "\n/ChallengeTenMinuteRandomEffect"
                        + "\n/ChallengeBlockBreakRandomEffec"
                        + "\n/ChallengeStopp");
        // Returning false makes Bukkit also send the command's configured usage text to the sender
        // after the broadcast.
        return false;
    }
}
