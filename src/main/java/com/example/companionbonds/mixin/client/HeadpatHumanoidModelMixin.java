/*
 * Hooks the end of the humanoid model's animation setup, so it runs after the vanilla pose is set.
 * For players only, it bends the arm on the main-hand side toward the headpat pose and relaxes the
 * other arm. Rotations are blended toward the target by the pet amount, so the vanilla pose fades
 * out as the amount rises.
 */
package com.example.companionbonds.mixin.client;

import com.example.companionbonds.client.HeadpatAnimation;
import com.example.companionbonds.client.HeadpatAnimationState;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class HeadpatHumanoidModelMixin<T extends class_1309> {
    @Shadow public class_630 field_3401;
    @Shadow public class_630 field_27433;

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void companionbonds$headpatPose(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (!(entity instanceof class_1657 player)) {
            return;
        }

        // Recover the partial tick from the fractional part of ageInTicks
        float partialTick = Math.max(0.0F, Math.min(1.0F, ageInTicks - player.field_6012));
        float amount = HeadpatAnimationState.amount(player, partialTick);
        if (amount <= 0.0F) {
            return;
        }

        boolean leftHand = player.method_6068() == class_1306.field_6182;
        // With a left main arm, the patting arm is field_27433 and the other arm is field_3401; a
        // right main arm swaps them.
        class_630 patArm = leftHand ? this.field_27433 : this.field_3401;
        class_630 otherArm = leftHand ? this.field_3401 : this.field_27433;
        HeadpatAnimation.ArmPose pose = HeadpatAnimation.armPose(leftHand, partialTick);

        // blend is a linear mix. With amount 0.25, a current angle of 0 and a target of 1 rad
        // gives 0.25 rad; amount 1 replaces the vanilla angle fully.
        patArm.field_3654 = blend(patArm.field_3654, radians(pose.xRotDeg()), amount);
        patArm.field_3675 = blend(patArm.field_3675, radians(pose.yRotDeg()), amount);
        patArm.field_3674 = blend(patArm.field_3674, radians(pose.zRotDeg()), amount);

        // The other arm's x and z angles shrink by up to 20%. At amount 1 they are multiplied by
        // 0.8, and at amount 0.5 by 0.9.
        otherArm.field_3654 *= 1.0F - amount * 0.20F;
        otherArm.field_3674 *= 1.0F - amount * 0.20F;
    }

    private static float blend(float current, float target, float amount) {
        return current * (1.0F - amount) + target * amount;
    }

    private static float radians(float degrees) {
        return (float)Math.toRadians(degrees);
    }
}
