// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class Minecraft {
    private static Minecraft instance;
    public final MouseHandler f_91067_ = new MouseHandler();
    private final Window window;

    /**
     * Takes a GUI scale, unlike Minecraft's GameConfig constructor.
     */
    public Minecraft(double guiScale) {
        window = new Window(guiScale);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }
}
