/*
 * Drives the absorb stance through the host console and checks its printed trace: starting it with
 * key X on the blade, the client pose layer, repeat presses and an empty hand, its sparks and hold
 * during a lightness jump, hits taken in it, and the absorb particle's frames. Each test starts a
 * fresh world with Game.run, then reads a side's last status block or counts printed lines.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AbsorbTest {
	@Test
	void absorbKeyStartsTheStanceOnBothSides() {
		// The host posts the letter's char code, so key X sends 88, the code LoadingTest expects
		// for key.valdevex.absorb.
		String printed = Game.run("give valdevex:dao_blade", "key X", "status");
		for (String side : new String[] { "server", "client" }) {
			String status = Game.status(printed, side);
			assertAll(() -> assertTrue(status.contains("effects [valdevex:absorbeffectcheck 80 1]"), status),
					() -> assertTrue(status.contains("Absorb_damage_Attack=0.0") && status.contains("data {Health_Now=20.0}"), status));
		}
		// The sound prints once on the server at the block position 0 0 0 and once locally at the
		// player's exact 0.50 0.00 0.50.
		assertAll(() -> assertTrue(printed.contains("[sound] valdevex:absorb_set players 0 0 0 (server)"), printed),
				() -> assertTrue(printed.contains("[sound] valdevex:absorb_set players 0.50 0.00 0.50 (local)"), printed),
				() -> assertTrue(printed.contains("[particle] valdevex:absorbeffect 1 0.50 1.00 0.50 (client)"), printed),
				() -> assertTrue(printed.contains("[animation] absorb_pose"), printed));
	}

	@Test
	void clientLayerPlaysThePoseForItsLength() {
		// The layer is still active after 19 ticks and inactive after 20, which puts the pose's
		// stopTick at 20.
		assertTrue(Game.run("give valdevex:dao_blade", "key X", "tick 19", "status").contains("layer [absorb_pose active]"));
		assertTrue(Game.more("tick", "status").contains("layer [absorb_pose inactive]"));
	}

	@Test
	void secondPressOnlyReportsAndEmptyHandDoesNothing() {
		String again = Game.run("give valdevex:dao_blade", "key X", "tick 2", "key X", "status");
		assertEquals(1, Game.count(again, "[actionbar] Absorb stance already active"), again);
		assertEquals(1, Game.count(again, "[animation] absorb_pose"), again);
		// The effect began at 80, and two ticks later it reads 78, so the second press did not
		// restart it.
		assertTrue(Game.status(again, "server").contains("valdevex:absorbeffectcheck 78 1"), again);
		String empty = Game.run("give minecraft:air", "key X", "status");
		assertFalse(empty.contains("[sound]") || empty.contains("absorbeffectcheck"), empty);
	}

	@Test
	void stanceTicksSparksSlownessAndHoldsThePlayers() {
		// A lightness jump moves 0.8 ahead and 0.9 up a tick; the stance holds each move to a quarter.
		String printed = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "sprint on", "tick", "key X", "key R", "tick 3", "status");
		assertEquals(3, Game.count(printed, "[particle] valdevex:spark 2 "), printed);
		for (String side : new String[] { "server", "client" })
			assertTrue(Game.status(printed, side).contains("pos 0.50 0.04 0.70 ") && Game.status(printed, side).contains("minecraft:slowness 9 3"), printed);
	}

	@Test
	void hitsInTheStanceAreCountedAndHealthIsSetBack() {
		// Two 4-point hits in the stance leave 16 health and 10 stored. Without the stance they
		// leave 12, that is 20 - 4 - 4, and print no action bar line.
		String printed = Game.run("give valdevex:dao_blade", "key X", "hurt 4", "hurt 4", "status");
		assertTrue(printed.contains("[actionbar] Damage absorbed: 0\n[actionbar] Damage absorbed: 10\n"), printed);
		String server = Game.status(printed, "server");
		assertTrue(server.contains("health 16.0") && server.contains("Absorb_damage_Attack=10.0"), server);
		String unguarded = Game.run("give valdevex:dao_blade", "hurt 4", "hurt 4", "status");
		assertTrue(Game.status(unguarded, "server").contains("health 12.0") && !unguarded.contains("[actionbar]"), unguarded);
	}

	@Test
	void absorbParticleShowsItsFramesAndDiesAtItsLifetime() {
		String printed = Game.run("give valdevex:dao_blade", "key X", "tick 7", "status", "tick 3", "status", "tick", "status");
		// From index 1 on, the blocks hold the status after 7, 10 and 11 ticks, and the particle
		// is gone by the last.
		String[] blocks = printed.split("\\[status\\] server");
		assertAll(() -> assertTrue(blocks[1].contains("particle AbsorbeffectParticle age 7 sprite valdevex:absorbeffect_4"), blocks[1]),
				() -> assertTrue(blocks[2].contains("particle AbsorbeffectParticle age 10 sprite valdevex:absorbeffect_1"), blocks[2]),
				() -> assertFalse(blocks[3].contains("AbsorbeffectParticle"), blocks[3]));
	}
}
