// Stand-in for the ad loaders' show listener: plain; no ad is ever shown, so it has no callbacks.
package unnamed;

public interface AdShowListener {
}
