// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Window {
    private final double guiScale;

    public Window(double guiScale) {
        this.guiScale = guiScale;
    }

    public double m_85449_() {
        return guiScale;
    }
}
