/*
 * Checks the op register commands, the join message and the tab list teams, and that /help goes
 * out as a broadcast.
 */
package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ServerTest extends ConsoleTest {

    @Test
    void pluginOpRegisterKeepsTheListAndBroadcastsIt() {
        type("join Alice", "join Bob");
        assertTrue(type("/PluginOpRegister add Alice").contains("[broadcast] Alice was uprgaded"));
        // The register holds the player object itself, so a list of just Alice compares equal.
        assertEquals(Collections.singletonList(player("Alice")), Main.getMain().getOpPlayers());
        assertTrue(type("/PluginOpRegister remove Alice").contains("[broadcast] Alice was downgraded"));
        assertTrue(Main.getMain().getOpPlayers().isEmpty());
        type("/PluginOpRegister add Alice", "/PluginOpRegister add Bob");
        assertTrue(type("/PluginOpRegister reset").contains("[broadcast] All were downgraded"));
        assertTrue(Main.getMain().getOpPlayers().isEmpty());
        // With no subcommand the sender gets the usage text.
        assertTrue(type("/PluginOpRegister").contains("[console] Use"));
    }

    @Test
    void joinMessageAndTabListTeams() {
        assertEquals("[broadcast] --[Alice ist dem Server beigetreten]--", type("join Alice op").trim());
        type("join Bob", "join Carol", "tick 10");
        player("Bob").setHealth(1);
        type("tick 10");
        // Ops are listed under the Admin prefix and others under Player; Bob's health, set between
        // the two tick runs, shows as 1.0.
        assertEquals("[Admin] Alice 20.0\n[Player] Bob 1.0\n[Player] Carol 20.0", type("list").trim());
    }

    @Test
    void helpIsBroadcast() {
        assertTrue(type("/help").startsWith("[broadcast] ---{ Help }---"));
    }
}
