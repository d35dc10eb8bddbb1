package com.valdetia.passenger.data.response

/**
 * config.pusher. No member of it is read by the app.
 */
class PusherConfig
