/*
 * Builds a new scoreboard with an Admin and a Player team, each with a coloured prefix, puts every
 * online player on one of them by permission or operator status, and shows the board to them.
 * Update then repeats every 10 ticks, re-adding ops and unpermitted players and rewriting each
 * tab-list name as prefix, name and health. The scoreboard sits in a static field shared by all
 * instances, so setTeams and getScoreboard need setScoreboard to have run first, and every
 * setScoreboard call swaps in a fresh board.
 */
package de.elvivio.minecraftserver.TabList;

import de.elvivio.minecraftserver.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablistManager {

    /**
     * Null until the first setScoreboard call; each later call replaces it, dropping the earlier
     * team memberships.
     */
    private static Scoreboard scoreboard;
    public void setScoreboard(){
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        //Admin
        scoreboard.registerNewTeam("Admin");
        //Player
        scoreboard.registerNewTeam("Player");
        //Admin
        Team admin = scoreboard.getTeam("Admin");
        admin.setPrefix(ChatColor.DARK_RED + " [Admin] ");
        //Player
        Team player = scoreboard.getTeam("Player");
        player.setPrefix(ChatColor.GRAY + " [Player] ");

        for (Player p : Bukkit.getOnlinePlayers()){
            setTeams(p);
        }
    }
    /**
     * The checks run in order and later ones win. A player holding both permissions, or an op,
     * ends up in Admin. One with only Plugin.Player, or with neither permission and no op status,
     * ends up in Player, so team is never null by the time it is added.
     */
    public static void setTeams(Player player){
        String team = null;
        if (player.hasPermission("Plugin.Player")){
            team = "Player";
        }
        if (player.hasPermission("Plugin.Admin") || player.isOp()){
            team = "Admin";
        }
        if (!player.hasPermission("Plugin.Player") && !player.hasPermission("Plugin.Admin") && !player.isOp()){
            team = "Player";
            player.isPermissionSet("Plugin.Player");
        }
        scoreboard.getTeam(team).addPlayer(player);
        player.setScoreboard(scoreboard);
    }
    public void Update(){
        setScoreboard();
        // The task reads the static field on every run, so it follows any board that setScoreboard
        // swaps in later; each Update call starts one more such task.
        new BukkitRunnable(){
            public void run(){
                for (Player player : Bukkit.getOnlinePlayers()){
                    if (player.isOp()){
                        if (!scoreboard.getTeam("Admin").hasEntry(player.getName())){
                            //dazu Joinen
                            scoreboard.getTeam("Admin").addPlayer(player);
                            player.isPermissionSet("Plugin.Admin");
                        }
                    }if ((!player.hasPermission("Plugin.Player")) && (!player.hasPermission("Plugin.Admin")) && (!player.isOp())){
                        scoreboard.getTeam("Player").addPlayer(player);
                        player.isPermissionSet("Plugin.Player");
                    }
                    // The team is fetched from the player's own scoreboard, which setTeams set to
                    // the shared one; getHealth is a double, so full health shows as 20.0 after
                    // the name.
                    if (scoreboard.getTeam("Admin").hasEntry(player.getName())){
                        //Prefix
                        Team admin = player.getScoreboard().getTeam("Admin");
                        admin.setPrefix(ChatColor.DARK_RED + " [Admin] ");
                        //Suffix
                        player.setPlayerListName(admin.getPrefix() + player.getName() + ChatColor.RED + " " + player.getHealth() + " ");

                    }if (scoreboard.getTeam("Player").hasEntry(player.getName())){
                        //Prefix
                        Team playerTeam = player.getScoreboard().getTeam("Player");
                        playerTeam.setPrefix(ChatColor.GRAY + " [Player] ");
                        //Suffix
                        player.setPlayerListName(playerTeam.getPrefix() + player.getName() + ChatColor.RED + " " + player.getHealth() + " ");
                    }
                }
            }
        }.runTaskTimer(Main.getMain(), 0, 10);
    }
    public static Scoreboard getScoreboard(){
        return scoreboard;
    }
}
