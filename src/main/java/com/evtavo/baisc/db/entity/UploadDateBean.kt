package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/** The reply of a file upload: the URLs the files are kept under, in the order sent. */
@Serializable
class uploadDateBean(val data: List<String> = emptyList())
