package com.valdetia.passenger.data.response

/**
 * The wallet a transaction was made on, as in WalletsItem.type.
 */
enum class TransactionWalletType {
    DORLENO,
    ASAN_PARDAKHT
}
