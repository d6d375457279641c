package edn.stratodonut.tallyho.camera;

// pitch limits down (+xRot) and up (-xRot), yaw limit either side of the base yaw (>= 180: unlimited)
public record AngleLimits(float XDown, float XUp, float Y) {
}
