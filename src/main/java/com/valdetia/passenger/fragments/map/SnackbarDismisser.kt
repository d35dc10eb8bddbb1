/*
 * Stateless singleton callback that dismisses whatever snackbar it receives.
 */
package com.valdetia.passenger.fragments.map

import app.snackbar.TallanoSnackbar as AppSnackbar

// 받은 snackbar 를 닫는다.
private object SnackbarDismisser : (AppSnackbar) -> Unit {

    override fun invoke(snackbar: AppSnackbar) {
        snackbar.dismiss()
    }
}
