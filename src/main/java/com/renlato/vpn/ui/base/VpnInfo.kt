/*
 * Starts a server-profile fetch as soon as a VpnInfo is built and publishes the result through two
 * LiveData fields, one holding the loaded profile and one holding the error message.
 */
package com.renlato.vpn.ui.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.renlato.vpn.model.ServerProfileVO
import com.renlato.vpn.service.GeoService
import com.renlato.vpn.utils.T

class VpnInfo(context: Context) {
    val data = MutableLiveData<ServerProfileVO>()
    val error = MutableLiveData<String>()

    init {
        GeoService.getInstance(context)
            .getServerProfileAsync(object : GeoService.Callback {
                override fun loaded(profile: ServerProfileVO) {
                    data.value = profile
                    T.log("loaded vpn info")
                }

                override fun error(errorMsg: String) {
                    error.value = errorMsg
                    T.log("load fail")
                }
            })
    }

    /**
     * Detaches only this owner's observers from both fields; it does not touch the GeoService
     * request.
     */
    fun cancel(owner: LifecycleOwner) {
        data.removeObservers(owner)
        error.removeObservers(owner)
    }
}
