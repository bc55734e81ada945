package com.evtavo.baisc.api.thinkfile.bean

/**
 * ADAS calibration data of an ADAS report.
 */
class Adas : java.io.Serializable
