package BeldeVex

import CalappaBirma.BaseCache

import com.bribeza.base.auth.bean.User

open class UserSession {

    companion object {
        @JvmField
        var currentUser: User? = null

        lateinit var authManager: UserSession
            private set

        // Returns the cached user when it has a uid, otherwise the stored one
        fun loadUser(): User? {
            // A cached user with a blank uid is ignored in favour of the one stored under
            // sp_key_auth_user.
            if (currentUser != null && !currentUser?.uid!!.isBlank()) {
                return currentUser
            }
            return BaseCache.getData("sp_key_auth_user", null, User::class.java)
        }

        // 登录失效（服务端错误码 1/5/6/9/72）：清除当前用户和已保存的用户
        fun logout() {
            currentUser = null
            BaseCache.putData("sp_key_auth_user", null, true)
        }
    }
}
