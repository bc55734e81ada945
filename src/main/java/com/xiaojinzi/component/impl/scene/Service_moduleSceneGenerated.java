/*
 * Binds fifteen string keys of the service_module module to factories that build scene objects,
 * and later removes them. onCreate registers each key with SceneManager, onDestroy unregisters
 * them in the same order, and getSceneSet lists them. The key strings are repeated as literals in
 * each method rather than shared through a field, since the class declares no fields. Every
 * factory follows the same steps: it replaces a null Bundle with an empty one, creates a new scene
 * instance and attaches the Bundle as its arguments. The keys mix several naming styles, with d.,
 * s. and m. prefixes as well as plain snake_case, so each must be copied exactly.
 */
package com.xiaojinzi.component.impl.scene;

import android.app.Application;
import android.os.Bundle;

import com.belrelix.dollarfix.df51.service.scene.DtcDetailsScene;
import com.belrelix.dollarfix.df51.service.scene.EVAPTestScene;
import com.belrelix.dollarfix.df51.service.scene.FaultCodeSearchScene;
import com.belrelix.dollarfix.df51.service.scene.FreezeFrameScene;
import com.belrelix.dollarfix.df51.service.scene.IMScene;
import com.belrelix.dollarfix.df51.service.scene.MilScene;
import com.belrelix.dollarfix.df51.service.scene.MonitorTestSence;
import com.belrelix.dollarfix.df51.service.scene.O2Sence;
import com.belrelix.dollarfix.df51.service.scene.OfflineReportScene;
import com.belrelix.dollarfix.df51.service.scene.OilPriceScene;
import com.belrelix.dollarfix.df51.service.scene.SpeedClockReportDetailScene;
import com.belrelix.dollarfix.df51.service.scene.SpeedClockReportListScene;
import com.belrelix.dollarfix.df51.service.scene.SpeedClockScene;
import com.belrelix.dollarfix.df51.service.scene.TestSence;
import com.belrelix.dollarfix.df51.service.scene.VehicleInforScene;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 将组件中所有的场景注册和注销掉
 */
public final class Service_moduleSceneGenerated extends ModuleSceneImpl{

    /**
     * Registers fifteen scene keys. The same fifteen appear in onDestroy and getSceneSet, and
     * all three lists must be edited together.
     */
    @Override
    public void onCreate(Application application) {
        // Base setup runs before the first registration; nothing below reads state from this
        // object.
        super.onCreate(application);
        SceneManager.register("evap_test_scene", new Function1<Bundle, EVAPTestScene>() {
          // apply(null) returns an EVAPTestScene whose arguments are an empty Bundle, and apply(b)
          // passes b to setArguments unchanged, so the scene never sees null arguments.
          @Override
          public EVAPTestScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                // A fresh instance per call means no scene object is shared between two uses of
                // the same key.
                EVAPTestScene fragment = new EVAPTestScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // d.code uses the d. prefix also found in diag_ui keys, but this module registers and
        // unregisters it; the prefix does not decide which module's lifecycle adds or removes it.
        SceneManager.register("d.code", new Function1<Bundle, FaultCodeSearchScene>() {
          @Override
          public FaultCodeSearchScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                FaultCodeSearchScene fragment = new FaultCodeSearchScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // s.DTC and s.OIL_PRICE are the only s. keys. The upper-case part must match exactly in
        // all three lists because HashSet compares strings case-sensitively.
        SceneManager.register("s.DTC", new Function1<Bundle, DtcDetailsScene>() {
          @Override
          public DtcDetailsScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                DtcDetailsScene fragment = new DtcDetailsScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("freeze_frame_scene", new Function1<Bundle, FreezeFrameScene>() {
          @Override
          public FreezeFrameScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                FreezeFrameScene fragment = new FreezeFrameScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // The factories from here on repeat the same null check, creation and setArguments steps;
        // only the key and the class differ.
        SceneManager.register("im_scene", new Function1<Bundle, IMScene>() {
          @Override
          public IMScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                IMScene fragment = new IMScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("mil_scene", new Function1<Bundle, MilScene>() {
          @Override
          public MilScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                MilScene fragment = new MilScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("monitor_test_scene", new Function1<Bundle, MonitorTestSence>() {
          @Override
          public MonitorTestSence apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                MonitorTestSence fragment = new MonitorTestSence();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("o2_scene", new Function1<Bundle, O2Sence>() {
          @Override
          public O2Sence apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                O2Sence fragment = new O2Sence();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // m.OfflineReportScene carries the m. prefix used by mine_module keys, but it is
        // registered here and removed in this class's onDestroy.
        SceneManager.register("m.OfflineReportScene", new Function1<Bundle, OfflineReportScene>() {
          @Override
          public OfflineReportScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                OfflineReportScene fragment = new OfflineReportScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("s.OIL_PRICE", new Function1<Bundle, OilPriceScene>() {
          @Override
          public OilPriceScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                OilPriceScene fragment = new OilPriceScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // The three speed_clock keys are separate entries that each build a different class; they
        // share only a text prefix.
        SceneManager.register("speed_clock_reportdetail_scene", new Function1<Bundle, SpeedClockReportDetailScene>() {
          @Override
          public SpeedClockReportDetailScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                SpeedClockReportDetailScene fragment = new SpeedClockReportDetailScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("speed_clock_reportlist_scene", new Function1<Bundle, SpeedClockReportListScene>() {
          @Override
          public SpeedClockReportListScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                SpeedClockReportListScene fragment = new SpeedClockReportListScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("speed_clock_scene", new Function1<Bundle, SpeedClockScene>() {
          @Override
          public SpeedClockScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                SpeedClockScene fragment = new SpeedClockScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("test_scene", new Function1<Bundle, TestSence>() {
          @Override
          public TestSence apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                TestSence fragment = new TestSence();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // This is the last of the fifteen registrations. A scene added after it also needs
        // matching lines in onDestroy and getSceneSet.
        SceneManager.register("vehicle_infor_scene", new Function1<Bundle, VehicleInforScene>() {
          @Override
          public VehicleInforScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                VehicleInforScene fragment = new VehicleInforScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

    }

    /**
     * Removes each of the fifteen keys added in onCreate. A key dropped from this list stays
     * registered after the module is destroyed.
     */
    @Override
    public void onDestroy() {
        // Base teardown runs first; then the fifteen keys are removed in the same order in which
        // onCreate registered them.
        super.onDestroy();
        SceneManager.unregister("evap_test_scene");
        SceneManager.unregister("d.code");
        SceneManager.unregister("s.DTC");
        SceneManager.unregister("freeze_frame_scene");
        SceneManager.unregister("im_scene");
        SceneManager.unregister("mil_scene");
        SceneManager.unregister("monitor_test_scene");
        SceneManager.unregister("o2_scene");
        SceneManager.unregister("m.OfflineReportScene");
        SceneManager.unregister("s.OIL_PRICE");
        SceneManager.unregister("speed_clock_reportdetail_scene");
        SceneManager.unregister("speed_clock_reportlist_scene");
        SceneManager.unregister("speed_clock_scene");
        SceneManager.unregister("test_scene");
        SceneManager.unregister("vehicle_infor_scene");

    }

    /**
     * 当前模块定义的场景
     *
     * @return 当前模块定义的场景
     */
    @Override
    public HashSet<String> getSceneSet() {
        // A fresh set per call keeps callers from changing the module's key list. With fifteen
        // distinct strings the size is fifteen, and a repeated literal would not raise that count.
        HashSet<String> sceneSet = new HashSet<>();
        sceneSet.add("evap_test_scene");
        sceneSet.add("d.code");
        sceneSet.add("s.DTC");
        sceneSet.add("freeze_frame_scene");
        sceneSet.add("im_scene");
        sceneSet.add("mil_scene");
        sceneSet.add("monitor_test_scene");
        sceneSet.add("o2_scene");
        sceneSet.add("m.OfflineReportScene");
        sceneSet.add("s.OIL_PRICE");
        sceneSet.add("speed_clock_reportdetail_scene");
        sceneSet.add("speed_clock_reportlist_scene");
        sceneSet.add("speed_clock_scene");
        sceneSet.add("test_scene");
        sceneSet.add("vehicle_infor_scene");

        return sceneSet;
    }

    /**
     * 模块名称
     *
     * @return 模块名称
     */
    @Override
    public String getHost() {
        // This host differs from diag_ui and mine_module, the hosts returned by the other two
        // modules alongside.
        return "service_module";
    }
}
