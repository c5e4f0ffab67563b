package unnamed;

import android.graphics.Bitmap;

public class ResourceHolder {
    public final ResourceReference<Bitmap> bitmapResource;
    public final ResourceReference<GifResource> gifResource;

    public ResourceHolder(ResourceReference<Bitmap> bitmapResource, ResourceReference<GifResource> gifResource) {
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
