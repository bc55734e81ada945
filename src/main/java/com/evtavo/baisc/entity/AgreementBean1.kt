package com.evtavo.baisc.entity

/** The agreements API's reply: code 0 means the agreement is in data. */
class AgreementBean1(val code: Int = -1, val data: Data? = null)

/** An agreement: its text (plain or HTML). */
class Data(val content: String? = null)
