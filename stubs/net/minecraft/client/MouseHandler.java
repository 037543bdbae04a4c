// Stand-in for Minecraft's mouse handler: the cursor in window pixels.
package net.minecraft.client;

public class MouseHandler {
    private double xpos, ypos;

    public void onMove(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public double m_91589_() {
        return xpos;
    }

    public double m_91594_() {
        return ypos;
    }
}
