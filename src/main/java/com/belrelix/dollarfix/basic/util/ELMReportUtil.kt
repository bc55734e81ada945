/*
 * Builds diagnostic reports from ELM327 readings, saves and uploads them, opens them in a report
 * scene, and turns selected PID readings into display items. buildReport stamps a new ELMReport
 * with ids, device and vehicle data, and the readings as JSON. The result then goes to
 * startOfflineReportScene for display, or to uploadReport. uploadReport always saves a local row
 * first and uploads only when logged in. buildParentItems is separate: it walks selected PIDW
 * trees and converts values to imperial units where supported.
 */
package com.belrelix.dollarfix.basic.util

import android.content.res.Resources
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.manager.LocalUserManager
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.BaseItem
import com.belrelix.dollarfix.elm327.report.Data
import com.belrelix.dollarfix.elm327.report.DataJson
import com.belrelix.dollarfix.elm327.report.freezeframe.ParentItem
import com.belrelix.dollarfix.elm327.report.freezeframe.SonItem
import com.belrelix.dollarfix.elm327.report.o2.O2ParentItem
import com.belrelix.dollarfix.elm327.report.o2.O2SonItem
import com.belrelix.dollarfix.elm327.util.O2MidUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baseres.R

object ELMReportUtil {

    /**
     * Bundle key under which startOfflineReportScene stores the report as a JSON string.
     */
    const val reportKey = "thinkobd"


    /**
     * Both id and reportTime come from the same millisecond reading, so a report's id embeds its
     * own reportTime.
     */
    fun buildReport(reportType: ThinkReportType, data: Data): ELMReport {
        val report = ELMReport()
        val time = System.currentTimeMillis()
        // The id is a literal prefix, then the millis, then a random integer from 0 to 100
        // inclusive. For example, millis 123 and pick 7 give "661237".
        report.id = "66$time${(0..100).shuffled().last()}"
        report.reportName = report.id + ".txt"
        report.reportTime = time.toString()
        report.reportType = reportType

        // A missing device serial becomes an empty string, not null. vin is copied as
        // LocalUserManager holds it.
        report.sn = LinkManager.letterSn ?: ""
        report.vin = LocalUserManager.vin
        report.softPackageId = ("obd")
        report.mileage = ""
        report.mileUnit = ("km")
        report.userId = ("")


        // Brand, model and year are filled only when a vehicle is selected in the local database.
        // Otherwise they keep ELMReport's defaults.
        val select = EvtaVoDBManager.db.getUserVehicleDao().getSelectVehicle()
        if (select != null) {
            report.brand = select.manufacturer
            report.model = select.vehicleType
            report.year = select.year
        }

        // The readings are wrapped in DataJson before Gson serialization, so the stored JSON has
        // DataJson's shape, not Data's.
        val dataJson = Gson().toJson(DataJson(data))
        report.dataJson = dataJson

        return report
    }


    fun startOfflineReportScene(baseScene: BaseScene, elmReport: ELMReport) {
        val bundle = Bundle()
        // The whole report is passed as one Gson JSON string, not as a Serializable object.
        bundle.putSerializable(reportKey, Gson().toJson(elmReport))
        bundle.putSerializable("web_title", "Diagnosis Report")
        baseScene.pushScene("m.OfflineReportScene", bundle)
    }


    /**
     * Everything runs inside one scopeNet block. The local insert comes first, so a report is
     * stored even when the user is logged out or the upload fails.
     */
    fun uploadReport(base64UrlSafeEncode: (String) -> String, elmReport: ELMReport) {
        scopeNet {
            val reportDao = EvtaVoDBManager.db.getThinkReportDao()
            val toLocalReport = ThinkReport()
            toLocalReport.brand = elmReport.brand
            toLocalReport.customer = elmReport.customer
            toLocalReport.dataJson = elmReport.dataJson
            toLocalReport.dataVersion = elmReport.dataVersion
            toLocalReport.displacement = elmReport.displacement
            toLocalReport.id = elmReport.id
            toLocalReport.mileUnit = elmReport.mileUnit
            toLocalReport.mileage = elmReport.mileage
            toLocalReport.model = elmReport.model
            toLocalReport.plate = elmReport.plate
            toLocalReport.reportTime = elmReport.reportTime
            toLocalReport.reportType = elmReport.reportType
            toLocalReport.sn = elmReport.sn
            toLocalReport.softPackageId = elmReport.softPackageId
            toLocalReport.tester = elmReport.tester
            toLocalReport.repairState = elmReport.repairState
            toLocalReport.userId = elmReport.userId
            toLocalReport.version = elmReport.version
            toLocalReport.vin = elmReport.vin
            toLocalReport.year = elmReport.year
            // reportId is the local key, a fresh timestamp taken here. It differs from
            // elmReport.id, and the later status updates find the row by it.
            toLocalReport.reportId = System.currentTimeMillis().toString()
            //离线保存
            reportDao.insertThinkReport(toLocalReport)

            // When the user is not logged in, the block ends after the local save and the row
            // stays offline.
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                return@scopeNet
            }

            // The server user id comes from the first stored user info row, not from
            // elmReport.userId, which buildReport leaves empty.
            val id = EvtaVoDBManager.db.getUserInfoDao().getUserInfo().first().id

            //在线上传
            val bean = Post<ReportBean>("") {
                setClient { }
                // The server action is chosen by the "method" parameter. The remaining parameters
                // mirror the fields copied to the local row.
                param("method", "dndsoft.reportinfo.save")
                param("brand", elmReport.brand)
                param("customer", elmReport.customer)
                // Only dataJson goes through the caller's encoder. A null dataJson stays null.
                param("dataJson", elmReport.dataJson?.let { base64UrlSafeEncode(it) })
                param("dataVersion", elmReport.dataVersion)
                param("displacement", elmReport.displacement)
                param("id", elmReport.id)
                param("mileUnit", elmReport.mileUnit)
                param("mileage", elmReport.mileage)
                param("model", elmReport.model)
                param("plate", elmReport.plate)
                param("reportTime", elmReport.reportTime)
                param("reportType", elmReport.reportType?.name)
                param("sn", elmReport.sn)
                param("softPackageId", elmReport.softPackageId)
                param("tester", elmReport.tester)
                param("repairState", elmReport.repairState?.state)
                param("userId", id)
                param("version", elmReport.version)
                param("vin", elmReport.vin)
                param("year", elmReport.year)
            }.await()

            // This is reached only after the upload returns. The local row is found by its local
            // key, toLocalReport.reportId.
            val id1 = toLocalReport.reportId

            //在线报告修改本地报告状态
            reportDao.setIsOnline(id1)
            // The local row is relinked to the id returned by the server, using the local reportId
            // from above as the key.
            reportDao.setOfflineIdToOnlineId(bean.id.toString(), id1)

        }.catch {}
    }


    /**
     * Returns null when no PIDW or value is selected and selectedAll is false, because the list is
     * only created on the first match. With obdMode m05, values are grouped into one O2ParentItem
     * per pid.mid. Any other mode gives one ParentItem per selected value.
     */
    fun buildParentItems(
        pidws: List<PIDW>,
        resources: Resources,
        selectedAll: Boolean = false,
        obdMode: String = ""
    ): ArrayList<BaseItem>? {

        // A single converter instance is reused for every conversion in this call.
        val metric2ImperialUtil = object : Metric2ImperialUtil() {}

        var parentItems: ArrayList<BaseItem>? = null
        var o2ParentItems: MutableMap<String?, BaseItem?>? = null

        // Selection is checked at two levels, and at a third for children. selectedAll bypasses
        // every check.
        for (pid in pidws) {
            if (pid.isSelected || selectedAll) {
                for (pidv in pid.pidvs()) {
                    if (pidv.isSelected || selectedAll) {

                        if (parentItems == null) {
                            parentItems = ArrayList()
                        }

                        // The mid-to-parent map exists only in m05 mode, so the !! uses of it
                        // below depend on obdMode staying m05.
                        if (OBDMode.m05 == obdMode && o2ParentItems == null) {
                            o2ParentItems = mutableMapOf()
                        }

                        var parentItem: BaseItem?
                        var sonItems: ArrayList<BaseItem>? = null
                        // In m05 mode, an existing parent for this mid is reused. For example,
                        // selected values with mids A, A, B produce two parents: A with two sons
                        // and B with one.
                        if (obdMode == OBDMode.m05) {
                            parentItem = o2ParentItems!![pid.mid!!]
                            if (parentItem == null) {
                                val item = O2ParentItem()
                                item.sub = ArrayList()
                                parentItem = item
                            }
                        } else {
                            parentItem = ParentItem()
                            sonItems = ArrayList()
                            parentItem.sub = sonItems
                        }

                        if (OBDMode.m05 == obdMode) {
                            // Only the first value seen for a mid registers the parent and sets
                            // its id, title, value and unit. Later values with that mid only add
                            // sons.
                            if (o2ParentItems!![pid.mid] == null) {
                                o2ParentItems[pid.mid!!] = parentItem
                                parentItem.id = pidv.pid
                                parentItem.title = O2MidUtil.getDesc(pid.mid!!)
                                parentItem.value = pidv.value ?: resources.getString(R.string.na)
                                parentItem.unit = pidv.unit ?: ""
                                parentItems.add(parentItem)
                            }

                            val sonItem = O2SonItem()
                            // The son's id is the value's mid, while the parent's id is the first
                            // value's pid.
                            sonItem.id = pidv.mid

                            // 处理英制
                            if (Metric2ImperialUnits.support(pidv.minValue, pidv.unit)) {
                                // The converter returns the result through the callback. For min
                                // and max only the value is kept, and the unit comes from the
                                // current value below.
                                metric2ImperialUtil.setValue(
                                    pidv.minValue!!.toFloat(), pidv.unit!!, pidv.valueFormat,pidv.imperialUnit
                                ) { value, _ ->
                                    sonItem.min = value
                                }
                            } else {
                                sonItem.min = pidv.minValue
                            }

                            if (Metric2ImperialUnits.support(pidv.maxValue, pidv.unit)) {
                                metric2ImperialUtil.setValue(
                                    pidv.maxValue!!.toFloat(), pidv.unit!!, pidv.valueFormat,pidv.imperialUnit
                                ) { value, _ ->
                                    sonItem.max = value
                                }
                            } else {
                                sonItem.max = pidv.maxValue
                            }

                            // testResult is copied unchanged as the son's normal flag.
                            sonItem.normal = pidv.testResult


                            // If conversion is unsupported, value and unit are copied raw, and a
                            // null value stays null here, unlike the non-m05 branch, which
                            // substitutes the "na" string.
                            if (Metric2ImperialUnits.support(pidv.value, pidv.unit)) {
                                metric2ImperialUtil.setValue(
                                    pidv.value!!.toFloat(), pidv.unit!!, pidv.valueFormat,pidv.imperialUnit
                                ) { value, unit ->
                                    sonItem.value = value
                                    sonItem.unit = unit
                                }
                            } else {
                                sonItem.value = pidv.value
                                sonItem.unit = pidv.unit

                            }
                            sonItem.title = pidv.title
                            (parentItem as O2ParentItem).sub?.add(sonItem)
                        } else {
                            // Every selected value in non-m05 mode adds its own new parent, so
                            // nothing is deduplicated here.
                            parentItem.id = pidv.pid
                            parentItem.title = pidv.title
                            parentItems.add(parentItem)
                            // A value with no children is a leaf: its own reading fills the
                            // parent, which then has an empty sub list.
                            if (pidv.pidvs() == null) {

                                if (Metric2ImperialUnits.support(pidv.value, pidv.unit)) {
                                    metric2ImperialUtil.setValue(
                                        pidv.value!!.toFloat(), pidv.unit!!, pidv.valueFormat,pidv.imperialUnit
                                    ) { value, unit ->
                                        (parentItem)?.value = value
                                        (parentItem)?.unit = unit
                                    }
                                } else {
                                    parentItem.value = pidv.value ?: resources.getString(R.string.na)
                                    parentItem.unit = pidv.unit ?: ""
                                }
                                // Skips the child loop, which would otherwise iterate a null list.
                                continue
                            }
                            // For a value with children, the parent's value and unit are never
                            // set. Only selected children become sons.
                            for (sonPidv in pidv.pidvs()) {
                                if (sonPidv.isSelected || selectedAll) {
                                    val sonItem = SonItem()
                                    sonItem.id = sonPidv.pid
                                    sonItem.title = sonPidv.title



                                    if (Metric2ImperialUnits.support(sonPidv.value, sonPidv.unit)) {
                                        metric2ImperialUtil.setValue(
                                            sonPidv.value!!.toFloat(), sonPidv.unit!!, sonPidv.valueFormat,sonPidv.imperialUnit
                                        ) { value, unit ->
                                            sonItem.value = value
                                            sonItem.unit = unit
                                        }
                                    } else {
                                        sonItem.value = sonPidv.value ?: resources.getString(R.string.na)
                                        sonItem.unit = sonPidv.unit ?: ""
                                    }

                                    // sonItems is always non-null on this path, because the
                                    // non-m05 branch creates it together with the parent.
                                    sonItems?.add(sonItem)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Items are in traversal order: PIDW order, then value order. In m05 mode a parent appears
        // at the position of its mid's first value.
        return parentItems
    }

}
