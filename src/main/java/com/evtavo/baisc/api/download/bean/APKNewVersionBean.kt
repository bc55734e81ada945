package com.evtavo.baisc.api.download.bean

/**
 * The server's reply to the new-app-version query (read with Gson): code 0 means data holds the
 * newest version; is_forced 1 means the user must update.
 */
data class APKNewVersionBean(var code: Int = 0, var data: Data = Data()) {
    data class Data(var version_code: Int = 0, var is_forced: Int = 0)
}
