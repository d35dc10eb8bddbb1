package com.valdetia.passenger.bottomsheet.message

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class GeneralMessageBottomSheetVM : BaseViewModel()
