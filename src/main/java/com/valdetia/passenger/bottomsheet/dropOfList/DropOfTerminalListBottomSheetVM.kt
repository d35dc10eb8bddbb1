package com.valdetia.passenger.bottomsheet.dropOfList

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class DropOfTerminalListBottomSheetVM : BaseViewModel()
