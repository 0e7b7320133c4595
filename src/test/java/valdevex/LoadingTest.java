/*
 * Checks what the one-time mod load prints, namely its registered entries and key codes, and that
 * the HUD hides the mod's three effects while they are active.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void registersTheModsEntriesAndKeys() {
		String[] lines = { "item valdevex:dao_blade", "item valdevex:dao_all", "item valdevex:dao_scabbard", "mob_effect valdevex:lightness_stage",
				"mob_effect valdevex:combat_time", "mob_effect valdevex:absorbeffectcheck", "particle_type valdevex:dust", "particle_type valdevex:spark",
				"particle_type valdevex:lightnessslash", "particle_type valdevex:absorbeffect", "sound_event valdevex:absorb_set", "sound_event valdevex:punch" };
		for (String line : lines)
			assertTrue(Game.LOADING.contains("[registered] " + line + "\n"), line);
		// Exactly ten sound events are registered in the mod's namespace.
		assertTrue(Game.count(Game.LOADING, "[registered] sound_event valdevex:") == 10);
		// 88 and 82 are the char codes of X and R, the letters the host's key command posts.
		assertTrue(Game.LOADING.contains("[key] key.valdevex.absorb 88\n") && Game.LOADING.contains("[key] key.valdevex.light_ness 82\n"));
	}

	@Test
	void hudShowsNoneOfTheModsThreeEffects() {
		// The client status lists as hud only the effects whose renderer is absent or passes both
		// render checks, so the mod's effects must be active yet left out of that list.
		String client = Game.status(Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "sprint on", "tick", "key R", "key X", "swing", "tick",
				"status"), "client");
		String hud = client.substring(client.indexOf("  hud "), client.indexOf("\n", client.indexOf("  hud ")));
		for (String effect : new String[] { "lightness_stage", "absorbeffectcheck", "combat_time" })
			assertTrue(client.contains("valdevex:" + effect), client);
		assertAll(() -> assertTrue(hud.contains("minecraft:slowness") && hud.contains("minecraft:weakness"), hud),
				() -> assertFalse(hud.contains("valdevex:"), hud));
	}
}
