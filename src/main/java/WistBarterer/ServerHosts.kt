package WistBarterer

import com.bribeza.base.app.BaseApplication
import com.velretix.tricktrack.aos.R

/**
 * 服务器地址：从资源 (res/values/ui.xml) 读取，不带结尾的 "/"
 */
object ServerHosts {

    /** 业务服务器地址 */
    fun businessHost(): String = BaseApplication.appContext().getString(R.string.trick_business_host)

    /** 公共服务器地址 */
    fun commonHost(): String = BaseApplication.appContext().getString(R.string.trick_common_host)

    /** 网络拦截器使用的业务服务器地址 */
    fun interceptorBusinessHost(): String = businessHost()
}
