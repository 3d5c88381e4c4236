package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for the engine's region factory: opens each image asset under the base path, takes
 * its size from the image header and declares it on the atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
        final int[] size = readSize(pContext, pAssetPath);
        pAtlas.addImage(size[0], size[1]);
        return new TextureRegion(size[0], size[1]);
    }

    /**
     * pX and pY are ignored here and only the image's size is read, whereas the engine's version
     * places the image at that point on the atlas.
     */
    public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final int[] size = readSize(pContext, pAssetPath);
        return new TextureRegion(size[0], size[1]);
    }

    public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pColumns, final int pRows) {
        final int[] size = readSize(pContext, pAssetPath);
        pAtlas.addImage(size[0], size[1]);
        return new TiledTextureRegion((float) size[0] / pColumns, (float) size[1] / pRows);
    }

    private static int[] readSize(final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Could not open asset: " + sAssetBasePath + pAssetPath, e);
        }
        return new int[] { options.outWidth, options.outHeight };
    }
}
