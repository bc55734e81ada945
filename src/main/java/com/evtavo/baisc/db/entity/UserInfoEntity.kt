/*
 * Holds a user's account and session fields, serializable through both kotlinx.serialization and
 * Java serialization.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing fields decode to empty strings or false.
 */
@Serializable
data class UserInfoEntity(
    var email: String = "",
    var accessToken: String = "",
    var avatar: String = "",
    var cc: String = "", var ccToken: String = "", var expireTime: String = "",
    var username: String = "",
    var id: String = "",
    var isLogin: Boolean = false
) : java.io.Serializable
