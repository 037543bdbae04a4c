// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/**
 * Concrete here; Minecraft's class is abstract.
 */
public class AbstractContainerScreen extends Screen {
    public AbstractContainerScreen(int width, int height) {
        super(width, height);
    }
}
