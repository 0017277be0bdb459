package io.pritatec.image;

import io.pritatec.image.engine.DefaultImageEngine;
import io.pritatec.image.engine.ImageEngine;

/**
 * Holds the image engine the app loads images with, set at start-up through init; until then
 * the default (Glide) engine serves.
 */
public final class ImageHelper {

    public static final ImageHelper instance = new ImageHelper();

    private final ImageEngine defaultEngine = new DefaultImageEngine();
    private volatile ImageEngine engine = defaultEngine;

    private ImageHelper() {
    }

    public static ImageHelper getInstance() {
        return instance;
    }

    public static void init(Builder builder) {
        instance.engine = builder.engine != null ? builder.engine : instance.defaultEngine;
    }

    public ImageEngine getImageEngine() {
        return engine;
    }

    public ImageEngine getLoader() {
        return engine;
    }

    public ImageEngine getImageLoader() {
        return engine;
    }

    /**
     * The Glide engine, whatever engine was installed.
     */
    public ImageEngine useDefault() {
        return defaultEngine;
    }

    public static class Builder {

        private ImageEngine engine;

        public Builder setEngine(ImageEngine engine) {
            this.engine = engine;
            return this;
        }
    }
}
