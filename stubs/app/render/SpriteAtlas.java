package app.render;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;

/**
 * Stand-in for libGDX's TextureAtlas: libGDX's reader parses the .atlas file, each page's texture
 * is read (i1.Texture), and the regions are kept by name. find(name, page) picks the region on the page
 * whose image is named p<page>.png when page is above 0.
 */
public class SpriteAtlas {
    public final java.util.List<Region> regions = new java.util.ArrayList<>();
    public final java.util.List<i1.Texture> textures = new java.util.ArrayList<>();

    public SpriteAtlas(h1.FileHandle file) {
        TextureAtlasData data = new TextureAtlasData(file, file.parent(), false);
        java.util.Map<TextureAtlasData.Page, i1.Texture> pages = new java.util.HashMap<>();
        for (TextureAtlasData.Page page : data.getPages()) {
            i1.Texture texture = new i1.Texture(page.textureFile);
            pages.put(page, texture);
            textures.add(texture);
        }
        for (TextureAtlasData.Region r : data.getRegions())
            regions.add(new Region(r.name, pages.get(r.page), r.page.textureFile.name(), r.left, r.top, r.width, r.height, r.findValue("split")));
    }

    public Region find(String name, int page) {
        for (Region r : regions)
            if (r.name.equals(name) && (page <= 0 || r.pageName.equals("p" + page + ".png"))) return r;
        return null;
    }

    public void dispose() {
        for (i1.Texture t : textures) t.dispose();
    }

    /** Stand-in for libGDX's AtlasRegion: a named area of a page; splits (left, right, top, bottom) for a nine-patch. */
    public static class Region {
        /**
         * Rotation, offsets, original size and index are not kept, unlike AtlasRegion; splits is
         * null when the atlas gives none.
         */
        public final String name, pageName;
        public final i1.Texture texture;
        public final int x, y, width, height;
        public final int[] splits;

        public Region(String name, i1.Texture texture, String pageName, int x, int y, int width, int height, int[] splits) {
            this.name = name;
            this.texture = texture;
            this.pageName = pageName;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.splits = splits;
        }
    }
}
