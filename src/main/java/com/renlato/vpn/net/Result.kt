package com.renlato.vpn.net

/**
 * Reply envelope of the VPN config server (code 2000 is success).
 */
class Result(val code: Int, val message: String?, val result: Config?)
