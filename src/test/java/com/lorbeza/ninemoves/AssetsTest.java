/*
 * Reads each texture atlas the game loads straight from src/main/assets with libGDX's
 * TextureAtlasData, creating no textures, and checks the atlas page image and region list against
 * what the game expects to find.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import levels.LevelData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AssetsTest {

    // issue 6: each atlas the game opens is one PNG page holding R96 regions 0..n-1 in index order
    @Test
    public void atlasesHoldTheRegionsTheGameReads() throws Exception {
        // Every ball pack the levels name must hold 9 regions, the super-ball pack 4 and the
        // additional pack 10.
        for (String pack : LevelData.BALLS_PACK_MATCHER) {
            assertRegions(pack, 9);
        }
        assertRegions(BallsGame.SUPER_BALLS_PACK, 4);
        assertRegions("balls/additional_pack.pack", 10);
    }

    private static void assertRegions(String pack, int count) throws Exception {
        FileHandle file = new FileHandle(new File("src/main/assets", pack));
        TextureAtlasData data = new TextureAtlasData(file, file.parent(), false);
        assertEquals(pack, 1, data.getPages().size);
        TextureAtlasData.Page page = data.getPages().first();
        BufferedImage image = ImageIO.read(page.textureFile.file());
        // The PNG's real size, read by ImageIO, must equal the size the atlas file states for its
        // page.
        assertEquals(pack, (int) page.width, image.getWidth());
        assertEquals(pack, (int) page.height, image.getHeight());
        assertEquals(pack, count, data.getRegions().size);
        for (int i = 0; i < count; i++) {
            TextureAtlasData.Region region = data.getRegions().get(i);
            assertEquals(pack, "R96", region.name);
            assertEquals(pack, i, region.index);
            // Each region must lie fully inside the page, so no region reads past the edge of the
            // image.
            assertTrue(pack, region.left + region.width <= page.width && region.top + region.height <= page.height);
        }
    }
}
