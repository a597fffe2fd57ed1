/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.scoreboard;

public interface Scoreboard {

    Team registerNewTeam(String name);

    Team getTeam(String name);
}
