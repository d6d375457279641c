/*
 * Cycles through a fixed list of overlay types, wrapping around: with three types, current goes 0,
 * 1, 2, 0.
 */
package edn.stratodonut.tallyho.camera;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2.PostFXType;

public class MultiOpticType {
    private final PostFXType[] types;
    private int current = 0;

    public MultiOpticType(PostFXType... types) {
        this.types = types;
    }

    public void nextType() {
        current = (current + 1) % types.length;
    }

    public PostFXType getCurrentOptic() {
        return types[current];
    }
}
