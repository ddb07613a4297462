/*
 * Client-side hook into the held-item renderer that shifts and turns the first-person main hand
 * during a headpat. It runs right after the renderer pushes its pose stack, so the extra
 * translation and three rotations land inside that pushed frame, before the arm and item are
 * drawn. The amount from HeadpatAnimationState scales every offset: at zero the pose is untouched,
 * and at one the full combined arm and item pose applies.
 */
package com.example.companionbonds.mixin.client;

import com.example.companionbonds.client.HeadpatAnimation;
import com.example.companionbonds.client.HeadpatAnimationState;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeadpatHeldItemRendererMixin {
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", shift = At.Shift.AFTER))
    private void companionbonds$headpatFirstPersonHand(
        class_742 player,
        float partialTick,
        float pitch,
        class_1268 hand,
        float swingProgress,
        class_1799 stack,
        float equipProgress,
        class_4587 poseStack,
        class_4597 buffer,
        int combinedLight,
        CallbackInfo ci
    ) {
        // Only the empty main hand is animated while petting
        if (hand != class_1268.field_5808 || !stack.method_7960()) {
            return;
        }

        // A zero or negative amount would scale every offset to nothing, so the transforms are
        // skipped entirely.
        float amount = HeadpatAnimationState.amount(player, partialTick);
        if (amount <= 0.0F) {
            return;
        }

        boolean leftHand = player.method_6068() == class_1306.field_6182;
        // The arm pose drives the motion, and the item pose is folded in at 2% of its offsets and
        // 25% of its angles. For example, with amount 0.5 the x shift is (arm.x + item.x * 0.02) *
        // 0.5, and the x rotation is (arm.xRot + item.xRot * 0.25) * 0.5 degrees.
        HeadpatAnimation.ArmPose armPose = HeadpatAnimation.armPose(leftHand, partialTick).scaled(0.22F, 0.022F);
        HeadpatAnimation.ArmPose itemPose = HeadpatAnimation.itemPose(leftHand, partialTick).scaled(0.78F, 0.78F);

        poseStack.method_46416(
            (armPose.x() + itemPose.x() * 0.02F) * amount,
            (armPose.y() + itemPose.y() * 0.02F) * amount,
            (armPose.z() + itemPose.z() * 0.02F) * amount
        );
        poseStack.method_22907(class_7833.field_40714.rotationDegrees((armPose.xRotDeg() + itemPose.xRotDeg() * 0.25F) * amount));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees((armPose.yRotDeg() + itemPose.yRotDeg() * 0.25F) * amount));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees((armPose.zRotDeg() + itemPose.zRotDeg() * 0.25F) * amount));
    }
}
