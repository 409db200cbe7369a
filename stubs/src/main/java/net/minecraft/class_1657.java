// Stand-in for Minecraft's PlayerEntity (class_1657): the player, whose attack strength the game's
// input sets.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final float attackStrength;

    public class_1657(float attackStrength) {
        this.attackStrength = attackStrength;
    }

    /** getAttackCooldownProgress: 0 right after a swing, 1 when fully charged. */
    public float method_7261(float baseTime) {
        return attackStrength;
    }
}
