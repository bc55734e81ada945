/*
 * Binds eight string keys of the diag_ui module to factories that build scene objects from an
 * optional Bundle, and removes those keys again. onCreate hands each key and its factory to
 * SceneManager, onDestroy unregisters the same keys, and getSceneSet reports them. The three
 * methods share no field, so the key list exists only as string literals repeated in each, and a
 * renamed or added key must be changed in all three. Each apply call builds a new scene instance
 * and attaches the Bundle to it.
 */
package com.xiaojinzi.component.impl.scene;

import android.app.Application;
import android.os.Bundle;

import com.evtavo.VinTestScene;
import com.evtavo.diagnosebase.ui.DiagnoseHistoryFragment;
import com.evtavo.diagnosebase.ui.FirmwareFixNewScene;
import com.evtavo.diagnosebase.ui.HistoryRecordFragment;
import com.evtavo.diagnosebase.ui.ModifySampleDataStreamFragment;
import com.evtavo.diagnosebase.ui.container.ContainerScene;
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment;
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 将组件中所有的场景注册和注销掉
 */
public final class Diag_uiSceneGenerated extends ModuleSceneImpl{

    /**
     * Keys exist only between this call and onDestroy, because they are registered here and not
     * when the class loads.
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        SceneManager.register("d.container", new Function1<Bundle, ContainerScene>() {
          // A null input is replaced by an empty Bundle, so the scene always gets non-null
          // arguments. For example, apply(null) yields a ContainerScene whose arguments are an
          // empty Bundle, while a caller's Bundle is passed to setArguments as given.
          @Override
          public ContainerScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                // A new object is built on every call, so two apply calls for d.container give two
                // separate ContainerScene instances.
                ContainerScene fragment = new ContainerScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // The remaining factories repeat the same null check, creation and setArguments steps;
        // only the key and the class built differ.
        SceneManager.register("d.data_stream_playback_choose", new Function1<Bundle, DataStreamPlaybackChooseFragment>() {
          @Override
          public DataStreamPlaybackChooseFragment apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                DataStreamPlaybackChooseFragment fragment = new DataStreamPlaybackChooseFragment();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("d.data_stream_playback", new Function1<Bundle, DataStreamPlaybackFragment>() {
          @Override
          public DataStreamPlaybackFragment apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                DataStreamPlaybackFragment fragment = new DataStreamPlaybackFragment();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // d.history and d.history_record are separate keys that build different classes, and the
        // HashSet in getSceneSet treats them as unrelated strings.
        SceneManager.register("d.history", new Function1<Bundle, DiagnoseHistoryFragment>() {
          @Override
          public DiagnoseHistoryFragment apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                DiagnoseHistoryFragment fragment = new DiagnoseHistoryFragment();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("d.fix", new Function1<Bundle, FirmwareFixNewScene>() {
          @Override
          public FirmwareFixNewScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                FirmwareFixNewScene fragment = new FirmwareFixNewScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("d.history_record", new Function1<Bundle, HistoryRecordFragment>() {
          @Override
          public HistoryRecordFragment apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                HistoryRecordFragment fragment = new HistoryRecordFragment();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("d.sample_data_stream_details", new Function1<Bundle, ModifySampleDataStreamFragment>() {
          @Override
          public ModifySampleDataStreamFragment apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                ModifySampleDataStreamFragment fragment = new ModifySampleDataStreamFragment();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // diag_scene lacks the d. prefix of the other keys here, so this exact string must also
        // appear in onDestroy and getSceneSet.
        SceneManager.register("diag_scene", new Function1<Bundle, VinTestScene>() {
          @Override
          public VinTestScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                VinTestScene fragment = new VinTestScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

    }

    /**
     * Unregisters exactly the eight keys registered in onCreate, after the base teardown; a key
     * left out here would stay registered once the module is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SceneManager.unregister("d.container");
        SceneManager.unregister("d.data_stream_playback_choose");
        SceneManager.unregister("d.data_stream_playback");
        SceneManager.unregister("d.history");
        SceneManager.unregister("d.fix");
        SceneManager.unregister("d.history_record");
        SceneManager.unregister("d.sample_data_stream_details");
        SceneManager.unregister("diag_scene");

    }

    /**
     * 当前模块定义的场景
     *
     * @return 当前模块定义的场景
     */
    @Override
    public HashSet<String> getSceneSet() {
        // A new set is built on each call, so a caller that edits the result cannot change what
        // later calls return. Its eight entries must equal the keys registered in onCreate.
        HashSet<String> sceneSet = new HashSet<>();
        sceneSet.add("d.container");
        sceneSet.add("d.data_stream_playback_choose");
        sceneSet.add("d.data_stream_playback");
        sceneSet.add("d.history");
        sceneSet.add("d.fix");
        sceneSet.add("d.history_record");
        sceneSet.add("d.sample_data_stream_details");
        sceneSet.add("diag_scene");

        return sceneSet;
    }

    /**
     * 模块名称
     *
     * @return 模块名称
     */
    @Override
    public String getHost() {
        // This fixed host string differs from mine_module and service_module, the hosts returned
        // by the other two modules alongside.
        return "diag_ui";
    }
}
