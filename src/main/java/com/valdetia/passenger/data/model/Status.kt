package com.valdetia.passenger.data.model

/** The state a [Resource] is in. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
