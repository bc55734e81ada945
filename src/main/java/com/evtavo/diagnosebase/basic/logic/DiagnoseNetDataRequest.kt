package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig

/** Backend addresses the diagnosis screens use. */
class DiagnoseNetDataRequest {
    companion object {
        /** Where files a vehicle software refers to are fetched, with a signed query. */
        val download_dl_files_url: String
            get() = NetConfig.host + "dl_files"
    }
}
