package com.valdetia.passenger.data.response

/**
 * An entry of config.ongoingOrderEssence. No member of it is read by the app.
 */
class OngoingOrderEssenceItem
