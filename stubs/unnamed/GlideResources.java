// Stand-ins for Glide's internal resource types that ResourceHolder names: plain.
package unnamed;

class ResourceReference<T> {
}

class GifResource {
}
