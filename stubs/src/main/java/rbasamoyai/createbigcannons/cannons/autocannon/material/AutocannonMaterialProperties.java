// Stand-in for Create Big Cannons' AutocannonMaterialProperties (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannons.autocannon.material;

public record AutocannonMaterialProperties(float baseSpeed, float speedIncreasePerBarrel, int projectileLifetime) {
}
