package com.evtavo.baisc.api.thinkfile.bean

/**
 * One entry of a fault-code, data-stream or all-system report's list.
 */
class FaultCode : java.io.Serializable
