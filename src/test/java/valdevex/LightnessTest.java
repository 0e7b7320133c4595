/*
 * Checks the lightness run that sprinting with blade and scabbard starts: its stage variable and
 * effects, the key R jump that lifts the runner until landing, and the crossing of water and lava.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LightnessTest {
	@Test
	void sprintingWithBladeAndScabbardRunsUntilTheSprintStops() {
		String printed = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "sprint on", "tick", "status", "sprint off", "tick", "status");
		// blocks[1] spans the first status, sprint off and a tick, so the stop animation found
		// there comes from ending the sprint.
		String[] blocks = printed.split("\\[status\\] server");
		assertAll(() -> assertTrue(blocks[0].contains("[particle] valdevex:dust 1 ") && blocks[0].contains("[animation] dao_lightness_run"), blocks[0]),
				() -> assertTrue(blocks[1].contains("LightNessStage=1.0") && Game.status(blocks[1], "client").contains("LightNessStage=1.0 "), blocks[1]),
				() -> assertTrue(blocks[1].contains("minecraft:speed 10 3") && blocks[1].contains("[animation] stop"), blocks[1]),
				() -> assertTrue(blocks[2].contains("LightNessStage=0.0") && blocks[2].contains("minecraft:slow_falling 40 1"), blocks[2]));
	}

	@Test
	void jumpLiftsTheRunnersUntilTheyLand() {
		// key R sends 82, the light_ness key code. Three ticks later, both sides must agree on the
		// airborne position and on stage 2.
		String jump = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "sprint on", "tick", "key R", "tick 3", "status");
		for (String side : new String[] { "server", "client" })
			assertTrue(Game.status(jump, side).contains("pos 0.50 2.41 2.69 onGround false fall 0.00") && Game.status(jump, side).contains("valdevex:lightness_stage 97 0")
					&& Game.status(jump, side).contains("LightNessStage=2.0"), jump);
		assertAll(() -> assertTrue(jump.contains("[sound] valdevex:light_ness_jump players 0 0 0 (server)") && jump.contains("light_ness_jump players 0.50 0.00 0.50 (local)"), jump),
				() -> assertEquals(4, Game.count(jump, "[particle] valdevex:lightnessslash 1 "), jump));
		// Twenty-five more ticks in the same world bring the runner down, back to stage 1 with the
		// effect gone.
		String landing = Game.more("tick 25", "status");
		assertTrue(landing.contains("[animation] stop") && landing.contains("onGround true") && landing.contains("LightNessStage=1.0") && !landing.contains("lightness_stage"), landing);
		// Without sprinting, key R neither jumps nor reaches stage 2.
		String standing = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "key R", "tick", "status");
		assertFalse(standing.contains("light_ness_jump") || standing.contains("LightNessStage=2.0"), standing);
	}

	@Test
	void runnersAreCarriedOverWaterAndLava() {
		String water = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "ground water", "sprint on", "tick 3", "status");
		// Server sounds print block coordinates, so the 0.50 0.00 prefix matches only the 3 local
		// drips, and the 6 in all are 3 server and 3 local.
		assertAll(() -> assertEquals(3, Game.count(water, "drip_water players 0.50 0.00 "), water),
				() -> assertEquals(6, Game.count(water, "[sound] minecraft:block.pointed_dripstone.drip_water players "), water),
				() -> assertEquals(3, Game.count(water, "[particle] minecraft:splash 5 "), water),
				() -> assertTrue(Game.status(water, "client").contains("pos 0.50 0.00 1.20") && water.contains("LightNessStage=1.0"), water));
		// One tick on lava moves the client from z 1.20 to 1.55, and the server sound prints that
		// spot as block 0 0 1.
		String lava = Game.more("ground lava", "tick", "status");
		assertTrue(lava.contains("drip_lava players 0 0 1 (server)") && lava.contains("drip_lava players 0.50 0.00 1.55 (local)") && lava.contains("pos 0.50 0.00 1.55"), lava);
	}
}
