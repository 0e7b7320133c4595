// Stand-in for Minecraft 1.18.2: a drawn GUI part.
package net.minecraft.client.gui;

public class GuiComponent {
}
