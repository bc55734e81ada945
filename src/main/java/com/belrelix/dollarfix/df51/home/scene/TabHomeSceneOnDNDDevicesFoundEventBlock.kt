/*
 * Fills the new-device dialog for a DNDDevicesFoundEvent. It shows the device's name centered
 * under the heading, an icon chosen from that name, and a connect button. Both buttons dismiss
 * scene.newDeviceDlg, and only the connect button goes on to connect.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.view.Gravity
import com.belrelix.dollarfix.basic.event.DNDDevicesFoundEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.R

class TabHomeSceneOnDNDDevicesFoundEventBlock(private val event: DNDDevicesFoundEvent, private val scene: TabHomeScene) :
    Function1<InfoGlobalUtil, Unit> {
    override fun invoke(util: InfoGlobalUtil) {
        util.setText(
            InfoGlobalUtil.Ids.tv2Id, R.string.find_new_device
        ).setText(
            InfoGlobalUtil.Ids.tv3Id, event.name
        ).setTextGravity(
            InfoGlobalUtil.Ids.tv3Id, Gravity.CENTER
        ).setText(
            InfoGlobalUtil.Ids.actionId, R.string.connect_now_ext
        ).setIconImageRes(
            DiagNameUtil.getDeviceMaxIconId(event.name)
        ).setOnClickListener(
            InfoGlobalUtil.Ids.closeId
        ) {
            // Does nothing when scene.newDeviceDlg is null.
            scene.newDeviceDlg?.dismiss()
        }.setOnClickListener(
            InfoGlobalUtil.Ids.actionId
        ) {
            scene.newDeviceDlg?.dismiss()

            // Posting BTConnectAction with the event's name and address happens inside the
            // preparePermissions block rather than directly.
            scene.preparePermissions {
                BTConnectAction(event.name, event.address, true).post()
            }
        }
    }
}
