/*
 * Runs a five-step attack combo for one entity, and each call to execute advances it by at most
 * one step. The step is chosen from the Combat_Single counter in the IntentOfDaoModVariables
 * capability together with the COMBAT_TIME effect on the entity. A step reapplies COMBAT_TIME with
 * its own duration and starts a keyframe animation for players. It then stores and syncs the new
 * counter, calls AttackMovementProcedure, and creates a one-shot server-tick listener. A few ticks
 * later that listener plays the waving_blade sound and calls
 * TangHengDaoSingleAttckEffectProcedure.
 */
package valdevex.procedures;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Has no fields: progress between calls is carried only by Combat_Single and by the COMBAT_TIME
 * effect on the entity.
 */
public class HengDaoAttackAnimationProcedure {

    /**
     * The branches form one else-if chain, so a call runs at most one step. Step 1 needs the
     * m_21023_ COMBAT_TIME check to fail and Combat_Single to be 0. Steps 2 to 5 need that check
     * to pass, the m_21124_(...).m_19557_() value to lie strictly between 5 and 20, and
     * Combat_Single to equal the previous step. Mixed states match nothing: a counter of 5, or the
     * effect present with a counter of 0, makes the call do nothing here.
     */
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        // Returns at once on null, since every branch reads entity's capability.
        if (entity == null) return;

        // 连击逻辑
        if (!((entity instanceof LivingEntity _livEnt7) && _livEnt7.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())))
                && entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Single == 0) {

            // 开始第一连击
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance((IntentOfDaoModMobEffects.COMBAT_TIME.get()), 25, 1, false, false));
            // COMBAT_TIME was just given duration 25 and amplifier 1, with the ambient and visible
            // flags false. Players also get an animation, while other living entities still get
            // the counter and the delayed task.
            if (entity instanceof Player _player) {
                var _ml = SetupAnimationsProcedure.animationData.get(_player);
                // A player with no entry in animationData skips only the animation; the counter,
                // movement and delayed task still happen.
                if (_ml != null)
                    _ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new
                            ResourceLocation("valdevex", "single_attack_one"))));
            }
            {
                // Counter value 1 is what the second branch's guard requires.
                double _setval = 1;
                // ifPresent skips both the write and the sync when the capability is absent, so
                // the counter cannot advance for such an entity.
                entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Combat_Single = _setval;
                    // The sync is inside the same lambda as the write, so it only runs when a
                    // value was actually stored.
                    capability.syncPlayerVariables(entity);
                });
            }
            // Called at once, before the delay, so movement starts with the animation while the
            // sound and effect wait.
            AttackMovementProcedure.execute(entity);
            {
                // A delay of 5 END-phase server ticks; steps 3 and 5 use 6 and 2 instead.
                final int _waitTicks = 5;
                // The anonymous object is a one-shot event-bus listener: start registers it, tick
                // counts, and run does the work and unregisters. Every step creates a fresh one,
                // so quick successive steps can leave several pending at once, each firing once.
                new Object() {
                    // Counts END-phase server ticks seen since registration.
                    private int ticks = 0;
                    // Stored as a float but compared with the int ticks, so 5 means run fires on
                    // the fifth counted tick.
                    private float waitTicks;
                    // Captured so that run can reach the level after execute has returned.
                    private LevelAccessor world;

                    public void start(LevelAccessor world, int waitTicks) {
                        this.waitTicks = waitTicks;
                        // From here on the bus delivers ServerTickEvent to tick.
                        MinecraftForge.EVENT_BUS.register(this);
                        this.world = world;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        // ServerTickEvent is posted in both START and END phases each tick;
                        // counting only END advances ticks once per server tick.
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks += 1;
                            // With >=, run fires when ticks reaches waitTicks, and the unregister
                            // in run stops later calls.
                            if (this.ticks >= this.waitTicks) run();
                        }
                    }

                    private void run() {
                        // The sound is issued only on a ServerLevel, while the effect procedure
                        // below runs either way. The command source uses permission level 4 and a
                        // Vec3 built from the entity's m_20185_, m_20186_ and m_20189_ values,
                        // read now at run time rather than when the step began. "@p" picks the
                        // player nearest that point.
                        if (world instanceof ServerLevel _level)
                            _level.m_142572_().m_129892_().m_82117_(
                                    new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
                                    "playsound valdevex:waving_blade player @p");

                        // Receives the same world, entity and itemstack captured by the execute
                        // call that scheduled it.
                        TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
                        // Unregistering here ends the listener after exactly one run.
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, _waitTicks);
            }
        } else if ((entity instanceof LivingEntity _livEnt694) && _livEnt694.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get()))
                && ((entity instanceof LivingEntity _livEnt11) && _livEnt11.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt11.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) > 5 && ((entity instanceof LivingEntity _livEnt18) && _livEnt18.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt18.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) < 20 && entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Single == 1) {

            // 开始第二连击
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance((IntentOfDaoModMobEffects.COMBAT_TIME.get()), 25, 1, false, false));
            // This is step 2, reached only from counter 1 with the effect value in (5, 20), for
            // example 12; 5 and 20 both fail the strict bounds. COMBAT_TIME is renewed at 25, so
            // the same window applies to step 3.
            if (entity instanceof Player _player) {
                var _ml = SetupAnimationsProcedure.animationData.get(_player);
                if (_ml != null)
                    _ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new
                            ResourceLocation("valdevex", "single_attack_two"))));
            }
            {
                // Counter value 2 unlocks only the third branch.
                double _setval = 2;
                entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Combat_Single = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            AttackMovementProcedure.execute(entity);
            {
                // Same 5-tick delay as step 1; the listener below repeats step 1's and differs
                // only in when it is created.
                final int _waitTicks = 5;
                new Object() {
                    private int ticks = 0;
                    private float waitTicks;
                    private LevelAccessor world;

                    public void start(LevelAccessor world, int waitTicks) {
                        this.waitTicks = waitTicks;
                        MinecraftForge.EVENT_BUS.register(this);
                        this.world = world;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks += 1;
                            if (this.ticks >= this.waitTicks) run();
                        }
                    }

                    private void run() {
                        if (world instanceof ServerLevel _level)
                            _level.m_142572_().m_129892_().m_82117_(
                                    new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
                                    "playsound valdevex:waving_blade player @p");

                        TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
                        // Same one-shot unregister as the first listener.
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, _waitTicks);
            }
        } else if ((entity instanceof LivingEntity _livEnt1794) && _livEnt1794.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get()))
                && ((entity instanceof LivingEntity _livEnt21) && _livEnt21.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt21.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) > 5 && ((entity instanceof LivingEntity _livEnt28) && _livEnt28.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt28.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) < 20 && entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Single == 2) {

            // 开始第三连击
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance((IntentOfDaoModMobEffects.COMBAT_TIME.get()), 31, 1, false, false));
            // Step 3 renews COMBAT_TIME at 31 rather than 25, while the next guard still uses the
            // fixed 5-to-20 window.
            if (entity instanceof Player _player) {
                var _ml = SetupAnimationsProcedure.animationData.get(_player);
                if (_ml != null)
                    _ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new
                            ResourceLocation("valdevex", "single_attack_three"))));
            }
            {
                // Counter value 3 unlocks only the fourth branch.
                double _setval = 3;
                entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Combat_Single = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            AttackMovementProcedure.execute(entity);
            {
                // One tick longer than steps 1, 2 and 4: the sound and effect fire on the sixth
                // END-phase tick.
                final int _waitTicks = 6;
                new Object() {
                    private int ticks = 0;
                    private float waitTicks;
                    private LevelAccessor world;

                    public void start(LevelAccessor world, int waitTicks) {
                        this.waitTicks = waitTicks;
                        MinecraftForge.EVENT_BUS.register(this);
                        this.world = world;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks += 1;
                            if (this.ticks >= this.waitTicks) run();
                        }
                    }

                    private void run() {
                        if (world instanceof ServerLevel _level)
                            _level.m_142572_().m_129892_().m_82117_(
                                    new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
                                    "playsound valdevex:waving_blade player @p");

                        TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
                        // Removes this listener so it never fires a second time.
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, _waitTicks);
            }
        } else if ((entity instanceof LivingEntity _livEnt2894) && _livEnt2894.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get()))
                && ((entity instanceof LivingEntity _livEnt31) && _livEnt31.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt31.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) > 5 && ((entity instanceof LivingEntity _livEnt38) && _livEnt38.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt38.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) < 20 && entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Single == 3) {

            // 开始第四连击
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance((IntentOfDaoModMobEffects.COMBAT_TIME.get()), 28, 1, false, false));
            // Step 4 renews COMBAT_TIME at 28, again checked later against the 5-to-20 window.
            if (entity instanceof Player _player) {
                var _ml = SetupAnimationsProcedure.animationData.get(_player);
                if (_ml != null)
                    _ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new
                            ResourceLocation("valdevex", "single_attack_four"))));
            }
            {
                // Counter value 4 unlocks only the fifth branch.
                double _setval = 4;
                entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Combat_Single = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            AttackMovementProcedure.execute(entity);
            {
                // Back to the 5-tick delay.
                final int _waitTicks = 5;
                new Object() {
                    private int ticks = 0;
                    private float waitTicks;
                    private LevelAccessor world;

                    public void start(LevelAccessor world, int waitTicks) {
                        this.waitTicks = waitTicks;
                        MinecraftForge.EVENT_BUS.register(this);
                        this.world = world;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks += 1;
                            if (this.ticks >= this.waitTicks) run();
                        }
                    }

                    private void run() {
                        if (world instanceof ServerLevel _level)
                            _level.m_142572_().m_129892_().m_82117_(
                                    new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
                                    "playsound valdevex:waving_blade player @p");

                        TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, _waitTicks);
            }
        } else if ((entity instanceof LivingEntity _livEnt3994) && _livEnt3994.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get()))
                && ((entity instanceof LivingEntity _livEnt41) && _livEnt41.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt41.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) > 5 && ((entity instanceof LivingEntity _livEnt48) && _livEnt48.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt48.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0) < 20 && entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Single == 4) {

            // 开始第五连击
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance((IntentOfDaoModMobEffects.COMBAT_TIME.get()), 14, 1, false, false));
            // The final step sets the shortest duration, 14. No branch accepts a counter of 5, so
            // further calls do nothing here until something else changes Combat_Single.
            if (entity instanceof Player _player) {
                var _ml = SetupAnimationsProcedure.animationData.get(_player);
                if (_ml != null)
                    _ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new
                            ResourceLocation("valdevex", "single_attack_five"))));
            }
            {
                // 5 is the last value this method writes, and no guard here accepts it.
                double _setval = 5;
                entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Combat_Single = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            AttackMovementProcedure.execute(entity);
            {
                // The shortest delay, so the sound and effect fire on the second END-phase tick.
                final int _waitTicks = 2;
                new Object() {
                    private int ticks = 0;
                    private float waitTicks;
                    private LevelAccessor world;

                    public void start(LevelAccessor world, int waitTicks) {
                        this.waitTicks = waitTicks;
                        MinecraftForge.EVENT_BUS.register(this);
                        this.world = world;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks += 1;
                            if (this.ticks >= this.waitTicks) run();
                        }
                    }

                    private void run() {
                        if (world instanceof ServerLevel _level)
                            _level.m_142572_().m_129892_().m_82117_(
                                    new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
                                    "playsound valdevex:waving_blade player @p");

                        TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
                        // Removal here closes the last step's listener; nothing in this method
                        // reschedules it.
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, _waitTicks);
            }
        }
    }
}
