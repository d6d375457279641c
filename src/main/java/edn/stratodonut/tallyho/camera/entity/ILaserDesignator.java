package edn.stratodonut.tallyho.camera.entity;

// designate() is sent every tick the key is held: implementers keep it active for a few ticks only (no stop call exists)
public interface ILaserDesignator {
    void designate();

    boolean isDesignatorActive();
}
