package com.evtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

/**
 * The diagnosis of a vehicle software. Its arguments come from the Home tab once the software is
 * downloaded and licensed: "sn", "lan", "version" ("V1.00"), "softName", "softPId", "softPath"
 * (its folder), "vinCode", "diagMode" (12 for the OBD connector check) and "diagnose". It starts
 * the engine on them and shows the engine's screens one at a time; back goes back in the engine.
 * The engine stops when the scene goes.
 */
class DiagMainScene : GroupScene() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.diag_scene_main, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireNavigationScene().addOnBackPressedListener(this) {
            val scene = currentScene() as? BaseScene
            if (scene != null) scene.onKeyBack() else DiagnoseCreate.exitDiagnose()
            true
        }
        val args = arguments ?: Bundle()
        DiagnoseConstants.DIAGNOSE_VERSION = args.getString("version").orEmpty()
        val mode = DiagnoseMode.values().firstOrNull { it.type == args.getInt("diagMode") } ?: DiagnoseMode.AUTOSEARCH_DEFAULT
        DiagnoseCreate.Start(
            requireActivity(), args.getString("sn"), args.getString("softName").orEmpty(), args.getString("softPId").orEmpty(),
            args.getString("softPath").orEmpty(), this, args.getBoolean("diagnose"), args.getString("lan"), mode, args.getString("vinCode")
        )
    }

    override fun onDestroyView() {
        DiagnoseCreate.destory()
        super.onDestroyView()
    }

    /** The diagnosis screen shown. */
    fun currentScene(): Scene? = getSceneList().lastOrNull()

    /** Shows [scene] in place of the screen shown. */
    fun showScene(scene: Scene) {
        getSceneList().forEach { remove(it) }
        add(R.id.scene_container, scene, null)
    }
}
