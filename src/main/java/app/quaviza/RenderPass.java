/*
 * Draw passes used by LayeredGroup, run in declaration order: bottom, mid, top.
 */
package app.quaviza;

public enum RenderPass {
    BOTTOM_LAYER, MID_LAYER, TOP_LAYER
}
