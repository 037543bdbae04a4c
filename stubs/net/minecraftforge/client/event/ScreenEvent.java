// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Render extends ScreenEvent {
        public static class Post extends Render {
            private final Screen screen;
            private final GuiGraphics guiGraphics;

            /**
             * Carries no mouse position or partial tick, unlike Forge's event.
             */
            public Post(Screen screen, GuiGraphics guiGraphics) {
                this.screen = screen;
                this.guiGraphics = guiGraphics;
            }

            public Screen getScreen() {
                return screen;
            }

            public GuiGraphics getGuiGraphics() {
                return guiGraphics;
            }
        }
    }
}
