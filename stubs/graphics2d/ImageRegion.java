// Stand-in for the engine's asset type tag for atlas regions (only ImageRegion.class is used).
package graphics2d;

public class ImageRegion {
}
