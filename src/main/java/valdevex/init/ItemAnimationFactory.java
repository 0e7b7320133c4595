/*
 * Turns a geckoAnim request stored in a held stack's tag into an animation on one of the mod's
 * three GeckoLib items. At each player tick START it checks the m_21205_ stack and then the
 * m_21206_ stack, reading and clearing any non-empty geckoAnim. Only when f_19853_.m_5776_() is
 * true is the value copied into the item's animationprocedure, and disableUseAnim then
 * reflectively sets four in-hand renderer fields to 1.
 */
package valdevex.init;

import valdevex.item.TangHengDaoAllItem;
import valdevex.item.TangHengDaoDaoItem;
import valdevex.item.TangHengDaoQIAOItem;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.item.GeoArmorItem;

@Mod.EventBusSubscriber
public class ItemAnimationFactory {
    // Pins the hand heights of the in-hand renderer so the vanilla equip/use lowering does not play.
    public static void disableUseAnim() {
        try {
            // A null renderer skips everything. If any field lookup or write throws, the catch
            // prints the trace, fields already written stay set and the later ones keep their old
            // values.
            ItemInHandRenderer renderer = Minecraft.m_91087_().f_91063_.f_109055_;
            float height = 1;

            if (renderer != null) {
                Field mainHandHeightField = ItemInHandRenderer.class.getDeclaredField("mainHandHeight");
                mainHandHeightField.setAccessible(true);
                mainHandHeightField.setFloat(renderer, height);

                Field oMainHandHeightField = ItemInHandRenderer.class.getDeclaredField("oMainHandHeight");
                oMainHandHeightField.setAccessible(true);
                oMainHandHeightField.setFloat(renderer, height);

                Field offHandHeightField = ItemInHandRenderer.class.getDeclaredField("offHandHeight");
                offHandHeightField.setAccessible(true);
                offHandHeightField.setFloat(renderer, height);

                Field oOffHandHeightField = ItemInHandRenderer.class.getDeclaredField("oOffHandHeight");
                oOffHandHeightField.setAccessible(true);
                oOffHandHeightField.setFloat(renderer, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public static void animatedItems(TickEvent.PlayerTickEvent event) {
        String animation = "";
        // Only the START phase is used, and nothing runs unless at least one of the two stacks
        // holds an IAnimatable item.
        if (event.phase == TickEvent.Phase.START && (event.player.m_21205_().m_41720_() instanceof IAnimatable
                || event.player.m_21206_().m_41720_() instanceof IAnimatable)) {


            // The tag value is cleared as soon as it is read, so each request runs once. A stack
            // storing "slash" yields animation "slash" this tick, and the next tick finds "" and
            // skips it. GeckoLib armor items are left untouched.
            if (!event.player.m_21205_().m_41784_().m_128461_("geckoAnim").equals("") && !(event.player.m_21205_().m_41720_() instanceof GeoArmorItem)) {
                animation = event.player.m_21205_().m_41784_().m_128461_("geckoAnim");
                event.player.m_21205_().m_41784_().m_128359_("geckoAnim", "");

                // The clearing above happens whatever f_19853_.m_5776_() returns, so where it is
                // false the request is dropped without being applied.
                if (event.player.m_21205_().m_41720_() instanceof TangHengDaoDaoItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        // animationprocedure belongs to the single registered item instance, so
                        // every stack of that item on this side sees the same value.
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
                if (event.player.m_21205_().m_41720_() instanceof TangHengDaoAllItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
                if (event.player.m_21205_().m_41720_() instanceof TangHengDaoQIAOItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
            }


            // The same steps run for the m_21206_ stack, and animation is overwritten here. If
            // both stacks request an animation for the same item type in one tick, this second
            // value is the one left in animationprocedure.
            if (!event.player.m_21206_().m_41784_().m_128461_("geckoAnim").equals("") && !(event.player.m_21206_().m_41720_() instanceof GeoArmorItem)) {
                animation = event.player.m_21206_().m_41784_().m_128461_("geckoAnim");
                event.player.m_21206_().m_41784_().m_128359_("geckoAnim", "");

                if (event.player.m_21206_().m_41720_() instanceof TangHengDaoDaoItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
                if (event.player.m_21206_().m_41720_() instanceof TangHengDaoAllItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
                if (event.player.m_21206_().m_41720_() instanceof TangHengDaoQIAOItem animatable) {
                    if (event.player.f_19853_.m_5776_()) {
                        animatable.animationprocedure = animation;
                        disableUseAnim();
                    }
                }
            }
        }
    }
}
