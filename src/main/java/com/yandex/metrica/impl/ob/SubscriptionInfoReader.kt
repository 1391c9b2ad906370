/*
 * Reads the device's active SIM subscriptions from SubscriptionManager and turns each one into a
 * SimInfo. The service call goes through ServiceUtils.callSafely. On API Q and above, MCC and MNC
 * come from getMcc and getMnc, and on older versions they come from the info's own fields.
 */
package com.yandex.metrica.impl.ob

import android.annotation.TargetApi
import android.content.Context
import android.os.Build.VERSION_CODES.Q
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@DoNotInline
@TargetApi(23)
internal object SubscriptionInfoReader {

    @JvmStatic
    fun getActiveSubscriptions(context: Context): List<SimInfo> {

        val activeSubscriptionInfos = ServiceUtils.callSafely(
            { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        )

        // A null result from callSafely gives an empty list, so callers never get null.
        return if (activeSubscriptionInfos != null) {
            // Each subscription maps to one SimInfo in the same order. simRoaming is true only
            // when dataRoaming equals 1.
            activeSubscriptionInfos.map { info: SubscriptionInfo ->
                SimInfo(
                    mcc = if (ServiceUtils.isAtLeast(Q)) getMcc(info) else info.mcc,
                    mnc = if (ServiceUtils.isAtLeast(Q)) getMnc(info) else info.mnc,
                    simRoaming = info.dataRoaming == 1,
                    operatorName = info.carrierName?.toString()
                )
            }
        } else {
            emptyList()
        }
    }
}
