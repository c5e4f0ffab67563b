// Stand-in for the source type that Buildable.Factory builds from: plain.
package unnamed;

interface Source {
}
