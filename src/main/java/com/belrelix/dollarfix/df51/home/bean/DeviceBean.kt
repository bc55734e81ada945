package com.belrelix.dollarfix.df51.home.bean

/** A Bluetooth device listed by the device scan screen: its kind, name and address. */
class DeviceBean(val type: Int, val name: String?, val address: String?)
