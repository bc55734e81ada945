/*
 * Each function fetches a DAO from the shared database object on every call; nothing is cached
 * here.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao

// The tables the Mine screens read, from the app's database.

fun createUserInfoDao(): UserInfoDao = EvtaVoDBManager.db.getUserInfoDao()

/**
 * Calls the same getter as createUserInfoDao and loadUserInfoDao; loadUserVehicleDao and
 * createUserVehicleDao likewise share one, so the names can be used interchangeably.
 */
fun userInfoDaoInit(): UserInfoDao = EvtaVoDBManager.db.getUserInfoDao()

fun loadUserInfoDao(): UserInfoDao = EvtaVoDBManager.db.getUserInfoDao()

fun loadThinkReportDao(): ThinkReportDao = EvtaVoDBManager.db.getThinkReportDao()

fun loadUserVehicleDao(): UserVehicleDao = EvtaVoDBManager.db.getUserVehicleDao()

fun createUserVehicleDao(): UserVehicleDao = EvtaVoDBManager.db.getUserVehicleDao()

fun createDeviceListDao(): DeviceListDao = EvtaVoDBManager.db.getCarDeviceListDao()
