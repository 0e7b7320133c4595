/*
 * Declares the mod's three items as valdevex:dao_blade, valdevex:dao_all and
 * valdevex:dao_scabbard. Forge builds each one from its supplier once REGISTRY is attached in the
 * mod constructor.
 */
package valdevex.init;

import valdevex.IntentOfDaoMod;
import valdevex.item.TangHengDaoAllItem;
import valdevex.item.TangHengDaoDaoItem;
import valdevex.item.TangHengDaoQIAOItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IntentOfDaoModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, IntentOfDaoMod.MODID);
	/**
	 * Each supplier yields one item instance, and every stack of that item refers to it.
	 */
	public static final RegistryObject<Item> DAO_BLADE = REGISTRY.register("dao_blade", () -> new TangHengDaoDaoItem());
	public static final RegistryObject<Item> DAO_ALL = REGISTRY.register("dao_all", () -> new TangHengDaoAllItem());
	public static final RegistryObject<Item> DAO_SCABBARD = REGISTRY.register("dao_scabbard", () -> new TangHengDaoQIAOItem());
}
