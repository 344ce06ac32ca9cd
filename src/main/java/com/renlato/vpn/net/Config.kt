package com.renlato.vpn.net

/**
 * The VPN config: the user timeout handed to the VPN service.
 */
class Config(val userTimeout: Int)
