/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {

    void setPrefix(String prefix);

    String getPrefix();

    void addPlayer(OfflinePlayer player);

    boolean hasEntry(String entry);
}
