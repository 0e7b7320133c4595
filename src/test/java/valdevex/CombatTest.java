/*
 * Checks the blade's melee combo through the host: five single stages, each started only inside a
 * timing window, the double combo with the scabbard in the off hand, the cooldown after stage
 * five, absorbed damage added to the next hit, and the reach box ahead of the attacker. A swing
 * calls the held item's onEntitySwing for both players, and spawn puts a mob two blocks ahead so
 * each hit shows in its health.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class CombatTest {
	// Each swing lands with 6 to 19 ticks of COMBAT_TIME left: stages two to five give 25, 31, 28 and 14.
	private static final String[] FIVE_STAGES = { "give valdevex:dao_blade", "spawn", "swing", "tick 6", "swing", "tick 6", "swing", "tick 12", "swing", "tick 9", "swing" };

	/**
	 * Appends the extra commands to the shared script so that all of them run in one fresh world.
	 */
	private static String run(String[] start, String... more) {
		return Game.run(Stream.concat(Stream.of(start), Stream.of(more)).toArray(String[]::new));
	}

	@Test
	void singleComboRunsFiveStagesEachInItsWindow() {
		// The mob is at 20 four ticks after the first swing and at 14 a tick later. The swing
		// after five ticks finds 20 left, one over the window, so only the swing a tick later
		// starts stage two.
		String printed = Game.run("give valdevex:dao_blade", "spawn", "swing", "tick 4", "status", "tick", "status", "swing", "tick", "swing", "tick 4", "status");
		String[] blocks = printed.split("\\[status\\] server");
		assertAll(() -> assertTrue(blocks[1].contains("Combat_Single=1.0") && blocks[1].contains("mob health 20.0"), blocks[1]),
				() -> assertTrue(blocks[1].contains("[command] playsound valdevex:waving_blade player @p at 0.50 0.00 0.63") && blocks[1].contains("[sound] valdevex:blade_hit"), blocks[1]),
				() -> assertTrue(blocks[2].contains("mob health 14.0") && blocks[2].contains("pos 0.50 0.00 0.63"), blocks[2]),
				() -> assertEquals("[animation] single_attack_two\n", Game.lines(blocks[2], "[animation]"), "a swing at 20 ticks left is too early"));
		String five = run(FIVE_STAGES, "tick 2", "status");
		assertEquals("[animation] single_attack_one\n[animation] single_attack_two\n[animation] single_attack_three\n[animation] single_attack_four\n[animation] single_attack_five\n",
				Game.lines(five, "[animation]"));
		assertTrue(Game.status(five, "client").contains("Combat_Single=5.0"), five);
		String early = Game.run("give valdevex:dao_blade", "swing", "tick", "status");
		assertTrue(Game.status(early, "server").contains("CoolDown=true"), "24 ticks left is outside the window: " + early);
	}

	@Test
	void scabbardInTheOffHandRunsTheDoubleCombo() {
		String printed = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "spawn", "swing", "tick 6", "swing", "tick 4", "status");
		assertEquals("[animation] double_attack_one\n[animation] double_attack_two\n", Game.lines(printed, "[animation]"));
		assertEquals(2, Game.count(printed, "[command] playsound valdevex:punch player @p"), printed);
		// The two punches take the mob from 20 to 8.
		assertTrue(Game.status(printed, "server").contains("Combat_Single=0.0 Combat_Double=2.0") && Game.status(printed, "server").contains("CoolDown=true")
				&& Game.status(printed, "mob").contains("health 8.0"), printed);
	}

	@Test
	void fifthStageOpensACooldownThatEndsWithTheCombatTime() {
		// A swing after stage five starts nothing. Eighteen ticks after that stage, combat_time
		// shows 1, and the next tick ends it and resets both counters and CoolDown.
		String printed = run(FIVE_STAGES, "tick", "status", "swing", "tick 17", "status", "tick", "status");
		String[] blocks = printed.split("\\[status\\] server");
		assertAll(() -> assertTrue(blocks[1].contains("CoolDown=true") && blocks[1].contains("minecraft:weakness 9 254"), blocks[1]),
				() -> assertTrue(!blocks[2].contains("[animation]") && blocks[2].contains("valdevex:combat_time 1 1") && blocks[2].contains("Combat_Single=5.0"), blocks[2]),
				() -> assertTrue(blocks[3].contains("Combat_Single=0.0 Combat_Double=0.0") && blocks[3].contains("CoolDown=false") && !blocks[3].contains("combat_time"), blocks[3]));
	}

	@Test
	void absorbedDamageIsAddedToTheNextHitThenCleared() {
		// The stored 10 plus the first stage's 6 (20 to 14 above) brings the mob from 20 to 4, and
		// the store returns to 0.
		String printed = Game.run("give valdevex:dao_blade", "key X", "hurt 4", "hurt 4", "spawn", "swing", "tick 5", "status");
		assertTrue(Game.status(printed, "mob").contains("health 4.0") && Game.status(printed, "server").contains("Absorb_damage_Attack=0.0"), printed);
	}

	@Test
	void hitReachesOnlyTheBoxAheadOfTheAttacker() {
		// spawn reads yaw 0, so the mob stands at z 2.5. After turning to yaw 180 the player faces
		// away, and the swing reaches nothing.
		String printed = Game.run("give valdevex:dao_blade", "spawn", "yaw 180", "swing", "tick 5", "status");
		assertTrue(Game.status(printed, "mob").contains("health 20.0") && !printed.contains("blade_hit"), printed);
	}
}
