/*
 * Checks what deaths and respawns do under the plugin's settings: the game mode on respawn, the
 * level UHC penalty and kill reward, the kill goals that end a challenge, and the broadcast death
 * message.
 */
package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DeathTest extends ConsoleTest {

    @Test
    void respawnIsSurvivalWhenOnAndSpectatorWhenOff() {
        // The setting in force at respawn counts, not the one at death: a kill while it is off,
        // then a respawn after turning it on, gives SURVIVAL.
        type("join Alice", "/timer resume false x x x", "kill Alice", "/timer resume true x x x", "respawn Alice");
        assertTrue(type("status Alice").contains("SURVIVAL"));
        type("kill Alice", "/timer resume false x x x", "respawn Alice");
        assertTrue(type("status Alice").contains("SPECTATOR"));
    }

    @Test
    void levelUhcRespawnGivesResistanceAndTakesTwentyLevels() {
        // 1395 points make exactly level 30 (352 for levels 0 to 15, then 1043 for 16 to 29), so
        // the respawn takes 20 levels down to 10 and a second death leaves 0.
        type("/Backtimer startuhcevent 100 true SPECTATOR true", "join Alice", "xp Alice 1395", "kill Alice", "respawn Alice");
        String status = type("status Alice");
        assertTrue(status.contains("SURVIVAL, level 10,"), status);
        assertTrue(status.contains("DAMAGE_RESISTANCE 5"), status);
        type("kill Alice", "respawn Alice");
        assertEquals(0, player("Alice").getLevel());
    }

    @Test
    void eachKillGoalEndsTheChallengeOnlyForItsOwnMob() {
        // Each row holds the goal name typed, the mob that fulfils it, and another goal's mob that
        // must not.
        String[][] goals = {{"EnderDragon", "ENDER_DRAGON", "WITHER"}, {"Wither", "WITHER", "ELDER_GUARDIAN"},
                {"ElderGuardian", "ELDER_GUARDIAN", "ENDER_DRAGON"}};
        for (String[] goal : goals) {
            type("/timer resume true SURVIVAL " + goal[0] + " ChallengeHalfHeart");
            assertFalse(type("mob " + goal[2]).contains("Challenge done"), goal[0]);
            assertEquals("[broadcast] Challenge done", type("mob " + goal[1]).trim(), goal[0]);
            assertFalse(Main.getMain().getTimer().isRunning());
            assertFalse(Main.getMain().isHalfHeartChallange());
        }
    }

    @Test
    void levelUhcKillRewardsTheKillerAndKeepsTheLevel() {
        type("/Backtimer startuhcevent 0 false SURVIVAL true", "join Alice", "join Bob", "xp Alice 1395");
        // The second name is the killer: Bob gets the reward and rises from level 0 to 15, while
        // Alice respawns still at level 30.
        assertTrue(type("kill Alice Bob").contains("[broadcast] ---<[Player was Killed]>---"));
        String status = type("status Bob");
        assertTrue(status.contains("level 15,") && status.contains("REGENERATION 2") && status.contains("GOLDEN_APPLE x1"), status);
        type("respawn Alice");
        assertEquals(30, player("Alice").getLevel());
    }

    @Test
    void deathMessageCarriesTheTimeAndWithoutRespawnStopsTheTimer() {
        type("join Alice", "join Bob", "/timer time 7 3 0 0", "/timer resume false");
        // Time arguments run seconds, minutes, hours, days, so 7 3 0 0 prints as 0d0h3m7s.
        assertTrue(type("kill Alice").contains("[broadcast] -[ Death  ]-Alice died 0d0h3m7s"));
        assertTrue(type("status Bob").contains("SPECTATOR"));
        assertFalse(Main.getMain().getTimer().isRunning());
    }
}
