package com.valdetia.passenger.bottomsheet.helper

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class SelectEnvironmentBottomSheetVM : BaseViewModel()
