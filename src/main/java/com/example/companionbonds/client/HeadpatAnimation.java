/*
 * Computes headpat poses: armPose for the arm and itemPose for the held item, each rocking with a
 * sine of the client tick count and mirrored for the left hand.
 */
package com.example.companionbonds.client;

public final class HeadpatAnimation {
    private HeadpatAnimation() {}

    public static ArmPose armPose(boolean leftHand, float partialTick) {
        float pat = pat(partialTick);
        return new ArmPose(-0.3F, 0.6F + 0.15F * pat, -0.4F, -70.0F + 15.0F * pat, -15.0F, 10.0F).mirrored(leftHand);
    }

    public static ArmPose itemPose(boolean leftHand, float partialTick) {
        float pat = pat(partialTick);
        return new ArmPose(0.2F, 0.3F * pat, 0.0F, 6.0F * pat, -4.0F, 4.0F * pat).mirrored(leftHand);
    }

    // About one pat a second
    private static float pat(float partialTick) {
        // The sine repeats every 2π/0.3 ≈ 20.9 ticks, so the arm's x-rotation swings between -85
        // degrees at pat -1 and -55 at pat 1.
        return (float) Math.sin((HeadpatAnimationState.ticks + partialTick) * 0.3F);
    }

    public record ArmPose(float x, float y, float z, float xRotDeg, float yRotDeg, float zRotDeg) {
        public ArmPose scaled(float offset, float rotation) {
            return new ArmPose(x * offset, y * offset, z * offset, xRotDeg * rotation, yRotDeg * rotation, zRotDeg * rotation);
        }

        // The left hand mirrors the right: offset, yaw and roll change sign
        ArmPose mirrored(boolean leftHand) {
            return leftHand ? new ArmPose(-x, y, z, xRotDeg, -yRotDeg, -zRotDeg) : this;
        }
    }
}
