/*
 * Drives the leaf mod through the Host stub: each Host.render posts one screen render event and
 * returns the blits drawn that frame, so tests count, place and inspect leaves over consecutive
 * frames. The static block starts the game at GUI scale 2 and the mod once for all tests. Leaves
 * carry over between renders, even across screen objects, so clear runs before each test and
 * between phases.
 */
package org.fentabex.halloween_falling_leaves1_20_1;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;

import host.Host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Halloween_falling_leaves1_20_1Test {
    static {
        Host.start(10000, 10000);
    }

    @BeforeEach
    void clear() {
        // Window pixels (10000, 10000) are GUI pixels (5000, 5000), far from any leaf, so the
        // cursor pushes nothing.
        Minecraft.m_91087_().f_91067_.onMove(10000, 10000);
        // All leaves lie below height + 40 here.
        Host.render(new Screen(1, -1000));
    }

    // What the last of n frames drew, oldest leaf first
    private static List<Blit> frames(Screen screen, int n) {
        // Discards the first n - 1 frames; with n of 1 it renders once.
        for (int i = 1; i < n; i++) Host.render(screen);
        return Host.render(screen);
    }

    // The first leaf's y, in the frame it spawned
    private static int spawnedAt(Screen screen) {
        List<Blit> blits;
        int i = 0;
        // Stops at the first frame that draws a leaf, after at most 5001 renders; if none appears,
        // get(0) throws.
        do blits = Host.render(screen); while (blits.isEmpty() && i++ < 5000);
        return blits.get(0).y();
    }

    @Test
    void drawsTheShippedTextures() {
        // Distinct and sorted make the check independent of how many leaves drew each texture and
        // in what order.
        List<String> drawn = frames(new TitleScreen(100, 10000), 1000).stream()
                .map(blit -> blit.texture().toString()).distinct().sorted().toList();
        assertEquals(List.of("halloween_falling_leaves1_20_1:textures/gui/falling/leaf1.png",
                "halloween_falling_leaves1_20_1:textures/gui/falling/leaf2.png"), drawn);
    }

    @Test
    void spawnsMoreOftenOnTheTitleScreenThanOnInventories() {
        int title = frames(new TitleScreen(100, 10000), 1000).size();
        // Drops the title screen's leaves so they don't count toward the inventory total.
        clear();
        int inventory = frames(new AbstractContainerScreen(100, 10000), 1000).size();
        assertTrue(title > 2 * inventory);
    }

    @Test
    void fallsBySpeedCarriesOverAndIsGoneBelowHeightPlus40() {
        int y = spawnedAt(new TitleScreen(1, 100));
        // Index 0 is the leaf spawned above, three frames later.
        int fallen = frames(new Screen(1, -40), 3).get(0).y() - y;
        assertTrue(fallen >= 1 && fallen <= 7);
        // Height -80 puts the limit at -40, which that leaf has passed, so nothing is drawn.
        assertEquals(List.of(), Host.render(new Screen(1, -80)));
    }

    @Test
    void cursorWithin30GuiPixelsPushesLeavesAway() {
        Screen inventory = new AbstractContainerScreen(1, 100);
        // Window pixels (0, 12) are GUI pixels (0, 6), near a new, slow leaf at y = -20.
        Minecraft.m_91087_().f_91067_.onMove(0, 12);
        // The cursor at GUI y 6 is 26 pixels from the leaf at -20, within 30, so it is pushed up
        // to -20 or higher.
        assertTrue(spawnedAt(inventory) <= -20);
        clear();
        Minecraft.m_91087_().f_91067_.onMove(0, 80);
        // GUI y 40 is 60 pixels away, beyond 30, so the leaf just falls one pixel, from -20 to
        // -19.
        assertEquals(-19, spawnedAt(inventory));
    }

    @Test
    void drawsEachLeafWithItsTextureAndShaderAtItsScale() {
        List<Blit> blits = frames(new TitleScreen(100, 10000), 200);
        for (Blit blit : blits) {
            int size = blit.width();
            assertTrue(size >= 13 && size <= 19);
            // Each leaf is drawn from uv (0, 0) at its own size, with width, height and texture
            // size all equal.
            assertEquals(new Blit(blit.texture(), blit.x(), blit.y(), 0, 0, size, size, size, size), blit);
        }
        // RenderSystem keeps only the texture and shader set last, so this checks the last leaf's
        // texture and GameRenderer's shader.
        assertEquals(blits.get(blits.size() - 1).texture(), RenderSystem.shaderTextures[0]);
        assertSame(GameRenderer.m_172817_(), RenderSystem.shader);
    }
}
