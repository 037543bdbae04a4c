// Stand-in for the host, Minecraft and Forge: starts the mod, renders screens, prints each draw.
package host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.fentabex.halloween_falling_leaves1_20_1.Halloween_falling_leaves1_20_1;

public class Host {
    public static void main(String[] args) {
        int frames = Integer.parseInt(args[0]);
        start(Double.parseDouble(args[1]), Double.parseDouble(args[2]));
        for (int i = 3; i < args.length; i++) {
            Screen screen = switch (args[i]) {
                case "title" -> new TitleScreen(320, 240);
                case "inventory" -> new AbstractContainerScreen(320, 240);
                default -> new Screen(320, 240);
            };
            for (int frame = 1; frame <= frames; frame++) {
                for (GuiGraphics.Blit b : render(screen)) {
                    System.out.println(frame + " " + args[i] + " " + b.texture() + " " + b.x() + " " + b.y() + " " + b.width());
                }
            }
        }
    }

    // The game at GUI scale 2, the cursor at window pixels (x, y), and the mod
    public static void start(double x, double y) {
        new Minecraft(2).f_91067_.onMove(x, y);
        new Halloween_falling_leaves1_20_1();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    // One frame of a screen: what it drew
    public static List<GuiGraphics.Blit> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics));
        return graphics.blits;
    }
}
