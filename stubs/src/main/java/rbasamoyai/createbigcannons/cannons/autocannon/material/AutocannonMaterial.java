// Stand-in for Create Big Cannons' AutocannonMaterial (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannons.autocannon.material;

public record AutocannonMaterial(AutocannonMaterialProperties properties) {
    public static final AutocannonMaterial STEEL = new AutocannonMaterial(new AutocannonMaterialProperties(2f, 1f, 60));
}
