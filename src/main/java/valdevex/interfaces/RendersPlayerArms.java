/*
 * Contract for toggling arm rendering and deciding, per hand, whether a change of held item still
 * allows the hand to render.
 */
package valdevex.interfaces;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public interface RendersPlayerArms {
    void setRenderArms(boolean renderArms);

	boolean shouldAllowHandRender(ItemStack previousStack, ItemStack currentStack, InteractionHand hand);
}
