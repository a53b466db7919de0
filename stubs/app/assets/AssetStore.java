package app.assets;

import app.audioclips.SoundClip;
import app.loaders.EffectAssetLoader;
import app.loaders.FontAssetLoader;
import app.loaders.SkinAssetLoader;
import app.render.EffectTemplate;
import app.render.GameFont;
import app.render.SpriteAtlas;
import app.skeleton.SkeletonModel;
import app.spine.SkeletonAssetLoader;
import app.textures.TextureImage;
import app.ui.UiSkin;

/**
 * Stand-in for libGDX's AssetManager: assets are queued with load, and each update() takes one step
 * (a task reads its file in one step and is finished in the next), so loading spreads over the
 * frames that call it. Files come from the app's assets (androidx.lifecycle.Gdx.files). The counts (totalToLoad,
 * loadedCount, peakTasks, tasks.size) are libGDX's, for the progress.
 */
public class AssetStore {
    public final java.util.Map<String, Object> assets = new java.util.HashMap<>();
    public final java.util.ArrayDeque<Task> loadQueue = new java.util.ArrayDeque<>();
    public final com.badlogic.gdx.utils.Array<Task> tasks = new com.badlogic.gdx.utils.Array<>();
    public int totalToLoad, loadedCount, peakTasks;

    /** A queued asset: its path, type and parameters; value is set once its file is read. */
    public static final class Task {
        public final String path;
        public final Class<?> type;
        public final Object parameters;
        public Object value;

        Task(String path, Class<?> type, Object parameters) {
            this.path = path;
            this.type = type;
            this.parameters = parameters;
        }
    }

    public synchronized void load(Class<?> type, String path) {
        loadWithParameters(path, type, null);
    }

    public synchronized void loadWithParameters(String path, Class<?> type, Object parameters) {
        if (loadQueue.isEmpty() && tasks.size == 0) totalToLoad = loadedCount = peakTasks = 0;
        // An asset already loaded is simply skipped with no reference count, whereas AssetManager
        // counts each load of the same path.
        if (assets.containsKey(path)) return;
        loadQueue.add(new Task(path, type, parameters));
        totalToLoad++;
    }

    /** One step; true once everything queued is loaded. */
    public synchronized boolean update() {
        if (tasks.size == 0) {
            if (loadQueue.isEmpty()) return true;
            tasks.add(loadQueue.poll());
            peakTasks = Math.max(peakTasks, tasks.size);
        }
        Task task = tasks.peek();
        if (task.value == null) {
            task.value = read(task);
        } else {
            assets.put(task.path, task.value);
            tasks.pop();
            loadedCount++;
        }
        return tasks.size == 0 && loadQueue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) Thread.yield();
    }

    public synchronized Object get(String path) {
        Object asset = assets.get(path);
        if (asset == null) throw new com.badlogic.gdx.utils.GdxRuntimeException("Asset not loaded: " + path);
        return asset;
    }

    public synchronized boolean isLoaded(String path) {
        return assets.containsKey(path);
    }

    public synchronized void unload(String path) {
        // Only forgets the asset: nothing is disposed and no count is kept, whereas AssetManager
        // disposes an asset when its reference count reaches zero.
        assets.remove(path);
    }

    /**
     * Dependencies are never queued here: the atlas a skin, font, effect or skeleton names must
     * already be loaded when its read step runs, or get throws; AssetManager loads dependencies
     * itself first.
     */
    private Object read(Task task) {
        h1.FileHandle file = androidx.lifecycle.Gdx.files.resolve(task.path);
        Class<?> type = task.type;
        if (type == SpriteAtlas.class) return new SpriteAtlas(file);
        if (type == UiSkin.class)
            return new UiSkin(file, (SpriteAtlas) get(((SkinAssetLoader.Parameters) task.parameters).textureAtlasPath));
        if (type == GameFont.class)
            return new GameFont(file, (SpriteAtlas) get(((FontAssetLoader.Parameters) task.parameters).atlasName));
        if (type == EffectTemplate.class) {
            get(((EffectAssetLoader.Parameters) task.parameters).atlasFile);
            return new EffectTemplate(file);
        }
        if (type == SkeletonModel.class)
            return new SkeletonModel(file, (SpriteAtlas) get(((SkeletonAssetLoader.Parameters) task.parameters).atlasName));
        if (type == TextureImage.class) return new TextureImage(file);
        if (type == SoundClip.class) return new SoundClip(file);
        throw new com.badlogic.gdx.utils.GdxRuntimeException("No loader for type: " + type.getName());
    }
}
