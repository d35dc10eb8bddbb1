package com.valdetia.passenger.bottomsheet.signature

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class ShowSignatureBottomSheetVM : BaseViewModel()
