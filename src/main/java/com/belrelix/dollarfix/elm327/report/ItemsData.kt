package com.belrelix.dollarfix.elm327.report

/**
 * The content of an ELM report made of rows: freeze frame, live data, O2 and monitor tests,
 * vehicle information, the codes of an OBD scan.
 */
class ItemsData(var items: ArrayList<BaseItem>?) : Data()
