/*
 * Pairs a Glide Bitmap resource with a GifDrawable resource, of which exactly one may be set. The
 * constructor throws IllegalArgumentException when both are null or both are given, so the unused
 * field is null in every instance.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ResourceHolder {
    public final Resource<Bitmap> bitmapResource;
    public final Resource<GifDrawable> gifResource;

    public ResourceHolder(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        } else if (bitmapResource != null || gifResource != null) {
            this.bitmapResource = bitmapResource;
            this.gifResource = gifResource;
        } else {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
    }
}
