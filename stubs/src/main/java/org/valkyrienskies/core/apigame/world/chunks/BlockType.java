// Stand-in for Valkyrien Skies' BlockType (not VS's code): the type only.
package org.valkyrienskies.core.apigame.world.chunks;

public interface BlockType {}
