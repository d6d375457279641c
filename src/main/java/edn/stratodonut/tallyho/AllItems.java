/*
 * Registers fourteen items through the mod's Registrate, each an ItemEntry built from a registry
 * name, the item class constructor and a properties lambda. The entries are created when the class
 * initializes, which a call to the empty register() method causes. Several names match entity
 * names in AllEntities, such as gun_mount, tripod_mount, coax_mg, hull_mg and remote_camera. Items
 * and entity types live in separate registries, so these shared names do not collide.
 */
package edn.stratodonut.tallyho;

import com.tterrag.registrate.util.entry.ItemEntry;

import edn.stratodonut.tallyho.camera.item.Periscope360Item;
import edn.stratodonut.tallyho.camera.item.PeriscopeArcItem;
import edn.stratodonut.tallyho.camera.item.RemoteCameraItem;
import edn.stratodonut.tallyho.camera.item.RemoteStationItem;
import edn.stratodonut.tallyho.camera.item.TargetPodRemote;
import edn.stratodonut.tallyho.camera.item.TurretCameraItem;
import edn.stratodonut.tallyho.item.BearingJackItem;
import edn.stratodonut.tallyho.item.CoaxMGItem;
import edn.stratodonut.tallyho.item.GunMountItem;
import edn.stratodonut.tallyho.item.HullMGItem;
import edn.stratodonut.tallyho.item.LaserDesignatorItem;
import edn.stratodonut.tallyho.item.MPCDProgrammerItem;
import edn.stratodonut.tallyho.item.SupportCallerItem;
import edn.stratodonut.tallyho.item.TripodMountItem;

public class AllItems {
    /**
     * Every entry repeats the same m_41487_(1) properties call, so a new item meant to behave like
     * the others should copy the chain unchanged.
     */
    public static final ItemEntry<MPCDProgrammerItem> MPCD_PROGRAMMER_ITEM =
            TallyhoMod.REGISTRATE.item("mpcd_programmer", MPCDProgrammerItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<BearingJackItem> BEARING_JACK =
            TallyhoMod.REGISTRATE.item("bearing_jack", BearingJackItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<TripodMountItem> TRIPOD_ITEM =
            TallyhoMod.REGISTRATE.item("tripod_mount", TripodMountItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<GunMountItem> GUN_MOUNT_ITEM =
            TallyhoMod.REGISTRATE.item("gun_mount", GunMountItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<LaserDesignatorItem> LASER_DESIGNATOR_ITEM =
            TallyhoMod.REGISTRATE.item("laser_designator", LaserDesignatorItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<CoaxMGItem> COAX_MG_ITEM =
            TallyhoMod.REGISTRATE.item("coax_mg", CoaxMGItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<SupportCallerItem> SUPPORT_RADIO_ITEM =
            TallyhoMod.REGISTRATE.item("support_radio", SupportCallerItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<HullMGItem> HULL_MG_ITEM =
            TallyhoMod.REGISTRATE.item("hull_mg", HullMGItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    /**
     * periscope_arc_item and periscope_360_item carry an _item suffix, while the arc periscope's
     * entity type is registered as plain periscope_arc.
     */
    public static final ItemEntry<PeriscopeArcItem> PERISCOPE_ARC_ITEM =
            TallyhoMod.REGISTRATE.item("periscope_arc_item", PeriscopeArcItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<Periscope360Item> PERISCOPE_360_ITEM =
            TallyhoMod.REGISTRATE.item("periscope_360_item", Periscope360Item::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<RemoteCameraItem> REMOTE_CAMERA_ITEM =
            TallyhoMod.REGISTRATE.item("remote_camera", RemoteCameraItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    /**
     * Some registry names differ from their field names: turret_remote for TURRET_CAMERA_ITEM,
     * crows_item for REMOTE_STATION_ITEM, and tgp_remote below. Saved worlds and commands use the
     * registry name, so editing it changes which item old data points to.
     */
    public static final ItemEntry<TurretCameraItem> TURRET_CAMERA_ITEM =
            TallyhoMod.REGISTRATE.item("turret_remote", TurretCameraItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<RemoteStationItem> REMOTE_STATION_ITEM =
            TallyhoMod.REGISTRATE.item("crows_item", RemoteStationItem::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    public static final ItemEntry<TargetPodRemote> TARGET_POD_REMOTE =
            TallyhoMod.REGISTRATE.item("tgp_remote", TargetPodRemote::new)
                    .properties(p -> p.m_41487_(1))
                    .register();

    /**
     * The body is empty. Calling it initializes the class and runs all fourteen field
     * initializers, and it must happen before Registrate's registry events fire.
     */
    public static void register(){}
}
