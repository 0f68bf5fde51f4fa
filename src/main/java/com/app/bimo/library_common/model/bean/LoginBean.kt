/*
 * Plain response types for login, which carries a token and a user, and for other account calls.
 */
package com.app.bimo.library_common.model.bean

import java.io.Serializable

class LoginBean(val token: String = "", val user: User? = null)

class ExitLoginBean

class SignBean

class UserLike : Serializable
