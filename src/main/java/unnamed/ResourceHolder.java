package unnamed;

import android.graphics.Bitmap;

public class ResourceHolder {
    public final ResourceReference<Bitmap> bitmapResource;
    public final ResourceReference<GifResource> gifResource;

    public ResourceHolder(ResourceReference<Bitmap> resourceReference, ResourceReference<GifResource> resourceReference2) {
        if (resourceReference != null && resourceReference2 != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        } else if (resourceReference != null || resourceReference2 != null) {
            this.bitmapResource = resourceReference;
            this.gifResource = resourceReference2;
        } else {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
    }
}
