package valdevex.init;

import valdevex.IntentOfDaoMod;
import valdevex.potion.AbsorbeffectcheckMobEffect;
import valdevex.potion.CombatTimeMobEffect;
import valdevex.potion.LightnessStageMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * These effects exist only after REGISTRY is attached to the mod bus; calling get() earlier fails.
 * Ids take the form valdevex:lightness_stage.
 */
public class IntentOfDaoModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, IntentOfDaoMod.MODID);
	public static final RegistryObject<MobEffect> LIGHTNESS_STAGE = REGISTRY.register("lightness_stage", () -> new LightnessStageMobEffect());
	public static final RegistryObject<MobEffect> COMBAT_TIME = REGISTRY.register("combat_time", () -> new CombatTimeMobEffect());
	public static final RegistryObject<MobEffect> ABSORBEFFECTCHECK = REGISTRY.register("absorbeffectcheck", () -> new AbsorbeffectcheckMobEffect());
}
