// Stand-in for a Valkyrien Skies ship (not VS's code): a plain ship a test places over block positions (VSGameUtilsKt.addShip).
package org.valkyrienskies.core.impl.game.ships;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import org.joml.Matrix4d;
import org.joml.Matrix4dc;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.ClientShip;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.core.api.ships.properties.ShipInertiaData;
import org.valkyrienskies.core.api.ships.properties.ShipTransform;
import org.valkyrienskies.mod.common.util.GameTickForceApplier;

public class ShipObject implements ServerShip, ClientShip, ShipTransform, ShipInertiaData {
    public final long id;
    public String slug;
    public final Vector3d positionInWorld = new Vector3d(), positionInShip = new Vector3d(), velocity = new Vector3d(), omega = new Vector3d();
    public final Quaterniond rotation = new Quaterniond();
    /**
     * Mass stays at whatever is set here, 1000 by default, unlike Valkyrien Skies, where a ship's
     * mass follows the blocks it is built from.
     */
    public double mass = 1000;
    public final Set<BlockPos> blocks = new HashSet<>();
    public final Map<Class<?>, Object> attachments = new HashMap<>(Map.of(GameTickForceApplier.class, new GameTickForceApplier()));
    public ShipObject(long id, String slug) { this.id = id; this.slug = slug; }
    public String getSlug() { return slug; }
    public ShipTransform getTransform() { return this; }
    public Vector3d getVelocity() { return velocity; }
    public Vector3d getOmega() { return omega; }
    public Vector3d getPositionInWorld() { return positionInWorld; }
    public Vector3d getPositionInShip() { return positionInShip; }
    public Quaterniond getShipToWorldRotation() { return rotation; }
    public Matrix4dc getShipToWorld() { return new Matrix4d().translation(positionInWorld).rotate(rotation).translate(-positionInShip.x, -positionInShip.y, -positionInShip.z); }
    public Matrix4dc getWorldToShip() { return new Matrix4d(getShipToWorld()).invert(); }
    public <T> T getAttachment(Class<T> type) { return type.cast(attachments.get(type)); }
    public ShipInertiaData getInertiaData() { return this; }
    public double getMass() { return mass; }
}
