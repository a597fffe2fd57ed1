/* Stand-in for a Minecraft server (not the real one): a scoreboard whose teams each name is in at most one of. */
package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

class ConsoleScoreboard implements Scoreboard {

    private final Map<String, ConsoleTeam> teams = new LinkedHashMap<>();

    /**
     * A taken name replaces the old team here, while Bukkit throws instead.
     */
    @Override
    public Team registerNewTeam(String name) {
        ConsoleTeam team = new ConsoleTeam();
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getTeam(String name) {
        return teams.get(name);
    }

    /** The tab list line of a name: its team's prefix before it. */
    String tabLine(String entry) {
        for (ConsoleTeam team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team.prefix + entry;
            }
        }
        return entry;
    }

    private class ConsoleTeam implements Team {

        private final Set<String> entries = new HashSet<>();
        private String prefix = "";

        @Override
        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }

        @Override
        public void addPlayer(OfflinePlayer player) {
            for (ConsoleTeam team : teams.values()) {
                team.entries.remove(player.getName());
            }
            entries.add(player.getName());
        }

        @Override
        public boolean hasEntry(String entry) {
            return entries.contains(entry);
        }
    }
}
