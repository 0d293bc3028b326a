package LordaNia

import android.app.Activity

import MonobathPalmilla.OxyaenaAlarum_2

import com.bribeza.base.app.BaseApplication

import kotlin.jvm.internal.Ref

object VaporographKolsun_2 {

    fun VaporographKolsun(
        activity: Activity,  adScenes: String, adNotAvailableCallBack:() ->Unit, adCallBack: (( adRewarded: Boolean) -> Unit)) {
        // Holds the reward result; it starts false and is read only when FiddlerHepialid fires.
        val ref = Ref.BooleanRef()
        // The unavailable callback runs when OverbeetlingSoys is false, and the show request below
        // is still made.
        if(!UnprincessImmemorially.FiddlerHepialid_2.OverbeetlingSoys(BaseApplication.AstriferousTabarded.VaporographKolsun())) {
            adNotAvailableCallBack.invoke()
        }

        UnprincessImmemorially.FiddlerHepialid_2.LacklandFantassin(activity, adScenes, null, object : OxyaenaAlarum_2() {

            override fun NonuplePauline(adType: String?, adSoure: String?, adScene: String?) {
            }
            override fun VaporographKolsun(adType: String?, adSoure: String?, adScene: String?) {
            }

            // Whichever of SprackishFrisky or QuadratingPhanatron runs last before FiddlerHepialid
            // decides the value passed to adCallBack.
            override fun SprackishFrisky(adType: String?, adSoure: String?, adScene: String?) {
                ref.element = false
            }

            override fun QuadratingPhanatron(adType: String?, adSoure: String?, adScene: String?) {
                ref.element = true
            }

            override fun OxyaenaAlarum(
                adType: String?, adSoure: String?, adScene: String?,
                dismissType: Int, type: String?
            ) {
                super.OxyaenaAlarum(adType, adSoure, adScene, dismissType, type)

            }

            override fun FiddlerHepialid(adType: String?, adSoure: String?, adScene: String?) {
                adCallBack.invoke(ref.element)
            }
        })
    }
}
