/*
 * Checks that a server player's variables reach its own client through syncPlayerVariables, and
 * that another player's values stay apart.
 */
package valdevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class VariablesTest {
	/**
	 * Gives null when the player carries no such capability.
	 */
	private static IntentOfDaoModVariables.PlayerVariables of(Entity player) {
		return player.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void serverValuesReachTheirOwnClientAndEachPlayerKeepsItsOwn() {
		Game.run();
		// A second server player built on the same level but not added to it.
		ServerPlayer other = new ServerPlayer(Main.serverLevel);
		of(Main.serverPlayer).Combat_Double = 3;
		of(Main.serverPlayer).CoolDown = true;
		of(Main.serverPlayer).syncPlayerVariables(Main.serverPlayer);
		of(other).Combat_Double = 1;
		of(other).syncPlayerVariables(other);
		of(Main.localPlayer).syncPlayerVariables(Main.localPlayer);
		String client = Game.status(Game.more("status"), "client");
		assertTrue(client.contains("Combat_Double=3.0") && client.contains("CoolDown=true"), client);
		// Syncing the other player with 1 must change neither player's stored value.
		assertEquals(1, of(other).Combat_Double);
		assertEquals(3, of(Main.serverPlayer).Combat_Double);
	}
}
