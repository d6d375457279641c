package edn.stratodonut.tallyho.camera;

import com.mojang.authlib.GameProfile;

import edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

// a player that is never added to the level, standing at the camera (one per remote camera)
public class RemoteCameraFakePlayer extends ServerPlayer {
    public RemoteCameraFakePlayer(ServerLevel level, RemoteCameraEntity camera) {
        super(level.m_7654_(), level, new GameProfile(camera.m_20148_(), "[camera]"));
        m_146884_(camera.m_20182_());
    }
}
