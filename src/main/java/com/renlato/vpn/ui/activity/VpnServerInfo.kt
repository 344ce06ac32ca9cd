/*
 * A single shared instance keeps the connection's profile as observable LiveData, along with its
 * start time, from which getConnectTime works out the duration.
 */
package com.renlato.vpn.ui.activity

import androidx.lifecycle.MutableLiveData
import com.renlato.vpn.model.ServerProfileVO

/**
 * The profile of the current connection and the time it came up, shared by the VPN screens.
 */
class VpnServerInfo {
    companion object {
        @JvmField
        val instance = VpnServerInfo()
    }

    @JvmField
    val profile = MutableLiveData<ServerProfileVO>()

    /**
     * Milliseconds since the epoch when the connection came up; -1 while not connected.
     */
    @JvmField
    var startTime = -1L

    /**
     * Milliseconds connected so far, 0 while not connected.
     */
    fun getConnectTime(): Long = if (startTime > 0) System.currentTimeMillis() - startTime else 0
}
