/*
 * Types challenge commands into the console and reads the result from player state or from the
 * flags on Main.getMain(). Several cases depend on whether the count-up or the countdown timer
 * runs, so each timer start is part of the typed sequence.
 */
package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChallengeTest extends ConsoleTest {

    @Test
    void tenMinuteRandomEffectGivesOneEffectEveryTwelveThousandTicks() {
        // After 12000 ticks of a running timer, each of the two players holds exactly one effect.
        type("join Alice", "join Bob", "/ChallengeTenMinuteRandomEffect", "/timer resume true SURVIVAL x x", "tick 12000");
        assertEquals(1, player("Alice").getActivePotionEffects().size());
        assertEquals(1, player("Bob").getActivePotionEffects().size());
    }

    @Test
    void halfHeartAndSpeedApplyUntilToggledOrStopped() {
        type("join Alice", "/ChallengeHalfHeart", "/ChallengeSpeedX", "tick 5");
        assertTrue(type("status Alice").contains("health 1.0, health scale 1.0"));
        // Speed X shows as amplifier 10 on Alice's only effect.
        assertEquals(10, player("Alice").getActivePotionEffects().iterator().next().getAmplifier());
        assertTrue(type("/ChallengeHalfHeart").contains("Half heart Challenge stopped"));
        assertFalse(Main.getMain().isHalfHeartChallange());
        // The stop command ends the remaining speed challenge; five ticks later Alice's effect is
        // gone and her health and scale are back at 20.
        type("/ChallengeStopp", "tick 5");
        assertFalse(Main.getMain().isSpeedXChallange());
        assertTrue(player("Alice").getActivePotionEffects().isEmpty());
        assertTrue(type("status Alice").contains("health 20.0, health scale 20.0"));
    }

    @Test
    void blockRulesActOnlyWhileATimerRuns() {
        type("join Alice", "join Bob", "/ChallengeDontBlockBreak", "/ChallengeDontBlockPlace", "break Alice", "place Alice");
        assertFalse(player("Alice").isDead() || player("Bob").isDead());
        // With the timer running, one break by Alice kills both players and stops the timer.
        type("/timer resume false", "break Alice");
        assertTrue(player("Alice").isDead() && player("Bob").isDead());
        assertFalse(Main.getMain().getTimer().isRunning());
        type("respawn Alice", "respawn Bob", "/Backtimer time 0 5 0 0", "/Backtimer resume", "place Bob");
        assertTrue(player("Alice").isDead() && player("Bob").isDead());
    }

    @Test
    void brokenBlockGivesRandomEffects() {
        type("join Alice", "/ChallengeBlockBreakRandomEffect", "/timer resume", "break Alice");
        assertFalse(player("Alice").getActivePotionEffects().isEmpty());
    }
}
