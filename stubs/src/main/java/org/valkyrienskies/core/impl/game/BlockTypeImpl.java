// Stand-in for Valkyrien Skies' BlockTypeImpl (not VS's code): `a.a()` is the non-solid block type.
package org.valkyrienskies.core.impl.game;

import org.valkyrienskies.core.apigame.world.chunks.BlockType;

public final class BlockTypeImpl implements BlockType {
    public static final BlockTypeImpl a = new BlockTypeImpl();
    public BlockType a() { return this; }
}
