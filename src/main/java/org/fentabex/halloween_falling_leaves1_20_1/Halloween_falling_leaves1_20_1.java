/*
 * Draws a shower of small images that drift down over every Forge GUI screen and are pushed away
 * from the mouse cursor. At client setup, the constructor's listener first fills the texture list
 * from the mod's falling-image folder and then registers a per-frame screen render hook. Each time
 * a screen finishes rendering, that hook may spawn one image, then moves, prunes and draws every
 * live one. The texture list and the live-object list are static, so leaves already falling stay
 * in flight when the player switches screens.
 */
package org.fentabex.halloween_falling_leaves1_20_1;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("halloween_falling_leaves1_20_1")
public class Halloween_falling_leaves1_20_1 {

    public static final String MODID = "halloween_falling_leaves1_20_1";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final Random random = new Random();
    /**
     * Shared by every screen; objects leave it only by falling past the bottom edge.
     */
    private static final List<FallingImage> fallingObjects = new ArrayList<>();
    private static final List<ResourceLocation> textures = new ArrayList<>();

    public Halloween_falling_leaves1_20_1() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        loadTextures();
        // Textures are loaded before the render hook is registered, so the hook starts with the
        // finished list; if nothing loaded, it never spawns anything.
        MinecraftForge.EVENT_BUS.addListener(this::onRenderGui);
    }

    private void onRenderGui(ScreenEvent.Render.Post event) {
        int screenWidth = event.getScreen().f_96543_;
        int screenHeight = event.getScreen().f_96544_;

        // Настройка частоты спавна в зависимости от типа экрана
        float spawnChance = 0.03f; // Базовая частота
        // The chance is rolled once per rendered frame, so 0.12 gives roughly one new object every
        // 8 frames and the base 0.03 about one every 33.
        if (event.getScreen() instanceof TitleScreen) {
            spawnChance = 0.12f; // Чаще в главном меню
        } else if (event.getScreen() instanceof AbstractContainerScreen) {
            spawnChance = 0.02f; // Реже в инвентаре
        }

        // Спавним новые объекты
        if (!textures.isEmpty() && random.nextFloat() < spawnChance) {
            ResourceLocation texture = textures.get(random.nextInt(textures.size()));
            float x = random.nextInt(screenWidth);
            float speed;

            // Более медленное падение в инвентаре
            if (event.getScreen() instanceof AbstractContainerScreen) {
                // The speed is in pixels per frame: 0.15 to 0.45 here, against 0.5 to 2.0 on other
                // screens.
                speed = 0.15f + random.nextFloat() * 0.3f;
            } else {
                speed = 0.5f + random.nextFloat() * 1.5f;
            }

            // A scale of 0.8 to 1.2 gives a drawn size of 13 to 19 pixels once rounded below.
            float scale = 0.8f + random.nextFloat() * 0.4f;
            // The object starts at y = -20, above the visible area, so it slides into view.
            fallingObjects.add(new FallingImage(texture, x, -20, speed, scale));
        }

        // Позиция курсора в координатах GUI
        double mouseX = mc.f_91067_.m_91589_() / mc.m_91268_().m_85449_();
        double mouseY = mc.f_91067_.m_91594_() / mc.m_91268_().m_85449_();

        // Обновляем и отрисовываем объекты
        Iterator<FallingImage> iterator = fallingObjects.iterator();
        while (iterator.hasNext()) {
            FallingImage obj = iterator.next();
            obj.update();

            // Удаляем объекты, вышедшие за нижнюю границу
            if (obj.y > screenHeight + 40) {
                iterator.remove();
                continue;
            }

            // Отталкивание от курсора
            double dx = obj.x - mouseX;
            double dy = obj.y - mouseY;
            double dist = Math.sqrt(dx * dx + dy * dy);
            double maxRadius = 30.0;

            // The lower bound avoids dividing by a zero distance when the cursor sits exactly on
            // the object.
            if (dist < maxRadius && dist > 0.0001) {
                // The push falls off linearly to zero at the radius; at a distance of 15 the
                // strength is (1 - 0.5) * 6 = 3 pixels along the line away from the cursor.
                double strength = (1.0 - (dist / maxRadius)) * 6.0;
                obj.x += (float) ((dx / dist) * strength);
                obj.y += (float) ((dy / dist) * strength);
            }

            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderTexture(0, obj.texture);

            // Размер: 16px с учётом масштаба, не больше 24px
            int size = Math.round(16 * obj.scale);
            // For example, scale 1.1 gives 17.6, which rounds to 18.
            if (size > 24) size = 24;

            // The whole texture is drawn stretched into a size-by-size square at the object's
            // truncated position.
            event.getGuiGraphics().m_280163_(
                    obj.texture,
                    (int) obj.x, (int) obj.y,
                    0, 0,
                    size, size,
                    size, size
            );
        }
    }

    private void loadTextures() {
        // Загружаем все .png из папки текстур падающих объектов
        String path = "/assets/halloween_falling_leaves1_20_1/textures/gui/falling/";
        URL url = getClass().getResource(path);
        // With no such folder, the list stays empty and spawning is skipped.
        if (url == null) return;

        try (Stream<Path> pathStream = Files.list(Paths.get(url.toURI()))) {
            List<String> files = pathStream
                    .map(p -> p.getFileName().toString())
                    .filter(name -> name.endsWith(".png"))
                    .toList();

            for (String file : files) {
                // Only the file name is kept and placed under the mod's namespace, so the images
                // resolve as ordinary mod resources.
                textures.add(new ResourceLocation(MODID, "textures/gui/falling/" + file));
            }
        } catch (IOException | URISyntaxException e) {
            // On failure, any textures added before the error stay in the list.
            LOGGER.error("Halloween_falling_leaves1_20_1: не удалось загрузить текстуры листьев", e);
        }
    }

    private static class FallingImage {
        ResourceLocation texture;
        float x, y;
        float speed;
        float time;
        float scale;
        float angle;

        public FallingImage(ResourceLocation texture, float x, float y, float speed, float scale) {
            this.texture = texture;
            this.x = x;
            this.y = y;
            this.speed = speed;
            this.scale = scale;
            this.time = 0;
            this.angle = random.nextFloat() * 360;
        }

        /**
         * Called once per rendered frame, so the motion speed depends on the frame rate.
         */
        public void update() {
            y += speed;
            time += 0.05f;
            // The time step of 0.05 makes one full side-to-side sway take about 126 frames, and
            // the sideways shift peaks at 0.5 pixels per frame.
            x += (float) Math.sin(time) * 0.5f;
            angle += 0.8f;
        }
    }
}
