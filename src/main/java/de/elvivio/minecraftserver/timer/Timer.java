/*
 * Keeps two clocks, a count-up and a countdown, each split into days, hours, minutes and seconds,
 * and ticks both from one repeating scheduler task that the constructor starts. Each second the
 * task advances whichever clock is enabled, then sends every online player an action-bar readout.
 * When the countdown reaches zero it stops itself and announces that time is over; in UHC event
 * mode it also turns everyone into a spectator and names the player with the most total
 * experience. Other classes start or stop the clocks through the setters, as the death listeners
 * do with setRunning(false).
 */
package de.elvivio.minecraftserver.timer;

import de.elvivio.minecraftserver.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Timer {
    private boolean running;
    private int time;
    private int MinuteTime;
    private int HourTime;
    private int DayTime;
    /**
     * Counts total whole minutes upward and never wraps at 60; the constructor does not set it, so
     * it starts at 0.
     */
    private int TimeInMinute;

    private boolean Backrunning;
    /**
     * While borrowing, the countdown treats 60 as a full unit for seconds and minutes and 24 for
     * hours, so a readout can show 1m 60s.
     */
    private int Backtime;
    private int BackMinuteTime;
    private int BackHourTime;
    private int BackDayTime;
    private int BackTimeInMinute;


    /**
     * The argument order differs from the field order: both flags come first, then the four
     * count-up values, then the four countdown values. The timer task is scheduled here, so the
     * plugin instance from Main must already be available.
     */
    public Timer(boolean running , boolean Backrunning , int time , int MinuteTime , int HourTime , int DayTime , int Backtime , int BackMinuteTime , int BackHourTime , int BackDayTime)
    {

        this.running = running;
        this.time = time;
        this.MinuteTime = MinuteTime;
        this.HourTime = HourTime;
        this.DayTime = DayTime;
        this.Backrunning = Backrunning;
        this.Backtime = Backtime;
        this.BackMinuteTime = BackMinuteTime;
        this.BackHourTime = BackHourTime;
        this.BackDayTime = BackDayTime;
        run();
    }
    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMinuteTime()
    {
        return MinuteTime;
    }

    public void setMinuteTime(int MinuteTime)
    {
        this.MinuteTime = MinuteTime;
    }

    public void setHourTime(int HourTime)
    {
        this.HourTime = HourTime;
    }

    public int getHourTime()
    {
        return this.HourTime;
    }

    public void setDayTime(int DayTime)
    {
        this.DayTime = DayTime;
    }

    public int getDayTime()
    {
        return this.DayTime;
    }

    public int getTimeInMinute()
    {
        return this.TimeInMinute;
    }

    public void setTimeInMinute(int TimeInMinute)
    {
        this.TimeInMinute = TimeInMinute;
    }

    public boolean isBackrunning() {
        return Backrunning;
    }

    public void setBackrunning(boolean backrunning) {
        Backrunning = backrunning;
    }

    public int getBacktime() {
        return Backtime;
    }

    public void setBacktime(int backtime) {
        Backtime = backtime;
    }

    public int getBackMinuteTime()
    {
        return BackMinuteTime;
    }

    public void setBackMinuteTime(int BackMinuteTime)
    {
        this.BackMinuteTime = BackMinuteTime;
    }

    public int getBackHourTime() {
        return BackHourTime;
    }

    public void setBackHourTime(int backHourTime) {
        BackHourTime = backHourTime;
    }

    public int getBackDayTime() {
        return BackDayTime;
    }

    public void setBackDayTime(int backDayTime) {
        BackDayTime = backDayTime;
    }

    public int getBackTimeInMinute()
    {
        return BackTimeInMinute;
    }

    public void setBackTimeInMinute(int BackTimeInMinute)
    {
        this.BackTimeInMinute = BackTimeInMinute;
    }


    /**
     * With both clocks enabled, two messages go out per tick and the countdown one is sent last.
     * With neither enabled, the countdown values are shown in red, even if only the count-up was
     * used.
     */
    public void sendActionBar(){
        for(Player player : Bukkit.getOnlinePlayers()){
            if (isRunning()){
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GRAY.toString() + ChatColor.BOLD + getDayTime() + "d  " + getHourTime() + "h  " + getMinuteTime() + "m  " + getTime() + "s "));
            }
            if (isBackrunning())
            {
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GRAY.toString() + ChatColor.BOLD + getBackDayTime() + "d  " + getBackHourTime() + "h  " + getBackMinuteTime() + "m  " + getBacktime() + "s "));
            }
            if (!isRunning() && !isBackrunning())
            {
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED.toString() + getBackDayTime() + "d  " + getBackHourTime() + "h  " + getBackMinuteTime() + "m  " + getBacktime() + "s"));
            }
        }
    }
   private void run(){
        // Runs every 20 ticks, about once a second, with the first run after one second.
        new BukkitRunnable(){
            public void run(){
                if (isRunning()){

                    setTime(getTime() + 1);
                    // Carries over on reaching 60: 59s plus one becomes 0s and one more minute.
                    // Minutes wrap into hours the same way, and hours wrap at 24 into days.
                    if (getTime() == 60){
                        setTime(0);
                        setMinuteTime(getMinuteTime() + 1);
                        setTimeInMinute(getTimeInMinute() + 1);
                        if (getMinuteTime() == 60){
                            setMinuteTime(0);
                            setHourTime(getHourTime() + 1);
                            if (getHourTime() == 24)
                            {
                                setHourTime(0);
                                setDayTime(getDayTime() + 1);
                            }
                        }
                    }
            }
                if (isBackrunning())
                {
                        // Borrows before the decrement: 1m 0s becomes 0m 60s, which this tick
                        // lowers to 59s. The next two checks borrow an hour or a day the same way
                        // when the smaller unit is empty.
                        if ((getBackMinuteTime() == 1) && (getBacktime() == 0))
                        {
                            setBackMinuteTime(0);
                            setBacktime(60);
                        }
                        if ((getBackHourTime() != 0) && (getBackMinuteTime() == 0))
                        {
                            setBackHourTime(getBackHourTime() - 1);
                            setBackMinuteTime(60);
                        }
                        if ((getBackDayTime() != 0) && (getBackHourTime() == 0))
                        {
                            setBackDayTime(getBackDayTime() - 1);
                            setBackHourTime(24);
                        }

                        // Keeps seconds from going negative: at 0 they are bumped to 1, so the
                        // decrement lands on 0 again and the borrow below or the finish check can
                        // fire. A countdown started at all zeros therefore ends on its first tick.
                        if (getBacktime() == 0)
                        {
                            setBacktime(1);
                        }

                        setBacktime(getBacktime() - 1);

                        // Trace from 2m 0s: seconds go to 1, then 0, so this borrows to 1m 60s,
                        // and the next tick shows 1m 59s.
                        if ((getBacktime() == 0) && (getBackMinuteTime() != 0))
                        {
                            setBacktime(60);
                            setBackMinuteTime(getBackMinuteTime() - 1);

                            if ((getBackMinuteTime() == 0) && (getBackHourTime() != 0))
                            {
                                setBackMinuteTime(60);
                                setBackHourTime(getBackHourTime() - 1);

                                if ((getBackHourTime() == 0) && (getBackDayTime() != 0))
                                {
                                    setBackHourTime(24);
                                    setBackDayTime(getBackDayTime() - 1);
                                }
                            }
                        }
                        // Reached only when every unit is zero; clearing backrunning here makes
                        // later ticks skip the countdown.
                        if ((getBackDayTime() == 0) && (getBackHourTime() == 0) && (getBackMinuteTime() == 0) && (getBacktime() == 0))
                        {
                            setBackrunning(false);

                            if (Main.getMain().isUhcEvent())
                            {
                                Player HighestLevelPlayer = null;
                                for(Player player : Bukkit.getOnlinePlayers()){
                                    player.setGameMode(GameMode.SPECTATOR);
                                }
                                // On a tie the first player seen is kept, since only a strictly
                                // higher total experience replaces the leader. With nobody online
                                // the leader stays null, but the announce loop then has no players
                                // to run for.
                                for(Player player : Bukkit.getOnlinePlayers()){
                                  if (HighestLevelPlayer == null || player.getTotalExperience() > HighestLevelPlayer.getTotalExperience())
                                  {
                                      HighestLevelPlayer = player;
                                  }
                                }
                                // announce the winner once the highest player is known
                                for(Player player : Bukkit.getOnlinePlayers()){
                                      // The title fades in for 1 second, stays for 6 and fades out
                                      // for 1; getExp is the fraction of progress toward the next
                                      // level, not a point count.
                                      player.sendTitle(ChatColor.GOLD + HighestLevelPlayer.getName(), ChatColor.GOLD + "hat gewonnen mit" + HighestLevelPlayer.getLevel() + " Level und " + HighestLevelPlayer.getExp() +  "Exp" , 20 , 120 , 20);
                                      player.sendMessage(ChatColor.GOLD + HighestLevelPlayer.getName() + "\n" + "hat gewonnen mit" +  HighestLevelPlayer.getLevel()  + "\n" + "Level und" + "\n" + HighestLevelPlayer.getExp()  + "Exp");
                                }

                            }


                            // Broadcast whether or not the UHC event is on.
                            Bukkit.broadcastMessage(ChatColor.RED + "Zeit ist Vorbei");
                        }

                    }
                // Sent every tick even when both clocks are stopped, so the red readout keeps
                // refreshing.
                sendActionBar();
                }
            }.runTaskTimer(Main.getPlugin(), 20, 20);

    }

}
