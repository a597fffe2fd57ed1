package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ChallengeTest extends ConsoleTest {

    @Test
    void tenMinuteRandomEffectGivesOneEffectEveryTwelveThousandTicks() {
        type("join Alice", "join Bob", "/ChallengeTenMinuteRandomEffect", "/timer resume true SURVIVAL x x", "tick 12000");
        assertEquals(1, player("Alice").getActivePotionEffects().size());
        assertEquals(1, player("Bob").getActivePotionEffects().size());
    }
}
