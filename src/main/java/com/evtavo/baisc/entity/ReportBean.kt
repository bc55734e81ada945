package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

/**
 * The server's reply to a report upload: the id it gave the report.
 */
@Serializable
data class ReportBean(var id: Long = 0)
