package com.belrelix.dollarfix.df51.service.scene

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao

/** The signed-in user's rows of the app database. */
fun createUserInfoDao(): UserInfoDao = EvtaVoDBManager.db.getUserInfoDao()

/** The user's vehicles (and the selected one) in the app database. */
fun createUserVehicleDao(): UserVehicleDao = EvtaVoDBManager.db.getUserVehicleDao()
