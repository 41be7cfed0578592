// Stand-in for the CalnoVex survey-offerwall SDK's entry point (ai.calnovex.sdk.CalnoVex, not published):
// OFFERWALL.create(token, userId) gives an offerwall that takes a reward listener and records its last launch.
// No wall is behind it, so no survey reward is ever reported.
package ai.calnovex.sdk

import android.content.Context

object CalnoVex {
    val OFFERWALL = OfferwallFactory()

    var lastLaunch: Offerwall? = null
        internal set
}

class OfferwallFactory internal constructor() {
    fun create(token: String, userId: String): Offerwall = Offerwall(token, userId)
}

fun interface OnSurveyRewardListener {
    fun onSurveyReward(reward: Int)
}

class Offerwall internal constructor(val token: String, val userId: String) {
    var rewardListener: OnSurveyRewardListener? = null
        private set

    fun setOnSurveyRewardListener(listener: OnSurveyRewardListener) {
        rewardListener = listener
    }

    fun launch(context: Context) {
        CalnoVex.lastLaunch = this
    }
}
