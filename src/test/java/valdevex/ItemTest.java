/*
 * Checks the blade's use action, which sheathes it into the off-hand scabbard along with its
 * enchantments, and the geckoAnim tag on a held item.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemTest {
	@Test
	void useSheathesTheBladeAndCarriesItsEnchantments() {
		// The status outputs fall after 4, 5, 7 and 8 ticks. The sound comes on the fifth tick,
		// the hands show air and a bare dao_all by the seventh, and the enchantments reach it on
		// the eighth as the stored values return to 0.
		String printed = Game.run("give valdevex:dao_blade", "give valdevex:dao_scabbard offhand", "enchant minecraft:sharpness 3", "enchant minecraft:sweeping 2", "use", "tick 4",
				"status", "tick", "status", "tick 2", "status", "tick", "status");
		String[] blocks = printed.split("\\[status\\] server");
		assertAll(() -> assertTrue(blocks[0].contains("[animation] hengdao_put_back") && blocks[1].contains("SharpNess=3.0 Sweeping=2.0"), printed),
				() -> assertTrue(!blocks[0].contains("shou_dao") && blocks[1].contains("[sound] valdevex:shou_dao players 0 0 0 (server)"), printed),
				() -> assertTrue(blocks[3].contains("main 1 minecraft:air | off 1 valdevex:dao_all\n"), blocks[3]),
				() -> assertTrue(blocks[4].contains("off 1 valdevex:dao_all {minecraft:sharpness=3, minecraft:sweeping=2}") && blocks[4].contains("SharpNess=0.0 Sweeping=0.0"), blocks[4]));
		// Without the scabbard, use plays nothing and the blade stays in hand.
		String bare = Game.run("give valdevex:dao_blade", "use", "tick 10", "status");
		assertEquals("", Game.lines(bare, "[animation]") + Game.lines(bare, "[sound]"));
		assertTrue(Game.status(bare, "client").contains("main 1 valdevex:dao_blade"), bare);
	}

	@Test
	void geckoAnimTagPlaysOnTheHeldItemOnce() {
		// Main.tick renders the held items every tick, so one tick is enough.
		String client = Game.status(Game.run("give valdevex:dao_blade", "tag geckoAnim slash", "tick", "status"), "client");
		assertTrue(client.contains("main 1 valdevex:dao_blade {geckoAnim=}") && client.contains("item valdevex:dao_blade procedureController plays slash"), client);
	}
}
