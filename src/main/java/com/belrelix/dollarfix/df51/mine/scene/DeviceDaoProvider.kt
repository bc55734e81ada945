/*
 * Each invocation returns carDeviceListDao from whatever database EvtaVoDBManager.getDb() yields
 * at that moment.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DeviceListDao

class DeviceDaoProvider : () -> DeviceListDao {
    override fun invoke(): DeviceListDao = EvtaVoDBManager.getDb().carDeviceListDao
}
